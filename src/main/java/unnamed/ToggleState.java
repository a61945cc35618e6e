package unnamed;

/**
 * Wrapper for a boolean toggle state
 *
 */
public class ToggleState {
    private final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
