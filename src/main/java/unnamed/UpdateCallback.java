/*
 * Reports an outcome either as typed data or as an error string.
 */
package unnamed;

/**
 * 回调接口
 */
public interface UpdateCallback<T> {
    void onSuccess(T data);

    void onFailure(String error);
}
