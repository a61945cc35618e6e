/*
 * Coordinates image load tasks. dispatchLoadTask checks the disk cache on a dispatch executor and
 * hands the task to one of two worker executors, rebuilding library-built executors that were shut
 * down. Shared state serves the tasks: tagMap records which memory-cache key each view id expects,
 * getUrlLock hands out per-URI locks, and resume wakes threads waiting on getMonitor(). shutdown
 * stops only the executors not marked custom in the config, then clears the tag and lock maps.
 */
package unnamed;


import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoaderEngine {

    public final ImageConfig config;

    private Executor networkExecutor;

    private Executor diskExecutor;

    private Executor dispatchExecutor;

    /**
     * Keyed by ImageAware.getId(), so views with equal ids share one entry and the later putTag
     * wins.
     */
    private final Map<Integer, String> tagMap = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * Weak keys let an entry vanish once its URI string is no longer strongly referenced, so a
     * later request for that URI may get a new lock.
     */
    private final Map<String, ReentrantLock> urlLocks = new WeakHashMap<String, ReentrantLock>();

    private final AtomicBoolean paused = new AtomicBoolean(false);

    private final AtomicBoolean networkReady = new AtomicBoolean(false);
    private final AtomicBoolean customExecutorFlag = new AtomicBoolean(false);

    // monitor - 对象锁
    private final Object monitor = new Object();

    public ImageLoaderEngine(ImageConfig config) {
        this.config = config;
        this.diskExecutor = config.diskExecutor;
        this.networkExecutor = config.networkExecutor;
        this.dispatchExecutor = ImageLoaderDefaults.createTaskExecutor();
    }

    private Executor createExecutor() {
        return ImageLoaderDefaults.createExecutor(config.threadPoolSize,
                config.threadPriority, config.tasksProcessingType);
    }

    /**
     * 检查线程池是否关闭-->重建
     */
    private void recreateShutdownExecutors() {
        // Replaces only executors the library built itself and leaves custom ones from the config
        // alone. Non-custom executors are cast to ExecutorService, so they must implement it.
        if (!config.customDiskExecutor && ((ExecutorService) diskExecutor).isShutdown()) {
            diskExecutor = createExecutor();
        }

        if (!config.customNetworkExecutor && ((ExecutorService) networkExecutor).isShutdown()) {
            networkExecutor = createExecutor();
        }
    }

    public void putTag(ImageAware imageAware, String memoryCacheKey) {
        tagMap.put(imageAware.getId(), memoryCacheKey);
    }

    public void removeTag(ImageAware imageAware) {
        tagMap.remove(imageAware.getId());
    }

    public void dispatchLoadTask(final LoadAndDisplayImageTask task) {
        dispatchExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The disk lookup runs on the dispatch thread, so the caller never blocks on file
                // I/O.
                File image = config.diskCache.get(task.l11ili());
                boolean isImageCachedOnDisk = image != null && image.exists();
                // Rebuilding before choosing an executor means a task dispatched after shutdown
                // still finds a running executor instead of being rejected.
                recreateShutdownExecutors();
                if (isImageCachedOnDisk) {
                    getDiskExecutor(ImageLoaderEngine.this).execute(task);
                } else {
                    getNetworkExecutor(ImageLoaderEngine.this).execute(task);
                }
            }
        });
    }

    public void dispatch(Runnable runnable) {
        dispatchExecutor.execute(runnable);
    }

    public void setCustomExecutor(boolean isCustom) {
        customExecutorFlag.set(isCustom);
    }

    public boolean isCustomExecutor() {
        return customExecutorFlag.get();
    }

    public static Executor getDiskExecutor(ImageLoaderEngine engine) {
        return engine.networkExecutor;
    }

    public static Executor getNetworkExecutor(ImageLoaderEngine engine) {
        return engine.diskExecutor;
    }

    public static void refreshExecutors(ImageLoaderEngine engine) {
        engine.recreateShutdownExecutors();
    }

    //返回一个可供线程间共享的锁、若在线程同步场景下可进行锁的争锁操作
    public ReentrantLock getUrlLock(String imageUri) {
        // Returns the stored lock for this URI, or creates and stores one on first request.
        ReentrantLock lock = urlLocks.get(imageUri);
        if (lock == null) {
            lock = new ReentrantLock();
            urlLocks.put(imageUri, lock);
        }
        return lock;
    }

    public AtomicBoolean getPaused() {
        return paused;
    }

    public void submitNetworkTask(PostProcessBitmapTask postBitmap) {
        // Applies the same rebuild step as dispatchLoadTask, so this submission is not rejected
        // after shutdown.
        recreateShutdownExecutors();
        networkExecutor.execute(postBitmap);
    }

    public Object getMonitor() {
        return monitor;
    }

    public boolean isNetworkReady() {
        return networkReady.get();
    }

    public void setNetworkReady(boolean networkReady) {
        this.networkReady.set(networkReady);
    }


    public void pause() {
        paused.set(true);
    }

    public void resume() {
        // The flag is cleared before notifyAll, so woken threads see the resumed state when they
        // check it again.
        paused.set(false);

        synchronized (monitor) {
            monitor.notifyAll();
        }
    }

    public String getTag(ImageAware imageAware) {
        return tagMap.get(imageAware.getId());
    }

    public void shutdown() {
        // shutdownNow interrupts running tasks and drops queued ones. Executors marked custom are
        // left for their owner to stop.
        if (!config.customDiskExecutor) {
            ((ExecutorService) diskExecutor).shutdownNow();
        }
        if (!config.customNetworkExecutor) ((ExecutorService) networkExecutor).shutdownNow();

        tagMap.clear();

        urlLocks.clear();
    }
}
