package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 用户信息管理
 */
public interface UserManager extends AdComponent {

    /**
     * postJson
     *
     * @param path     路径
     * @param callback 返回
     */
    void postJson(String path, Callbacks3.SuccessCallback<JSONObject> callback, Callbacks3.ErrorCallback errorCallback);

    /**
     * getJson
     *
     * @param path     路径
     * @param callback 返回
     */
    void getJson(String path, Callbacks3.SuccessCallback<JSONObject> callback, Callbacks3.ErrorCallback errorCallback);

    /**
     * 异步获取用户信息
     */
    void fetchUserInfo(Callbacks3.SuccessCallback<UserInfo> userSetCallback, Callbacks3.ErrorCallback errorCallback);

    /**
     * 获取登录用户信息
     *
     * @return 用户信息
     */
    UserInfo getUserInfo();

    /**
     * vip 时间
     *
     * @return 时间
     */
    long getVipExpireTime();

    /**
     * 是否 vip
     *
     * @return 是否
     */
    boolean isVip();

    /**
     * 注销
     */
    void logout();

    /**
     * 是否登录
     *
     * @return 是
     */
    boolean isLogin();

    /**
     * 设置登录时间
     */
    void setLoginTime(long loginTime);

    /**
     * 获取登录时间
     */
    long getLoginTime();

    /**
     * 设置登录信息
     *
     * @param token 设置登录信息
     */
    void setToken(String token);

    void setConfig(UserInfoCallback callback);

    void sendRequest(Project project, Callbacks3.SuccessCallback<UserInfo> callback, Callbacks3.ErrorCallback errorCallback);

    /**
     * 更新账号信息
     */
    void updateAccount(String nickname, String avatar, String phone, String smsAuthCode);
}
