package unnamed;

/** App-wide debug settings. */
public final class Config {
    /** Where a requested heap dump is written; unset until the app sets it. */
    public static String heapDumpPath;

    public static boolean isDebug() {
        return FeatureFlags.isDebugEnabled();
    }

    private Config() {
    }
}
