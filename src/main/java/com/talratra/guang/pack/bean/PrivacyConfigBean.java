package com.talratra.guang.pack.bean;

/**
 * One entry of the privacy text config (an asset): the category it applies to, the category it names
 * in the text, and the text.
 */
public class PrivacyConfigBean {
    /**
     * Each field stays null when the asset entry omits it.
     */
    public String categoryIn;
    public String categoryOut;
    public String content;
}
