/*
 * Gives one process-wide clock that follows server time once calibrated and the device wall clock
 * before that.
 */
package unnamed;

import android.os.SystemClock;

public class ServerClock {

    private static volatile ServerClock instance;
    private long timeOffset;
    private boolean calibrated;

    private ServerClock() {

    }

    public static ServerClock getInstance() {
        // Double-checked locking depends on the volatile field so no thread sees a half-built
        // instance.
        if (instance == null) {
            synchronized(ServerClock.class) {
                if (instance == null) {
                    instance = new ServerClock();
                }
            }
        }

        return instance;
    }

    public synchronized long now() {

        if (!calibrated) {
            return System.currentTimeMillis();
        }

        // The offset is added to boot-relative time, so wall-clock changes on the device do not
        // shift the result.
        return timeOffset + SystemClock.elapsedRealtime();
    }

    public synchronized long calibrate(long serverTime) {

        // Example: serverTime 1,000,000 with elapsedRealtime 5,000 gives offset 995,000, and when
        // elapsedRealtime reaches 8,000, now returns 1,003,000.
        timeOffset = serverTime - SystemClock.elapsedRealtime();
        calibrated = true;

        // Returns the argument unchanged so a caller can chain it.
        return serverTime;
    }
}
