package unnamed;

/**
 * Told the outcome of a call as an ApiError.
 */
public interface ResultCallback1 {
    void onResult(ApiError error);
}
