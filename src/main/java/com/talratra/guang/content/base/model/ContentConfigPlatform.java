package com.talratra.guang.content.base.model;

/**
 * Platform that serves a content page, as named by the content config's platform field.
 */
public enum ContentConfigPlatform {
    BAIDU("baidu"),
    CSJ_INFO("csj_info"),
    CSJ_VIDEO("csj_video"),
    CSJ_NOVEL("csj_novel"),
    KS_VIDEO("ks_video"),
    KS_SHOP("ks_shop"),
    XIAOMAN("xiaoman");

    /**
     * Config spelling, equal to the lower-cased constant name, for example CSJ_VIDEO gives
     * csj_video. Match config values against this.
     */
    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
