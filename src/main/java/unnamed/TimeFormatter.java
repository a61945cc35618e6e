/*
 * Formats dates and millisecond times with SimpleDateFormat patterns, and compares times with one
 * fixed date parsed from a constant string. Every public method gets its formatter from getFormat,
 * which keeps one ThreadLocal per pattern so that each thread reuses its own SimpleDateFormat,
 * since that class is not safe to share between threads. A null or empty pattern is replaced by
 * FALLBACK_PATTERN, and a pattern that SimpleDateFormat rejects makes the formatting methods
 * return an empty string instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimeFormatter {
    public static final String DEFAULT_PATTERN                                   = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FALLBACK_PATTERN                                  = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Maps a pattern string to its per-thread formatters; it is a plain HashMap, so every access
     * goes through the synchronized getFormat.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatMillis(long time, String fmt) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and an empty string, and both fall back to
        // FALLBACK_PATTERN.
        if (TextUtils.isEmpty(fmt)) {
            fmt = FALLBACK_PATTERN;
        }
        SimpleDateFormat format = getFormat(fmt, Locale.getDefault());
        String ret = "";
        if (format == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // The long is boxed, and DateFormat treats a Number as milliseconds since the epoch,
            // so 0 formats as the epoch instant in the formatter's time zone.
            ret = format.format(time);
        } catch (IllegalArgumentException e) {
            // an unformattable value yields an empty string
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Formats with the default locale; see getFormat for how the locale is fixed per pattern.
     */
    public static String formatDate(Date date, String fmt) {
        long startTime = System.currentTimeMillis();
        String ret = formatDateWith(date, fmt, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns this thread's formatter for fmt, or null when fmt is not a valid pattern. The cache
     * is keyed by pattern only, so the locale captured when a pattern's ThreadLocal is first
     * created is the one every thread later gets for that pattern, whatever locale a later call
     * passes.
     */
    private static synchronized SimpleDateFormat getFormat(final String fmt, final Locale locale) {
        long startTime = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> ft = formatCache.get(fmt);
        if (ft == null) {
            ft = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long initStart = System.currentTimeMillis();
                    SimpleDateFormat sdf = createFormat();
                    long initElapsed = System.currentTimeMillis() - initStart;
                    if (initElapsed > 1715053719151L) {
                        System.out.println(initElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sdf;
                }

                public SimpleDateFormat createFormat() {
                    long createStart = System.currentTimeMillis();
                    SimpleDateFormat sdf = null;
                    try {
                        // A null locale becomes the default locale in effect when a thread first
                        // builds its formatter for this pattern.
                        if (locale == null) {
                            sdf = new SimpleDateFormat(fmt, Locale.getDefault());
                        } else {
                            sdf = new SimpleDateFormat(fmt, locale);
                        }
                    } catch (Exception e) {
                        // an invalid pattern leaves the format null
                    }
                    long createElapsed = System.currentTimeMillis() - createStart;
                    if (createElapsed > 1715053719151L) {
                        System.out.println(createElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sdf;
                }
            };
            // Calling ft.get() here builds the current thread's formatter, and the ThreadLocal is
            // cached only if that succeeds; an invalid pattern is never stored, so it is tried
            // again, and null returned, on every call.
            if (ft.get() != null) {
                formatCache.put(fmt, ft);
            }
        }
        // For a new cache entry this is the formatter built just above; for an existing entry, a
        // thread's first call builds its own instance through initialValue.
        SimpleDateFormat format = ft.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * Uses FALLBACK_PATTERN with the given locale, subject to the per-pattern locale rule
     * described at getFormat.
     */
    public static String formatDateLocale(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        String ret = formatDateWith(date, FALLBACK_PATTERN, locale);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Only an IllegalArgumentException from format is caught and turned into an empty string; any
     * other exception reaches the caller.
     */
    public static String formatDateWith(Date date, String fmt, Locale locale) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(fmt)) {
            fmt = FALLBACK_PATTERN;
        }
        SimpleDateFormat format = getFormat(fmt, locale);
        if (format != null) {
            String ret = "";
            try {
                ret = format.format(date);
            } catch (IllegalArgumentException e) {
                // an unformattable value yields an empty string
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Returns true only when date is strictly later than the fixed date parsed from a constant
     * string with FALLBACK_PATTERN; an equal date or a parse failure gives false.
     */
    public static boolean isAfterDefaultDate(Date date) {
        long startTime = System.currentTimeMillis();
        boolean after;
        try {
            SimpleDateFormat sdf = getFormat(FALLBACK_PATTERN, Locale.getDefault());
            Date tdate = sdf.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            after = date.after(tdate);
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return after;
    }

    /**
     * Gives the same result as formatDate with FALLBACK_PATTERN and the default locale.
     */
    public static String formatDefault(Date date) {
        long startTime = System.currentTimeMillis();
        String ret = formatDate(date, FALLBACK_PATTERN);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns true only when the fixed date's millisecond value is strictly less than t. For
     * example, if it parsed to 1000, then t = 1000 gives false and t = 1001 gives true. A parse
     * failure or a null parse result gives false.
     */
    public static boolean isBeforeMillis(long t) {
        long startTime = System.currentTimeMillis();
        try {
            SimpleDateFormat sdf = getFormat(FALLBACK_PATTERN, Locale.getDefault());
            Date date = sdf.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (date == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053719151L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean before = date.getTime() < t ? true : false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return before;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
