/*
 * Stores one JSON string in an MMKV instance obtained from MmkvManager under a fixed key, and
 * parses it into ArpuStats on load. loadJson yields an empty string when the store is unavailable,
 * and loadConfig returns null if parsing throws.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore2 {

    private static final String mmkvId =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dataKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ArpuStats loadConfig() {
        String raw = loadJson();
        try {
            return JSON.parseObject(raw, ArpuStats.class);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static void saveJson(String json) {
        MMKV store = MmkvManager.getInstance().getMMKV(mmkvId);
        // When getMMKV returns null, the value is dropped without any signal to the caller.
        if (store != null) {
            store.encode(dataKey, json);
        }
    }

    public static String loadJson() {
        MMKV store = MmkvManager.getInstance().getMMKV(mmkvId);
        if (store != null) {
            return store.decodeString(dataKey, "");
        }
        return "";
    }
}
