/*
 * Static helpers that take an Android Context; as shown, neither helper uses its context argument.
 */
package unnamed;

import android.content.Context;

public class ContextHelper {

    /**
     * Returns an empty string whatever context is passed.
     */
    public static String getUserAgent(Context context) {
        long time = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719785L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns without storing or sending the event name.
     */
    public static void trackEvent(Context context, String eventName) {
        long time = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719785L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
