/*
 * Carries a user's account data for fastjson, each public field bound through @JSONField to a
 * named JSON key.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户信息
 */
public class UserInfo2 {
    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "weixinName")
    public String weixinName;  //微信昵称

    @JSONField(name = "headImgUrl")
    public String headImgUrl;  //头像地址

    @JSONField(name = "unionId")
    public String unionId;  //用户和应用绑定的id

    @JSONField(name = "bindAliPaySuccess")
    public boolean bindAliPaySuccess;  //是否绑定了支付宝

    /**
     * Bound to the JSON key "ctime" rather than to the field name.
     */
    @JSONField(name = "ctime")
    public long createTime;  //the account's creation time, as in UserProfile

    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "wxImgUrl")
    public String wxImgUrl; //微信头像地址
}
