// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A self-rendered ad as a test hands it in; registering its views reports the exposure. */
public class NativeResponse {
    public String title;
    public String desc;
    public String iconUrl;
    public String imageUrl;
    public String brandName;
    public String baiduLogoUrl;
    public String publisher;
    public String appVersion;
    public String appPermissionLink;
    public String appPrivacyLink;
    public String videoUrl;
    public int duration;
    public int adActionType = 1;
    public int styleType;
    public String ecpmLevel = "";
    public final List<String> multiPicUrls = new ArrayList<>();

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBaiduLogoUrl() {
        return baiduLogoUrl;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPermissionLink() {
        return appPermissionLink;
    }

    public String getAppPrivacyLink() {
        return appPrivacyLink;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getDuration() {
        return duration;
    }

    public int getAdActionType() {
        return adActionType;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public List<String> getMultiPicUrls() {
        return multiPicUrls;
    }

    public void recordImpression(View view) {
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClick());
        }
        // Exposure is reported as soon as views are registered; the SDK waits until the ad is
        // shown.
        BaiduAds.post(listener::onADExposed);
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }
}
