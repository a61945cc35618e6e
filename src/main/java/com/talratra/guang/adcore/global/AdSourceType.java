package com.talratra.guang.adcore.global;

/**
 * Kind of ad a source loads.
 */
public enum AdSourceType {
    SPLASH,
    BANNER,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    NOTIFICATION,
    /**
     * Inserting a constant above here shifts the ordinal of every constant after it.
     */
    OTHER,
    ERROR
}
