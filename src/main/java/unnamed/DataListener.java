package unnamed;

/** Result of a user info request. */
public interface DataListener {
    void onSuccess(UserInfo2 info);

    /**
     * Only a message is passed on failure, with no exception object.
     */
    void onFailure(String msg);
}
