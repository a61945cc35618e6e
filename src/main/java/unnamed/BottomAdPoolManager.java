/*
 * Keeps a minimum number of ads cached for each position type by walking a list of pool
 * configurations and requesting ads one pool at a time. loadAds is reached directly or through
 * loadHighEcpmConfig, which may first refresh remote config. It copies the stored poolConfig into
 * a fresh list and hands it to dispatchPools, which passes the head to requestFirstAd. Each ad
 * callback, on success or failure, releases its in-flight slot and dispatches the rest of the
 * list, so a chain waits on one request at a time. When the list runs out, refillIfNeeded checks
 * the supported types against their minimums and may post a reload to the main thread 30 seconds
 * later, giving up after maxRetry rounds. The singleton's shared flags stop chains from
 * overlapping, activeRequestCounts tracks requests per type under countLock, and loadAds does
 * nothing until setPoolConfig or updateFromHighEcpm has stored a config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {

    private static final String TAG = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /**
     * Starting value of maxRetry; updateFromHighEcpm can only raise it from here.
     */
    public static final int DEFAULT_SLOT_COUNT = 2;
    /**
     * Wait before a retry round: 30 seconds, which scheduleDelay logs as 30 after dividing by
     * 1000.
     */
    private static final int RETRY_DELAY_MS = 30_000;
    /**
     * Added to each type's minCacheAdCount when updateFromHighEcpm derives maxRetry; a minimum of
     * 3 allows up to 5 rounds.
     */
    private static final int SPARE_SLOT_COUNT = 2;
    /**
     * Created eagerly at class load; getInstance always returns this one object.
     */
    private static final BottomAdPoolManager instance = new BottomAdPoolManager();
    /**
     * Current configuration, null until setPoolConfig or updateFromHighEcpm stores one; while it
     * is null, loadAds returns without requesting anything.
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * True from scheduleDelay until the posted onDelayFinished runs; loadAds refuses to start a
     * new chain while it is set.
     */
    private boolean scheduled = false;
    /**
     * Retry rounds counted in the current run; reset to 0 when every supported type is filled or
     * when maxRetry is reached.
     */
    private final AtomicInteger refreshCount = new AtomicInteger(0);
    /**
     * Guards activeRequestCounts: isPositionFull reads under the read lock, incrementCount and
     * decrementCount write under the write lock.
     */
    private final ReadWriteLock countLock = new ReentrantReadWriteLock();
    /**
     * Position types taken from success configs only, rebuilt by collectPositionTypes;
     * refillIfNeeded and updateFromHighEcpm iterate it.
     */
    private final Set<Integer> supportedPositionTypes = new HashSet<>();
    /**
     * Retry rounds allowed before scheduleRetry stops scheduling; once raised it is never lowered.
     */
    private int maxRetry = DEFAULT_SLOT_COUNT;
    /**
     * In-flight ad requests per position type, keyed by String.valueOf(type); never negative,
     * because increment starts a key at 1 and decrement clamps at 0.
     */
    private final Map<String, Integer> activeRequestCounts = new HashMap<>();
    /**
     * Set while a dispatch chain still has pools to walk and cleared when its list empties;
     * loadAds returns early while it is true.
     */
    private final AtomicBoolean hasFetchedAd = new AtomicBoolean(false);

    /**
     * 私有化构造函数
     */
    private BottomAdPoolManager() {
    }

    /**
     * 停止调度标志位
     */
    private void onDelayFinished() {
        long startTime = System.currentTimeMillis();
        // Cleared before reloading, so loadAds, reached through loadHighEcpmConfig, passes its
        // isDelaying check.
        scheduled = false;
        TimedLog.debug(TAG, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        loadHighEcpmConfig();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Reports hasFetchedAd, which loadAds treats as a chain already in progress.
     */
    private boolean isPoolReady() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFetchedAd.get();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    /**
     * Continues a chain: a null or empty list ends it, a non-empty one sends its head to
     * requestFirstAd. Called from loadAds, from requestFirstAd when it skips a pool, and from each
     * ad callback through onPoolsLoaded.
     */
    private void dispatchPools(List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools) {
        long startTime = System.currentTimeMillis();
        if (pools == null || pools.isEmpty()) {
            // Clearing the flag before the refill check lets a later loadAds, such as the delayed
            // retry, start a new chain.
            hasFetchedAd.set(false);
            TimedLog.debug(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            // The end of a list is the only place the refill check runs, so shortages are judged
            // after every pool in the chain has been tried.
            refillIfNeeded();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718869L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return;
        }
        // Marked before the request, so a loadAds call arriving while the chain runs returns early
        // instead of starting a second walk.
        hasFetchedAd.set(true);
        requestFirstAd(pools);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * 合并成功与失败的广告池配置
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> flattenPoolConfig(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // A fresh LinkedList each call, so the removals made by requestFirstAd never touch the
        // lists inside poolConfig. Success items are added before error items, which fixes the
        // request order.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allPools = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successPools = config.poolConfigs;
        if (successPools != null && !successPools.isEmpty()) {
            allPools.addAll(successPools);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPools = config.errorPoolConfigs;
        if (errorPools != null && !errorPools.isEmpty()) {
            allPools.addAll(errorPools);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return allPools;
    }

    /**
     * 累计重试次数，未达上限时延时重试
     */
    private void scheduleRetry() {
        long startTime = System.currentTimeMillis();
        // Example with maxRetry 2: the first shortage gets count 1 and schedules a delay; if types
        // are still short after the delayed reload, the next call gets 2, logs, resets and
        // schedules nothing, so one delayed retry is made.
        int currentCount = refreshCount.incrementAndGet();
        if (currentCount >= maxRetry) {
            TimedLog.warn(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ) + maxRetry + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            // 重置计数
            refreshCount.set(0);
        } else {
            // Only this branch posts a delay; after the give-up branch, loading stops until some
            // caller runs loadAds again.
            scheduleDelay(RETRY_DELAY_MS);
            TimedLog.debug(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ) + currentCount + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ) + maxRetry);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Decides whether the head pool gets an ad request: its type must have fewer cached ads than
     * its minimum and fewer in-flight requests than that same minimum. The head is removed from
     * the shared list whichever way the decision goes.
     */
    private void requestFirstAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools) {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem firstPool = pools.get(0);
        int positionType = firstPool.getAdPositionType();
        String poolId = firstPool.getAdPoolId();
        TimedLog.debug(TAG, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + poolId + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + positionType);
        String positionKey = String.valueOf(positionType);
        boolean isBelowMinCache = isBelowMinCache(positionType);
        // For a type found only in error configs, or not configured at all, getMinCacheCount gives
        // 0; active counts are never negative, so isPositionFull is then true and no request is
        // made. Example: min 2, cached 1, active 2 gives below-min true and full true, so the pool
        // is skipped.
        boolean shouldRequest = isBelowMinCache && !isPositionFull(positionKey, positionType);
        if (shouldRequest) {
            // Counted before the loader is built, so the slot is held while the request is
            // outstanding; each callback below releases it.
            incrementCount(positionKey);
            // The listener closes over positionKey and this same pools list, so it resumes with
            // whatever the list holds when it fires.
            AdLoadManager3 adLoadManager = new AdLoadManager3(SdkCore.getApp(), new TextHolder(poolId), new ViewState2(), new EmptyAdListener() {

                @Override
                public void onAdLoaded() {
                    long startAdTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Released before dispatching on, so the next pool of the same type is not
                    // judged full by this finished request.
                    BottomAdPoolManager.onAdConsumed(BottomAdPoolManager.this, positionKey);
                    TimedLog.info(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ), StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + poolId + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + positionType);
                    // Continues the chain with the remaining pools.
                    BottomAdPoolManager.onPoolsLoaded(BottomAdPoolManager.this, pools);
                    long executionTime = System.currentTimeMillis() - startAdTime;
                    if (executionTime > 1715053718868L) {
                        System.out.println(executionTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        ));
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long startAdTime = System.currentTimeMillis();
                    super.onAdFailed(message);
                    // A failure releases the slot and continues exactly as a success does, so one
                    // failing pool does not stop the walk.
                    BottomAdPoolManager.onAdConsumed(BottomAdPoolManager.this, positionKey);
                    TimedLog.info(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ), StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + poolId + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + positionType);
                    BottomAdPoolManager.onPoolsLoaded(BottomAdPoolManager.this, pools);
                    long executionTime = System.currentTimeMillis() - startAdTime;
                    if (executionTime > 1715053718868L) {
                        System.out.println(executionTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        ));
                    }
                }
            });
            // Gives the loader its parameters from the head pool; the chain continues from the
            // listener rather than from here.
            adLoadManager.setLoadParams(new BottomAdItem(firstPool));
            // remove(Object) drops the first equal element, which is the head read at the top of
            // this method.
            pools.remove(firstPool);
            TimedLog.info(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ) + poolId + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ) + positionType);
        } else {
            // Picks the logged reason: an already sufficient cache is reported in preference to
            // the in-flight limit.
            String reason = !isBelowMinCache ?
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) :
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    );
            TimedLog.info(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ) + reason + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ) + poolId + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ) + positionType);
            pools.remove(firstPool);
            // Skipped pools are handled by direct recursion, so a run of skips walks the list on
            // this call stack without waiting for any callback.
            dispatchPools(pools);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * 调度延时任务，到时后重新加载
     *
     * @param delayMs 延迟时间(毫秒)
     */
    private void scheduleDelay(long delayMs) {
        long startTime = System.currentTimeMillis();
        // Set before posting, so any loadAds call in the meantime returns early.
        scheduled = true;
        // Runs onDelayFinished on the main thread after delayMs; that callback clears the flag and
        // reloads.
        HandlerUtils.postMainDelayed(this::onDelayFinished, delayMs);
        TimedLog.debug(TAG, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + delayMs / 1000 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Static entry the ad listener uses to continue dispatching on the given manager.
     */
    public static void onPoolsLoaded(BottomAdPoolManager bottomAdPoolManager, List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools) {
        long startTime = System.currentTimeMillis();
        bottomAdPoolManager.dispatchPools(pools);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Uses the cache provider's getPriority result for the type's string key as the cached ad
     * count that isBelowMinCache compares against the minimum.
     */
    private int getCachedAdCount(int positionType) {
        long startTime = System.currentTimeMillis();
        int count = AdCacheManager2.getQuaternaryProvider().getPriority(String.valueOf(positionType), false);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return count;
    }

    /**
     * True when in-flight requests for the key have reached the type's minimum cache count; with a
     * minimum of 0 it is always true.
     */
    private boolean isPositionFull(String positionKey, int positionType) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            countLock.readLock().lock();
            int active = activeRequestCounts.getOrDefault(positionKey, 0);
            int min = getMinCacheCount(positionType);
            result = active >= min;
        } finally {
            countLock.readLock().unlock();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718869L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }
        return result;
    }

    /**
     * Expects positionKey to have been counted by incrementCount first, because the stored Integer
     * is unboxed directly; the result is clamped at 0.
     */
    private void decrementCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        countLock.writeLock().lock();
        try {
            int current = activeRequestCounts.get(positionKey);
            int newValue = Math.max(0, current - 1);
            activeRequestCounts.put(positionKey, newValue);
        } finally {
            countLock.writeLock().unlock();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718869L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }
    }

    /**
     * Returns AdPoolManager's isExpired answer for the cached high-eCPM config; loadHighEcpmConfig
     * fetches remote config first when this is true.
     */
    private boolean isHighEcpmEnabled() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean configBean = AdConfigCache.loadHighEcpmConfig();
        boolean expired = AdPoolManager.getInstance().isExpired(configBean);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return expired;
    }

    /**
     * Rebuilds supportedPositionTypes from success configs only, so refills never wait on error
     * entries; a null success list leaves the set empty.
     */
    private void collectPositionTypes(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = config.poolConfigs;
        supportedPositionTypes.clear();
        if (successConfigs != null) {
            for (PositionConfigBean bean : successConfigs) {
                int posType = bean.getAdPositionType();
                supportedPositionTypes.add(posType);
                TimedLog.debug(TAG, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ) + posType);
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Reports whether a delayed retry is pending, read by loadAds to refuse a new chain.
     */
    private boolean isDelaying() {
        long startTime = System.currentTimeMillis();
        boolean result = scheduled;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    /**
     * True when the cached count is under the type's minimum; for example cached 1 with minimum 3
     * gives true, and a minimum of 0 gives false for any non-negative count.
     */
    private boolean isBelowMinCache(int positionType) {
        long startTime = System.currentTimeMillis();
        int cachedCount = getCachedAdCount(positionType);
        int minCount = getMinCacheCount(positionType);
        boolean isBelow = cachedCount < minCount;
        TimedLog.debug(TAG, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + positionType + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + cachedCount + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + minCount + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + isBelow);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return isBelow;
    }

    /**
     * Adds one in-flight request for the key, starting a missing key at 1.
     */
    private void incrementCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        countLock.writeLock().lock();
        try {
            Integer current = activeRequestCounts.get(positionKey);
            activeRequestCounts.put(positionKey, current != null ? current + 1 : 1);
        } finally {
            countLock.writeLock().unlock();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718869L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }
    }

    /**
     * 返回广告位配置的最小缓存数，未找到或为失败配置时返回0
     */
    private int getMinCacheCount(int positionType) {
        // Success configs are searched first and the first matching entry wins, so a type listed
        // in both lists uses the success minimum.
        long startTime = System.currentTimeMillis();
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem pool : poolConfig.poolConfigs) {
                if (positionType == pool.getAdPositionType()) {
                    int minCount = pool.minCacheAdCount;
                    TimedLog.debug(TAG, StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + positionType + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + minCount);
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715053718869L) {
                        System.out.println(executionTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        ));
                    }
                    return minCount;
                }
            }
        }
        // A matching error entry gives the type a minimum of 0, which makes requestFirstAd skip it
        // and isBelowMinCache report no shortage.
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem error : poolConfig.errorPoolConfigs) {
                if (positionType == error.getAdPositionType()) {
                    TimedLog.warn(TAG,
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            ) + error.getAdPoolId() + StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            ) + error.errorMsg + StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            ));
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715053718869L) {
                        System.out.println(executionTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        ));
                    }
                    return 0;
                }
            }
        }
        TimedLog.debug(TAG, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + positionType + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return 0;
    }

    /**
     * Static entry the ad listener uses to release one in-flight slot before continuing the chain.
     */
    public static void onAdConsumed(BottomAdPoolManager bottomAdPoolManager, String positionKey) {
        long startTime = System.currentTimeMillis();
        bottomAdPoolManager.decrementCount(positionKey);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Accessor for the eagerly built singleton.
     */
    public static BottomAdPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolManager bottomAdPoolManager = instance;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return bottomAdPoolManager;
    }

    /**
     * Runs at the end of each chain: if any supported type is below its minimum, one retry round
     * is requested; otherwise the retry counter is reset, so the next shortage starts a fresh run.
     */
    private void refillIfNeeded() {
        long startTime = System.currentTimeMillis();
        TimedLog.debug(TAG, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        boolean shouldRetry = false;
        // The loop keeps going past the first short type, but the outcome is the same: a single
        // retry round covers every short type.
        for (Integer positionType : supportedPositionTypes) {
            if (isBelowMinCache(positionType)) {
                shouldRetry = true;
            }
        }
        if (shouldRetry) {
            scheduleRetry();
        } else {
            TimedLog.info(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            refreshCount.set(0);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * 拉取池化配置
     */
    public void loadHighEcpmConfig() {
        // Either branch ends in loadAds; when the cached config is reported expired, loading waits
        // for the remote reload, and both its success and its failure continue to loadAds.
        long startTime = System.currentTimeMillis();
        if (isHighEcpmEnabled()) {
            TimedLog.warn(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            // onFailure calls loadAds directly; onSuccess casts its result to a list of config
            // items and passes it to handleItems, which then calls loadAds.
            AdPoolManager.getInstance().loadConfigRemote(new UpdateCallback() {

                @Override
                public void onFailure(String message) {
                    long callbackTime = System.currentTimeMillis();
                    BottomAdPoolManager.this.loadAds();
                    long executionTime = System.currentTimeMillis() - callbackTime;
                    if (executionTime > 1715053718867L) {
                        System.out.println(executionTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        ));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long callbackTime = System.currentTimeMillis();
                    handleItems((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) o);
                    long executionTime = System.currentTimeMillis() - callbackTime;
                    if (executionTime > 1715053718867L) {
                        System.out.println(executionTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        ));
                    }
                }

                public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long callbackTime = System.currentTimeMillis();
                    BottomAdPoolManager.this.loadAds();
                    long executionTime = System.currentTimeMillis() - callbackTime;
                    if (executionTime > 1715053718867L) {
                        System.out.println(executionTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        ));
                    }
                }
            });
        } else {
            loadAds();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Builds poolConfig from the bean's bottom and error lists, then raises maxRetry to at least
     * each supported type's minimum plus SPARE_SLOT_COUNT. A null bean leaves every field
     * unchanged.
     */
    public void updateFromHighEcpm(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718868L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return;
        }
        poolConfig = new BottomAdPoolConfig(bean.bottomAdPoolConfigs, bean.errorBottomAdPoolConfigs);
        TimedLog.debug(TAG, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        // Must run before the loop below, which iterates the rebuilt set of types.
        collectPositionTypes(poolConfig);
        for (Integer posType : supportedPositionTypes) {
            int minCache = getMinCacheCount(posType);
            // Example: minimums 1 and 4 with maxRetry 2 give max(2,3)=3, then max(3,6)=6. A later
            // config with smaller minimums keeps the higher limit.
            maxRetry = Math.max(maxRetry, minCache + SPARE_SLOT_COUNT);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Decides whether an ad may show in a scene for the bean's position type, treating the
     * matching base pool config's positionIds as scene names to exclude. A missing bean, missing
     * config, empty config list, no matching adType or empty ids all allow it.
     */
    public boolean isAdAllowed(String sceneName, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        AdConfig8 adConfig = AdConfigCache.loadConfigList();
        if (positionConfigBean == null || adConfig == null) {
            TimedLog.warn(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718869L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return true;
        }
        List<AdConfig8.BasePoolConfig> configList = adConfig.basePoolConfigs;
        if (configList == null || configList.size() == 0) {
            TimedLog.warn(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718869L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return true;
        }
        // Debug mode only: logs each base config's type and ids and has no effect on the result.
        if (SdkCore.isDebugMode()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            for (AdConfig8.BasePoolConfig config : adConfig.basePoolConfigs) {
                builder.append(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
                builder.append(config.adType);
                builder.append(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
                List<String> ids = config.positionIds;
                if (ids != null) {
                    for (String id : ids) {
                        builder.append(id);
                        builder.append(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        ));
                    }
                }
                builder.append(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            TimedLog.debug(TAG, builder.toString());
        }
        int adPositionType = positionConfigBean.getAdPositionType();
        // Only the first config whose adType matches is consulted; later matches are ignored.
        for (AdConfig8.BasePoolConfig config : adConfig.basePoolConfigs) {
            if (adPositionType == config.adType) {
                List<String> ids = config.positionIds;
                if (ids == null || ids.isEmpty()) {
                    TimedLog.debug(TAG, StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + adPositionType + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ));
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715053718869L) {
                        System.out.println(executionTime + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        ));
                    }
                    return true;
                }
                // Example: ids holding only "home" give false for scene "home" and true for scene
                // "detail".
                boolean result = !config.positionIds.contains(sceneName);
                TimedLog.debug(TAG, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ) + sceneName + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ) + adPositionType + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ) + result);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715053718869L) {
                    System.out.println(executionTime + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ));
                }
                return result;
            }
        }
        TimedLog.debug(TAG, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + adPositionType + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718869L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return true;
    }

    /**
     * Starts a dispatch chain unless no config is stored, a chain is still running, or a delayed
     * retry is pending; each refusal is logged and returns without scheduling anything.
     */
    public void loadAds() {
        long startTime = System.currentTimeMillis();
        if (poolConfig == null) {
            TimedLog.warn(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718868L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return;
        }
        if (isPoolReady()) {
            TimedLog.warn(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718868L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return;
        }
        if (isDelaying()) {
            TimedLog.warn(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718868L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return;
        }
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools = flattenPoolConfig(poolConfig);
        // An empty flattened list returns without calling refillIfNeeded, so no retry is scheduled
        // for a config with no entries.
        if (pools.isEmpty()) {
            TimedLog.warn(TAG, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        } else {
            dispatchPools(pools);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * 设置配置并同步广告位信息
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        // Null input is ignored and the previous config is kept; unlike updateFromHighEcpm, this
        // path leaves maxRetry untouched.
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715053718868L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return;
        }
        this.poolConfig = config;
        TimedLog.debug(TAG, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        // Keeps supportedPositionTypes in step with the new config before any refill check reads
        // it.
        collectPositionTypes(config);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053718868L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }
}
