// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAds;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/** Loading ends in onNoAD unless a test put UnifiedInterstitialAD.class in GDTAds.FILLS; showing reports the show. */
public class UnifiedInterstitialAD implements IBidding {
    public int ecpm;
    public String ecpmLevel = "";
    public final Map<String, Object> extraInfo = new HashMap<>();
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void loadAD() {
        loaded = GDTAds.takeFor(this);
        GDTAds.post(() -> {
            if (loaded) {
                listener.onADReceive();
                listener.onRenderSuccess();
            } else {
                listener.onNoAD(GDTAds.noFill());
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        if (loaded) {
            GDTAds.post(() -> {
                listener.onADOpened();
                listener.onADExposure();
            });
        }
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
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
