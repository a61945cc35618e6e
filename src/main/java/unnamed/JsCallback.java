/*
 * Callback contract that takes an event name and JSON payload and returns a boolean.
 */
package unnamed;

import org.json.JSONObject;

public interface JsCallback {
    boolean handle(String event, JSONObject json);
}
