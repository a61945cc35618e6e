package unnamed;

import org.json.JSONObject;

import java.util.Iterator;

/** Reads a value that the app keeps in its shared key-value cache ({@link MediaStoreKvCache}). */
public final class StorageBridge {

    private StorageBridge() {
    }

    /** The cached value under the request's key (the request's first field), or null. */
    public static String query(JSONObject request) {
        if (request == null) {
            return null;
        }
        Iterator<String> keys = request.keys();
        if (!keys.hasNext()) {
            return null;
        }
        String key = keys.next();
        return MediaStoreKvCache.getInstance().getValue(key, request.optString(key, null));
    }
}
