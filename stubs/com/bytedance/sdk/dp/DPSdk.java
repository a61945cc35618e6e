// Stand-in for the Pangle drama/news content SDK (com.bytedance.sdk.dp), not served by any registry.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** init() keeps the config; start() reports success on the main thread. */
public class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();
    private static DPSdkConfig config;
    private static volatile boolean started;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static void init(Context context, String appId, DPSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(final StartListener listener) {
        final boolean ok = config != null;
        started = ok;
        // Succeeds whenever init() ran; the SDK can still fail here.
        new Handler(Looper.getMainLooper()).post(() -> listener.onStartComplete(ok, ok ? "" : "init() was not called"));
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
