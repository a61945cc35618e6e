// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTAds;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/** loadAD() ends in onError (no fill) unless a test put RewardVideoAD.class in GDTAds.FILLS; no reward is granted. */
public class RewardVideoAD implements IBidding {
    public int ecpm;
    public String ecpmLevel = "";
    public final Map<String, Object> extraInfo = new HashMap<>();
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        loaded = GDTAds.takeFor(this);
        GDTAds.post(() -> {
            if (loaded) {
                listener.onADLoad();
                listener.onVideoCached();
            } else {
                listener.onError(GDTAds.noFill());
            }
        });
    }

    public void showAD() {
        if (loaded && !shown) {
            shown = true;
            GDTAds.post(() -> {
                listener.onADShow();
                listener.onADExpose();
            });
        }
    }

    public boolean hasShown() {
        return shown;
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
