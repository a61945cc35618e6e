/*
 * Reads a decrypted text file holding a JSON object and turns it into channel data: readFileText
 * gets the text, readJsonMap copies the top-level keys into a string map, and readChannelInfo
 * splits the channel entry from the rest.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelReader {

    public static final String CHANNEL_KEY = "channel";

    private ChannelReader() {
    }

    public static Map<String, String> readJsonMap(File file) {
        try {
            String content = readFileText(file);
            if (content == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(content);
            Iterator iterator = jsonObject.keys();
            Map<String, String> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String readFileText(File file) {
        return FileDecryptor.readDecryptedText(file, 1903654775);
    }

    public static ChannelInfo readChannelInfo(File file) {
        Map<String, String> map = readJsonMap(file);
        if (map == null) {
            return null;
        }
        String channel = map.get(CHANNEL_KEY);
        // Removing the key leaves only extras; for {"channel":"a","x":"1"} the result is channel a
        // with extras {x=1}, and a file without the key gives a null channel.
        map.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, map);
    }
}
