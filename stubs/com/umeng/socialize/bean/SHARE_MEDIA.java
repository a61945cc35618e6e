// Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize), not served by any registry. Nobody is signed in.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
