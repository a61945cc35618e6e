package com.syvetor.basis.componentprovider.web;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebLifecycleListener;

/**
 * The app's web hooks: set up once, and the JavaScript interface that the app's web views load.
 */
public interface IWebBusinessService extends IProvider {

    /**
     * This is also IProvider's init, which ARouter calls once when the service is first looked up.
     */
    void init(Context context);

    WebLifecycleListener createWebInterface();
}
