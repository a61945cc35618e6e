/*
 * Declares resume and pause callbacks and an active-state query.
 */
package unnamed;

public interface Lifecycle2 {
    void onResume();

    void onPause();

    boolean isActive();
}
