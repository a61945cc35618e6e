/*
 * Callback interface that hands one boolean result back to its caller.
 */
package unnamed;

public interface BoolCallback {
    void onResult(boolean value);
}
