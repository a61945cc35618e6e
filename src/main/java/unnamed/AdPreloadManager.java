/*
 * Preloads ads for configured positions and coordinates on-demand ad loads so that the same key
 * never has two loads running at once. fetchConfig requests the preload settings, and applyPreLoad
 * uses them to start up to loadQueueSize position loads. Each load's finish callback starts the
 * next config in the list, so the number of loads running in parallel stays near that limit. A
 * lock-guarded set of active tags is shared by this preload path and by loadAd, and each tag is
 * removed when its load succeeds or fails. When no pending loads remain in auto mode, startQueue
 * hands off once to the pool manager.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Callers normally reach this class through getInstance, so every caller shares the flags, the
 * queue size and the active set below.
 */
public class AdPreloadManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the tags that are currently loading. The preload path adds vAdPosId, or adPosId when
     * vAdPosId is empty, while loadAd adds the chain's configKey. A plain HashSet is not
     * thread-safe, so every access goes through the lock helpers below.
     */
    private final Set<String> activePosIds = new HashSet<>();
    /**
     * Holds the configs whose load has started but not yet reported back. Callbacks remove entries
     * and render the list with toString, possibly on other threads, and the copy-on-write list
     * keeps that iteration consistent.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set to true only by startQueue and never reset here, so preloadAll runs at most once per
     * instance.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set to true when a config fetch starts and cleared only in the failure callback. After a
     * successful fetch it stays true, so later fetchConfig calls only log a warning.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Guards startPreloadOnce. Nothing in this class resets it.
     */
    private final AtomicBoolean preloaded = new AtomicBoolean(false);
    /**
     * Starts at 3 and is replaced by the fetched adLoadQueueSize. It is both the cap on parallel
     * position loads in applyPreLoad and the argument passed to preloadAll.
     */
    private int loadQueueSize = 3;

    /**
     * Takes the write lock because HashSet mutation is not thread-safe. Unlocking in finally
     * releases the lock even if add throws.
     */
    private void addActiveId(String posId) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activePosIds.add(posId);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called from the load callbacks so that a finished tag can be loaded again. Removing an
     * absent tag is a harmless no-op.
     */
    private void removeActiveId(String posId) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activePosIds.remove(posId);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the read lock, so several checks can run at once while adds and removes wait for each
     * other. The lock is released in finally after the boolean has been computed.
     */
    private boolean containsActiveId(String posId) {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return activePosIds.contains(posId);
        } finally {
            lock.readLock().unlock();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to the holder. The JVM creates INSTANCE when the holder class is first
     * initialised, and class initialisation is thread-safe, so no explicit locking is needed here.
     */
    public static AdPreloadManager getInstance() {
        long start = System.currentTimeMillis();
        try {
            return SingletonHolder.get();
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A nested holder class, so the instance is built on the first get() and not when
     * AdPreloadManager itself loads.
     */
    public static class SingletonHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private SingletonHolder() {}

        public static AdPreloadManager get() {
            long start = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1715053718856L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Same as fetchConfig(true). Auto mode means the pool manager is started once the fetched
     * position list has drained.
     */
    public void preload() {
        long start = System.currentTimeMillis();
        try {
            fetchConfig(true);
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * compareAndSet lets exactly one call, across all threads, trigger the bottom pool's loadAds.
     * Every later call does nothing, because the flag is never reset.
     */
    public void startPreloadOnce() {
        long start = System.currentTimeMillis();
        try {
            if (preloaded.compareAndSet(false, true)) {
                TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                BottomAdPoolManager.getInstance().loadAds();
            }
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shorthand for loadAd with autoLoad true, which applies the position-config checks before
     * loading.
     */
    public void loadAutoAd(AdLoaderChain adLoaderChain) {
        long start = System.currentTimeMillis();
        try {
            loadAd(adLoaderChain, true);
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Loads one chain. With autoLoad true, a found position config must have cacheEmptyAutoPush
     * enabled and the chain must report a cycle, or the method returns without loading. If no
     * config is found, the load goes ahead. With autoLoad false, those checks are skipped. In both
     * cases the chain's configKey must not already be active.
     */
    public void loadAd(AdLoaderChain chain, boolean autoLoad) {
        long start = System.currentTimeMillis();
        try {
            if (chain == null) {
                TimedLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // posId is used only to look up the position config, while tag keys the active set.
            // Two chains with the same place id but different configKeys can therefore load at the
            // same time.
            String posId = chain.getPlaceId();
            String tag = chain.configKey;

            if (autoLoad) {
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, chain.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final PositionConfigBean config = AdConfigCache.getPositionConfig(posId);
                if (config != null) {
                    // Example: a config with cacheEmptyAutoPush false stops an auto load here.
                    // Manual loads never reach this check.
                    if (config.isCacheEmptyAutoPush() == false) {
                        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, chain.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, chain.name + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Even when auto push is enabled, an auto load continues only for a chain
                    // whose hasCycle returns true.
                    if (!chain.hasCycle()) {
                        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, chain.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                } else {
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, chain.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, chain.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 检查是否已经在加载中
            if (containsActiveId(tag)) {
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, chain.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // 添加到活跃加载集合
            addActiveId(tag);
            // The tag was added just above, so any concurrent loadAd or loadConfigHead with the
            // same tag is skipped until one of the callbacks below removes it.
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.name + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 创建加载管理器
            AdLoadManager3 currentManager = chain.getSourceConfig();
            // The listener and the load call go to the object returned by copyInstance, while the
            // auto-load mode is still read from currentManager below.
            AdLoadManager3 copiedManager = AdLoadManager3.copyInstance(currentManager);
            // The tag is removed only in these two callbacks. If neither callback ever fires, the
            // tag stays active and later loads for it are skipped.
            copiedManager.setAdCallback(new EmptyAdListener() {
                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        super.onAdLoaded();
                        removeActiveId(tag);
                    } finally {
                        long callbackEnd = System.currentTimeMillis();
                        long callbackElapsed = callbackEnd - callbackStart;
                        if (callbackElapsed > 1715053718856L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        super.onAdFailed(msg);
                        removeActiveId(tag);
                    } finally {
                        long callbackEnd = System.currentTimeMillis();
                        long callbackElapsed = callbackEnd - callbackStart;
                        if (callbackElapsed > 1715053718856L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // 根据是否自动加载选择加载方式
            if (currentManager.isAutoLoad()) {
                // There are four outcomes. A manager in auto-load mode uses refreshState when
                // autoLoad is true and loadNow otherwise. A manager not in auto-load mode uses
                // loadLazily when autoLoad is true and clearAndReload otherwise.
                if (autoLoad) {
                    copiedManager.refreshState();
                } else {
                    copiedManager.loadNow();
                }
            } else {
                if (autoLoad) {
                    copiedManager.loadLazily();
                } else {
                    copiedManager.clearAndReload();
                }
            }
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does nothing for a null manager, for a slot with no position config, or when the config
     * disables cache-not-empty auto bidding. Otherwise it looks for a cached loader and, if one
     * exists, applies that loader's ids and weight to a copy of the manager.
     */
    public void fillFromCache(AdLoadManager3 manager) {
        long start = System.currentTimeMillis();
        try {
            if (manager == null) {
                return;
            }
            String slotType = manager.getAdSlotType();
            // The config here is looked up by the manager's ad slot type, while loadAd looks it up
            // by the chain's place id.
            final PositionConfigBean config = AdConfigCache.getPositionConfig(slotType);
            if (config != null) {
                if (config.isCacheNotEmptyAutoBidding()) {
                    AdLoader loader = null;
                    // 尝试从三级缓存获取
                    AdLoader tertiaryLoader = AdCacheManager2.getTertiaryProvider().getLoader(manager.getCacheKeyValue(), manager.getAdSlotType(), manager.getAdSourceId(), false);

                    // The tertiary cache, keyed by cache key, slot type and source id, takes
                    // precedence. The secondary cache, keyed by placement key, is tried only when
                    // the tertiary lookup returns null.
                    if (tertiaryLoader != null) {
                        TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader = tertiaryLoader;
                    } else {
                        TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 尝试从二级缓存获取
                        AdLoader secondaryLoader = AdCacheManager2.getSecondaryProvider().getLoader(manager.getPlacementKey(), false);

                        if (secondaryLoader != null) {
                            TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader = secondaryLoader;
                        } else {
                            TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // If neither cache has a loader, the method returns quietly, and the manager
                    // gets no device info.
                    if (loader == null) {
                        return;
                    }
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getPrimaryId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTertiaryId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());
                    // The info built below is applied to the object returned by copyInstance, not
                    // directly to the manager that was passed in.
                    AdLoadManager3 newManager = AdLoadManager3.copyInstance(manager);

                    // Collects the cached loader's tertiary id, its source's primary id, its
                    // weight, its config's vAdPosId as the secondary id, and its timestamp.
                    DeviceInfo2 info = new DeviceInfo2();
                    info.setTertiaryId(loader.getTertiaryId());
                    info.setPrimaryId(loader.getSource().getPrimaryId());
                    info.setWeight(loader.getWeight());
                    info.setSecondaryId(loader.getConfig().getVAdPosId());
                    info.setTimestamp(loader.getTimestamp());
                    TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());
                    newManager.applyDeviceInfo(info);
                } else {
                    TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports whether startQueue has run. It becomes true once and stays true.
     */
    public boolean isStarted() {
        long start = System.currentTimeMillis();
        try {
            return started.get();
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stays true after a successful fetch, because only failure clears it. It therefore means a
     * fetch has begun and has not failed, not strictly that a fetch is in flight.
     */
    public boolean isLoading() {
        long start = System.currentTimeMillis();
        try {
            return loading.get();
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * compareAndSet allows only one outstanding fetch. reportStart fires only for the caller that
     * wins the flag, before the request is made. Success passes the result, with the same load
     * flag, to applyPreLoad, and failure clears the flag so that a later call can retry.
     */
    public void fetchConfig(final boolean load) {
        long start = System.currentTimeMillis();
        try {
            if (loading.compareAndSet(false, true)) {
                // 配置开始加载
                AdReporter2.reportStart();
                AdPositionConfigLoader.getInstance(SdkCore.getApp()).fetchPreLoadConfig(new UpdateCallback() {

                    // A helper inside the anonymous callback, not an override. It forwards the
                    // result, together with the captured load flag, to applyPreLoad.
                    public void handlePreLoad(PreLoadBean preLoad) {
                        long callbackStart = System.currentTimeMillis();
                        try {
                            applyPreLoad(preLoad, load);
                        } finally {
                            long callbackEnd = System.currentTimeMillis();
                            long callbackElapsed = callbackEnd - callbackStart;
                            if (callbackElapsed > 1715053718855L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        long callbackStart = System.currentTimeMillis();
                        try {
                            // The success payload must be a PreLoadBean, because any other type
                            // makes this cast throw ClassCastException.
                            handlePreLoad((PreLoadBean) data);
                        } finally {
                            long callbackEnd = System.currentTimeMillis();
                            long callbackElapsed = callbackEnd - callbackStart;
                            if (callbackElapsed > 1715053718855L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        long callbackStart = System.currentTimeMillis();
                        try {
                            // This is the only reset of the loading flag, so only a failed fetch
                            // allows another fetchConfig to proceed.
                            loading.set(false);
                        } finally {
                            long callbackEnd = System.currentTimeMillis();
                            long callbackElapsed = callbackEnd - callbackStart;
                            if (callbackElapsed > 1715053718855L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            } else {
                TimedLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns early, leaving loadQueueSize unchanged, when the SDK has not started. Otherwise it
     * adopts the fetched queue size and starts the first min(list size, queue size) configs. The
     * rest are started one at a time from the load callbacks.
     */
    private void applyPreLoad(PreLoadBean preLoad, boolean autoLoad) {
        long start = System.currentTimeMillis();
        try {
            if (!SdkCore.isStarted()) {
                TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // queueSize starts as the fetched value, and it becomes the loop bound once it is
            // capped to the list size below.
            int queueSize = preLoad.adLoadQueueSize;
            loadQueueSize = queueSize;

            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadQueueSize);
            List<PreLoadBean.AdConfigBean> adConfigs = preLoad.positionList;

            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.toString());

            if (adConfigs.isEmpty()) {
                TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                tryStartLoading(autoLoad);
                return;
            }

            // Example: with a queue size of 3 and 2 configs, the loop runs twice. With 5 configs
            // it runs 3 times, and the remaining 2 start as earlier loads finish.
            if (adConfigs.size() < loadQueueSize) {
                queueSize = adConfigs.size();
            }

            // A skipped config does not use up an iteration. Example: with [A, B, C, D], a size of
            // 2 and A already cached, the first call skips A and starts B through loadHead, and
            // the second call starts C. The empty check stops the loop once skips have drained the
            // list.
            for (int i = 0; i < queueSize; i++) {
                if (adConfigs.isEmpty()) {
                    return;
                }

                PreLoadBean.AdConfigBean config = adConfigs.get(0);

                loadConfigHead(adConfigs, config, autoLoad);
            }
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Calls startQueue only when auto mode is on and no loads are pending. Because callbacks call
     * loadHead before this method, startQueue does not fire while another config has just been
     * started.
     */
    private void tryStartLoading(boolean start) {
        long startTime = System.currentTimeMillis();
        try {
            if (start && pendingConfigs.isEmpty()) {
                startQueue();
            } else if (!start) {
                TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - startTime;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Public entry that calls startQueue directly, whatever the pending list holds. The started
     * flag still limits it to one effective run.
     */
    public void startLoading() {
        long start = System.currentTimeMillis();
        try {
            startQueue();
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the current loadQueueSize to preloadAll. If this runs before any config has been
     * applied, that value is the default 3.
     */
    private void startQueue() {
        long start = System.currentTimeMillis();
        try {
            if (started.compareAndSet(false, true)) {
                TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPoolManager.getInstance().preloadAll(loadQueueSize);
            }
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts the next config at the head of the list. An empty list ends the chain of loads.
     */
    private void loadHead(List<PreLoadBean.AdConfigBean> configs, boolean autoLoad) {
        long start = System.currentTimeMillis();
        try {
            if (!configs.isEmpty()) {
                PreLoadBean.AdConfigBean config = configs.get(0);
                loadConfigHead(configs, config, autoLoad);
            }
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Derives the cache and dedup tag from vAdPosId, falling back to adPosId when vAdPosId is
     * empty. A config is skipped when the secondary cache already holds a loader for the tag or
     * when the tag is already loading. A skipped config is removed, and the method recurses
     * through loadHead to the next config, so a run of skips recurses once per skipped entry.
     */
    private void loadConfigHead(List<PreLoadBean.AdConfigBean> configs, final PreLoadBean.AdConfigBean config, final boolean autoLoad) {
        long start = System.currentTimeMillis();
        try {
            final String adPosId = config.adPosId;
            final String vAdPosId = config.vAdPosId;
            // 使用虚拟广告位ID作为缓存键（如果存在）
            final String tag = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
            // 检查二级缓存
            if (AdCacheManager2.getSecondaryProvider().containsLoader(tag)) {
                TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                // Removing the skipped config before recursing makes loadHead see the next entry,
                // and it also prevents the same config from being retried forever.
                configs.remove(config);
                loadHead(configs, autoLoad);
                return;
            }

            // 检查是否已经在加载中
            if (containsActiveId(tag)) {
                TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                configs.remove(config);
                loadHead(configs, autoLoad);
                return;
            }

            // 添加到活跃加载集合
            addActiveId(tag);

            // 创建加载管理器
            TextHolder textHolder = new TextHolder(adPosId);
            // The manager is built from adPosId even when the tag is vAdPosId. The tag is used
            // only for the cache check and for the active set.
            AdLoadManager3 newManager = new AdLoadManager3(SdkCore.getApp(), textHolder, new ViewState2(),

                    new EmptyAdListener() {
                        @Override
                        public void onAdLoaded() {
                            // On success the callback clears the tag, drops the config from
                            // pending, starts the next config, and then checks whether auto
                            // loading can start. Keeping that order means pendingConfigs is
                            // non-empty while more configs remain.
                            long callbackStart = System.currentTimeMillis();
                            try {
                                super.onAdLoaded();
                                removeActiveId(tag);
                                pendingConfigs.remove(config);
                                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
                                loadHead(configs, autoLoad);
                                tryStartLoading(autoLoad);
                            } finally {
                                long callbackEnd = System.currentTimeMillis();
                                long callbackElapsed = callbackEnd - callbackStart;
                                if (callbackElapsed > 1715053718856L) {
                                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            long callbackStart = System.currentTimeMillis();
                            try {
                                super.onAdFailed(msg);
                                // Failure follows the same steps as success, so one failed
                                // position does not stall the rest of the list or block its tag.
                                removeActiveId(tag);
                                pendingConfigs.remove(config);
                                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
                                loadHead(configs, autoLoad);
                                tryStartLoading(autoLoad);
                            } finally {
                                long callbackEnd = System.currentTimeMillis();
                                long callbackElapsed = callbackEnd - callbackStart;
                                if (callbackElapsed > 1715053718856L) {
                                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });

            // 从配置列表中移除
            configs.remove(config);
            // 添加到待加载列表
            pendingConfigs.add(config);
            // 开始加载
            if (!TextUtils.isEmpty(vAdPosId)) {
                // A position with a non-empty vAdPosId loads through refreshState2, and one with
                // only adPosId loads through refreshStateDefault.
                newManager.refreshState2();
            } else {
                newManager.refreshStateDefault();
            }

            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());

        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1715053718857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
