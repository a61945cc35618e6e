package unnamed;

/** Main-thread posting, through {@link ThreadHelper}. */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Passes false for alwaysPost, unlike ThreadUtil.postToMainThreadAlways.
     */
    public static void runOnUiThread(Runnable task) {
        ThreadHelper.runOnMainThread(task, false);
    }

    public static void runOnUiThreadDelayed(Runnable task, long delay) {
        ThreadHelper.postToMainDelayed(task, delay);
    }

    /**
     * The same call as runOnUiThreadDelayed: both use ThreadHelper.postToMainDelayed.
     */
    public static void postToMainDelayed(Runnable task, long delay) {
        ThreadHelper.postToMainDelayed(task, delay);
    }

    /** Runs the task on the background executor. */
    public static void runTask(Runnable task) {
        ThreadHelper.executeTask(task);
    }
}
