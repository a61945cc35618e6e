/*
 * Static helpers that parse and format dates in three forms: a local "yyyy-MM-dd HH:mm:ss" form,
 * Unix seconds, and GMT strings in HTTP date style. A parse failure yields null rather than a
 * thrown ParseException. Each call builds its own SimpleDateFormat, so no formatter instance is
 * shared between callers.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils4 {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Uses the default locale and time zone, so "2020-01-02 03:04:05" parses to that local time.
     * Unparseable text prints the stack trace and returns null.
     */
    public static Date parseDateTime(String strDate) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        try {
            return format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date parseDate(String strDate) {
        Date target = null;
        // Strings without "GMT" are read as Unix seconds: "1600000000" becomes 1600000000000 ms.
        // Non-numeric text is caught and returns null. A null strDate throws NullPointerException
        // here, before any try block.
        if (strDate.indexOf("GMT") < 0) {
            try {
                long timestamp = Long.valueOf(strDate);
                target = new Date(timestamp * 1000);
                return target; // 转换到 milliseconds
            } catch (Exception ex) {
                return null;
            }
        } else {
            // Otherwise a string such as "Sun, 06 Nov 1994 08:49:37 GMT" is parsed with US day and
            // month names after trimming. On failure, control falls through to return null.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            try {
                return format.parse(strDate.trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return target;
    }

    public static Date fromSeconds(Long strDate) {
        try {
            // A null argument throws NullPointerException when unboxed; this is caught and turned
            // into null.
            return new Date(strDate * 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    public static String currentDateTime(){
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        return format.format(new Date());
    }

    /**
     * True when both dates are non-null and the millisecond difference is positive; equal times or
     * any null give false.
     */
    public static boolean isAfter(Date date1, Date date2){
        return date1 != null && date2 != null &&
                (date1.getTime() - date2.getTime()) > 0;
    }

}
