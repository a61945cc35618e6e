/*
 * Static factories build the image loader's default parts: executors with named, non-daemon
 * threads, memory and disk caches, a downloader, a decoder and a key mapper. The disk cache setup
 * resolves a uil-images directory first and then picks an LRU or an unbounded cache from the
 * limits given. The memory cache size comes from the device's per-app memory class when none is
 * passed.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderDefaults {
	private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
		return new NamedThreadFactory(threadPriority, threadNamePrefix);
	}

	@TargetApi(11)
	private static int getLargeMemoryClass(ActivityManager activityManager) {
		return activityManager.getLargeMemoryClass();
	}

	public static BitmapDecoder createReferenceCache(boolean strongRefs) {
		return new WeakReferenceCache(strongRefs);
	}

	/**
	 * When both limits are zero or negative, an unbounded DiskBackedCache is built in the own
	 * cache directory. One positive limit is enough to get an LruDiskCache, for example size
	 * 52428800 with file count 0. An IOException while opening the LRU cache is logged, and the
	 * unbounded form is returned instead.
	 */
	public static DiskCache createDiskCache(Context context, KeyMapper nameGenerator, long diskCacheSize, int diskCacheFileCount) {
		File cacheDir = getCacheDirectory(context);
		File reserveCacheDir;
		if (diskCacheSize <= 0L && diskCacheFileCount <= 0) {
			reserveCacheDir = StorageUtils.getOwnCacheDirectory(context);
			return new DiskBackedCache(reserveCacheDir, cacheDir, nameGenerator);
		} else {
			reserveCacheDir = StorageUtils.getIndividualCacheDirectory(context);

			try {
				return new LruDiskCache(reserveCacheDir, cacheDir, nameGenerator, diskCacheSize, diskCacheFileCount);
			} catch (IOException e) {
				Logger.logThrowable(e);
				// Fall back to an unlimited cache when the LRU cache cannot be opened
				reserveCacheDir = StorageUtils.getOwnCacheDirectory(context);
				return new DiskBackedCache(reserveCacheDir, cacheDir, nameGenerator);
			}
		}
	}

	public static ImageDownloader createImageDownloader(Context context) {
		return new com.nostra13.universalimageloader.core.download.BaseImageDownloader(context);
	}

	@TargetApi(11)
	private static boolean isLargeHeap(Context context) {
		// Tests a single bit, value 1048576, of the application info flags; any other set bits are
		// ignored.
		return (context.getApplicationInfo().flags & 1048576) != 0;
	}

	public static KeyMapper createNameGenerator() {
		return new StringHasher();
	}

	private static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= 11;
	}

	/**
	 * Returns an unbounded cached pool: threads are made on demand and idle ones are reused, at
	 * priority 5, equal to Thread.NORM_PRIORITY.
	 */
	public static Executor createTaskExecutor() {
		return Executors.newCachedThreadPool(createThreadFactory(5, ""));
	}

	/**
	 * With LIFO, the deque hands the most recently queued task to the next free thread; otherwise
	 * tasks run in submission order. Core and maximum sizes are equal, so the pool stays fixed and
	 * the zero keep-alive has no effect. A size of 0 or less makes ThreadPoolExecutor throw
	 * IllegalArgumentException.
	 */
	public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
		boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
		BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>() : new LinkedBlockingQueue<Runnable>();
		return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, createThreadFactory(threadPriority, ""));
	}

	/**
	 * Prefers a uil-images subdirectory of the app cache directory and creates it when absent; if
	 * mkdir fails, the app cache directory itself is returned.
	 */
	private static File getCacheDirectory(Context context) {
		File appCacheDir = StorageUtils.getCacheDirectory(context, false);
		File individualDir = new File(appCacheDir, "uil-images");
		boolean available = individualDir.exists();
		File result;
		if (!available) {
			available = individualDir.mkdir();
			if (available) {
				result = individualDir;
			} else {
				result = appCacheDir;
			}
		} else {
			result = individualDir;
		}

		return result;
	}

	public static ImageDecoder createDefaultDecoder() {
		return new BaseImageDecoder();
	}

	public static BitmapCache createLruMemoryCache(Context context, int memoryCacheSize) {
		// Only exactly 0 triggers the computed size; any other value, negative included, goes to
		// LruMemoryCache unchanged.
		if (memoryCacheSize == 0) {
			ActivityManager am = (ActivityManager)context.getSystemService("activity");
			int memoryClass = am.getMemoryClass();
			if (isHoneycombOrLater() && isLargeHeap(context)) {
				memoryClass = getLargeMemoryClass(am);
			}

			// Use an eighth of the available heap (in bytes)
			memoryCacheSize = 1048576 * memoryClass / 8;
		}

		// For example, a memory class of 64 gives 1048576 * 64 / 8 = 8388608 bytes.
		return new LruMemoryCache(memoryCacheSize);
	}

	public static class NamedThreadFactory implements ThreadFactory {
		/**
		 * Shared by every factory, so each new factory takes the next pool number.
		 */
		private static final AtomicInteger poolCounter = new AtomicInteger(1);
		private final AtomicInteger threadCounter = new AtomicInteger(1);
		private final ThreadGroup group;
		private final int priority;
		private final String namePrefix;

		public NamedThreadFactory(int threadPriority, String threadNamePrefix) {
			this.priority = threadPriority;
			this.group = Thread.currentThread().getThreadGroup();
			// With an empty prefix, the first factory names its threads 1-thread-1, 1-thread-2 and
			// so on.
			this.namePrefix = threadNamePrefix + poolCounter.getAndIncrement() + "-thread-";
		}

		@Override
		public Thread newThread(Runnable r) {
			// A stack size of 0 leaves the platform default; new threads inherit daemon status
			// from the creating thread, so that flag is cleared below.
			Thread thread = new Thread(this.group, r, this.namePrefix + this.threadCounter.getAndIncrement(), 0L);
			if (thread.isDaemon()) {
				thread.setDaemon(false);
			}
			thread.setPriority(this.priority);
			return thread;
		}
	}
}
