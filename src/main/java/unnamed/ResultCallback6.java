/*
 * A callback that receives the outcome of an operation as an ApiError.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(ApiError error);
}
