// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The stand-in's shared parts. Every ad request ends in its listener's no-fill callback, posted to the main
 * thread, unless a test has put an ad of the wanted type (NativeResponse, ExpressResponse, or the
 * RewardVideoAd / FullScreenVideoAd / ExpressInterstitialAd being loaded) at the head of {@link #FILLS}.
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

    /** For full-screen ads, the test puts the ad object itself in FILLS to have its load() succeed. */
    static boolean takeSelf(Object ad) {
        return FILLS.peek() == ad && FILLS.remove(ad);
    }
}
