/*
 * Writes debug messages to Android's log under the CacheWebView tag, optionally only when a
 * condition holds.
 */
package unnamed;

import android.util.Log;

public class WebViewLog {

    private static final String LOG_TAG = "CacheWebView";

    public static void logIf(String msg, boolean condition) {
        if (condition) {
            log(msg);
        }
    }

    public static void log(String msg) {
        Log.d(LOG_TAG, msg);
    }
}
