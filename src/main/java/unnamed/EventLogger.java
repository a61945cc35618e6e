/*
 * Declares a sink that records named events with JSON extras and flushes them.
 */
package unnamed;

import org.json.JSONObject;

public interface EventLogger {
    void logEvent(String eventName, JSONObject extras);

    void flush();
}
