package com.syvetor.basis.componentprovider.account.other;

/**
 * Outcome of a login through another account (WeChat, Alipay, phone).
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WECHAT, ALIPAY, PHONE
    }

    void onError();

    void onSuccess();

    /**
     * Says which of the three account kinds the login went through.
     */
    void onLogin(LOGIN_STYLE style);
}
