package unnamed;

import android.util.Log;

public final class ErrorRecorder {
    public static void recordError(String message) {
        // Logged at error level under the tag ErrorRecorder; nothing else is kept.
        Log.e("ErrorRecorder", message);
    }
}
