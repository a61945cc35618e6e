package com.syvetor.basis.componentprovider.account;

import android.text.TextUtils;

import unnamed.UserInfo2;
import unnamed.UserInfoListener;
import unnamed.UserInfoManager;

/**
 * The logged-in user of the app ({@link UserInfoManager} keeps and fetches it): its info and id, and a refresh
 * from the server.
 */
public class UserServices {

    public UserInfo2 getUserInfo() {
        return UserInfoManager.getInstance().getUserInfo();
    }

    public String getUserId() {
        UserInfo2 info = getUserInfo();
        // An absent user or an absent user id reads as "", never null; hasUser relies on this.
        return info == null || info.userId == null ? "" : info.userId;
    }

    /** Fetches the user info again, then runs {@code done} (on success or failure). */
    public void refresh(Runnable done) {
        // done runs however the fetch ends, so a caller waiting on it is always released. The
        // fetched info is not passed on.
        UserInfoManager.getInstance().fetchUserInfo(new UserInfoListener() {
            @Override
            public void onSuccess(UserInfo2 userInfo) {
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void onFailure(String message) {
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    /** Switches to the user of the id (a debug device number's user) and fetches its info. */
    public void refreshUser(int userId, Runnable onSuccess, Runnable onError) {
        // The id is switched before the fetch starts. For example, 42 is stored as "42". Either
        // runnable may be null.
        UserInfoManager.getInstance().setUserId(String.valueOf(userId));
        // onError runs only on failure and onSuccess only on success; neither receives the message
        // or the info.
        UserInfoManager.getInstance().fetchUserInfo(new UserInfoListener() {
            @Override
            public void onSuccess(UserInfo2 userInfo) {
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void onFailure(String message) {
                if (onError != null) {
                    onError.run();
                }
            }
        });
    }

    public boolean hasUser() {
        // True for any non-empty id. A missing user yields "" from getUserId and so reads as no
        // user.
        return !TextUtils.isEmpty(getUserId());
    }
}
