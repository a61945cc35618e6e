// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), not served by any registry. No device id is to be had: answers are empty.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Main {
    private static final Map<String, String> CONFIG = new ConcurrentHashMap<>();

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
        if (key != null && value != null) {
            CONFIG.put(key, value);
        }
    }

    private static void answer(final Listener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.handler(""));
        }
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(listener);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        answer(listener);
    }

    public static void getQueryID(Context context, String appKey, String extra, int type, Listener listener) {
        answer(listener);
    }
}
