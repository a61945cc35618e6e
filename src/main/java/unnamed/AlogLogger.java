package unnamed;

import android.os.Bundle;

/** Formatting for the log handler: the same as {@link BundleUtils}. */
public final class AlogLogger {
    private AlogLogger() {
    }

    /**
     * Both calls go straight to BundleUtils, so the output matches that class.
     */
    public static String getStackTraceString(Throwable throwable) {
        return BundleUtils.toStackTrace(throwable);
    }

    public static String bundleToString(Bundle bundle) {
        return BundleUtils.bundleToString(bundle);
    }
}
