// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

/** load() ends in onAdFailed (no fill) unless a test put its class in BaiduAds.FILLS (then loaded, video cached); show() reports the show. */
public class FullScreenVideoAd {
    public String ecpmLevel = "";
    private final FullScreenVideoAdListener listener;
    private boolean loaded;
    private String appSid;
    private RequestParameters requestParameters;

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this(context, adPlaceId, listener);
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void load() {
        loaded = BaiduAds.takeFor(this);
        BaiduAds.post(() -> {
            if (loaded) {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess(); // the video is cached
            } else {
                listener.onAdFailed(BaiduAds.NO_FILL_MSG);
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            BaiduAds.post(listener::onAdShow);
        }
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }
}
