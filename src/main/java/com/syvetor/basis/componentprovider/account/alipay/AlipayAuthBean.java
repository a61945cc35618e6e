package com.syvetor.basis.componentprovider.account.alipay;

/**
 * Result of an Alipay authorization: the user's open id and user id at Alipay.
 */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    /**
     * Leaves both ids null until the fields are set.
     */
    public AlipayAuthBean() {
    }

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
