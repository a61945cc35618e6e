package unnamed;

/** An ad pool event handed to the pool listeners: its source, its type and the ad position type. */
public class Item {
    public final EventSource source;
    public final int type;
    public final int positionType;

    public Item(EventSource source, int type, int positionType) {
        this.source = source;
        this.type = type;
        this.positionType = positionType;
    }
}
