package com.syvetor.web.webviewcache;

/**
 * Cache mode that a web request asks for in its cache header (sent as the ordinal): the normal HTTP cache, or
 * the forced cache of the review pages.
 */
public enum GZCacheType {
    NORMAL, GZ_REVIEW_FORCE
}
