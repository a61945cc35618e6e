// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.comm.managers;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The stand-in's shared parts. Every ad request ends in its listener's onNoAD (no fill), posted to the main
 * thread, unless a test has put a fill at the head of {@link #FILLS}: a NativeExpressADView or
 * NativeUnifiedADData for list ads, or the class of an ad that loads itself (SplashAD, RewardVideoAD,
 * UnifiedBannerView, UnifiedInterstitialAD).
 */
public final class GDTAds {
    /** Test hook: fills that the next load calls take, in order. */
    public static final Queue<Object> FILLS = new ConcurrentLinkedQueue<>();
    public static final int NO_FILL_CODE = 5004;

    private GDTAds() {
    }

    public static AdError noFill() {
        return new AdError(NO_FILL_CODE, "no ad fill");
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static <T> T take(Class<T> type) {
        Object head = FILLS.peek();
        if (type.isInstance(head) && FILLS.remove(head)) {
            return type.cast(head);
        }
        return null;
    }

    public static boolean takeFor(Object ad) {
        Object head = FILLS.peek();
        return head == ad.getClass() && FILLS.remove(head);
    }
}
