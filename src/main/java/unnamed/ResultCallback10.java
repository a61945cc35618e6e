/*
 * Single-method callback reporting whether an operation succeeded, with a message.
 */
package unnamed;

public interface ResultCallback10 {
    void onResult(boolean success, String message);
}
