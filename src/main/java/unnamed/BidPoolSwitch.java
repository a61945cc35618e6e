package unnamed;

/** Whether the bidding ad pool is queried: no config turns it off, so it is always on. */
public final class BidPoolSwitch {
    private BidPoolSwitch() {
    }

    /**
     * Always true, so callers' disabled branches never run.
     */
    public static boolean isEnabled() {
        return true;
    }
}
