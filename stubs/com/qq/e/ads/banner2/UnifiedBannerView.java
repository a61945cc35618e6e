// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAds;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/** A banner: a plain view. loadAD() ends in onNoAD unless a test put UnifiedBannerView.class in GDTAds.FILLS. */
public class UnifiedBannerView extends FrameLayout implements IBidding {
    public int ecpm;
    public String ecpmLevel = "";
    public final Map<String, Object> extraInfo = new HashMap<>();
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        final boolean loaded = GDTAds.takeFor(this);
        GDTAds.post(() -> {
            if (loaded) {
                listener.onADReceive();
            } else {
                listener.onNoAD(GDTAds.noFill());
            }
        });
    }

    /**
     * Ignored here; the SDK refreshes the banner at this interval in seconds.
     */
    public void setRefresh(int seconds) {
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
