/*
 * Holds, as final public fields, the key, file path, storage, listener, size, callback, queue and
 * lock given to its constructor; it performs no work itself and checks no argument.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class DownloadTask4 {

    public final String filePath;

    public final FileStorage storage;
    public final ImageAware listener;

    public final String key;

    /**
     * Supplied by the caller, so tasks built with the same lock share it.
     */
    public final ReentrantLock lock;
    public final ImageLoaderCallback scheduler;
    public final ImageSize statusHandler;

    public final TaskQueue queue;

    public DownloadTask4(String key, ImageAware listener, ImageSize statusHandler, String filePath, FileStorage storage, ImageLoaderCallback scheduler, TaskQueue queue, ReentrantLock lock) {
        this.key = key;
        this.listener = listener;
        this.statusHandler = statusHandler;
        this.storage = storage;
        this.scheduler = scheduler;
        this.queue = queue;
        this.lock = lock;
        this.filePath = filePath;
    }
}
