package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {

	private static Handler mainHandler;
	private static WorkerPool workerPool;

	/**
	 * Runs the task directly when already on the main thread unless alwaysPost is set,
	 * otherwise posts it to the main thread.
	 */
	public static void runOnMainThread(Runnable task, boolean alwaysPost) {
		if (task == null) {
			return;
		}
		ensureMainHandler();
		if(Looper.myLooper() == Looper.getMainLooper() && !alwaysPost) {
			task.run();
		} else {
			mainHandler.post(task);
		}
	}

	public static void postToMainDelayed(Runnable task, long delay) {
		if (task == null) {
			return;
		}
		ensureMainHandler();
		mainHandler.postDelayed(task, delay);
	}

	public static void postToMainThread(Runnable task) {
		runOnMainThread(task, true);
	}

	public static void removeFromMain(Runnable task) {
		if (task == null) {
			return;
		}
		ensureMainHandler();
		mainHandler.removeCallbacks(task);
	}

	public static void postToWorkerPool(Runnable task, boolean cancellable) {
		if (task == null) {
			return;
		}
		ensureWorkerPool();
		workerPool.post(task, cancellable);
	}

	/**
	 * Same as postToWorkerPool with true as argument.
	 */
	public static void postToWorker(Runnable task) {
		postToWorkerPool(task, true);
	}

	/**
	 * Runs the task on the background executor.
	 */
	public static void executeTask(Runnable task) {
		BackgroundExecutor.getInstance().execute(task);
	}

	/**
	 * Queues the task on the worker pool.
	 */
	public static synchronized void queueTask(Runnable task) {
		if (task == null) {
			return;
		}
		ensureWorkerPool();
		workerPool.queue(task);
	}


	public static void postToWorkerDelayed(Runnable task, long delay) {
		if (task == null) {
			return;
		}
		ensureWorkerPool();
		workerPool.postDelayed(task, delay);
	}

	private static synchronized void ensureMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
	}

	private static synchronized void ensureWorkerPool() {
		if (workerPool == null) {
			workerPool = new WorkerPool();
			workerPool.start();
		}
	}
}
