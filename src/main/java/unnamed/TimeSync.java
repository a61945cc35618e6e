package unnamed;

import java.util.Calendar;

/** Time of day helpers: the current time and whether two times fall in the same day. */
public final class TimeSync {

    private TimeSync() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** True when both times are on the same calendar day. */
    public static boolean isSameCycle(long first, long second) {
        // Calendar.getInstance uses the default time zone, so the day edges are local.
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        // Year is checked too: day-of-year alone would match one date a year apart.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
