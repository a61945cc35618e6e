/*
 * Contract for an ad object that can be loaded, shown, released and told of failure.
 */
package unnamed;

public interface AdStateController {
    boolean isLoaded();

    void show();

    void load();

    void release();

    void onFailed();

    Runnable buildTask();

}
