package com.talratra.guang.content.base.info;

/**
 * Text size of a content-feed list.
 */
public enum InfoTextSize {
    /**
     * Ordinals run 0 to 2, from the smallest size to the largest.
     */
    SMALL,
    NORMAL,
    LARGE
}
