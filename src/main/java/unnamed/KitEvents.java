package unnamed;

/** Events of the debug kit. */
public final class KitEvents {
    /** Listener of the debug kit's events. */
    public interface Listener2 {
    }

    /**
     * No instances; the class only scopes Listener2, which declares no methods.
     */
    private KitEvents() {
    }
}
