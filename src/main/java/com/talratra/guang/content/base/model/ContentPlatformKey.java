package com.talratra.guang.content.base.model;

/**
 * App id and keys of one content platform, from the content key config.
 */
public class ContentPlatformKey {
    /**
     * Public fields with no defaults, so any field left unset stays null.
     */
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
