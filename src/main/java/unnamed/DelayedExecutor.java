package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Main-thread and worker-thread task posting. */
public final class DelayedExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads as needed and reuses idle ones.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    /**
     * This single thread only waits out the delay and then hands the task to WORKER. A slow task
     * therefore never holds back other delayed tasks.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public static void postToMainThread(Runnable task) {
        MAIN.post(task);
    }

    public static void postToMainDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        // Same as postToMainDelayed: the task runs on the main thread, not a worker.
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runOnMainThread(Runnable task, boolean immediateIfMain) {
        // Runs synchronously only when asked to and already on the main thread. Otherwise it is
        // queued behind pending main-thread work.
        if (immediateIfMain && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void removeFromMain(Runnable task) {
        // Only tasks still queued on the main handler can be removed. Worker tasks are out of
        // reach.
        MAIN.removeCallbacks(task);
    }

    public static void queueTask(Runnable task) {
        WORKER.execute(task);
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }

    public static void postToWorkerDelayed(Runnable task, long delayMillis) {
        SCHEDULER.schedule(() -> WORKER.execute(task), delayMillis, TimeUnit.MILLISECONDS);
    }
}
