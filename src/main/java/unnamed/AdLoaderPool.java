/*
 * Limits how many AdLoader instances are held at once in a shared HashSet guarded by a read-write
 * lock. acceptsLoader compares the current count with maxSize, which setPriority writes. When the
 * pool is full it logs and rejects the loader. Otherwise it queues onAddedToPool on the main
 * thread, adds the loader under the write lock and logs. onLoadFinished removes a finished loader
 * under the write lock. logEvent sends every message to TimedLog under a key derived from the
 * first logged loader. Each method times itself and prints the elapsed time only when it exceeds a
 * fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载器池，限制同时加入的 AdLoader 数量。
 */
public abstract class AdLoaderPool implements AdLoaderCallback {
    /**
     * Log tag built by logEvent from the position id of the first loader it sees; later loaders
     * reuse it even if their position id differs.
     */
    public String cacheKey;
    /**
     * Capacity checked in acceptsLoader; until setPriority runs it is 0, so count 0 >= 0 rejects
     * every loader.
     */
    public int maxSize;
    /**
     * HashSet is not thread-safe, so every add and remove goes through the write lock below.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 检查广告池容量，未满时将 AdLoader 加入广告池。
     */
    @Override
    public boolean acceptsLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // Read once before the decision and reused in both log messages, so the logged count is
        // the size before this loader. Example: maxSize 3 and count 2 accepts and logs 2, leaving
        // 3 loaders; the next call sees 3 >= 3 and rejects.
        int count = count();
        // 检查广告池容量
        if (count >= maxSize) {
            logEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;

        } else {

            // The callback is queued through HandlerUtils rather than called here, and it is
            // queued before the loader is inserted.
            HandlerUtils.postToMainThreadAlways(() -> {
                adLoader.onAddedToPool();
            });

            lock.writeLock().lock();
            try {
                loaders.add(adLoader);
            } catch (Throwable e) {
                // The failure path unlocks here and rethrows, and the normal path unlocks at the
                // line after the try, so the write lock is released exactly once either way.
                lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718915L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();

            logEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
    }

    @Override
    public void setPriority(int maxSize) {
        long startTime = System.currentTimeMillis();
        this.maxSize = maxSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the set size without taking the lock; acceptsLoader uses this value for its capacity
     * check.
     */
    public int count() {
        long startTime = System.currentTimeMillis();
        int count = loaders.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Despite the name, this returns the number of pooled loaders, read under the read lock; the
     * finally block releases the lock after the size has been computed.
     */
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The success flag is not consulted, so a loader leaves the pool whether its load succeeded or
     * failed.
     */
    @Override
    public void onLoadFinished(AdLoader adLoader, boolean success) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Removal by identity relies on AdLoader's equals and hashCode; when nothing matches,
            // the fallback matches on source type and source id instead.
            if (!loaders.remove(adLoader)) {
                removeSameLoader(adLoader);
            }
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 移除与给定 AdLoader 相同的 AdLoader 实例。
     */
    private void removeSameLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader currentLoader = iterator.next();
            if (currentLoader.getSourceType().equals(loader.getSourceType())
                    && currentLoader.getSourceId().equals(loader.getSourceId())) {
                iterator.remove();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录事件日志。
     */
    public void logEvent(AdLoader adLoader, String message) {
        long startTime = System.currentTimeMillis();
        // 如果 cacheKey 为空，则设置它
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId();
        }
        TimedLog.debug(cacheKey, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
