/*
 * Keeps one process-wide cache of ready ad loaders, keyed by each request's text, with a load
 * timestamp per key so entries older than the expiry interval count as missing. requestAd is the
 * single path that starts loads: it skips keys that are cached and fresh or already loading,
 * queues requests once five loads are in flight, and otherwise starts an AdLoadManager3. That
 * manager's callback stores the result, clears the in-flight mark, starts one queued request and
 * triggers a refresh pass. Callers read results with getLoader or take them with consumeLoader.
 * Each method also times itself and prints only when the elapsed time passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager2 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Ready loaders by request text; written only in onAdLoaded, and removed by removeLoader and
     * consumeLoader.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Wall-clock milliseconds at which each key's loader was stored; isExpired measures age from
     * here. No method here removes entries, so a consumed key keeps its old time until its next
     * successful load overwrites it.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Requests currently loading, matched by getText rather than by object; adds, removals and
     * scans go through lock.
     */
    private volatile Set<TextHolder> inFlightRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Starts at 0, so the first refreshLoaders call always passes the interval check.
     */
    private volatile long lastRefreshTime;
    /**
     * Once this many requests are in flight, requestAd queues new ones instead of starting them.
     */
    private static final int MAX_CONCURRENT_LOADS = 5;
    /**
     * FIFO of requests waiting for a free load slot; drained one item per finished load.
     */
    private Queue<TextHolder> pendingQueue = new LinkedBlockingQueue<>();
    /**
     * Static and shared by isExpired and the refresh interval; the default 45 minutes is 2,700,000
     * ms.
     */
    private static long expiryMillis = TimeUnit.MINUTES.toMillis(45);

    private static volatile AdPreloadManager2 instance;
    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static AdPreloadManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdPreloadManager2.class) {
                    if (instance == null) {
                        instance = new AdPreloadManager2();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            // The print runs only when the measured time exceeds this fixed threshold; the same
            // pattern repeats in every method.
            if (elapsed > 1715053718620L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private AdPreloadManager2() {
    }


    /**
     * No duplicate check here; a queued duplicate is filtered later because requestAd re-runs its
     * cache and in-flight checks when the item is polled.
     */
    private void enqueue(TextHolder request) {
        long startTime = System.currentTimeMillis();
        pendingQueue.add(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Starts at most one queued request per call. With no top activity nothing is polled, so the
     * queue keeps its items for a later call.
     */
    private void loadNextQueued() {
        long startTime = System.currentTimeMillis();
        Activity activity = SdkCore.getTopActivity();
        if (activity != null) {
            TextHolder next = pendingQueue.poll();
            // An item with empty text has already been removed by poll, so it is dropped rather
            // than re-queued.
            if (next != null && !TextUtils.isEmpty(next.getText())) {
                preloadAd(activity, next);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Converts to milliseconds, for example 10 minutes to 600,000 ms; takes effect on the next
     * check, including for loaders already cached.
     */
    public void setExpiryMinutes(int minutes) {
        long startTime = System.currentTimeMillis();
        expiryMillis = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A key with no stored time counts as expired. For example, stored at 1,000 and checked at
     * 2,701,000 gives an age of 2,700,000, which meets the 45-minute limit, so it is expired.
     */
    private boolean isExpired(String key) {
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        boolean expired = loadTime == null || (System.currentTimeMillis() - loadTime >= expiryMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }


    /**
     * Compares texts, so two distinct TextHolder objects with the same key count as the same load.
     */
    private boolean isInFlight(TextHolder request) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (TextHolder item : inFlightRequests) {
                if (item.getText().equals(request.getText())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718620L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    private void addInFlight(TextHolder request) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            inFlightRequests.add(request);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718620L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Matches are collected first and removed afterwards, because removing from the HashSet while
     * iterating it would throw ConcurrentModificationException. Every entry with that text is
     * removed.
     */
    private void removeInFlightByKey(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<TextHolder> toRemove = new ArrayList<>();
            for (TextHolder req : inFlightRequests) {
                if (req.getText().equals(key)) {
                    toRemove.add(req);
                }
            }
            inFlightRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718620L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    // Once the expiry interval has passed and nothing is loading or queued, reload missing or expired loaders.
    private void refreshLoaders() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // Runs only when the interval has passed and no load is running or waiting, so a refresh
        // pass never competes with outstanding work.
        if (currentTime - lastRefreshTime >= expiryMillis && inFlightRequests.size() == 0 && pendingQueue.size() == 0) {
            TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the loop, so a refresh triggered by a load started inside this loop sees
            // the interval as not yet elapsed and does nothing.
            lastRefreshTime = currentTime;
            for (String key : loaders.keySet()) {
                if (loaders.get(key) == null || isExpired(key)) {
                    Activity activity = SdkCore.getTopActivity();
                    if (activity != null) {
                        AdLoader loader = loaders.get(key);
                        if (loader != null) {
                            // Re-requests using the stored loader's own TextHolder; only keys with
                            // a stored loader can be reloaded this way. requestAd proceeds because
                            // the key is expired.
                            preloadAd(activity, loader.getTextHolder());
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns null for a missing or expired key; an expired loader stays in the map until replaced
     * or removed.
     */
    public AdLoader getLoader(String key) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(key);
        if (loader != null && !isExpired(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Removes only if the stored loader is this same object, so a caller holding an old loader
     * cannot evict a newer one stored under the key.
     */
    public void removeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loaders.get(key) == loader) {
            loaders.remove(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Removes the loader only when getLoader finds it present and fresh; the key then reads as
     * missing, so the next requestAd starts a new load.
     */
    public AdLoader consumeLoader(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (getLoader(key) != null) {
            AdLoader loader = loaders.remove(key);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Wraps each key in a new TextHolder; a null or empty list does nothing.
     */
    public void preloadKeys(Activity activity, List<String> keys) {
        long startTime = System.currentTimeMillis();
        if (keys != null && !keys.isEmpty()) {
            for (String key : keys) {
                preloadAd(activity, new TextHolder(key));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Checks run in order: valid activity, fresh cached loader, same key already loading, load cap
     * reached. Only a request that passes all four starts a load.
     */
    public void requestAd(final Activity activity, final TextHolder request, boolean reload) {
        long startTime = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718620L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final String key2 = request.getText();

        // A fresh cached loader makes the request a no-op; an expired one falls through and is
        // reloaded.
        if (loaders.get(key2) != null && !isExpired(key2)) {
            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718620L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isInFlight(request)) {
            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718620L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // For example, with five keys loading, a sixth distinct key goes to pendingQueue and
        // starts when one of the five finishes.
        if (inFlightRequests.size() >= MAX_CONCURRENT_LOADS) {
            enqueue(request);
            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718620L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key2);
        // The page state is marked flagged, and its loaded flag carries the reload argument into
        // the new AdLoadManager3.
        final ViewState2 pageState = new ViewState2();
        pageState.setFlagged(true);
        pageState.setLoaded(reload);

        final AdLoadManager3 manager = new AdLoadManager3(activity, request, pageState);
        // The callback is set before the load starts so that no completion can arrive without it.
        manager.setCallback(new EmptyAdListener() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AdLoader loaded = manager.getCurrentLoader();
                // All bookkeeping below happens only when the manager reports a current loader.
                if (loaded != null) {
                    // Stores the loader returned by getReadyLoader, together with the current time
                    // as its load time.
                    loaders.put(key2, loaded.getReadyLoader());
                    loadTimes.put(key2, System.currentTimeMillis());
                    TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key2);
                    // The cache is written before the in-flight mark is cleared. A request
                    // arriving in between therefore finds the cached loader, rather than seeing
                    // neither and starting a duplicate load.
                    removeInFlight(AdPreloadManager2.this, key2);
                    // The finished load frees a slot, which the next queued request takes.
                    loadNextQueued();
                    refresh(AdPreloadManager2.this);
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715053718620L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long callbackStart = System.currentTimeMillis();
                // Failure writes nothing to the cache, so the key stays missing and a later
                // requestAd retries it.
                removeInFlight(AdPreloadManager2.this, key2);
                loadNextQueued();
                TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key2);
                refresh(AdPreloadManager2.this);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715053718620L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The request is marked in flight before loading starts, so a callback that completes
        // during logAndReload removes an entry that already exists.
        addInFlight(request);
        manager.logAndReload();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The same as requestAd with the reload flag false.
     */
    public void preloadAd(Activity activity, TextHolder request) {
        long startTime = System.currentTimeMillis();
        requestAd(activity, request, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718620L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper used by the anonymous callback to run a refresh pass on the given manager.
     */
    public static void refresh(AdPreloadManager2 manager) {
        long startTime = System.currentTimeMillis();
        manager.refreshLoaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map itself as a raw ConcurrentMap, so changes made through it affect expiry
     * checks.
     */
    public static ConcurrentMap getLoadTimes(AdPreloadManager2 manager) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, Long> times = manager.loadTimes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return times;
    }

    /**
     * Static wrapper that starts at most one queued request on the given manager.
     */
    public static void pollQueue(AdPreloadManager2 manager) {
        long startTime = System.currentTimeMillis();
        manager.loadNextQueued();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeInFlight(AdPreloadManager2 manager, String key) {
        long startTime = System.currentTimeMillis();
        manager.removeInFlightByKey(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live loader map itself as a raw ConcurrentMap; entries put through it are served
     * by getLoader.
     */
    public static ConcurrentMap getLoaders(AdPreloadManager2 manager) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> cached = manager.loaders;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }
}
