/*
 * Logs debug and error messages under one fixed tag, formatting them with String.format. Nothing
 * is logged while the public enabled flag is false.
 */
package unnamed;

import android.util.Log;

public final class PluginLog {
    public static boolean enabled = true;
    private static final String TAG = "UpdatePluginLog";

    public static void error(Throwable e, String format, Object... args) {
        if (enabled)
            Log.e(TAG, String.format(format, args), e);
    }

    public static void debug(String format, Object... args) {
        if (enabled)
            Log.d(TAG, String.format(format, args));
    }
}
