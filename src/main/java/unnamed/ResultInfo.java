package unnamed;

/** Told how a permission request ends: waiting for the user, rejected, allowed, or not needed. */
public interface ResultInfo {
    void onPending();

    void onRejected();

    void onAllowed();

    /**
     * Called when no permission request is needed.
     */
    void onBlocked();
}
