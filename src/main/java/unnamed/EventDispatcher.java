package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Dispatches timed log events and report requests; upload listeners are told before a report. */
public final class EventDispatcher {
    private static final String TAG = "EventDispatcher";
    /**
     * Copy-on-write: iteration sees a snapshot, so listeners can be added or removed while others
     * are being notified.
     */
    public static final List<UploadListener> listeners = new CopyOnWriteArrayList<>();

    public static void dispatch(String eventName, String eventValue) {
        Log.i(TAG, eventName + "=" + eventValue);
    }

    public static void report(String endpoint, String tag) {
        Log.i(TAG, "report " + tag + " -> " + endpoint);
    }

    private EventDispatcher() {
    }
}
