package unnamed;

import android.util.Log;

public final class LogHelper2 {
    public static void logVerbose(String tag, String message) {
        // Writes at verbose level under the caller's own tag.
        Log.v(tag, message);
    }
}
