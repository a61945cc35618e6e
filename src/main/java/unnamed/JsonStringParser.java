/*
 * A contract for reducing a JSONObject to one String, on top of ProviderHolder.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonStringParser extends ProviderHolder {
    String parse(JSONObject json);
}
