// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/** A self-rendered ad as a test hands it in through GDTAds.FILLS. */
public class NativeUnifiedADData implements AdData, IBidding {
    public int ecpm;
    public String ecpmLevel = "";
    public NativeUnifiedADAppMiitInfo appMiitInfo;
    public final Map<String, Object> extraInfo = new HashMap<>();

    @Override
    public int getECPM() {
        return ecpm;
    }

    @Override
    public String getECPMLevel() {
        return ecpmLevel;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return appMiitInfo;
    }

    public void resume() {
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
