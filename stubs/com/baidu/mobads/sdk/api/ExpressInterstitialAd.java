// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/** load() ends in onNoAd unless a test put its class in BaiduAds.FILLS (then loaded and cached); show() reports the exposure. */
public class ExpressInterstitialAd {
    public String ecpmLevel = "";
    private ExpressInterstitialListener listener;
    private boolean loaded;
    private String appSid;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void load() {
        loaded = BaiduAds.takeFor(this);
        final ExpressInterstitialListener l = listener;
        if (l != null) {
            BaiduAds.post(() -> {
                if (loaded) {
                    l.onADLoaded();
                    l.onVideoDownloadSuccess(); // the ad's material is cached: the SDK says so under both names
                    l.onAdCacheSuccess();
                } else {
                    l.onNoAd(BaiduAds.NO_FILL_CODE, BaiduAds.NO_FILL_MSG);
                }
            });
        }
    }

    public boolean isReady() {
        return loaded;
    }

    public void show(Activity activity) {
        final ExpressInterstitialListener l = listener;
        if (loaded && l != null) {
            BaiduAds.post(l::onADExposed);
        }
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }
}
