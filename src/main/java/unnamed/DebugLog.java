/*
 * Static logging wrappers that pass a message on only when DEBUG is true; DEBUG is read once from
 * AppEnvironment when the class loads.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = AppEnvironment.isDebug();

    public static void info(String info) {
        if (DEBUG) {
            HttpClient.logInfo(info);
        }
    }

    public static void warn(String info) {
        if (DEBUG) {
            HttpClient.logWarn(info);
        }
    }

    public static void debug(String info) {
        if (DEBUG) {
            HttpClient.logDebug(info);
        }
    }

    /**
     * Unlike the other three methods, error writes straight to Android's Log under TAG instead of
     * going through HttpClient.
     */
    public static void error(String info) {
        if (DEBUG) {
            Log.e(TAG, info);
        }
    }
}
