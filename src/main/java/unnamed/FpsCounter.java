/*
 * Counts frames to produce an average frames-per-second figure over a window of several seconds.
 * Each call to tick counts one frame, folds the count into a running total at each one-second
 * mark, and at the end of each window divides that total by the window length in seconds. The
 * result is cached in fps and read through getFps. A windowStart of zero means no tick has been
 * seen since construction or reset.
 */
package unnamed;

/**
 * 计算FPS的工具类
 *
 */

public class FpsCounter {
    private static final int INTERVAL_MS = 1000;

    public long lastFrameTime;
    public long lastSecondTime;
    public long windowStart;
    public int frameCount;
    public float accumulatedFps;
    private int intervalSeconds;
    public float fps;

    public FpsCounter(int interval) {
        this.intervalSeconds = interval;
        reset();
    }

    public float getFps() {
        return fps;
    }

    public void reset() {
        frameCount = 0;
        lastFrameTime = 0;
        lastSecondTime = 0;
        windowStart = 0;
        accumulatedFps = 0;
    }

    /**
     * each frame tick
     *
     * @return is update fps
     */
    public boolean tick(long time) {
        lastFrameTime = time;

        if (windowStart == 0) {
            lastSecondTime = time;
            windowStart = time;
        }

        // Example: with ticks starting at time 1000, the first tick at or after 2000 adds the
        // frames seen since 1000 and starts a new second. The tick that crosses the mark is
        // counted in the next second.
        if (time >= lastSecondTime + 1000) {
            lastSecondTime = time;
            accumulatedFps += frameCount;
            frameCount = 0;
        }

        // Example: with intervalSeconds 2, a window opened at 1000 closes on the first tick at or
        // after 3000. If the two seconds held 58 and 62 frames, fps becomes 120 / 2 = 60.
        if (time >= windowStart + intervalSeconds * INTERVAL_MS) {
            windowStart = time;
            fps = accumulatedFps / intervalSeconds;
            accumulatedFps = 0;

            // The tick that closes a window is counted toward the next window, just as on the path
            // below.
            frameCount++;
            return true;
        }

        frameCount++;
        return false;
    }
}
