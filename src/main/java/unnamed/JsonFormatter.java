/*
 * Pretty-prints JSON text with a four-space indent, parsing it as an object or an array based on
 * its first character. The input is cast to String, so a non-String argument throws
 * ClassCastException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFormatter implements Converter2 {

    @Override
    public String convert(Object object) {
        String objectString = (String) object;
        // Null or whitespace-only input is rejected before any parsing.
        if (objectString == null || objectString.trim().length() == 0) {
            throw new com.pangrowth.adclog.j("JSON empty.");
        }

        String message;

        try {
            // startsWith checks the untrimmed string, so text with leading whitespace such as "
            // {}" is rejected.
            if (objectString.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(objectString);
                return jsonObject.toString(4);
            }

            if (objectString.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(objectString);
                return jsonArray.toString(4);
            }

            message = "JSON should start with { or [, but found " + objectString;
            throw new com.pangrowth.adclog.j(message);
        } catch (Exception e) {
            message = "Parse JSON error. JSON string:" + objectString;
            throw new com.pangrowth.adclog.j(message, e);
        }
    }
}
