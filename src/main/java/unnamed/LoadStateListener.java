/*
 * Callback for loading and error state changes, each passed as an int type code.
 */
package unnamed;

/**
 * 加载 / 错误状态变化回调
 */
public interface LoadStateListener {

    void changeLoading(int loadingType);

    void changeError(int errorType);

}
