package com.talratra.guang.adcore.ad.loader;

/**
 * Ad SDKs the ad layer knows, each with the SDK version it targets (code and name).
 */
public enum AdVersion {
    /**
     * Constant names mix casing (KuaiShou, Sigmob, TopOn); valueOf is case-sensitive, so lookups
     * by name must match each constant exactly.
     */
    CSJ(0, ""),
    GDT(0, ""),
    KuaiShou(0, ""),
    MOBVISTA(0, ""),
    BAIDU(0, ""),
    Sigmob(0, ""),
    Vloveplay(0, ""),
    MUSTANG(0, ""),
    CSJMediation(0, ""),
    TopOn(0, ""),
    Bingomobi(0, ""),
    OPPO(0, ""),
    VIVO(0, ""),
    TANX(0, ""),
    ZJ(0, "");

    private final int targetCode;
    private final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
