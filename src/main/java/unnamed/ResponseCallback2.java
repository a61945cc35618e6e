package unnamed;

/**
 * One request's outcome: onSuccess with the result, or onFailure with a message.
 */
public interface ResponseCallback2<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
