package unnamed;

/** Whether this is a debug build. */
public final class AppEnvironment {
    private AppEnvironment() {
    }

    public static boolean isDebug() {
        return BuildConfig2.DEBUG;
    }
}
