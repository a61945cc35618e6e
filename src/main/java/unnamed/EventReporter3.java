package unnamed;

import android.util.Log;

import org.json.JSONObject;

/** Ad statistics reporter: writes each ad event to the log. */
public final class EventReporter3 {
    /**
     * Used as the log tag for every line below.
     */
    public static final String logPath = "EventReporter3";

    /**
     * Joins the event name and values with single spaces. A null value prints as "null", and
     * nothing is thrown for it.
     */
    private static void log(String event, Object... values) {
        StringBuilder sb = new StringBuilder(event);
        for (Object v : values) {
            sb.append(' ').append(v);
        }
        // Every report is written only to the debug log, never sent anywhere.
        Log.d(logPath, sb.toString());
    }

    public static void reportSessionStart(Object config, int type) {
        log("sessionStart", config, type);
    }

    public static void reportObject(Object info) {
        log("object", info);
    }

    public static void reportWithCode(Object statistics, int code) {
        log("code", statistics, code);
    }

    public static void reportEvent(Object statistics, int code, String message) {
        log("event", statistics, code, message);
    }

    public static void sendStatusEvent(Object position, Object requestId, int reason, Object loaderKey) {
        log("status", position, requestId, reason, loaderKey);
    }

    /**
     * Logged under the label "bid" with the win flag and the price.
     */
    public static void reportPlaybackState(Object statistics, boolean win, Object price) {
        log("bid", statistics, win, price);
    }

    public static void logTiming(Object entry) {
        log("timing", entry);
    }

    public static void sendReport(Object config, Object statInfo, Object eventType, String message) {
        log("report", config, statInfo, eventType, message);
    }

    public static void sendObject(String eventName, JSONObject data) {
        log("send", eventName, data);
    }

    public static void reportRequest(Object state) {
        log("request", state);
    }

    /**
     * This method and reportDetailedEvent write the same "detailed" label, so their lines cannot
     * be told apart in the log.
     */
    public static void reportEventDetailed(Object config) {
        log("detailed", config);
    }

    public static void reportDetailedEvent(Object state) {
        log("detailed", state);
    }

    public static void reportErrorInfo(Object state) {
        log("errorInfo", state);
    }

    public static void reportError(int code, String message) {
        log("error", code, message);
    }

    private EventReporter3() {
    }
}
