package com.talratra.guang.content.base;

/**
 * Kind of ad shown inside a content page, handed to the content ad listener.
 */
public enum ContentAdType {
    FEED,
    DRAW,
    BANNER,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    /**
     * Catch-all for an ad kind that none of the other constants names.
     */
    UNKNOWN
}
