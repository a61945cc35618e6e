package com.talratra.guang.adcore.ad.loader.config;

/**
 * Account of one ad platform (as the server gives it): the platform, the app id, key and secret
 * its SDK is started with, and the platform's bid type.
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        // appKey and appSecret are left out of this text; bidType, being boxed, prints as null
        // when unset.
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", bidType=" + bidType + "}";
    }
}
