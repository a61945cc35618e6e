package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Event tracker: common data attached to every tracked event, which is written to the log. */
public final class EventBus2 {
    private static final EventBus2 INSTANCE = new EventBus2();
    private JSONObject commonData = new JSONObject();

    public static EventBus2 getInstance() {
        return INSTANCE;
    }

    public synchronized void setCommonData(JSONObject data) {
        // A null clears the common data. The given object is stored itself, so the caller's later
        // changes show up in every event.
        commonData = data == null ? new JSONObject() : data;
    }

    public synchronized void mergeData(JSONObject data) {
        if (data == null) return;
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // On a key that already exists, the merged value replaces the old one.
                commonData.put(key, data.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public synchronized JSONObject getCommonData() {
        // Returns the stored object itself, not a copy.
        return commonData;
    }

    public synchronized void trackEventWithData(String eventName, JSONObject data) {
        // A new object each time keeps events from writing into the common data.
        JSONObject event = new JSONObject();
        try {
            Iterator<String> keys = commonData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                event.put(key, commonData.opt(key));
            }
            if (data != null) {
                Iterator<String> dataKeys = data.keys();
                while (dataKeys.hasNext()) {
                    String key = dataKeys.next();
                    // Event data is copied after the common data, so it wins on a shared key.
                    event.put(key, data.opt(key));
                }
            }
        } catch (JSONException ignored) {
        }
        // On a JSONException, the keys not yet copied are left out and the event is still logged.
        Log.d("EventBus2", eventName + " " + event);
    }
}
