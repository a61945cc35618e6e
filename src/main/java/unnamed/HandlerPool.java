/*
 * Spreads Runnables over a fixed pool of two HandlerThreads and sends each post to the handler
 * with the fewest queued messages. Each LoadTrackingHandler keeps that count itself: it increments
 * when a message is enqueued and decrements after one is dispatched. startThreads must run before
 * any post, because every handler slot stays null until then. postOrRun can run a task inline when
 * the caller is already on the chosen handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {

    private static final int THREAD_COUNT = 2;
    /**
     * The thread name prefix is decoded once at class load, and each thread adds its index to it.
     */
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final LoadTrackingHandler[] handlers = new LoadTrackingHandler[THREAD_COUNT];

    /**
     * Strict less-than keeps the earliest handler on ties. With counts [0,0] the first is chosen,
     * and with [3,1] the second.
     */
    private LoadTrackingHandler pickLeastBusyHandler() {
        LoadTrackingHandler leastBusy = null;
        if (handlers.length > 0) {
            leastBusy = handlers[0];
            for (LoadTrackingHandler h : handlers) {
                if (h.getPendingCount() < leastBusy.getPendingCount()) {
                    leastBusy = h;
                }
            }
        }
        return leastBusy;
    }

    public void postDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return;
        }

        Handler lessBusyHandler = pickLeastBusyHandler();
        if (lessBusyHandler != null) {
            lessBusyHandler.postDelayed(r, delayMillis);
        }
    }

    public void removeCallbacks(Runnable r) {
        if (r == null) {
            return;
        }

        // The task may have been posted to any handler, so it is removed from every one.
        for (LoadTrackingHandler handler : handlers) {
            handler.removeCallbacks(r);
        }
    }

    public void startThreads() {
        for (int i = 0; i < THREAD_COUNT; i++) {
            HandlerThread thread = new HandlerThread(THREAD_NAME_PREFIX + i);
            thread.start();

            // HandlerThread.getLooper blocks until the new thread has prepared its looper, so the
            // handler is never built on a null looper.
            handlers[i] = new LoadTrackingHandler(thread.getLooper());
        }
    }

    public void postOrRun(Runnable r, boolean add) {
        if (r == null) {
            return;
        }

        Handler lessBusyHandler = pickLeastBusyHandler();
        if (lessBusyHandler != null) {
            // Runs inline only when the caller is already on the chosen handler's thread and add
            // is false; otherwise the task is queued on that handler.
            if (Looper.myLooper() == lessBusyHandler.getLooper() && !add) {
                r.run();
            } else {
                lessBusyHandler.post(r);
            }
        }
    }

    public void post(Runnable r) {
        postOrRun(r, false);
    }

    /**
     * Handler.post and postDelayed both go through sendMessageAtTime, so every Runnable posted
     * through the pool is counted.
     */
    public static class LoadTrackingHandler extends Handler {
        private int pendingCount = 0;

        public LoadTrackingHandler(Looper looper) {
            super(looper);
        }

        public int getPendingCount() {
            return pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The decrement comes after dispatch, so a message that is still running counts as
            // pending.
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
