/*
 * Prefetches video URLs around the current list position into a disk cache server, which also
 * supplies the proxy URLs used for playback. Callers register URLs with preload. While scrolling,
 * loading pauses and prefetches behind the scroll direction are cancelled; once idle, uncached
 * ones ahead are restarted. All prefetches share one single-thread executor, so downloads run one
 * at a time in submission order. The URL map and the loadEnabled flag are read and written without
 * locking.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoCacheProxy {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{}) + VideoCacheProxy.class.getSimpleName();

    private final ProxyCacheServer diskCache;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    // URL和实体的映射
    private final LinkedHashMap<String, UrlPrefetcher> entries = new LinkedHashMap<>();
    /**
     * Cleared by onScrolling and set by onScrollIdle; while false, preload records new entries
     * without starting them.
     */
    private boolean loadEnabled = true;

    private volatile static VideoCacheProxy instance;

    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes; a temp file at least this long is treated as cached.
     */
    public static final int MAX_DISK_CACHE_SIZE = 3 * 1024 * 1024;

    /**
     * Double-checked locking over the volatile field builds the single instance once and keeps the
     * application context rather than the caller's.
     */
    public static VideoCacheProxy getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoCacheProxy.class) {
                if (instance == null) {
                    instance = new VideoCacheProxy(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private VideoCacheProxy(Context context) {
        diskCache = VideoCacheUtil.getCacheServer(context);
    }

    /**
     * A finished cache file under 1024 bytes is deleted and reported missing, so a 500-byte file
     * leads to a new download. Without a finished file, a temp file counts as cached only once it
     * reaches MAX_DISK_CACHE_SIZE: 2 MB is not cached, but 4 MB is.
     */
    private boolean isCached(String rawUrl) {
        File file = diskCache.getCacheFile(rawUrl);
        if (file != null && file.exists()) {
            if (file.length() < 1024) {
                file.delete();
                return false;
            } else {
                return true;
            }
        } else {
            file = diskCache.getTempFile(rawUrl);
            if (file.exists()) {
                if (file.length() < MAX_DISK_CACHE_SIZE) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * A forward scroll to position 5 cancels prefetchers with index 0 through 5, and a reverse
     * scroll cancels those at 5 and above. Cancelled entries stay in the map so that onScrollIdle
     * can restart them.
     */
    public void onScrolling(int position, boolean isReverseScroll) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReverseScroll;
        loadEnabled = false;
        Iterator<Map.Entry<String, UrlPrefetcher>> iterator
                = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, UrlPrefetcher> item = iterator.next();
            UrlPrefetcher entry = item.getValue();
            if (isReverseScroll) {
                if (entry.sourceIndex >= position) {
                    entry.cancel();
                }
            } else {
                if (entry.sourceIndex <= position) {
                    entry.cancel();
                }
            }
        }
    }

    /**
     * Cancels every prefetcher and removes it through the iterator, which avoids
     * ConcurrentModificationException and leaves the map empty.
     */
    public void release() {
        Iterator<Map.Entry<String, UrlPrefetcher>> iterator
                = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, UrlPrefetcher> item = iterator.next();
            UrlPrefetcher entry = item.getValue();
            entry.cancel();
            iterator.remove();
        }
    }

    /** A new list: the prefetches queued for the old one are dropped. */
    public void trimCache() {
        release();
    }

    /**
     * Cancels any pending prefetch of the same URL before returning the cache server's proxy URL
     * for playback.
     */
    public String getProxyUrl(String rawUrl) {
        UrlPrefetcher entry = entries.get(rawUrl);
        if (entry != null) {
            entry.cancel();
        }
        if (isCached(rawUrl)) {
            return diskCache.getProxyUrl(rawUrl);
        } else {
            return diskCache.getProxyUrl(rawUrl);
        }
    }

    /**
     * Re-enables loading and restarts uncached prefetchers strictly ahead: forward idle at 5
     * starts index 6 and up, and reverse idle starts index 4 and below.
     */
    public void onScrollIdle(int position, boolean isReverseScroll) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReverseScroll;
        loadEnabled = true;
        Iterator<Map.Entry<String, UrlPrefetcher>> iterator
                = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, UrlPrefetcher> item = iterator.next();
            UrlPrefetcher entry = item.getValue();
            if (isReverseScroll) {
                if (entry.sourceIndex < position) {
                    if (!isCached(entry.url)) {
                        entry.start(executor);
                    }
                }
            } else {
                if (entry.sourceIndex > position) {
                    if (!isCached(entry.url)) {
                        entry.start(executor);
                    }
                }
            }
        }
    }

    /**
     * Returns early for cached URLs. Otherwise it maps the URL to a new prefetcher, replacing any
     * earlier entry, and starts it only while loading is enabled.
     */
    public void preload(String rawUrl, int position) {
        if(isCached(rawUrl)) {
            // 已经下载过，无需重复下载
            return;
        }
        UrlPrefetcher entry = new UrlPrefetcher();
        entry.url = rawUrl;
        entry.sourceIndex = position;
        entry.urlResolver = diskCache;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        entries.put(rawUrl, entry);
        if (loadEnabled) {
            entry.start(executor);
        }
    }

    /**
     * URLs with no entry are ignored.
     */
    public void remove(String rawUrl) {
        UrlPrefetcher entry = entries.get(rawUrl);
        if (entry != null) {
            entry.cancel();
            entries.remove(rawUrl);
        }
    }
}
