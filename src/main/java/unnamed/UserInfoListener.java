package unnamed;

/** Told when the user's info has loaded or failed; may also hold the current user's profile. */
public interface UserInfoListener {
    void onSuccess(UserInfo2 userInfo);

    void onFailure(String message);

    /**
     * Null unless an implementation overrides it, so callers must allow for null.
     */
    default UserProfile getUserInfo() {
        return null;
    }
}
