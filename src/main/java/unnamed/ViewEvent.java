package unnamed;

/** An event from a shown ad view, by name. */
public class ViewEvent {
    /**
     * Fixed at construction; a null name stays null.
     */
    private final String name;

    public ViewEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
