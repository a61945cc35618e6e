package com.talratra.guang.content.base.info;

/**
 * Kind of a content-feed item: plain news, picture set, video, an ad, or unknown.
 */
public enum InfoType {
    INFO,
    IMAGE,
    VIDEO,
    /**
     * Ad keeps this mixed-case spelling, and name() and valueOf() use it exactly as written.
     */
    Ad,
    UNKNOWN
}
