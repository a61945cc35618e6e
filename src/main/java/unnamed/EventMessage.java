package unnamed;

/** Event posted on the event bus for an ad position item. */
public class EventMessage {
    public final int adPosItem;

    /**
     * The final field keeps the position item fixed once the message is built.
     */
    public EventMessage(int adPosItem) {
        this.adPosItem = adPosItem;
    }
}
