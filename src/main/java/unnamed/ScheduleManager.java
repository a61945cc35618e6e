package unnamed;

/** Tracks whether the app is in the foreground, as the activity lifecycle reports it. */
public final class ScheduleManager {
    private static final ScheduleManager INSTANCE = new ScheduleManager();
    /**
     * Volatile, so reads on any thread see the latest lifecycle write.
     */
    private volatile boolean foreground;
    private volatile long backgroundSince;

    private ScheduleManager() {
    }

    public static ScheduleManager getInstance() {
        return INSTANCE;
    }

    public void onEnterForeground() {
        foreground = true;
    }

    public void onEnterBackground() {
        foreground = false;
        // Wall-clock ms of the latest switch to background. It is 0 before the first switch, and
        // entering the foreground leaves it unchanged.
        backgroundSince = System.currentTimeMillis();
    }

    public boolean isForeground() {
        return foreground;
    }

    public long getBackgroundSince() {
        return backgroundSince;
    }
}
