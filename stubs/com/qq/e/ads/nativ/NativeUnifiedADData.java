// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A self-rendered ad as a test hands it in through GDTAds.FILLS. */
public class NativeUnifiedADData implements AdData, IBidding {
    public int ecpm;
    public String ecpmLevel = "";
    public NativeUnifiedADAppMiitInfo appMiitInfo;
    public final Map<String, Object> extraInfo = new HashMap<>();
    public String title;
    public String desc;
    public String iconUrl;
    public String imgUrl;
    public List<String> imgList = new ArrayList<>();
    public String buttonText;
    public boolean appAd;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean isAppAd() {
        return appAd;
    }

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
