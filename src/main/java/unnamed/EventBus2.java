package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Common data attached to every reported event. */
public final class EventBus2 {
    private static final EventBus2 INSTANCE = new EventBus2();
    private JSONObject commonData = new JSONObject();

    public static EventBus2 getInstance() {
        return INSTANCE;
    }

    public synchronized void setCommonData(JSONObject data) {
        commonData = data == null ? new JSONObject() : data;
    }

    public synchronized void mergeData(JSONObject data) {
        if (data == null) return;
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                commonData.put(key, data.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public synchronized JSONObject getCommonData() {
        return commonData;
    }
}
