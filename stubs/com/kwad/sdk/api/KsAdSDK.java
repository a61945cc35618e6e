// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

import android.content.Context;

/** init() keeps the config and succeeds; getLoadManager() answers once init() ran. */
public class KsAdSDK {
    private static volatile KsLoadManager loadManager;
    private static SdkConfig config;
    private static boolean personalRecommend = true;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = new KsLoadManager();
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static void pauseCurrentPlayer() {
    }

    public static void resumeCurrentPlayer() {
    }
}
