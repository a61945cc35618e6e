package unnamed;

/** Hears the result of fetching the user's account. */
public interface AccountCallback {
    void onSuccess(UserProfile profile);

    void onFailure(String message);
}
