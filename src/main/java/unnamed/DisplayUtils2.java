/*
 * Formats values for display: timeAgo turns a parsed timestamp into an elapsed count with a
 * decoded unit suffix, hasAppInfo checks that an ad response carries full app details, and
 * formatCount shortens large counts into units of ten thousand. The three static methods share no
 * state beyond the second-based constants.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DisplayUtils2 {
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
    private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
    /**
     * A month is a flat 30 days and a year 365 days, so the larger elapsed-time buckets are
     * approximate.
     */
    private static final long SECONDS_PER_MONTH = SECONDS_PER_DAY * 30;
    private static final long SECONDS_PER_YEAR = SECONDS_PER_DAY * 365;

    public static String timeAgo(String dateTimeString) {
        String result = dateTimeString;
        try {
            // Each call builds its own formatter, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared between threads.
            SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Locale.US
            );

            Date date = dateTimeFormatter.parse(dateTimeString);

            if (date == null) {
                return dateTimeString;
            }

            long createdTime = date.getTime();
            long currentTime = System.currentTimeMillis();

            // A timestamp in the future is returned unchanged rather than shown as a negative
            // elapsed time.
            if (currentTime < createdTime) {
                return dateTimeString;
            }

            long seconds = (currentTime - createdTime) / 1000;

            // Picks the largest unit that fits and truncates; e.g. 7,500 seconds is past an hour
            // but under a day, so 7500 / 3600 gives 2, followed by the hour suffix.
            if (seconds < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                );
            } else if (seconds < SECONDS_PER_HOUR) {
                return (int) (seconds / SECONDS_PER_MINUTE)
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_DAY) {
                return (int) (seconds / SECONDS_PER_HOUR) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_MONTH) {
                return (int) (seconds / SECONDS_PER_DAY) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_YEAR) {
                return (int) (seconds / SECONDS_PER_MONTH) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int) (seconds / SECONDS_PER_YEAR) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignored) {

        }

        // Any parse or decode failure caught above ends here, and the input string comes back
        // unchanged.
        return result;
    }

    public static boolean hasAppInfo(NativeResponse response) {
        // True only for action type 2 with a non-empty version, publisher, permission link and
        // privacy link; a null response throws NullPointerException.
        return response.getAdActionType() == 2 &&
                !TextUtils.isEmpty(response.getAppVersion()) &&
                !TextUtils.isEmpty(response.getPublisher()) &&
                !TextUtils.isEmpty(response.getAppPermissionLink()) &&
                !TextUtils.isEmpty(response.getAppPrivacyLink());
    }

    public static String formatCount(int count) {
        StringBuilder result = new StringBuilder(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Negative counts display as 0 after the decoded prefix.
        if (count < 0) {
            result.append(0);
        } else if (count < 10000) {
            result.append(count);
        } else {
            // From 10,000 up, whole ten-thousands come first, then one truncated digit after a
            // decoded separator only when the remainder is nonzero; e.g. 125,600 gives 12,
            // separator, 5, then the suffix, 120,000 gives 12 and the suffix, and 120,500 gives
            // 12, separator, 0.
            result.append(count / 10000);

            int remainder = count % 10000;

            if (remainder > 0) {
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                result.append(remainder / 1000);
            }

            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result.toString();
    }
}
