/*
 * Sends each report at most once per key, where the key is its type followed by its message.
 * request skips a key that the persistent MMKV store already marks as done or that is still in
 * flight; otherwise it records the key as in flight and hands the report to ReportManager. The
 * success callback writes true under the key and clears it from flight. The error callback and any
 * exception only clear it, so the same report can be sent again later.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestTracker {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile RequestTracker instance;
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys of reports sent but not yet answered; callbacks remove from it while request reads it,
     * hence a thread-safe list.
     */
    private final List<String> inFlightKeys = new CopyOnWriteArrayList<>();

    private RequestTracker() {}

    private void onSuccess(String key, ReportData data, JSONObject response) {
        // Mark successful completion in MMKV
        MMKV kv = MmkvManager.getInstance().getMMKV(storeKey);
        // If the store is unavailable nothing is persisted, and only the in-flight guard holds
        // back a resend.
        if (kv != null) {
            kv.encode(key, true);
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        inFlightKeys.remove(key);
    }

    private void onError(ReportData data, String key, VolleyError error) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // Failure persists nothing, so a later request with the same key sends again.
        inFlightKeys.remove(key);
    }

    public static RequestTracker getInstance() {
        if (instance == null) {
            synchronized (RequestTracker.class) {
                if (instance == null) {
                    instance = new RequestTracker();
                }
            }
        }
        return instance;
    }
    
    public void request(ReportData backend) {
        String key = backend.type + backend.message;
        try {
            MMKV kv = MmkvManager.getInstance().getMMKV(storeKey);
            if (kv != null) {
                // decodeBool returns false for a key never written, so only keys saved by
                // onSuccess are skipped.
                if (kv.decodeBool(key)) {
                    // Already completed successfully
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + backend.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    return;
                }
            }

            if (inFlightKeys.contains(key)) {
                // Already in flight
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + backend.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // Add an in-flight identifier
            inFlightKeys.add(key);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + backend.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Communicate remotely
            ReportManager.getInstance().sendReport(backend, (response) -> {onSuccess(key, backend, response);}, (error) -> {onError(backend, key, error);});
        } catch (Exception e) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Remove an in-flight identifier
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + backend.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Any exception in the try, including one thrown by sendReport, clears the key so the
            // report can be retried.
            inFlightKeys.remove(key);
        }
    }
}
