// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/** A template ad as a test hands it in through GDTAds.FILLS: a plain view whose render() reports success. */
public class NativeExpressADView extends FrameLayout implements IBidding {
    public int ecpm;
    public String ecpmLevel = "";
    public final Map<String, Object> extraInfo = new HashMap<>();
    NativeExpressAD.NativeExpressADListener listener;

    public NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return ecpm;
            }

            @Override
            public String getECPMLevel() {
                return ecpmLevel;
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void render() {
        final NativeExpressAD.NativeExpressADListener l = listener;
        if (l != null) {
            post(() -> l.onRenderSuccess(this));
        }
    }

    public void destroy() {
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
