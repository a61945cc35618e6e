// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), not served by any registry.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Loads ads. Every request ends in the listener's no-fill error, posted to the main thread, unless a test
 * has put an ad of the wanted type (TTNativeAd, TTFeedAd, TTDrawFeedAd, TTNativeExpressAd,
 * TTFullScreenVideoAd, TTRewardVideoAd, CSJSplashAd) at the head of {@link #FILLS}.
 */
public class TTAdNative {
    /** Test hook: ads that the next load calls hand out, in order. */
    public static final Queue<Object> FILLS = new ConcurrentLinkedQueue<>();
    public static final int NO_FILL_CODE = 20001;
    public static final String NO_FILL_MSG = "no ad fill";

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String msg);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static <T> T take(Class<T> type) {
        Object head = FILLS.peek();
        if (type.isInstance(head) && FILLS.remove(head)) {
            return type.cast(head);
        }
        return null;
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = take(TTFullScreenVideoAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = take(TTRewardVideoAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        TTNativeAd ad = take(TTNativeAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onNativeAdLoad(Collections.singletonList(ad));
            }
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        TTFeedAd ad = take(TTFeedAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onFeedAdLoad(Collections.singletonList(ad));
            }
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        TTDrawFeedAd ad = take(TTDrawFeedAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onDrawFeedAdLoad(Collections.singletonList(ad));
            }
        });
    }

    /**
     * Hands out one ad at most, whatever the slot's ad count; the real SDK can return several.
     */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        TTNativeExpressAd ad = take(TTNativeExpressAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(ad));
            }
        });
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    /**
     * The slot and timeout are ignored here, unlike the real SDK, which fails the load once the
     * timeout passes.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        CSJSplashAd ad = take(CSJSplashAd.class);
        post(() -> {
            if (ad == null) {
                listener.onSplashLoadFail(new CSJAdError(NO_FILL_CODE, NO_FILL_MSG));
            } else {
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(ad);
            }
        });
    }
}
