// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The stand-in's shared parts. Every ad request ends in its listener's no-fill callback, posted to the main
 * thread, unless a test has put an ad of the wanted type (a NativeResponse or ExpressResponse, or for
 * RewardVideoAd / FullScreenVideoAd / ExpressInterstitialAd that class itself) at the head of {@link #FILLS}.
 */
public final class BaiduAds {
    /** Test hook: ads that the next load calls hand out, in order. */
    public static final Queue<Object> FILLS = new ConcurrentLinkedQueue<>();
    public static final int NO_FILL_CODE = 3040;
    public static final String NO_FILL_MSG = "no ad fill";

    private BaiduAds() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static <T> T take(Class<T> type) {
        Object head = FILLS.peek();
        if (type.isInstance(head) && FILLS.remove(head)) {
            return type.cast(head);
        }
        return null;
    }

    /** For ads that load themselves: the test puts their class in FILLS to have the next load() succeed. */
    static boolean takeFor(Object ad) {
        Object head = FILLS.peek();
        return head == ad.getClass() && FILLS.remove(head);
    }
}
