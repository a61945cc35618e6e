/*
 * Receives a response as one JSONObject through a single method.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
    void onResponse(JSONObject data);
}
