/*
 * Builds JSON through SensorsFieldSerializer using the object's runtime class.
 */
package unnamed;

import org.json.JSONObject;

public class JsonSerializable {

    public JSONObject toJson() {
        return SensorsFieldSerializer.toSensorsJson(this, getClass());
    }
}
