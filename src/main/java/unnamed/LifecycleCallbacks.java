/*
 * Contract with four lifecycle hooks: create, resume, pause and destroy.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
