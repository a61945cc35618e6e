package unnamed;

/** The unit value returned by registry calls that have nothing to return. */
public final class CollectionsJVM {
    /**
     * The single instance; it has no state to read.
     */
    public static final CollectionsJVM INSTANCE = new CollectionsJVM();

    private CollectionsJVM() {
    }
}
