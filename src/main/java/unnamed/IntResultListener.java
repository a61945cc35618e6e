/*
 * Callback that receives a single int result through onResult.
 */
package unnamed;

public interface IntResultListener {
    void onResult(int i);
}
