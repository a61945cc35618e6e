/*
 * Writes messages to the Android log under a shared tag, with two global switches: enabled gates
 * every method, and debugEnabled also gates debug and verbose. Every public level method funnels
 * into log, except debugWithThrowable, which calls Log.d with the caller's own tag. The switches
 * are volatile, so a change made on one thread is seen by the others.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    /**
     * Logging starts on, while debug and verbose output starts off until setDebugEnabled(true) is
     * called.
     */
    private static volatile boolean enabled = true;
    private static volatile boolean debugEnabled;

    private Logger() {
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    public static void errorWithThrowable(Throwable throwable, String format, Object... args) {
        log(Log.ERROR, throwable, format, args);
    }

    @Deprecated
    public static void disableLogging() {
        setEnabled(false);
    }

    @Deprecated
    public static void enableLogging() {
        setEnabled(true);
    }

    public static void logThrowable(Throwable throwable) {
        // A null format with no args skips formatting and lets log fall back to the throwable's
        // message.
        log(Log.ERROR, throwable, null);
    }

    public static void warn(String format, Object... args) {
        log(Log.WARN, null, format, args);
    }

    public static void error(String format, Object... args) {
        log(Log.ERROR, null, format, args);
    }

    private static final String EMPTY = "";

    private static void log(int level, Throwable throwable, String format, Object... args) {
        if (!enabled) {
            return;
        }
        // Formatting runs only when arguments are given, so a message passed without args is
        // logged as written, even if it contains a percent sign.
        if (args.length > 0) {
            format = String.format(format, args);
        }
        if (throwable != null) {
            // A throwable with no accompanying message falls back to its getMessage text.
            if (format == null) {
                format = throwable.getMessage();
            }
            format = String.format(
                    EMPTY,
                    format,
                    Log.getStackTraceString(throwable));
        }

        Log.println(level, LogTags.TAG, format);
    }

    public static void debug(String format, Object... args) {
        if (!debugEnabled) {
            return;
        }
        log(Log.DEBUG, null, format, args);
    }

    /** A debug line under the caller's tag, with the throwable's stack (the caller checks {@link #getEnabled()}). */
    public static void debugWithThrowable(String tag, String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.d(tag, msg, throwable);
    }

    public static void info(String format, Object... args) {
        log(Log.INFO, null, format, args);
    }

    public static void verbose(String format, Object... args) {
        if (!debugEnabled) {
            return;
        }
        log(Log.VERBOSE, null, format, args);
    }
}
