package unnamed;

import android.util.Log;

public final class LogUtils {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logException(String tag, Throwable e) {
        // String.valueOf turns a null throwable into "null", so the message is never null. The
        // stack trace is logged too.
        Log.e(tag, String.valueOf(e), e);
    }

    private LogUtils() {
    }
}
