package com.syvetor.basis.componentprovider.push;

/**
 * Push channel of the app (the user's push registration follows the logged-in user).
 */
public interface IPushService {
}
