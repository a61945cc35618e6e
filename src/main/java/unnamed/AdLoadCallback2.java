/*
 * Callback contract for reporting whether an ad load succeeded or failed, plus integer constants
 * naming the load states.
 */
package unnamed;

public interface AdLoadCallback2 {

    /**
     * 加载成功
     */
    void onSuccess();

    /**
     * 加载失败
     */
    void onError(int code, String message);

    interface AdState {
        int STATE_IDLE = 0;
        int STATE_LOADING = 1;
        int STATE_LOADED = 2;
        int STATE_FAILED = 3;
    }

}
