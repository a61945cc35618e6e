// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Loads ads. Every request ends in the listener's onError with the no-fill code, posted to the main thread,
 * unless a test has put an ad of the wanted type at the head of {@link #FILLS}.
 */
public class KsLoadManager {
    /** Test hook: ads that the next load calls hand out, in order. */
    public static final Queue<Object> FILLS = new ConcurrentLinkedQueue<>();
    public static final int NO_FILL_CODE = 40003;
    public static final String NO_FILL_MSG = "no ad fill";

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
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

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        KsFeedAd ad = take(KsFeedAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onFeedAdLoad(Collections.singletonList(ad));
            }
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        KsDrawAd ad = take(KsDrawAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onDrawAdLoad(Collections.singletonList(ad));
            }
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        KsNativeAd ad = take(KsNativeAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onNativeAdLoad(Collections.singletonList(ad));
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        KsInterstitialAd ad = take(KsInterstitialAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(ad));
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        KsSplashScreenAd ad = take(KsSplashScreenAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(ad);
            }
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        KsFullScreenVideoAd ad = take(KsFullScreenVideoAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onFullScreenVideoResult(Collections.singletonList(ad));
                listener.onFullScreenVideoAdLoad(Collections.singletonList(ad));
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        KsRewardVideoAd ad = take(KsRewardVideoAd.class);
        post(() -> {
            if (ad == null) {
                listener.onError(NO_FILL_CODE, NO_FILL_MSG);
            } else {
                listener.onRewardVideoResult(Collections.singletonList(ad));
                listener.onRewardVideoAdLoad(Collections.singletonList(ad));
            }
        });
    }

    /** Server bidding needs a token from the real SDK; the stand-in has none to give. */
    public String getBidRequestToken(KsScene scene) {
        return "";
    }

    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return new KsTubePage(scene, param);
    }
}
