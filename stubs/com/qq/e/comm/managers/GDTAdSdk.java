// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.comm.managers;

import android.content.Context;

/** init() succeeds; nothing is fetched. */
public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();
    private static volatile boolean initialized;

    public static void init(Context context, String appId) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
