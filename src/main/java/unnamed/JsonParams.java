package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object of request params, as the lenient reader builds them. */
public class JsonParams extends JSONObject {
    /**
     * Throws JSONException when name is null.
     */
    public JsonParams putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    /**
     * A null value removes the name instead of storing it.
     */
    public JsonParams putParams(String name, JsonParams value) throws JSONException {
        put(name, value);
        return this;
    }
}
