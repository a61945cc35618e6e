/*
 * Keeps HighEcpm ad positions topped up. It reads a position config that is cached locally and
 * fetched again over the network once it is more than twelve hours old. Each position whose cache
 * count is below its minimum gets queued and loaded through AdLoadManager3. A bulk pass started by
 * preloadAll drains the pendingItems queue a few loads at a time: each finished load pulls the
 * next item, and the last one ends the pass through the running flag and
 * PoolStore.startPreloadOnce. After any load, a position still short of its minimum gets a delayed
 * retry on the main thread, and the delay grows with a per-position retry count.
 * scheduledPositions and loadingPositions keep a position from being scheduled or loaded twice at
 * once, requestPosition tops up a single position on demand, and listeners added with addListener
 * hear of every successful load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The one shared instance is reached through getInstance. The public static helpers that take an
 * AdPoolManager argument let the anonymous loader and fetch callbacks below reach this class's
 * private methods and fields.
 */
public final class AdPoolManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{
    });

    /**
     * Wall-clock milliseconds of the last successful remote config fetch. It starts at 0, so
     * isExpired reports true until the first success. A failed fetch leaves it unchanged, so the
     * next pass asks the network again.
     */
    private long lastUpdateTime;
    /**
     * Set whenever a config fetch settles (remote success, remote failure or a fresh cached
     * config). It is passed with fetchStartTime to every loader's initConfig.
     */
    private long requestTime;
    /**
     * Stamped at the start of each fetchPositionConfigs or loadConfigRemote call. Every load
     * started afterwards shares it until the next fetch.
     */
    private long fetchStartTime;
    /**
     * Position ids that have a load in flight, guarded by lock. An id is added once its loader has
     * been started and removed in both the success and failure callbacks, so isLoading and
     * hasPendingLoads count only unfinished loads.
     */
    private final Set<String> loadingPositions = new HashSet<>();
    /**
     * Retry number last used per position id. It is reset to 0 after a successful load or when the
     * cache turns out to be sufficient. handleLoadResult reads it plus one to pick the next delay.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Position ids that already have a delayed preloadTask posted. An id is added when
     * handleLoadResult schedules a retry and removed when that task runs. Meanwhile a second
     * schedule or a requestPosition for the same id is skipped.
     */
    private final Set<String> scheduledPositions = Collections.synchronizedSet(new HashSet<>());
    /**
     * Covers loadingPositions only: the read lock for lookups and the write lock for adds and
     * removes.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Callbacks told about every successful load by dispatchEvent, in the order they were added.
     */
    private final List<ValueCallback2<AdConfig9>> listeners = new ArrayList<>();
    /**
     * Queue for the bulk pass. setPendingItems replaces it wholesale, fillCache trims it, and
     * loadItem consumes it from the head, removing every item it takes or skips.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * True while a bulk pass started by preloadAll is running. requestPosition ignores all calls
     * while it is set.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Holder for the single instance. The JVM creates the instance once, when this nested class is
     * first initialised, so no explicit locking is needed for it.
     */
    public static class SingletonHolder {
        private static final AdPoolManager instance = new AdPoolManager();

        public static AdPoolManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdPoolManager instance = SingletonHolder.instance;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053718835L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
            return instance;
        }
    }

    /**
     * Records the retry number that preloadTask is about to use. If that attempt fails,
     * handleLoadResult computes the next delay from this value plus one.
     */
    private void putRetryCount(String positionId, int count) {
        long startTime = System.currentTimeMillis();
        this.retryCounts.put(positionId, Integer.valueOf(count));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Reports whether a load for this position id is still in flight. It reads under the read
     * lock, so it sees adds and removes made under the write lock.
     */
    private boolean isLoading(String positionId) {
        long startTime = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            return this.loadingPositions.contains(positionId);
        } finally {
            this.lock.readLock().unlock();
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1715053718836L) {
                System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }
    }

    /**
     * Clears the in-flight mark under the write lock. It is reached from both the success and
     * failure callbacks of loadItem and preloadItem.
     */
    private void removeLoadingKey(String positionId) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.loadingPositions.remove(positionId);
        } finally {
            this.lock.writeLock().unlock();
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1715053718836L) {
                System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }
    }

    /**
     * ensureRetryCount first stores 0 for an unknown id or a null entry, so the unboxing below
     * never meets a null. A position that was never retried reads as 0.
     */
    private int getRetryCount(String positionId) {
        long startTime = System.currentTimeMillis();
        ensureRetryCount(positionId);
        int count = this.retryCounts.get(positionId).intValue();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return count;
    }

    /**
     * Body of the delayed retry that handleLoadResult posts, run on the main thread. If the cache
     * filled up meanwhile, it resets the count and clears the scheduled mark. Otherwise it stores
     * this retry number, clears the mark and starts a fresh fetch-and-load through
     * preloadAdPosition.
     */
    private void preloadTask(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionId, int retry) {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{
        }));
        // The cache may have been filled by another load while this task waited, so the count is
        // checked again before any network work.
        if (isCacheSufficient(item)) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            resetRetryCount(positionId);
            // The mark is cleared in both branches so that handleLoadResult can schedule again for
            // this position later.
            this.scheduledPositions.remove(positionId);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053718836L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                return;
            }
            return;
        }
        // Stored before the load starts, so a failure of this attempt leads handleLoadResult to
        // use retry + 1 for the next delay.
        putRetryCount(positionId, retry);
        this.scheduledPositions.remove(positionId);
        // preloadAdPosition may return without loading (PoolStore not started, or position missing
        // from the config). In that case no further retry is scheduled from here.
        preloadAdPosition(positionId);
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1715053718836L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Compares the count from getPriority for the position's type string against minCacheCount.
     * For example, a count of 2 against a minimum of 3 gives false, so the position still gets
     * loaded; a count of 3 gives true.
     */
    private boolean isCacheSufficient(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // The type number in string form, the key used for positions throughout this class.
        String str = item.getAdPositionType() + "";
        int cacheSize = AdCacheManager2.getQuaternaryProvider().getPriority(str, true);
        int minCacheSize = item.minCacheCount;
        boolean cacheEnough = cacheSize >= minCacheSize;
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }) + str + StringDecoder.decode(new byte[]{}, new byte[]{
        }) + cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{
        }) + minCacheSize);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            return cacheEnough;
        }
        return cacheEnough;
    }

    /**
     * Advances the bulk queue after a load finishes or an item is skipped, taking the head item if
     * there is one. If the queue is empty and no load is in flight, it ends the pass. If the queue
     * is empty but loads are still running, it does nothing, and the last load's callback comes
     * back here to finish.
     */
    private void loadNext() {
        long startTime = System.currentTimeMillis();
        if (!this.pendingItems.isEmpty()) {
            loadItem(this.pendingItems.get(0));
        } else if (!hasPendingLoads()) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            // compareAndSet only flips a set flag. Together with startPreloadOnce, PoolStore takes
            // over once both the queue and the in-flight set are empty.
            this.running.compareAndSet(true, false);
            PoolStore.getInstance().startPreloadOnce();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Hands callback4 the item list, taken from the cached config while it is fresh, otherwise
     * from a remote fetch. On remote success it records both times, pushes the bean to
     * BottomAdPoolManager, delivers the items, and only then saves the bean. On remote failure it
     * reports an ErrorInfo and falls back to the stale cached bean, calling onFailure only when
     * nothing was cached.
     */
    private void fetchPositionConfigs(Callback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback4) {
        long startTime = System.currentTimeMillis();
        this.fetchStartTime = System.currentTimeMillis();
        // Read before the branch so the failure callback can capture it as the fallback.
        HighEcpmPositionConfigBean highConfig = AdConfigCache.loadHighEcpmConfig();
        if (isExpired(highConfig)) {
            AdPositionConfigLoader.getInstance(AppContext2.getApp()).fetchHighEcpmConfig(new Callback4<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean bean) {
                    long startTime2 = System.currentTimeMillis();
                    // A successful remote fetch restarts the twelve-hour freshness window checked
                    // by isExpired.
                    AdPoolManager.setLastUpdateTime(AdPoolManager.this, System.currentTimeMillis());
                    AdPoolManager.setRequestTime(AdPoolManager.this, System.currentTimeMillis());
                    BottomAdPoolManager.getInstance().updateFromHighEcpm(bean);
                    // The caller receives the items, and may start loads, before the bean is
                    // written to the cache by the next line.
                    callback4.onSuccess(AdPoolManager.collectItemsFrom(AdPoolManager.this, bean));
                    AdConfigCache.saveHighEcpmConfig(bean);
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1715053718834L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                        }));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long startTime2 = System.currentTimeMillis();
                    // Only requestTime moves on failure. lastUpdateTime stays old, so the next
                    // call fetches remotely again.
                    AdPoolManager.setRequestTime(AdPoolManager.this, System.currentTimeMillis());
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{
                    });
                    errorInfo.resultInfo = message;
                    ErrorReporter.reportError(errorInfo);
                    // An expired cached config is still used when the network fails; only the
                    // total absence of a cached bean is passed on as failure.
                    if (highConfig != null) {
                        BottomAdPoolManager.getInstance().updateFromHighEcpm(highConfig);
                        callback4.onSuccess(AdPoolManager.collectItemsFrom(AdPoolManager.this, highConfig));
                    } else {
                        callback4.onFailure(message);
                    }
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1715053718834L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                        }));
                    }
                }
            });
        } else {
            // isExpired returns true for a null bean, so highConfig is non-null on this branch and
            // collectItems can read its lists.
            this.requestTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateFromHighEcpm(highConfig);
            callback4.onSuccess(collectItems(highConfig));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Marks a position as in flight under the write lock. loadItem and preloadItem call it after
     * their loader's initConfig has returned.
     */
    private void addLoadingKey(String positionId) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.loadingPositions.add(positionId);
        } finally {
            this.lock.writeLock().unlock();
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1715053718836L) {
                System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }
    }

    /**
     * Starts the bulk pass on the queue set by preloadAll. It drops every item whose cache is
     * already sufficient, ends the pass if nothing remains, and otherwise starts up to num loads.
     * Example: 5 queued items of which 2 are sufficient, with num 2, leaves 3 queued and starts 2
     * loads; the first finished load calls loadNext, which starts the third.
     */
    private void fillCache(int num) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = this.pendingItems;
        if (list != null && !list.isEmpty()) {
            // Sufficient items are collected first and removed afterwards, because removing inside
            // the for-each loop would throw ConcurrentModificationException.
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toRemove = new ArrayList<>();
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : this.pendingItems) {
                if (isCacheSufficient(item)) {
                    toRemove.add(item);
                }
            }
            this.pendingItems.removeAll(toRemove);
            // Every queued position already has enough cache, so the pass ends here without any
            // load.
            if (this.pendingItems.isEmpty()) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                PoolStore.getInstance().startPreloadOnce();
                this.running.compareAndSet(true, false);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715053718836L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                    return;
                }
                return;
            }
            // Caps the loop at the queue length. For example, num 10 with 3 items left gives 3
            // iterations.
            if (this.pendingItems.size() < num) {
                num = this.pendingItems.size();
            }
            for (int i = 0; i < num; i++) {
                // loadItem can empty the queue by more than one item per call, because a skipped
                // item triggers loadNext, which starts the following item. The head is therefore
                // checked on each iteration.
                if (this.pendingItems.isEmpty()) {
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime > 1715053718836L) {
                        System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                        }));
                        return;
                    }
                    return;
                }
                // loadItem removes the item it is given from pendingItems in both of its branches,
                // so get(0) moves forward each time.
                loadItem(this.pendingItems.get(0));
            }
            long endTime3 = System.currentTimeMillis();
            if (endTime3 - startTime > 1715053718836L) {
                System.out.println((endTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                return;
            }
            return;
        }
        // A null or empty queue means there is nothing to load, so the pass ends at once.
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }));
        this.running.compareAndSet(true, false);
        PoolStore.getInstance().startPreloadOnce();
        long endTime4 = System.currentTimeMillis();
        if (endTime4 - startTime > 1715053718836L) {
            System.out.println((endTime4 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Called after a successful load or when preloadTask finds the cache full. The next failure
     * for this position then starts again from retry 1 and minDuration.
     */
    private void resetRetryCount(String positionId) {
        long startTime = System.currentTimeMillis();
        this.retryCounts.put(positionId, 0);
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
        }));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * A missing key and a key mapped to null are both normalised to 0. This is what keeps the
     * unboxing in getRetryCount from failing.
     */
    private void ensureRetryCount(String positionId) {
        long startTime = System.currentTimeMillis();
        if (!this.retryCounts.containsKey(positionId)) {
            this.retryCounts.put(positionId, 0);
        } else if (this.retryCounts.get(positionId) == null) {
            this.retryCounts.put(positionId, 0);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Builds a new list with the success pool items first, then the error pool items, skipping
     * null or empty lists. Because it is a fresh ArrayList, callers can remove from it. The config
     * passed in must not be null.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = config.poolConfigs;
        if (successItems != null && !successItems.isEmpty()) {
            items.addAll(successItems);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = config.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            items.addAll(errorItems);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            return items;
        }
        return items;
    }

    // Delay grows linearly from minDuration to maxDuration over stepCount steps; result in ms.
    public static int computeDelayMs(int retry, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Worked example: minDuration 5, maxDuration 65, stepCount 4 gives a range of 60 and a
        // step of 60 / 3 = 20.
        int rangeSec = item.maxDuration - item.minDuration;
        // Integer division can leave the maximum unreachable without the cap. With min 0, max 10
        // and stepCount 4, the step is 10 / 3 = 3, so retries 1 to 4 give 0, 3, 6 and 9 seconds. A
        // stepCount of 0 or 1 is clamped so the divisor is 1.
        int step = rangeSec / Math.max(1, item.stepCount - 1);
        // Retry 1 maps to minDuration. In the first example, retries 1 to 4 give 5, 25, 45 and 65
        // seconds. handleLoadResult passes a retry of at least 1, since stored counts start at 0.
        int delaySec = item.minDuration + (step * (retry - 1));
        // Later retries stay at the maximum: retry 5 in the first example would give 85 seconds
        // and becomes 65.
        int delaySec2 = Math.min(delaySec, item.maxDuration);
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{
        }) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{
        }) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{
        }) + step + StringDecoder.decode(new byte[]{}, new byte[]{
        }) + delaySec2 + StringDecoder.decode(new byte[]{}, new byte[]{
        }));
        // Seconds are turned into milliseconds for the delay that handleLoadResult passes to
        // ThreadUtil.postMainDelayed.
        int i = delaySec2 * 1000;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            return i;
        }
        return i;
    }

    /**
     * Bridge used by the loader callbacks in loadItem and preloadItem to reach the private
     * handleLoadResult.
     */
    public static void onPositionLoaded(AdPoolManager adPoolManager, boolean z, String str, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        adPoolManager.handleLoadResult(z, str, highEcpmPositionConfigItem);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Bridge used by the config callbacks in loadForPosition and preloadAdPosition to test a
     * position's cache before loading it.
     */
    public static boolean checkCacheSufficient(AdPoolManager adPoolManager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        boolean isCacheSufficient = adPoolManager.isCacheSufficient(highEcpmPositionConfigItem);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return isCacheSufficient;
    }

    /**
     * Bridge called from preloadAll's success callback once the queue has been set.
     */
    public static void fillCacheStatic(AdPoolManager adPoolManager, int num) {
        long startTime = System.currentTimeMillis();
        adPoolManager.fillCache(num);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Installs the list handed to the fetch callback as the new queue; the field holds that same
     * list object, and it is returned to the caller.
     */
    public static List setPendingItems(AdPoolManager adPoolManager, List list) {
        long startTime = System.currentTimeMillis();
        adPoolManager.pendingItems = list;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return list;
    }

    /**
     * Lets preloadAll's failure callback clear the running flag when no item list could be
     * obtained.
     */
    public static AtomicBoolean getRunning(AdPoolManager adPoolManager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = adPoolManager.running;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return atomicBoolean;
    }

    /**
     * Bridge letting the fetch callbacks turn a config bean into its item list through the private
     * collectItems.
     */
    public static List collectItemsFrom(AdPoolManager adPoolManager, HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems = adPoolManager.collectItems(highEcpmPositionConfigBean);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return collectItems;
    }

    /**
     * Takes one queued item for the bulk pass. If its position already has a load in flight, the
     * item is dropped and loadNext moves on. Otherwise a loader is built whose callbacks clear the
     * loading mark and call loadNext first, so the queue keeps moving whether the load succeeds or
     * fails.
     */
    private void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String positionId = item.getAdPositionType() + "";
        final String adPoolId = item.getAdPoolId();
        if (isLoading(positionId)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
            }) + adPoolId);
            // The item is dropped rather than requeued; the load already running for this position
            // reports through its own callback, which decides on retries.
            this.pendingItems.remove(item);
            loadNext();
        } else {
            final TextHolder request = new TextHolder(adPoolId);
            // Bulk loads pass a new ViewState2, whereas preloadItem passes null in that place.
            final AdLoadManager3 loader = new AdLoadManager3(AppContext2.getApp(), request, new ViewState2(), null);
            loader.setListener(new EmptyAdListener() {
                @Override
                public void onAdLoaded() {
                    long startTime2 = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                    }), StringDecoder.decode(new byte[]{}, new byte[]{
                    }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
                    }) + adPoolId);
                    // The in-flight mark is cleared before loadNext, so hasPendingLoads inside
                    // loadNext no longer counts this finished load.
                    AdPoolManager.removeLoadingKeyStatic(AdPoolManager.this, positionId);
                    AdPoolManager.loadNextStatic(AdPoolManager.this);
                    // Listeners receive the loaded ad data together with the position type number.
                    AdPoolManager.notifyListeners(AdPoolManager.this, loader.getAdData(), item.getAdPositionType());
                    // Success resets the retry count. If the cache is still below its minimum,
                    // handleLoadResult schedules a further load.
                    AdPoolManager.onPositionLoaded(AdPoolManager.this, true, positionId, item);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime2 <= 1715053718833L) {
                        return;
                    }
                    System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                }

                @Override
                public void onAdFailed(String error) {
                    long startTime2 = System.currentTimeMillis();
                    Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{
                    }), StringDecoder.decode(new byte[]{}, new byte[]{
                    }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
                    }) + adPoolId);
                    // Same order as the success path: clear the mark, then let the queue advance,
                    // before deciding on a retry.
                    AdPoolManager.removeLoadingKeyStatic(AdPoolManager.this, positionId);
                    AdPoolManager.loadNextStatic(AdPoolManager.this);
                    List<PositionConfigBean.PositionConfigItem> adItems = item.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> bidItems = item.getBidConfigs();
                    // A retry is considered only for items that carry ad or bid configs; an item
                    // with neither is not retried after a bulk-pass failure.
                    boolean hasExisting = (adItems != null && !adItems.isEmpty()) || (bidItems != null && !bidItems.isEmpty());
                    if (hasExisting) {
                        AdPoolManager.onPositionLoaded(AdPoolManager.this, false, positionId, item);
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime2 <= 1715053718833L) {
                        return;
                    }
                    System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                }
            });
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
            }) + adPoolId);
            loader.setRequestTag(StringDecoder.decode(new byte[]{}, new byte[]{
            }) + adPoolId);
            // The loader receives the item together with the fetch start and settle times recorded
            // by the last config fetch.
            loader.initConfig(item, this.fetchStartTime, this.requestTime);
            // The item leaves the queue here and not earlier, so fillCache and loadNext see it at
            // the head until its load has been started.
            this.pendingItems.remove(item);
            addLoadingKey(positionId);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Single-position load used by the on-demand and retry paths. Unlike loadItem, it leaves
     * pendingItems alone and never calls loadNext. On failure it hands the item to
     * handleLoadResult without checking for ad or bid configs, so each failure can lead to another
     * scheduled retry.
     */
    private void preloadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String positionId = item.getAdPositionType() + "";
        final String adPoolId = item.getAdPoolId();
        TextHolder request = new TextHolder(adPoolId);
        // A load already running for the position settles it through its own callbacks, so a
        // second one is not started.
        if (isLoading(positionId)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
            }) + adPoolId);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053718836L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                return;
            }
            return;
        }
        // No ViewState2 is passed here, unlike the bulk path in loadItem.
        final AdLoadManager3 loader = new AdLoadManager3(AppContext2.getApp(), request, null, null);
        loader.setListener(new EmptyAdListener() {
            @Override
            public void onAdLoaded() {
                long startTime2 = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                }), StringDecoder.decode(new byte[]{}, new byte[]{
                }) + adPoolId);
                AdPoolManager.removeLoadingKeyStatic(AdPoolManager.this, positionId);
                // A success reaches listeners exactly as in the bulk path, then the retry count is
                // reset and the cache is checked again.
                AdPoolManager.notifyListeners(AdPoolManager.this, loader.getAdData(), item.getAdPositionType());
                AdPoolManager.onPositionLoaded(AdPoolManager.this, true, positionId, item);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 <= 1715053718834L) {
                    return;
                }
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }

            @Override
            public void onAdFailed(String error) {
                long startTime2 = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                }), StringDecoder.decode(new byte[]{}, new byte[]{
                }) + adPoolId);
                AdPoolManager.removeLoadingKeyStatic(AdPoolManager.this, positionId);
                // Reported as a failure, so the retry count is kept and the next delay grows.
                AdPoolManager.onPositionLoaded(AdPoolManager.this, false, positionId, item);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 <= 1715053718834L) {
                    return;
                }
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        });
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }) + adPoolId);
        loader.initConfig(item, this.fetchStartTime, this.requestTime);
        addLoadingKey(positionId);
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1715053718836L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * True while any position has a load in flight. loadNext uses it to decide whether the bulk
     * pass can end.
     */
    private boolean hasPendingLoads() {
        long startTime = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            return this.loadingPositions.size() > 0;
        } finally {
            this.lock.readLock().unlock();
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1715053718836L) {
                System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }
    }

    /**
     * Does no check of its own; both callers test checkCacheSufficient before calling it.
     */
    public static void preloadIfNeeded(AdPoolManager adPoolManager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {
        long startTime = System.currentTimeMillis();
        adPoolManager.preloadItem(highEcpmPositionConfigItem);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Returns the instance held by SingletonHolder.
     */
    public static AdPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdPoolManager adPoolManager = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return adPoolManager;
    }

    /**
     * Bridge used by the loader success callbacks to reach the private dispatchEvent.
     */
    public static void notifyListeners(AdPoolManager adPoolManager, AdSlotConfig eventSource, int i) {
        long startTime = System.currentTimeMillis();
        adPoolManager.dispatchEvent(eventSource, i);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Each listener, in the order it was added, receives its own new AdConfig9 built from the ad
     * data, the constant 2 and the position type.
     */
    private void dispatchEvent(AdSlotConfig eventSource, int i) {
        long startTime = System.currentTimeMillis();
        for (ValueCallback2<AdConfig9> listener : this.listeners) {
            listener.accept(new AdConfig9(eventSource, 2, i));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Lets the fetch callbacks record when a config fetch settled; the value is returned
     * unchanged.
     */
    public static long setRequestTime(AdPoolManager adPoolManager, long j) {
        long startTime = System.currentTimeMillis();
        adPoolManager.requestTime = j;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return j;
    }

    /**
     * Lets the loadItem callbacks advance the bulk queue after each finished load.
     */
    public static void loadNextStatic(AdPoolManager adPoolManager) {
        long startTime = System.currentTimeMillis();
        adPoolManager.loadNext();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Lets the fetch success callbacks restart the freshness window; the value is returned
     * unchanged.
     */
    public static long setLastUpdateTime(AdPoolManager adPoolManager, long j) {
        long startTime = System.currentTimeMillis();
        adPoolManager.lastUpdateTime = j;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return j;
    }

    /**
     * Lets the loader callbacks clear a position's in-flight mark under the write lock.
     */
    public static void removeLoadingKeyStatic(AdPoolManager adPoolManager, String str) {
        long startTime = System.currentTimeMillis();
        adPoolManager.removeLoadingKey(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Decides after each load whether the position needs another try. Success resets the retry
     * count, a sufficient cache ends the matter, and an already scheduled retry is left alone.
     * Otherwise a retry is posted on the main thread with a delay from computeDelayMs. Example: a
     * stored count of 0 gives retry 1 at minDuration; if that fails, preloadTask has stored 1, so
     * the next attempt uses retry 2.
     */
    private void handleLoadResult(boolean ok, String positionId, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        if (ok) {
            resetRetryCount(positionId);
        }
        // Checked after the reset, so a failed load whose cache was filled by other means also
        // ends here without a retry.
        if (isCacheSufficient(item)) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053718836L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                return;
            }
            return;
        }
        // Only one pending retry per position: a result arriving while one is queued does not add
        // another.
        if (this.scheduledPositions.contains(positionId)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1715053718836L) {
                System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                return;
            }
            return;
        }
        // getRetryCount reads 0 for a position that was never retried, so the first retry number
        // is 1.
        int nextRetry = getRetryCount(positionId) + 1;
        int delay = computeDelayMs(nextRetry, item);
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
        }) + delay + StringDecoder.decode(new byte[]{}, new byte[]{
        }) + nextRetry);
        // The lambda captures the item and the retry number as they are now; preloadTask stores
        // that number before loading.
        ThreadUtil.postMainDelayed(() -> {
            preloadTask(item, positionId, nextRetry);
        }, delay);
        // Marked after posting. preloadTask clears the mark when it runs, whatever it decides.
        this.scheduledPositions.add(positionId);
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime > 1715053718836L) {
            System.out.println((endTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Looks the position up only in the cached config, and only while that config is not expired.
     * It returns null when the config is stale or missing or when no item's type string equals
     * positionId, and it never makes a network call.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String positionId) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean highBean = AdConfigCache.loadHighEcpmConfig();
        if (!isExpired(highBean)) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(highBean);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                if ((item.getAdPositionType() + "").equals(positionId)) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715053718836L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                        }));
                        return item;
                    }
                    return item;
                }
            }
        }
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1715053718836L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return null;
    }

    /**
     * Checks the position against highPoolConfigs, where the first pool config whose adType equals
     * the bean's type decides. A listed position id gives false. An empty or null id list, no
     * matching type, a null bean, a null bundle or no pool configs all give true. Example: a pool
     * config for type 3 listing ids a and b makes a false and c true.
     */
    public boolean isAdAllowed(String positionId, PositionConfigBean PositionConfigBean) {
        long startTime = System.currentTimeMillis();
        AdConfig8 AdConfigBundle = AdConfigCache.loadConfigList();
        if (PositionConfigBean != null && AdConfigBundle != null) {
            List<AdConfig8.BasePoolConfig> PoolConfigItems = AdConfigBundle.highPoolConfigs;
            if (PoolConfigItems != null && PoolConfigItems.size() != 0) {
                // The dump of every pool config's type and ids is built only in debug mode and has
                // no effect on the result.
                if (AppContext2.isDebugMode()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                    for (AdConfig8.BasePoolConfig item : AdConfigBundle.highPoolConfigs) {
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{
                        }));
                        stringBuilder.append(item.adType);
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{
                        }));
                        List<String> list = item.positionIds;
                        if (list != null) {
                            for (String s : list) {
                                stringBuilder.append(s);
                                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{
                                }));
                            }
                        }
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{
                        }));
                    }
                    Logger.debug(logTag, stringBuilder.toString());
                }
                int adType = PositionConfigBean.getAdPositionType();
                for (AdConfig8.BasePoolConfig item2 : AdConfigBundle.highPoolConfigs) {
                    if (adType == item2.adType) {
                        List<String> PositionIds = item2.positionIds;
                        if (PositionIds != null && !PositionIds.isEmpty()) {
                            // XOR with true negates, so a position id found in the list is not
                            // allowed.
                            boolean allow = true ^ item2.positionIds.contains(positionId);
                            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
                            }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
                            }) + adType + StringDecoder.decode(new byte[]{}, new byte[]{
                            }) + allow);
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1715053718836L) {
                                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                                }));
                                return allow;
                            }
                            return allow;
                        }
                        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
                        }) + adType + StringDecoder.decode(new byte[]{}, new byte[]{
                        }));
                        long endTime2 = System.currentTimeMillis();
                        if (endTime2 - startTime > 1715053718836L) {
                            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                            }));
                        }
                        // Only the first config with a matching type is examined; an empty id list
                        // there lets every position of that type through.
                        return true;
                    }
                }
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
                }) + adType + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime > 1715053718836L) {
                    System.out.println((endTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                }
                // No pool config covers this ad type, so the position is allowed.
                return true;
            }
        }
        // Reached when the bean, the bundle or its pool config list is missing or empty; the
        // method then allows the position.
        Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }));
        long endTime4 = System.currentTimeMillis();
        if (endTime4 - startTime > 1715053718836L) {
            System.out.println((endTime4 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            return true;
        }
        return true;
    }

    /**
     * Starts a bulk pass. It sets running, fetches the item list, replaces the queue with it and
     * lets fillCache start up to maxSize loads. The compareAndSet does not stop a second call
     * while a pass runs: the fetch still proceeds and replaces the queue. A fetch that ends in
     * onFailure clears running.
     */
    public void preloadAll(final int maxSize) {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }));
        this.running.compareAndSet(false, true);
        fetchPositionConfigs(new Callback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime2 = System.currentTimeMillis();
                AdPoolManager.setPendingItems(AdPoolManager.this, items);
                AdPoolManager.fillCacheStatic(AdPoolManager.this, maxSize);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 <= 1715053718833L) {
                    return;
                }
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }

            @Override
            public void onFailure(String message) {
                long startTime2 = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                }), StringDecoder.decode(new byte[]{}, new byte[]{
                }) + message);
                // Only onFailure reaches here, which fetchPositionConfigs calls when the network
                // failed and nothing was cached. The pass ends without loading anything.
                AdPoolManager.getRunning(AdPoolManager.this).compareAndSet(true, false);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 <= 1715053718833L) {
                    return;
                }
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * 43,200,000 ms is twelve hours. Staleness depends only on lastUpdateTime, which only a
     * successful remote fetch sets, and not on anything inside the bean. A null bean counts as
     * expired.
     */
    public boolean isExpired(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        boolean z = System.currentTimeMillis() - this.lastUpdateTime > 43200000 || highEcpmPositionConfigBean == null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            return z;
        }
        return z;
    }

    /**
     * On-demand path. It fetches the config remotely through loadConfigRemote, ignoring the
     * twelve-hour window, then loads the matching item through preloadItem if its cache is short.
     * Only the first item whose type string equals positionId is handled; a missing item, an empty
     * list or a failure is only logged.
     */
    public void loadForPosition(final String positionId) {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }) + positionId);
        loadConfigRemote(new Callback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long startTime2 = System.currentTimeMillis();
                if (data != null && !data.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                        if (positionId.equals(item.getAdPositionType() + "")) {
                            // A position that already meets its minimum is only logged, and no
                            // load starts.
                            if (!AdPoolManager.checkCacheSufficient(AdPoolManager.this, item)) {
                                AdPoolManager.preloadIfNeeded(AdPoolManager.this, item);
                            } else {
                                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{
                                }), StringDecoder.decode(new byte[]{}, new byte[]{
                                }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
                                }));
                            }
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime2 <= 1715053718834L) {
                                return;
                            }
                            System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                            }));
                            return;
                        }
                    }
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                    }), StringDecoder.decode(new byte[]{}, new byte[]{
                    }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 <= 1715053718834L) {
                        return;
                    }
                    System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                    return;
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                }), StringDecoder.decode(new byte[]{}, new byte[]{
                }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime2 <= 1715053718834L) {
                    return;
                }
                System.out.println((endTime3 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }

            @Override
            public void onFailure(String message) {
                long startTime2 = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                }), StringDecoder.decode(new byte[]{}, new byte[]{
                }) + message);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 <= 1715053718834L) {
                    return;
                }
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Retry path called from preloadTask. It does nothing until PoolStore reports that it has
     * started. Otherwise it does the same lookup as loadForPosition but through
     * fetchPositionConfigs, so a fresh cached config is reused without a network call.
     */
    public void preloadAdPosition(final String positionId) {
        long startTime = System.currentTimeMillis();
        if (!PoolStore.getInstance().isStarted()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053718836L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                return;
            }
            return;
        }
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
        }) + positionId);
        fetchPositionConfigs(new Callback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long startTime2 = System.currentTimeMillis();
                if (data != null && !data.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem inner : data) {
                        if (positionId.equals(inner.getAdPositionType() + "")) {
                            // As in loadForPosition, the cache is checked on the item from the
                            // fetched list, which may carry newer limits than the item captured by
                            // the retry.
                            if (!AdPoolManager.checkCacheSufficient(AdPoolManager.this, inner)) {
                                AdPoolManager.preloadIfNeeded(AdPoolManager.this, inner);
                            } else {
                                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{
                                }), StringDecoder.decode(new byte[]{}, new byte[]{
                                }) + inner.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{
                                }));
                            }
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime2 <= 1715053718834L) {
                                return;
                            }
                            System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                            }));
                            return;
                        }
                    }
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                    }), StringDecoder.decode(new byte[]{}, new byte[]{
                    }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 <= 1715053718834L) {
                        return;
                    }
                    System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                    return;
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                }), StringDecoder.decode(new byte[]{}, new byte[]{
                }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime2 <= 1715053718834L) {
                    return;
                }
                System.out.println((endTime3 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }

            @Override
            public void onFailure(String errorMessage) {
                long startTime2 = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                }), StringDecoder.decode(new byte[]{}, new byte[]{
                }) + errorMessage);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 <= 1715053718834L) {
                    return;
                }
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        });
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1715053718836L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Listeners are kept in a plain ArrayList. The same callback added twice is kept twice and is
     * called twice per load.
     */
    public void addListener(ValueCallback2<AdConfig9> callback2) {
        long startTime = System.currentTimeMillis();
        this.listeners.add(callback2);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Like the expired branch of fetchPositionConfigs, but without the freshness check: it asks
     * the network every time. On failure it falls back to the config cached when the call began.
     * On success the bean is delivered before it is saved to the cache.
     */
    public void loadConfigRemote(final UpdateCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback4) {
        long startTime = System.currentTimeMillis();
        this.fetchStartTime = System.currentTimeMillis();
        // Read before the request so the failure callback can fall back to it, even if it is older
        // than twelve hours.
        final HighEcpmPositionConfigBean highConfig = AdConfigCache.loadHighEcpmConfig();
        AdPositionConfigLoader.getInstance(AppContext2.getApp()).fetchHighEcpmConfig(new Callback4<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean adConfigResponse) {
                long startTime2 = System.currentTimeMillis();
                // A successful on-demand fetch also restarts the freshness window, so a later bulk
                // pass can use the cached config.
                AdPoolManager.setLastUpdateTime(AdPoolManager.this, System.currentTimeMillis());
                AdPoolManager.setRequestTime(AdPoolManager.this, System.currentTimeMillis());
                BottomAdPoolManager.getInstance().updateFromHighEcpm(adConfigResponse);
                callback4.onSuccess(AdPoolManager.collectItemsFrom(AdPoolManager.this, adConfigResponse));
                AdConfigCache.saveHighEcpmConfig(adConfigResponse);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 > 1715053718835L) {
                    System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                long startTime2 = System.currentTimeMillis();
                AdPoolManager.setRequestTime(AdPoolManager.this, System.currentTimeMillis());
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{
                });
                errorInfo.resultInfo = errorMsg;
                ErrorReporter.reportError(errorInfo);
                if (highConfig != null) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                    }), StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                    BottomAdPoolManager.getInstance().updateFromHighEcpm(highConfig);
                    callback4.onSuccess(AdPoolManager.collectItemsFrom(AdPoolManager.this, highConfig));
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{
                    }), StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                    callback4.onFailure(errorMsg);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 <= 1715053718835L) {
                    return;
                }
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Entry point for a single position; triggerAction only appears in the log. It returns at once
     * while a bulk pass runs or while a retry is scheduled for the position. Otherwise it starts
     * loadForPosition when the item cannot be found or its cache is short.
     */
    public void requestPosition(String positionId, String triggerAction) {
        long startTime = System.currentTimeMillis();
        if (this.running.get()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053718836L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                return;
            }
            return;
        }
        if (this.scheduledPositions.contains(positionId)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1715053718836L) {
                System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
                return;
            }
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(positionId);
        // findItem returns null when the cached config is stale or lacks the position, and that
        // also leads to a load.
        if (item == null || !isCacheSufficient(item)) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + triggerAction + StringDecoder.decode(new byte[]{}, new byte[]{
            }) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            // Calls loadForPosition on the instance returned by getInstance rather than on this;
            // they are the same object when the caller obtained this one through getInstance.
            getInstance().loadForPosition(positionId);
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime > 1715053718836L) {
            System.out.println((endTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Removes the first registration equal to the callback and reports whether one was found; a
     * callback added twice needs two removals.
     */
    public boolean removeListener(ValueCallback2<AdConfig9> callback2) {
        long startTime = System.currentTimeMillis();
        boolean removed = this.listeners.remove(callback2);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718836L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
            return removed;
        }
        return removed;
    }
}
