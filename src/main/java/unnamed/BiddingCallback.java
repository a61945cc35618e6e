package unnamed;

/** Hears the answer of a server-to-server bid request. */
public interface BiddingCallback {
    /**
     * The response is untyped, so the caller casts it to the type it requested.
     */
    void onSuccess(Object response);

    void onFail(String message);
}
