/*
 * A single-method callback that is called with no arguments once some work finishes.
 */
package unnamed;

public interface DoneCallback {
    void onDone();
}
