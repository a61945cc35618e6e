package unnamed;

import org.json.JSONArray;

/** A JSON array as the lenient reader builds it; null elements are kept. */
public class LenientJsonArray extends JSONArray {
    /**
     * Appends and returns this array so calls can be chained.
     */
    public LenientJsonArray add(Object value) {
        put(value);
        return this;
    }
}
