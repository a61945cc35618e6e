package com.syvetor.basis.componentprovider.push;

/**
 * The app's push channel: the app registers no push SDK of its own, so there is nothing to bind a user to.
 */
public class PushService implements IPushService {
}
