package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Receives either a UserInfo result or an error message string.
 */
public interface UserInfoCallback {
    void onUserInfo(UserInfo data);
    void onError(String message);
}
