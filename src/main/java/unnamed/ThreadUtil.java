package unnamed;

/** Main-thread and background posting, through {@link ThreadHelper}. */
public final class ThreadUtil {

    private ThreadUtil() {
    }

    /**
     * alwaysPost is handed unchanged to ThreadHelper.runOnMainThread.
     */
    public static void postToMainThread(Runnable task, boolean alwaysPost) {
        ThreadHelper.runOnMainThread(task, alwaysPost);
    }

    /**
     * The same as postToMainThread(task, true).
     */
    public static void postToMainThreadAlways(Runnable task) {
        ThreadHelper.runOnMainThread(task, true);
    }

    public static void postMainDelayed(Runnable task, long delay) {
        ThreadHelper.postToMainDelayed(task, delay);
    }

    public static void executeTask(Runnable task) {
        ThreadHelper.executeTask(task);
    }
}
