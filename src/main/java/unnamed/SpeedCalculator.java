package unnamed;

import android.os.SystemClock;

/**
 * Measures transfer speed in bytes per millisecond from running byte counts. start records a
 * baseline, update refreshes a windowed rate at most once per interval, and end replaces it with
 * the average over the whole transfer.
 */
public class SpeedCalculator implements
        SpeedTracker.Listener2,
        SpeedTracker.Sampler {

    private int speed;
    private long lastBytes;
    private long startBytes;
    private long elapsed;
    private int interval;
    private long startTime;
    private long lastUpdateTime;

    public SpeedCalculator() {
        this.interval = 1000;
    }

    @Override
    public void end(long bytes) {
        // end before any start does nothing.
        if (startTime <= 0) return;

        long bytesDelta = bytes - startBytes;
        // Clearing elapsed makes the next update start a fresh window instead of measuring from a
        // stale one.
        elapsed = 0;

        long deltaTime = SystemClock.uptimeMillis() - startTime;
        if (deltaTime <= 0) {
            // A zero elapsed time would divide by zero, so the raw byte delta is used instead.
            speed = (int) bytesDelta;
        } else {
            // For example, 50000 bytes over 200 ms gives 250.
            speed = (int) (bytesDelta / deltaTime);
        }
    }

    @Override
    public int getSpeed() { return speed; }
    @Override
    public void setInterval(int millis) { interval = millis; }
    @Override
    public void reset() { speed = 0; elapsed = 0; }

    @Override
    public void start(long bytes) {
        startTime = SystemClock.uptimeMillis();
        startBytes = bytes;
    }

    @Override
    public void update(long bytes) {
        // A non-positive interval disables windowed updates entirely.
        if (interval <= 0) return;

        boolean shouldUpdate = true;
        // The first update after a reset only records its baseline.
        if (elapsed != 0) {
            long deltaTime = SystemClock.uptimeMillis() - elapsed;
            // While speed is still 0, any positive gap triggers a sample, so the first figure
            // appears before a full interval passes.
            if (deltaTime >= interval || speed == 0 && deltaTime > 0) {
                // Clamped at 0 in case the byte count goes backwards.
                speed = Math.max(0, (int) ((bytes - lastBytes) / deltaTime));
            } else {
                shouldUpdate = false;
            }
        }
        if (shouldUpdate) {
            lastBytes = bytes;
            elapsed = SystemClock.uptimeMillis();
        }
    }
}
