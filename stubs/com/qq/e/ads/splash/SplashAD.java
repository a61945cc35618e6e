// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAds;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/** fetchAdOnly() ends in onNoAD unless a test put SplashAD.class in GDTAds.FILLS; showAd() reports the show. */
public class SplashAD implements IBidding {
    public int ecpm;
    public String ecpmLevel = "";
    public final Map<String, Object> extraInfo = new HashMap<>();
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        loaded = GDTAds.takeFor(this);
        GDTAds.post(() -> {
            if (loaded) {
                // The SDK passes the ad's expiry time; this fixed value never expires.
                listener.onADLoaded(Long.MAX_VALUE);
            } else {
                listener.onNoAD(GDTAds.noFill());
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (loaded) {
            GDTAds.post(() -> {
                listener.onADPresent();
                listener.onADExposure();
            });
        }
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
