/*
 * A static logging facade over android.util.Log. Each level method first calls isEnabledFor, which
 * combines the static enabled switch with LogFilter. It then rewrites the tag through
 * withTagPrefix and returns early on a null message. info, debug, verbose and debugChunked split
 * long messages into fixed-size slices before writing. The banner, alias and error/info wrappers
 * all route through those level methods, so filtering and prefixing happen once per emitted line.
 * Most methods also wrap their body in an elapsed-time check that prints to standard output only
 * when the difference exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class TimedLog {

    /**
     * Size in characters of each slice that the chunking loops cut off the front of a long message
     * with substring(0, MAX_CHUNK_LENGTH).
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * The chunking loops test counter <= MAX_CHUNK_COUNT, so counter runs 0 to 4 and at most five
     * full slices are written before the remainder; debugChunked raises this cap by 4.
     */
    public static final int MAX_CHUNK_COUNT = 4;
    /**
     * Global switch, false by default, so every level method writes nothing until setEnabled(true)
     * is called; isEnabledFor and getEnabled read it.
     */
    private static boolean enabled = false;
    /**
     * Computed once at class load; withTagPrefix compares tags against it so a tag that already
     * starts with it is returned unchanged instead of being prefixed again.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static void warn(String tag, String msg) {
        // Entry timestamp; every return path below takes an exit timestamp and prints the
        // difference only when it exceeds the constant threshold. Because currentTimeMillis is
        // wall-clock time, a clock change between the two reads can make the difference negative.
        long _enter = System.currentTimeMillis();
        // This local shadows the static field and holds the combined switch-and-filter result; the
        // filter sees the caller's raw tag because prefixing happens only afterwards.
        boolean enabled = isEnabledFor(tag);
        if (enabled) {
            tag = withTagPrefix(tag);
            // A null message returns without logging, while an empty string still reaches Log.
            if (msg == null) {
                long _exit = System.currentTimeMillis();
                long _diff = _exit - _enter;
                if (_diff > 1715053719318L) {
                    System.out.println(_diff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            // Warnings are not split into slices; the whole message goes to Log.w in one call.
            Log.w(tag, msg);
        }
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void info(String tag, String msg) {
        long _enter = System.currentTimeMillis();
        // Passing false keeps info output in logcat only.
        infoWithFile(tag, msg, false);
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEnabled(boolean enabled) {
        long _enter = System.currentTimeMillis();
        // Plain static assignment with no synchronization; it affects only calls made after it.
        TimedLog.enabled = enabled;
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void infoWithFile(String tag, String msg, boolean writeToFile) {
        long _enter = System.currentTimeMillis();
        boolean enabled = isEnabledFor(tag);
        if (enabled) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long _exit = System.currentTimeMillis();
                long _diff = _exit - _enter;
                if (_diff > 1715053719318L) {
                    System.out.println(_diff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // The counter is set up only when the message needs splitting; for shorter text the
            // loop is skipped and the message goes straight to the final Log.i.
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int counter = 0;
                // Example with 9500 characters: it writes a first slice of 4000, leaving 5500,
                // then a second slice of 4000, leaving 1500, which the final call writes, so there
                // are three calls in all.
                while (msg.length() > MAX_CHUNK_LENGTH && counter <= MAX_CHUNK_COUNT) {
                    Log.i(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    ++counter;
                }
            }
            // Writes the remainder. When the cap stops the loop this can still be longer than
            // MAX_CHUNK_LENGTH: with 25000 characters, five slices cover 20000 and this call
            // receives 5000.
            Log.i(tag, msg);
            if (writeToFile) {
                TextFileUtils.writeTextAsync(((AppConfig.LogConfig) null).logFilePath,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void debugWithThrowable(String tag, String msg, Throwable t) {
        long _enter = System.currentTimeMillis();
        boolean enabled = isEnabledFor(tag);
        if (enabled) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long _exit = System.currentTimeMillis();
                long _diff = _exit - _enter;
                if (_diff > 1715053719318L) {
                    System.out.println(_diff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // The throwable is handed to Log.d along with the message; this method does no
            // splitting.
            Log.d(tag, msg, t);
        }
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void warnBanner(String tag, String msg) {
        long _enter = System.currentTimeMillis();
        // Each banner line is a separate warn call, so each line passes isEnabledFor and
        // withTagPrefix on its own.
        TimedLog.warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        TimedLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Java string concatenation turns a null msg into the text "null", so this line still logs
        // when the caller passes null.
        TimedLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        TimedLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false at once while the switch is off, without consulting LogFilter.
     */
    private static boolean isEnabledFor(String tag) {
        long _enter = System.currentTimeMillis();
        if (!enabled) {
            long _exit = System.currentTimeMillis();
            long _diff = _exit - _enter;
            if (_diff > 1715053719318L) {
                System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The result is the negation of LogFilter's shouldLog, so a tag for which shouldLog
        // returns true is suppressed and one for which it returns false is logged.
        boolean shouldLog = !LogFilter.getInstance().shouldLog(tag);
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldLog;
    }

    public static void debugChunked(String tag, String msg) {
        long _enter = System.currentTimeMillis();
        boolean enabled = isEnabledFor(tag);
        if (enabled) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long _exit = System.currentTimeMillis();
                long _diff = _exit - _enter;
                if (_diff > 1715053719318L) {
                    System.out.println(_diff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int counter = 0;
                // The cap is MAX_CHUNK_COUNT + 4 = 8, so counter runs 0 to 8 and up to nine
                // 4000-character slices (36000 characters) are written before the final remainder.
                while (msg.length() > MAX_CHUNK_LENGTH && counter <= MAX_CHUNK_COUNT + 4) {
                    Log.d(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    ++counter;
                }
            }
            Log.d(tag, msg);
        }
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void verbose(String tag, String msg) {
        boolean enabled;
        long _enter = System.currentTimeMillis();
        enabled = isEnabledFor(tag);
        if (enabled) {
            tag = TimedLog.withTagPrefix(tag);
            if (msg == null) {
                long _exit = System.currentTimeMillis();
                long _diff = _exit - _enter;
                if (_diff > 1715053719318L) {
                    System.out.println(_diff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // Same slicing and cap as debug, but at verbose level.
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int counter = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && counter <= MAX_CHUNK_COUNT) {
                    Log.v(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    ++counter;
                }
            }
            Log.v(tag, msg);
        }
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Short alias that delegates to debug and has no timing check of its own.
     */
    public static void d(String tag, String msg) { debug(tag, msg); }

    public static void debug(String tag, String msg) {
        long _enter = System.currentTimeMillis();
        boolean enabled = isEnabledFor(tag);
        if (enabled) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long _exit = System.currentTimeMillis();
                long _diff = _exit - _enter;
                if (_diff > 1715053719318L) {
                    System.out.println(_diff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int counter = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && counter <= MAX_CHUNK_COUNT) {
                    Log.d(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    ++counter;
                }
            }
            Log.d(tag, msg);
        }
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void infoBanner(String tag, String msg) {
        long _enter = System.currentTimeMillis();
        // Each line goes through info and then infoWithFile with false, so banner lines are
        // written only to logcat and each line is filtered separately.
        TimedLog.info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        TimedLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // As in warnBanner, a null msg still produces a line here because concatenation renders it
        // as "null".
        TimedLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        TimedLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logException(String TAG, Throwable t) {
        long _enter = System.currentTimeMillis();
        // Checked here with the raw tag; the error call below checks the same tag again before
        // writing.
        boolean enabled = isEnabledFor(TAG);
        if (enabled) {
            String msg = t.getMessage();
            if (msg == null) {
                // When the throwable has no message, its stack trace goes to standard error
                // through printStackTrace instead of through Log, so it carries no tag.
                t.printStackTrace();
            } else {
                // A non-null message is logged at error level through errorWithFile with file
                // writing off.
                error(TAG, msg);
            }
        }
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static FileLogger createTagLogger(@Nullable String tag) {
        long _enter = System.currentTimeMillis();
        // A new FileLogger is built on every call; the tag may be null and is passed through as
        // given.
        FileLogger _return = new FileLogger(tag);
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    public static boolean getEnabled() {
        long _enter = System.currentTimeMillis();
        // Reports only the global switch, not whether LogFilter would let a particular tag
        // through.
        boolean _return = enabled;
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    public static void errorWithFile(String tag, String msg, boolean writeToFile) {
        long _enter = System.currentTimeMillis();
        boolean enabled = isEnabledFor(tag);
        if (enabled) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long _exit = System.currentTimeMillis();
                long _diff = _exit - _enter;
                if (_diff > 1715053719318L) {
                    System.out.println(_diff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // Error messages are not split into slices; long text goes to Log.e in one call.
            Log.e(tag, msg);
            if (writeToFile) {
                TextFileUtils.writeTextAsync(((AppConfig.LogConfig) null).logFilePath,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or null tag yields a fixed decoded fallback, a tag already starting with TAG_PREFIX
     * is returned unchanged, and any other tag gets a decoded string prepended.
     */
    private static String withTagPrefix(String tag) {
        long _enter = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so this check also keeps the
        // startsWith call below from being reached with a null tag.
        if (TextUtils.isEmpty(tag)) {
            String _return = StringDecoder.decode(new byte[]{}, new byte[]{});
            long _exit = System.currentTimeMillis();
            long _diff = _exit - _enter;
            if (_diff > 1715053719318L) {
                System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _return;
        }
        if (tag.startsWith(TAG_PREFIX)) {
            long _exit = System.currentTimeMillis();
            long _diff = _exit - _enter;
            if (_diff > 1715053719318L) {
                System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }
        String _return = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    public static void error(String tag, String msg) {
        long _enter = System.currentTimeMillis();
        // Delegates with writeToFile false, so plain error calls never write to the log file.
        errorWithFile(tag, msg, false);
        long _exit = System.currentTimeMillis();
        long _diff = _exit - _enter;
        if (_diff > 1715053719318L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
