/*
 * Tracks whether a session has run past a timeout, timed with SystemClock.elapsedRealtime so
 * wall-clock changes do not shift it; a startTime of 0 means not started.
 */
package unnamed;

import android.os.SystemClock;

public class SessionTimer {

    private long startTime;
    /**
     * 30 minutes, which is 1,800,000 ms.
     */
    public long timeoutMillis = 30 * 60 * 1000;
    public boolean active;

    public void reset(){
        startTime = 0;
    }

    public void start(){
        startTime = SystemClock.elapsedRealtime();
    }

    public boolean isExpired() {
        return startTime > 0 && SystemClock.elapsedRealtime() - startTime > timeoutMillis;
    }

    /**
     * Example: started at an elapsed time of 1,000 ms, it expires once the elapsed time passes
     * 1,801,000 ms.
     */
    public void expireIfTimedOut() {
        if (active && isExpired()) {
            active = false;
            reset();
        }
    }

    public long getStartTime() {
        return startTime;
    }
}
