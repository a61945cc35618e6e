package unnamed;

/** Sticky event posted when the saved feature flag changes. */
public class FlagChangedEvent {
    /**
     * The flag's new value.
     */
    public final boolean enabled;

    public FlagChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
