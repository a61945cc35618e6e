package com.talratra.guang.content.base;

/**
 * Source of a content item.
 */
public enum ContentType {
    INFO_BAIDU,
    /**
     * Catch-all for a source that none of the named constants covers.
     */
    UNKNOWN
}
