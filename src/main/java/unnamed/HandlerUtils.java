/*
 * Static helpers for running Runnables. One-off tasks go to TaskRunner, delayed background work
 * goes to one lazily started HandlerThread, and main-thread work goes to a Handler on the main
 * Looper. Both handlers are created on first use, and each remove method does nothing until its
 * handler exists. Every method ignores a null runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtils {
    private static Handler backgroundHandler;
    private static HandlerThread backgroundThread;
    private static Handler mainHandler;

    public static void executeTask(Runnable r) {
        if (r == null) {
            return;
        }
        TaskRunner.execute(r);
    }

    private static void initBackgroundHandler() {
        // Checked again inside the class lock so that concurrent first calls create only one
        // HandlerThread.
        if (backgroundHandler == null) {
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread must be started before getLooper, which waits until the thread's
                    // Looper is ready.
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
    }

    public static void postBackgroundDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return;
        }
        initBackgroundHandler();
        backgroundHandler.postDelayed(r, delayMillis);
    }

    public static void postToMainThread(Runnable r, boolean always) {
        if (r == null) {
            return;
        }
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Off the main thread the runnable is posted. On the main thread it runs at once, unless
        // always is true, in which case it is queued behind pending messages.
        if ((Looper.myLooper() != Looper.getMainLooper()) || always) {
            mainHandler.post(r);
        } else {
            r.run();
        }
    }

    public static void postToMainThreadAlways(Runnable r) {
        postToMainThread(r, true);
    }

    /**
     * Creates the handler lazily, as postToMainThread does, with the class lock held through
     * synchronized.
     */
    private static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void postMainDelayed(Runnable r, long delay) {
        if (r == null) {
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(r, delay);
    }

    public static void removeMainCallbacks(Runnable r) {
        // A handler that was never created cannot hold posted runnables, so there is nothing to
        // remove.
        if (r == null || mainHandler == null) {
            return;
        }
        mainHandler.removeCallbacks(r);
    }

    public static void removeBackgroundCallbacks(Runnable r) {
        if (r == null || backgroundHandler == null) {
            return;
        }
        backgroundHandler.removeCallbacks(r);
    }
}
