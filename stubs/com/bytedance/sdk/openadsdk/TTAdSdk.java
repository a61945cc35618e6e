// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), not served by any registry.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** init() keeps the config; start() reports success on the main thread. */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;
    private static volatile boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        if (config == null) {
            TTAdNative.post(() -> callback.fail(4000, "init() was not called"));
            return;
        }
        started = true;
        TTAdNative.post(callback::success);
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /**
     * Ignores the config here, while the real SDK applies it to later requests.
     */
    public static void updateAdConfig(TTAdConfig adConfig) {
    }
}
