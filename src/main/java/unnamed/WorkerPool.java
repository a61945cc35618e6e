package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** A background thread with a handler: posts, delays and queues work off the main thread. */
public class WorkerPool extends HandlerThread {
    private Handler handler;

    public WorkerPool() {
        super("WorkerPool");
    }

    @Override
    protected void onLooperPrepared() {
        // Made on the thread's own looper once it is ready.
        handler = new Handler(getLooper());
    }

    private synchronized Handler handler() {
        // Covers posts that come before onLooperPrepared. start() must come first: until the
        // thread is alive, getLooper gives null.
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    /** Posts the task; a non-cancellable one goes to the front of the queue. */
    public void post(Runnable task, boolean cancellable) {
        if (cancellable) {
            handler().post(task);
        } else {
            // Runs before everything already waiting in the queue.
            handler().postAtFrontOfQueue(task);
        }
    }

    public void queue(Runnable task) {
        handler().post(task);
    }

    public void postDelayed(Runnable task, long delay) {
        handler().postDelayed(task, delay);
    }
}
