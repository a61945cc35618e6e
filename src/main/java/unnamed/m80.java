package unnamed;

/** The no-value result of an {@link ie0} callback. */
public final class m80 {
    /**
     * The only instance, since the constructor is private.
     */
    public static final m80 INSTANCE = new m80();

    private m80() {
    }
}
