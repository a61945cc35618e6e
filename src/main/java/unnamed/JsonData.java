package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Base of the data models inside a JSON result; {@link #parse} fills a model from its JSON. */
public class JsonData {
    /**
     * Returns null for null input; otherwise fastjson reparses the text form into a new model.
     */
    public static <T extends JsonData> T parse(JSONObject json, Class<T> clazz) {
        if (json == null || clazz == null) return null;
        return JSON.parseObject(json.toString(), clazz);
    }
}
