/*
 * Contract for objects that their owner moves through resume, pause and destroy calls.
 */
package unnamed;

public interface LifecycleController {
    /**
     * 恢复
     */
    void resume();

    /**
     * 暂停
     */
    void pause();

    /**
     * 结束生命周期
     */
    void destroy();
}
