package unnamed;

import org.json.JSONObject;

public class JsonSerializable {

    public JSONObject toJson() {
        return JsonConverter.toSensorsJson(this, getClass());
    }
}
