/*
 * Callback through which a load failure is reported as a message string.
 */
package unnamed;

public interface ErrorListener2 {
    void onLoadedError(String errorMessage);
}
