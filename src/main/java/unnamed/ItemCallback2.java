/*
 * Callback that hands back a RequestParams result through onResult.
 */
package unnamed;

/**
 * @description: 结果回调
 */
public interface ItemCallback2 {
    void onResult(RequestParams requestParams);
}
