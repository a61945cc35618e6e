/*
 * Static logging facade over android.util.Log. Each call first asks the shared QualityLevel
 * whether its priority is allowed and only then builds a tag and forwards the message. The level
 * constants match the platform priorities, verbose 2 through assert 7, and are the values passed
 * to allows. Methods that take a caller object prefix the tag with the caller's class name and the
 * name of the method that invoked the logger, found by inspecting the stack.
 */
package unnamed;

public final class LogHelper {
    /**
     * Built once at class load from the decoder.
     */
    public static final String TAG = StringDecoder
            .decode(
                    new byte[] {},
                    new byte[] {});
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;
    /**
     * Single gate shared by every logging method; its allows(level) result decides whether
     * anything reaches the platform log.
     */
    private static QualityLevel logConfig = new QualityLevel();

    public static final boolean isLoggingOn() {
        return logConfig.isActive();
    }

    /**
     * Reports QualityLevel.isLocked, not a level check.
     */
    public static final boolean isDebugOn() {
        return logConfig.isLocked();
    }

    public static final void logDebug(String tag, String msg) {
        if (logConfig.allows(3)) {
            android.util.Log.d(LogHelper.buildTag(tag, null), msg);
        }
    }

    public static final void logInfoPlain(String tag, String msg) {
        if (logConfig.allows(4)) {
            android.util.Log.i(LogHelper.buildTag(tag, null), msg);
        }
    }

    public static final void logInfo(String tag, String msg, Object caller) {
        if (logConfig.allows(4)) {
            android.util.Log.i(LogHelper.buildTag(tag, caller), msg);
        }
    }

    public static final void logWarn(String tag, String msg) {
        if (logConfig.allows(5)) {
            android.util.Log.w(LogHelper.buildTag(tag, null), msg);
        }
    }

    public static final void logWarnWithObject(String tag, String msg, Object caller) {
        if (logConfig.allows(5)) {
            android.util.Log.w(LogHelper.buildTag(tag, caller), msg);
        }
    }

    public static final void logError(String tag, String msg) {
        if (logConfig.allows(6)) {
            android.util.Log.e(LogHelper.buildTag(tag, null), msg);
        }
    }

    public static final void logErrorWithObject(String tag, String msg, Object caller) {
        if (logConfig.allows(6)) {
            android.util.Log.e(LogHelper.buildTag(tag, caller), msg);
        }
    }

    public static final void logErrorThrowable(String tag, String msg, Throwable throwable) {
        if (logConfig.allows(6)) {
            android.util.Log.e(LogHelper.buildTag(tag, null), msg, throwable);
        }
    }

    public static final void logWarnThrowable(String tag, String msg, Throwable throwable) {
        if (logConfig.allows(5)) {
            android.util.Log.w(LogHelper.buildTag(tag, null), msg, throwable);
        }
    }

    public static final void logDebugWithObject(String tag, String msg, Object caller) {
        if (logConfig.allows(3)) {
            android.util.Log.d(LogHelper.buildTag(tag, caller), msg);
        }
    }

    public static final void logVerbose(String tag, String msg, Object caller) {
        if (logConfig.allows(2)) {
            android.util.Log.v(LogHelper.buildTag(tag, caller), msg);
        }
    }

    public static final void logVerboseThrowable(String tag, String msg, Throwable throwable) {
        if (logConfig.allows(2)) {
            android.util.Log.v(LogHelper.buildTag(tag, null), msg, throwable);
        }
    }

    public static final void logVerbosePlain(String tag, String msg) {
        if (logConfig.allows(2)) {
            android.util.Log.v(LogHelper.buildTag(tag, null), msg);
        }
    }

    public static final void logInfoThrowable(String tag, String msg, Throwable throwable) {
        if (logConfig.allows(4)) {
            android.util.Log.i(LogHelper.buildTag(tag, null), msg, throwable);
        }
    }

    public static final void logDebugThrowable(String tag, String msg, Throwable throwable) {
        if (logConfig.allows(3)) {
            android.util.Log.d(LogHelper.buildTag(tag, null), msg, throwable);
        }
    }

    public static final String stackTraceOf(Throwable throwable) {
        return android.util.Log.getStackTraceString(throwable);
    }

    /**
     * Returns -1 when the gate filters the message; otherwise returns the value from Log.println,
     * the number of bytes written.
     */
    public static final int logWithLevel(int level, String tag, String msg) {
        int result;
        if (logConfig.allows(level)) {
            result = android.util.Log.println(level, LogHelper.buildTag(tag, null), msg);
        }
        else {
            result = -1;
        }

        return result;
    }

    /**
     * Goes straight to the platform check and ignores logConfig, so it can report true for a
     * message the other methods would drop.
     */
    public static final boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    /**
     * Starts from a decoded prefix. When caller is non-null, it appends the caller's class name, a
     * decoded separator, the method name from stack frame 2 and another separator, then the tag.
     * Frame 2 is correct only when this method is called directly from a public logger here; an
     * extra wrapper would report the wrong method. Any exception is swallowed and the partly built
     * string is returned, and a null tag is appended as the text "null".
     */
    private static final String buildTag(String tag, Object caller) {
        String result = StringDecoder.decode(new byte[] {},
                                        new byte[] {});
        try {
            if (caller != null) {
                result = result + caller.getClass().getName();
                result = result + StringDecoder
                        .decode(new byte[] {},
                                new byte[] {});
                // frame 2 is the code that called the public logging method
                result = result + new Exception().getStackTrace()[2].getMethodName();
                result = result + StringDecoder
                        .decode(new byte[] {},
                                new byte[] {});
            }

            result = result + tag;
        }
        catch (Exception e) {
        }

        return result;
    }
}
