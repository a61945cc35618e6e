/*
 * Keeps counters, timestamps and a boolean flag in key-value preferences through SpStore, and
 * derives time-based results from them. Each method opens its own SpStore from the given Context,
 * so the preference store and the static isInitialized field are the only state shared between
 * calls. Writers record System.currentTimeMillis() or an int. Readers such as getElapsedHours,
 * isStoredValueZero and getIntervalSeconds turn the stored values into hours, a yes/no answer or
 * an interval, using defaults for values that are zero or negative. Each method also times itself
 * and prints the duration only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class RateLimiter {
    /**
     * Overwrites the stored long with the current wall-clock time in milliseconds, so later
     * readers see the time of the latest call.
     */
    public static void recordTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses <= rather than ==, so a counter driven below zero by decrementCounter still reports
     * true.
     */
    public static boolean isStoredValueZero(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = getCounter(context) <= 0;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the count unchanged, with no clamping, so negative values are stored as given.
     */
    public static void storeCount(Context context, int count) {
        long startTime = System.currentTimeMillis();
        SpStore spStore = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        spStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the flag when no positive timestamp is stored, or when the stored time and now format
     * to different strings under the decoded date pattern. Setting the flag also runs markUpdated,
     * which records the current time.
     */
    public static void resetIfDayChanged(Context context) {
        long startTime = System.currentTimeMillis();
        long lastTime = readTimestamp(context);
        if (lastTime <= 0) {
            setResetFlag(context, false);
        } else {
            // Any exception, including one from building SimpleDateFormat with an unusable
            // pattern, is swallowed and leaves the flag untouched.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String lastDateStr = sdf.format(lastTime);
                String currentDateStr = sdf.format(System.currentTimeMillis());
                // Compares formatted strings, not raw milliseconds, so two times that format
                // identically count as the same period however far apart they are.
                if (!lastDateStr.equals(currentDateStr)) {
                    setResetFlag(context, false);
                }
            } catch (Exception e) {
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored long clamped at zero, so a negative value reads as 0. Despite the
     * variable name, getElapsedHours treats the value as milliseconds.
     */
    public static long getStoredTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Math.max maps any negative stored value to 0, which makes getElapsedHours return its 0
        // early-exit result.
        long seconds = Math.max(prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})), 0);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }

    public static void storeCurrentTime(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw stored long without clamping, so callers such as resetIfDayChanged must
     * handle zero and negative values themselves.
     */
    public static long readTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whole hours since the stored millisecond timestamp, or 0 when none is stored.
     */
    public static int getElapsedHours(Context context) {
        long startTime = System.currentTimeMillis();
        long stored = getStoredTimestamp(context);
        if (stored <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715053718997l) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long now = System.currentTimeMillis();
        // Integer division truncates twice. Example: a timestamp stored 5,399,000 ms ago gives
        // 5399 seconds, and 5399 / 3600 gives 1 hour, not 1.5.
        long seconds = (now - stored) / 1000;
        // A timestamp in the future makes the difference negative, and division truncates toward
        // zero. Example: 90 minutes ahead gives -5400 s, which becomes -1 hour.
        int result = (int) (seconds / 3600);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the current time. setResetFlag calls this after every flag write, so the stored time
     * tracks the latest flag change.
     */
    public static void markUpdated(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored long as is, with no default or clamping applied in this class.
     */
    public static long readLastTime(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the flag, then records the update time through markUpdated, so a flag write always
     * moves that timestamp too.
     */
    public static void setResetFlag(Context context, boolean value) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        markUpdated(context);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Falls back to false when getBooleanOr finds no usable value.
     */
    public static boolean getBooleanFlag(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean value = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Process-wide and not persisted. Only initializeOnce sets it to true, and nothing in this
     * class sets it back, so it starts false again in each new process.
     */
    public static boolean isInitialized = false;

    /**
     * On the first call that reads a value <= 0, sets isInitialized, logs a banner and stores the
     * current time. A call that reads a positive value only logs the other banner.
     */
    public static void initializeOnce(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long val = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (val <= 0) {
            isInitialized = true;
            // The log comes before the write, so the banner appears even if storing the time then
            // fails.
            TimedLog.infoBanner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            TimedLog.infoBanner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored long without clamping. A zero or negative result has to be handled by the
     * caller.
     */
    public static long readStoredTime(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored interval in seconds, or 86400 (24 * 60 * 60, one day) when the stored int
     * is zero or negative.
     */
    public static int getIntervalSeconds(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore prefs = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int seconds = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (seconds <= 0) {
            seconds = 24 * 60 * 60;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }

    /**
     * Reads the counter through getCounter and writes back one less through storeCount, with no
     * lower bound. Example: 1 becomes 0, then a second call stores -1, and isStoredValueZero
     * reports true for both.
     */
    public static void decrementCounter(Context context) {
        long startTime = System.currentTimeMillis();
        int count = getCounter(context);
        storeCount(context, count - 1);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the int exactly as given, with no range check, through a new SpStore built for this
     * call.
     */
    public static void storeCountValue(Context context, int count) {
        long startTime = System.currentTimeMillis();
        SpStore spStore = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        spStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw stored int with no default. isStoredValueZero and decrementCounter both rely
     * on this value.
     */
    public static int getCounter(Context context) {
        long startTime = System.currentTimeMillis();
        SpStore spStore = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = spStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715053718997l) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
