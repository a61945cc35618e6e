package unnamed;

import android.util.Log;

public final class ClickTracker {
    public static void track(Object config) {
        // Only logs at debug level; config is printed through its toString.
        Log.d("ClickTracker", "click " + config);
    }
}
