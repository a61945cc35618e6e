/*
 * Wraps Android logcat output behind one static switch, enabled, which starts false and changes
 * only through setEnabled. The one-argument entry points pass a fixed tag on to the tag-taking
 * methods. Of those, printError, printDebug and logErrorWithTag check the switch and then call
 * buildTag. buildTag prefixes the tag and appends the file name and line of the first caller
 * outside this class, found by findCallerElement from the current stack. recordError and
 * recordErrorWithTag also show a toast through ToastUtils2 before logging, but only while the
 * switch is on.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Describe:日志工具类
 */
public final class LogUtil {
    /**
     * Read on each call by the output methods rather than cached, so nothing reaches logcat and no
     * toast appears until setEnabled(true) has run.
     */
    private static boolean enabled;

    /**
     * Throws even when reached through reflection, so the class is used only through its static
     * methods.
     */
    private LogUtil() {
        throw new RuntimeException(LogUtil.class.getSimpleName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void logError(Throwable throwable) {
        // Records the start time. After the work, the elapsed milliseconds are compared with a
        // fixed threshold and, if larger, printed to standard output with a fixed suffix. The same
        // pattern wraps every method in this class.
        long time = System.currentTimeMillis();
        // Passes the throwable on under a fixed tag; whether anything is printed is decided inside
        // logErrorWithTag by the enabled switch.
        logErrorWithTag(StringDecoder.decode(new byte[]{},
                new byte[]{}), throwable);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarning(Throwable throwable) {
        long time = System.currentTimeMillis();
        // Delegates to appendThrowable with a fixed tag.
        appendThrowable(StringDecoder.decode(new byte[]{},
                new byte[]{}), throwable);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordError(String message) {
        long time = System.currentTimeMillis();
        // The toast is shown only while logging is enabled, with SdkCore.getApp() supplying the
        // Context.
        if (enabled) {
            ToastUtils2.showText(SdkCore.getApp(), message);
        }
        // printError checks the switch again, so with logging off this call returns without
        // output.
        printError(StringDecoder.decode(new byte[]{},
                new byte[]{}), message);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorMessage(String message) {
        long time = System.currentTimeMillis();
        printError(StringDecoder.decode(new byte[]{},
                new byte[]{}), message);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logToFile(String message) {
        long time = System.currentTimeMillis();
        writeLog(StringDecoder.decode(new byte[]{},
                new byte[]{}), message);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回调用栈中紧跟在本类之后的第一个外部调用位置
     */
    @Nullable
    private static StackTraceElement findCallerElement() {
        long currentTime = System.currentTimeMillis();
        // The trace begins with frames of the thread machinery and this method, so frames of this
        // class come before the external caller.
        final StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        final String logClass = LogUtil.class.getName();
        boolean isFounded = false;
        for (StackTraceElement stackTraceElement : trace) {
            boolean equal = stackTraceElement.getClassName().equals(logClass);
            // Returns the first frame of another class that directly follows a frame of this
            // class. For example, frames getStackTrace, findCallerElement, buildTag, printError,
            // recordError, MainActivity.onCreate give MainActivity.onCreate, because the run of
            // this class keeps isFounded true until the first outside frame.
            if (isFounded && !equal) {
                long delay = System.currentTimeMillis() - currentTime;
                if (delay > 1715053725612L) {
                    System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return stackTraceElement;
            }

            // Remembers only whether the previous frame belonged to this class, so frames before
            // the first one of this class are skipped.
            isFounded = equal;
        }

        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reached when no frame of another class follows a frame of this class; buildTag then
        // leaves the location off the tag.
        return null;
    }

    public static void logDebug(String message) {
        long time = System.currentTimeMillis();
        printDebug(StringDecoder.decode(new byte[]{},
                new byte[]{}), message);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void writeLog(String tag, String message) {
        long time = System.currentTimeMillis();
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorWithTag(String tag, Throwable throwable) {
        long time = System.currentTimeMillis();
        // With logging off the throwable is never touched, so a null throwable fails with a
        // NullPointerException from getMessage only while logging is on.
        if (!enabled) {
            long delay = System.currentTimeMillis() - time;
            if (delay > 1715053725612L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // TextUtils.isEmpty covers both a null and an empty message. In that case the full stack
        // trace goes to standard error instead of logcat; otherwise only the message is logged
        // with Log.e and the stack trace is not printed.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(buildTag(tag), throwable.getMessage());
        }

        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEnabled(boolean isEnabled) {
        long time = System.currentTimeMillis();
        // Takes effect for every later call, including the toasts in recordError and
        // recordErrorWithTag.
        enabled = isEnabled;
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void printError(String tag, String msg) {
        long time = System.currentTimeMillis();
        if (!enabled) {
            long delay = System.currentTimeMillis() - time;
            if (delay > 1715053725612L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // buildTag runs only after the switch check, so the stack walk costs nothing while logging
        // is off.
        Log.e(buildTag(tag), msg);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void appendThrowable(String tag, Throwable tr) {
        long time = System.currentTimeMillis();
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {
        long time = System.currentTimeMillis();
        boolean isEnable = enabled;
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isEnable;
    }

    public static void printDebug(String tag, String msg) {
        long time = System.currentTimeMillis();
        if (!enabled) {
            long delay = System.currentTimeMillis() - time;
            if (delay > 1715053725612L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // As in printError, the tag and its stack walk are built only when logging is on.
        Log.d(buildTag(tag), msg);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void writeMessage(String tag, String message) {
        long time = System.currentTimeMillis();
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    private static String buildTag(@Nullable String tag) {
        long time = System.currentTimeMillis();
        String appTag = tag;
        // A non-empty tag gets two fixed pieces prepended unless it already starts with a fixed
        // marker; a null or empty tag is replaced by a fixed default.
        if (appTag != null && appTag.length() != 0) {
            if (!appTag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                appTag = StringDecoder.decode(new byte[]{}, new byte[]{})
                        .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .concat(appTag);
            }
        } else {
            appTag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        // Appends the caller's file name and line number between fixed separators, e.g. a call
        // from Foo.java ends the tag with Foo.java and that line. The stack is walked again for
        // every logged message.
        StackTraceElement caller = findCallerElement();
        if (caller != null) {
            appTag = appTag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(caller.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(caller.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appTag;
    }

    /**
     * Same as recordError but with a caller-supplied tag, which buildTag prefixes and extends with
     * the caller location.
     */
    public static void recordErrorWithTag(String tag, String msg) {
        long time = System.currentTimeMillis();
        if (enabled) {
            ToastUtils2.showText(SdkCore.getApp(), msg);
        }

        printError(tag, msg);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to writeMessage with a fixed tag.
     */
    public static void writeInfo(String message) {
        long time = System.currentTimeMillis();
        writeMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}), message);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725612L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
