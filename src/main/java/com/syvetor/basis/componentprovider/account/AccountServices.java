package com.syvetor.basis.componentprovider.account;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import unnamed.AccountApi;
import unnamed.Callbacks3;
import unnamed.ConfigBundle;
import unnamed.LoadCallback;
import unnamed.UserInfo2;
import unnamed.UserInfoListener;
import unnamed.UserInfoManager;
import unnamed.UserProfile;

/**
 * The user's account: third-party authorization and binding (through {@link UserInfoManager} and
 * {@link AccountApi}), the account profile, the user info with or without the cache, and logout.
 */
public class AccountServices {

    /**
     * Volatile, so a value set on one thread is seen on others. It is never null.
     */
    private volatile String extraParam = "";

    /** Authorizes with the third-party account (Alipay/WeChat); the bundle carries the result. */
    public void authorize(Context context, LoadCallback callback) {
        UserInfoManager.getInstance().authThirdParty(context, callback);
    }

    /** Sends the authorization result to the app's server. */
    public void uploadAuthResult(ConfigBundle bundle, Callbacks3.SuccessCallback<JSONObject> success, Callbacks3.ErrorCallback error) {
        // An exception thrown by the call reaches the error callback as a VolleyError; with no
        // error callback, it is dropped.
        try {
            AccountApi.getInstance().submitProfile(bundle, success, error);
        } catch (Exception e) {
            if (error != null) {
                error.onError(new com.android.volley.VolleyError(e));
            }
        }
    }

    /** Binds the authorized account to the user. */
    public void bindAccount(ConfigBundle bundle, Callbacks3.SuccessCallback<JSONObject> success, Callbacks3.ErrorCallback error) {
        try {
            // An exception thrown by the call reaches the error callback as a VolleyError; with no
            // error callback, it is dropped.
            AccountApi.getInstance().updateAccount(bundle, success, error);
        } catch (Exception e) {
            if (error != null) {
                error.onError(new com.android.volley.VolleyError(e));
            }
        }
    }

    /** The user info: fetched when {@code force}, else the stored one if present. */
    public void loadUserInfo(UserInfoListener listener, boolean force) {
        // The flag is inverted: force true skips the stored info.
        requestUserInfo(listener, !force);
    }

    /** The user info: the stored one when {@code fromCache} and present, else fetched. */
    public void requestUserInfo(UserInfoListener listener, boolean fromCache) {
        // The listener must not be null. A stored answer is delivered before this method returns.
        UserInfo2 cached = fromCache ? UserInfoManager.getInstance().getUserInfo() : null;
        if (cached != null) {
            listener.onSuccess(cached);
            return;
        }
        // Only forwards the result; nothing is stored here.
        UserInfoManager.getInstance().fetchUserInfo(new UserInfoListener() {
            @Override
            public void onSuccess(UserInfo2 userInfo) {
                listener.onSuccess(userInfo);
            }

            @Override
            public void onFailure(String message) {
                listener.onFailure(message);
            }
        });
    }

    /** The account profile (id, token, creation time). */
    public UserProfile getUserInfo() {
        return UserInfoManager.getInstance().getAccountInfo();
    }

    /** Id of the third-party account bound to the user ("" if none). */
    public String getBoundId() {
        UserInfo2 info = UserInfoManager.getInstance().getUserInfo();
        return info == null || info.unionId == null ? "" : info.unionId;
    }

    public String getUserId() {
        UserProfile profile = getUserInfo();
        // The profile's id wins, then the user info's id, else "".
        if (profile != null && !TextUtils.isEmpty(profile.userId)) {
            return profile.userId;
        }
        UserInfo2 info = UserInfoManager.getInstance().getUserInfo();
        return info == null || info.userId == null ? "" : info.userId;
    }

    /** Id of the account supplier (the bound account, else the user). */
    public String getSupplierId() {
        String bound = getBoundId();
        // An empty bound id falls back to the user id, which may itself be "".
        return TextUtils.isEmpty(bound) ? getUserId() : bound;
    }

    /** Extra parameter that the account requests carry. */
    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        // Null is stored as "".
        this.extraParam = extraParam == null ? "" : extraParam;
    }

    /** Forgets the logged-in user: the next access reads or fetches it again. */
    public void logout() {
        UserInfoManager.reset();
    }
}
