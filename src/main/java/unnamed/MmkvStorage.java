/*
 * Saves, loads and removes strings in a named MMKV instance, taking key, value and default from
 * fields of a JSON object and prefixing the key with a decoded string. load falls back to a
 * preference store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class MmkvStorage {

    private static final String cacheKey = StringDecoder.decode(new byte[]{},
                        new byte[]{});

    public static void remove(JSONObject jsonObject) {
        // A missing key field makes optString return an empty string, so the call then acts on the
        // prefix alone.
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMMKV(cacheKey);
        // A null MMKV instance makes remove do nothing.
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key);
        }
    }

    public static boolean save(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String value = jsonObject.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMMKV(cacheKey);
        if (mmkv != null) {
            // Returns MMKV's encode result; without an MMKV instance, save reports false.
            return mmkv.encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key, value);
        }
        return false;
    }

    public static String load(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String def = jsonObject.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");

        MMKV mmkv = MmkvManager.getInstance().getMMKV(cacheKey);
        String val = "";
        if (mmkv != null) {
            val = mmkv.decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key, def);
        }
        // The fallback also runs when MMKV is null, or when the stored value equals the default.
        // For example, with default "0" and "0" stored, the preference store's value for its
        // prefixed key is returned instead.
        if (def.equals(val)) {
            // fall back to the preference store when MMKV has no value
            return PreferenceStore.getCacheStore(AppHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key, def);
        }
        return val;
    }
}
