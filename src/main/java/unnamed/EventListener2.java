package unnamed;

/** Listener of download events: returns whether it consumed the event. */
public abstract class EventListener2 {
    /**
     * An abstract class, so a listener cannot also extend another class.
     */
    public abstract boolean onEvent(BaseOrder order);
}
