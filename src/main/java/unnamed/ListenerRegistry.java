/*
 * Contract for registering and unregistering BoolCallback listeners.
 */
package unnamed;

public interface ListenerRegistry {

    void addListener(BoolCallback callback);

    void removeListener(BoolCallback callback);
}
