package unnamed;

import android.os.Handler;

/** A task that loads an image (from disk or network) and shows it; the engine runs it on its executors. */
public abstract class LoadAndDisplayImageTask implements Runnable {

    /** The URI of the image this task loads. */
    public abstract String l11ili();

    /** Runs the task now when loading is synchronous, else on the handler's thread or the engine's executor. */
    public static void runTask(Runnable task, boolean sync, Handler handler, ImageLoaderEngine engine) {
        // Synchronous runs block the caller; a given handler takes precedence over the engine's
        // executor.
        if (sync) {
            task.run();
        } else if (handler == null) {
            engine.dispatch(task);
        } else {
            handler.post(task);
        }
    }
}
