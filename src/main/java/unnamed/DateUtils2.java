package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateUtils2 {
    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String SHORT_PATTERN = "MM-dd HH:mm:ss";

    /**
     * A new SimpleDateFormat on each call, since the class is not thread-safe. It uses the
     * device's default locale and time zone.
     */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat(FULL_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatNowShort() {
        return new SimpleDateFormat(SHORT_PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * Compares calendar days in the default time zone. 23:59 and 00:01 of the next day give false.
     */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Whole days between the two dates, the time of day left out. */
    public static long daysBetweenIgnoringTime(long from, long to) {
        // From 23:00 on one day to 01:00 two days later gives 2. The result is negative when to
        // comes before from.
        return TimeUnit.MILLISECONDS.toDays(startOfDay(to) - startOfDay(from));
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // DST shifts are absorbed by rounding to the nearest day
        return c.getTimeInMillis() + TimeUnit.HOURS.toMillis(12);
    }

    private DateUtils2() {
    }
}
