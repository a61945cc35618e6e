/*
 * Adds wall-clock timing around three JsApiPage operations. Each override records the time, then
 * either delegates to the superclass or looks up the host value stored under hostKey, and records
 * the time again. It prints the elapsed milliseconds with a decoded suffix only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class HostTracker extends JsApiPage {
    /**
     * Decoded once when the class loads and reused by every getRequestTag call.
     */
    private static final String hostKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public HostTracker(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long lastTimeMillis = System.currentTimeMillis();
        super.flush();
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        // The elapsed time is end minus start in milliseconds; a 5 ms flush stays far below the
        // threshold, so nothing is printed.
        if (j > 1715053718263L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String getRequestTag() {
        long lastTimeMillis = System.currentTimeMillis();
        String hostContent = getHostXmsensors(hostKey);
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        if (j > 1715053718263L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hostContent;
    }

    @Override
    public void onResponse(JSONObject s) {
        long lastTimeMillis = System.currentTimeMillis();
        super.onResponse(s);
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        if (j > 1715053718263L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
