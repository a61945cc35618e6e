/*
 * Contract for saving a namespaced key, extracting URL arrays from JSON and reporting delayed
 * events.
 */
package unnamed;

import org.json.JSONObject;

public interface EventSink {
    void saveConfig(String namespace, String key);

    String[] parseUrls(JSONObject json);

    void reportEvent(long delay, long expiration, String url, Marker responseMarker);
}
