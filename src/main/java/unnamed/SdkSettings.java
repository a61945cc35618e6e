package unnamed;

/** Debug switches of the ad layer: toasts show in debug mode. */
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Follows debug mode, so it changes whenever the host config does.
     */
    public boolean isToastEnabled() {
        return SdkCore.isDebugMode();
    }
}
