package com.syvetor.basis.bean;

/**
 * First splash ad timeout (seconds) for one user group, as the server's settings list it.
 */
public class FirstSplashTimeoutBean {
    /**
     * Boxed fields: a missing value reads as null, not 0, so check before unboxing.
     */
    public Integer userGroup;
    public Integer timeout;
}
