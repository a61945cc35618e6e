/*
 * A single callback that reports success or failure along with a message.
 */
package unnamed;

public interface Callback2 {
    void onResult(boolean success, String message);
}
