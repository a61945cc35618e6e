package unnamed;

import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

/** Error and event reporter: writes each report to the log; makes request identifiers. */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    /**
     * A fresh random id on every call: a UUID without its four dashes, so always 32 hex
     * characters.
     */
    public static String fetchCurrentIdentifier() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void report(String eventName, JSONObject data) {
        // All report methods only log at debug level under one tag.
        Log.d(TAG, eventName + " " + data);
    }

    public static void reportError(Object errorInfo) {
        Log.d(TAG, String.valueOf(errorInfo));
    }

    public static void reportObject(Object info) {
        Log.d(TAG, String.valueOf(info));
    }

    public static void sendObject(String eventName, JSONObject params) {
        Log.d(TAG, eventName + " " + params);
    }

    private ErrorReporter() {
    }
}
