/*
 * Keeps one JSON configuration as a string in a preferences store. getConfig parses the stored
 * string and saveConfig writes a JSONObject's text back under a key produced by StringDecoder.
 * Both methods time their own body and print the elapsed value only when it passes a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore3 {
    /**
     * The store is built once per instance when the object is constructed, and both methods share
     * it.
     */
    private final SpStore prefs = new SpStore(SdkCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        String currentConfig = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonConfig;
        // A missing or empty string gives a new empty JSONObject, but a string that fails to parse
        // gives null, so callers must handle both results.
        if (TextUtils.isEmpty(currentConfig)) {
            jsonConfig = new JSONObject();
        } else {
            try {
                jsonConfig = new JSONObject(currentConfig);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonConfig = null;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719150L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jsonConfig;
    }

    public void saveConfig(JSONObject configVo) {
        long currentTimeMillis = System.currentTimeMillis();
        // configVo must not be null, because toString is called on it before anything is written.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), configVo.toString());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719150L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
