/*
 * Callback reporting state changes, using the three shared state codes, and start.
 */
package unnamed;

/**
 * 状态回调接口
 */
public interface StateCallback {
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
    int STATE_DONE = 2;
    /**
     * 状态更新
     */
    abstract void onStateChanged(int state);
    void onStart();
}
