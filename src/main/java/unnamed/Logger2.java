package unnamed;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "Logger2";

    private static String tagOf(Object owner) {
        // A null owner logs under "Logger2". Otherwise the tag is the owner's simple class name,
        // which is empty for an anonymous class.
        return owner == null ? TAG : owner.getClass().getSimpleName();
    }

    public static void log(String tag, Throwable e, String message) {
        Log.w(tag, message, e);
    }

    public static void w(Object owner, String format, Object... args) {
        // String.format throws when the arguments don't fit the pattern; a literal '%' must be
        // written as "%%".
        Log.w(tagOf(owner), String.format(format, args));
    }

    public static void warn(Object owner, String message) {
        Log.w(tagOf(owner), message);
    }

    public static void warnDeprecated(Object owner, String message) {
        Log.w(tagOf(owner), message);
    }

    private Logger2() {
    }
}
