// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private String appSid;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideoOnlyWifi) {
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters params, final FeedAdListener listener) {
        final NativeResponse ad = BaiduAds.take(NativeResponse.class);
        BaiduAds.post(() -> {
            if (ad == null) {
                listener.onNoAd(BaiduAds.NO_FILL_CODE, BaiduAds.NO_FILL_MSG);
            } else {
                listener.onNativeLoad(Collections.singletonList(ad));
            }
        });
    }

    public void loadExpressAd(RequestParameters params, final ExpressAdListener listener) {
        final ExpressResponse ad = BaiduAds.take(ExpressResponse.class);
        BaiduAds.post(() -> {
            if (ad == null) {
                listener.onNoAd(BaiduAds.NO_FILL_CODE, BaiduAds.NO_FILL_MSG);
            } else {
                listener.onNativeLoad(Collections.singletonList(ad));
            }
        });
    }
}
