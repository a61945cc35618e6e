/*
 * Holds the process-wide ad configuration as a lazily created singleton. applyConfig copies a
 * fetched or cached AdConfig8 into fields such as the sampling rate, whitelist, ECPM bounds, bid
 * type and per-ad-type settings, and announces it on EventBus. Two product-to-position maps,
 * guarded by a read/write lock, are filled from a persisted map, an asset file or the server.
 * fetchConfig gets the list config through AdManager2 and falls back to the cached copy on
 * failure. loadFromServer separately requests a Catalog, and the loading flag lets only one such
 * request run at a time.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class AdConfigManager2 {

    /**
     * Twelve hours in milliseconds: 1000 * 60 * 60 * 12 = 43,200,000. shouldRequest compares the
     * age of lastFetchMillis against it, and refreshIfExpired compares the age of
     * lastRequestMillis against it.
     */
    private static final long INSTANCE = 1000 * 60 * 60 * 12L;

    /**
     * Positions listed here skip sampling in shouldRequest. applyConfig replaces the list with the
     * config's list, or with an empty list when the config is null.
     */
    public List<String> uploadMissPositions;
    /**
     * Set only when the applied config carries an adReqFreqConfig, so a config without one leaves
     * the previous value in place.
     */
    private boolean enabledFlag;
    /**
     * Set only by forceOverride and never cleared here; while true, isSkipAd returns true without
     * reading the cache.
     */
    private boolean overridden;

    /**
     * Taken from unusedSharePoolPositions. When it is null or empty, isInWhitelist answers false
     * for every position.
     */
    private List<String> allowedPosIds;
    /**
     * Parsed in applyConfig from wiPrice and faPrice. If parsing throws, the old values remain;
     * getMinEcpm and getMaxEcpm substitute 1 while a field is null.
     */
    private BigDecimal minEcpm;
    private BigDecimal maxEcpm;
    /**
     * elapsedRealtime of the last list fetch or cache apply. At the initial -1, shouldRequest
     * skips its age check. After a failed fetch it is 0, so the age equals time since boot and a
     * refetch fires once the device has been up longer than 12 hours.
     */
    private long lastFetchMillis = -1;
    /**
     * Stays null until fetchBidType finds a source config; getBidType reports 1 while it is null.
     */
    private Integer bidType;
    /**
     * Overwritten with bidCacheLimit by applyConfig; getMaxRetries turns any value below 1 into 3.
     */
    public int maxRetries = 3;
    /**
     * Set by init when the position-mapping load has to wait; scheduleLoad clears it and starts
     * the load.
     */
    private boolean pendingLoad = false;
    /**
     * True while a loadFromServer request is in flight. onAdConfigLoaded and onConfigError clear
     * it, and tryLoadPos returns early while it is set.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Copied from the config's projectId on every non-null apply and returned by getConfigTag.
     */
    private String configTag;

    /**
     * Static, so the set is shared across the process. tryLoadPos adds an id just before loading
     * and never removes it, so each id starts that load at most once per process.
     */
    private static final Set<String> requestedKeys = new HashSet<>();

    /**
     * Guards productPositions and posIdByProduct in the loaders and in getPosId and hasPosId.
     * getCacheLock exposes it so that outside callers holding the live maps can lock them as well.
     */
    private final java.util.concurrent.locks.ReadWriteLock cacheLock = new java.util.concurrent.locks.ReentrantReadWriteLock();
    /**
     * Mapping from the server, filled by loadPosIdsFromServer. Once it is non-empty, getPosId and
     * hasPosId read it instead of posIdByProduct.
     */
    private final java.util.Map<String, String> productPositions = new java.util.HashMap<>();
    /**
     * Fallback mapping, loaded from AdConfigCache.loadStringMap or from an asset JSON file. It is
     * cleared when a non-empty server mapping arrives.
     */
    private final java.util.Map<String, String> posIdByProduct = new java.util.HashMap<>();
    /**
     * Keyed by adType. applyConfig only adds or overwrites entries, so types absent from a newer
     * config keep their older entry.
     */
    private final java.util.Map<Integer, AdConfig8.PositionAdTypeConfig> itemsById = new java.util.HashMap<>();

    private static final long REQUEST_INTERVAL_MS = 5 * 60 * 1000L;

    private long lastRequestMillis = -1;
    /**
     * Percentage threshold for shouldRequest's random draw, defaulting to 100 when the config
     * gives no uploadRate.
     */
    public int sampleRate = 100;

    private AdConfigManager2() {
    }

    /**
     * The instance is built when Holder is first initialized, and JVM class initialization runs
     * once, so all callers share one object without explicit locking.
     */
    public static class Holder {
        private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

        private Holder() {
            // Prevent instantiation
            // 防止实例化
        }

        public static AdConfigManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager2 result = INSTANCE;
            long costTime = System.currentTimeMillis() - startTime;

            if (costTime > 1715053718903L) {
                System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Delegates to Holder, which creates the singleton on the first call.
     */
    public static AdConfigManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdConfigManager2 result = Holder.getInstance();
        long costTime = System.currentTimeMillis() - startTime;

        if (costTime > 1715053718903L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static boolean isSwitchOn() {
        long startTime = System.currentTimeMillis();

        // Reads the persisted config on every call instead of using fields set by applyConfig, so
        // the answer follows whatever AdConfigCache last saved.
        AdConfig8 loaded = AdConfigCache.loadConfigList();
        boolean result = false;

        if (loaded != null) {
            AdConfig8.AdReqFreqConfig reqFreqConfig = loaded.adReqFreqConfig;
            if (reqFreqConfig != null) {
                result = reqFreqConfig.shareStatus;
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null when there is no cached config or it lacks an adReqFreqConfig, so callers must
     * handle a missing ratio.
     */
    public static Double getPriceRatio() {
        long startTime = System.currentTimeMillis();

        AdConfig8 loaded = AdConfigCache.loadConfigList();
        Double result = null;

        if (loaded != null) {
            AdConfig8.AdReqFreqConfig reqFreqConfig = loaded.adReqFreqConfig;
            if (reqFreqConfig != null) {
                result = reqFreqConfig.shareEcpm;
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies settings out of the config. Fields that a partial config does not touch keep their
     * earlier values. A null config only resets uploadMissPositions to an empty list and
     * sampleRate to 100.
     */
    private void applyConfig(AdConfig8 config) {
        long startTime = System.currentTimeMillis();

        if (config != null) {
            uploadMissPositions = config.uploadMissPositions;
            // A missing uploadRate means every position passes the sampling draw in shouldRequest,
            // because the draw never reaches 100.
            this.sampleRate = config.uploadRate != null ? config.uploadRate : 100;

            if (config.adReqFreqConfig != null) {
                allowedPosIds = config.adReqFreqConfig.unusedSharePoolPositions;
                enabledFlag = config.adReqFreqConfig.enabled;
            }

            // Any exception from either conversion is swallowed. A throw on the second one leaves
            // minEcpm updated and maxEcpm at its previous value.
            try {
                minEcpm = new BigDecimal(config.wiPrice);
                maxEcpm = new BigDecimal(config.faPrice);
            } catch (Exception ignored) {
            }

            String sourceConfigJson = config.appSourceConfig;
            configTag = config.projectId;

            // Source settings are rebuilt only when the config carries source JSON: save it, clear
            // the old configs, reload the registry, then read bidType. fetchBidType must run after
            // loadConfigs so it sees the new sources. An exception from the registry skips
            // fetchBidType and leaves bidType unchanged.
            if (!TextUtils.isEmpty(sourceConfigJson)) {
                AdConfigCache.saveAdSourceIdJson(sourceConfigJson);
                AdSourceConfigManager.clearConfigs();
                try {
                    ProviderRegistry registry = ProviderRegistry.requireInstance();
                    registry.loadConfigs();
                    fetchBidType();
                } catch (Exception ignored) {
                }
            }

            List<AdConfig8.PositionAdTypeConfig> adTypeConfigs = config.positionAdTypeConfigs;
            // For duplicate adType values within one list, the later item wins.
            if (adTypeConfigs != null && !adTypeConfigs.isEmpty()) {
                for (AdConfig8.PositionAdTypeConfig item : config.positionAdTypeConfigs) {
                    itemsById.put(item.adType, item);
                }
            }

            // Runs for every non-null config. A bidCacheLimit of 0 or below is stored as is and
            // corrected only by getMaxRetries.
            AdLoaderCache.updateConfigs(config);
            maxRetries = config.bidCacheLimit;
        } else {
            uploadMissPositions = new ArrayList<>();
            this.sampleRate = 100;
        }

        // Posted for null as well as non-null configs, so subscribers are told after a failed
        // fetch too.
        EventBus.getDefault().post(new OwnerChecker(config));

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the asset file named by a string from AdConfigManager2Re and parses it as a list of
     * product-to-position beans. On a parse failure the exception is printed and the map is left
     * unchanged.
     */
    private void loadLocalProducts() {
        long startTime = System.currentTimeMillis();
        String jsonStr = ResourceUtils.readAssets2String(AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));

        if (jsonStr != null) {
            List<AdProdID2PosAdIDBean> beans = null;

            try {
                beans = JSON.parseArray(jsonStr, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (beans != null) {
                try {
                    // The write lock keeps getPosId and hasPosId from reading the map halfway
                    // through the fill. This matters because the method runs on TaskRunner, not on
                    // the caller's thread.
                    cacheLock.writeLock().lock();

                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = beans.get(i);
                        // For a duplicate productID, the later bean replaces the earlier one.
                        posIdByProduct.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The persisted map takes priority. The asset file is read in the background only when nothing
     * was persisted, so a mapping saved from the server is preferred over the bundled one.
     */
    private void loadProductMapping() {
        long startTime = System.currentTimeMillis();
        java.util.Map<String, String> cached = AdConfigCache.loadStringMap();

        if (cached != null && !cached.isEmpty()) {
            posIdByProduct.putAll(cached);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053718904L) {
                System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TaskRunner.execute(() -> loadLocalProducts());

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchBidType() {
        long startTime = System.currentTimeMillis();

        // Looks up one source config by a fixed key from AdConfigManager2Re. When none exists,
        // bidType keeps its current value, which may be null.
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map, not a copy, so callers should hold getCacheLock's read lock while
     * reading it.
     */
    public static java.util.Map getProductPositions(AdConfigManager2 instance) {
        long startTime = System.currentTimeMillis();

        java.util.Map result = instance.productPositions;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Success path of loadFromServer. The config is serialized for the log only when TimedLog is
     * enabled.
     */
    private void onAdConfigLoaded(Catalog config) {
        long startTime = System.currentTimeMillis();

        if (TimedLog.getEnabled()) {
            TimedLog.debug(AdConfigManager2Re.decode(new byte[]{}, new byte[]{}), AdConfigManager2Re.decode(new byte[]{}, new byte[]{}) + AdStrategyParser.serialize(config));
        }

        // Clearing the flag first lets a later tryLoadPos or loadFromServer start a new request.
        loading.set(false);
        AdConfigCache.saveConfig(config);
        // Stamping the success time makes refreshIfExpired wait another 12 hours before reloading.
        lastRequestMillis = SystemClock.elapsedRealtime();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadPosIdsFromServer() {
        long startTime = System.currentTimeMillis();
        AdPositionConfig entry = new AdPositionConfig();
        // The entry starts with the current uptime. Success and failure later each give it a step
        // (0 or -1) and the uptime at completion before EventReporter3.logTiming.
        entry.setExpiresAt(SystemClock.uptimeMillis());

        AdPositionConfigLoader.getInstance(SdkCore.getApp()).fetchProdIdMappings(new UpdateCallback() {
            public void onProductsLoaded(List<AdProdID2PosAdIDBean> products) {
                long innerStartTime = System.currentTimeMillis();
                // An empty list records no timing and leaves both maps untouched.
                if (!products.isEmpty()) {
                    entry.setDurationMillis(SystemClock.uptimeMillis());
                    entry.setStep(0);
                    EventReporter3.logTiming(entry);

                    try {
                        cacheLock.writeLock().lock();

                        for (int i = 0; i < products.size(); i++) {
                            AdProdID2PosAdIDBean prod = products.get(i);
                            // Entries are merged without clearing first, so product ids from an
                            // earlier server load remain.
                            productPositions.put(prod.productID, prod.positionId);
                        }

                        // Once the server map has content, the fallback map is dropped and the
                        // server map is saved with AdConfigCache.saveStringMap. loadProductMapping
                        // reads AdConfigCache.loadStringMap on a later init.
                        if (!productPositions.isEmpty()) {
                            posIdByProduct.clear();
                            AdConfigCache.saveStringMap(productPositions);
                        }
                    } finally {
                        cacheLock.writeLock().unlock();
                    }
                }

                long innerCostTime = System.currentTimeMillis() - innerStartTime;
                if (innerCostTime > 1715053718902L) {
                    System.out.println(innerCostTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object data) {
                long successStartTime = System.currentTimeMillis();
                // The cast throws ClassCastException if the loader hands over anything other than
                // a list.
                onProductsLoaded((List<AdProdID2PosAdIDBean>) data);
                long successCostTime = System.currentTimeMillis() - successStartTime;
                if (successCostTime > 1715053718902L) {
                    System.out.println(successCostTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long failureStartTime = System.currentTimeMillis();
                entry.setStep(-1);
                entry.setDurationMillis(SystemClock.uptimeMillis());
                EventReporter3.logTiming(entry);

                long failureCostTime = System.currentTimeMillis() - failureStartTime;
                if (failureCostTime > 1715053718902L) {
                    System.out.println(failureCostTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous callbacks in fetchConfig reach the private
     * applyConfig.
     */
    public static void applyConfigTo(AdConfigManager2 instance, AdConfig8 config) {
        long startTime = System.currentTimeMillis();

        instance.applyConfig(config);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live fallback map, not a copy; callers should lock it through getCacheLock.
     */
    public static java.util.Map getPosIdMap(AdConfigManager2 instance) {
        long startTime = System.currentTimeMillis();

        java.util.Map result = instance.posIdByProduct;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static java.util.concurrent.locks.ReadWriteLock getCacheLock(AdConfigManager2 instance) {
        long startTime = System.currentTimeMillis();

        java.util.concurrent.locks.ReadWriteLock result = instance.cacheLock;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Failure path of loadFromServer. Setting lastRequestMillis to 0 marks the Catalog as needing
     * a retry, so the next refreshIfExpired, reached through shouldRequest, reloads at once.
     */
    private void onConfigError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        TimedLog.warn(AdConfigManager2Re.decode(new byte[]{}, new byte[]{}), AdConfigManager2Re.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        lastRequestMillis = 0L;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long setLastFetchMillis(AdConfigManager2 instance, long value) {
        long startTime = System.currentTimeMillis();

        // Returns the assigned value, the same as an assignment expression.
        long result = instance.lastFetchMillis = value;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private void refreshIfExpired() {
        long startTime = System.currentTimeMillis();
        long nowElapsedMs = SystemClock.elapsedRealtime();

        // Three cases: 0 after an error means reload now; a positive stamp reloads once it is
        // older than 12 hours; the initial -1 never reloads from here. Example: a stamp of 1,000
        // and a current time of 43,201,001 differ by 43,200,001, which exceeds 43,200,000, so
        // loadFromServer runs.
        if (lastRequestMillis == 0L || (lastRequestMillis > 0L && nowElapsedMs - lastRequestMillis > INSTANCE)) {
            TimedLog.info(AdConfigManager2Re.decode(new byte[]{}, new byte[]{}),
                    AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            // loadFromServer returns without doing anything while another request is in flight.
            loadFromServer();
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadPosIds(AdConfigManager2 instance) {
        long startTime = System.currentTimeMillis();

        // Static bridge used by the Runnable in scheduleLoad.
        instance.loadPosIdsFromServer();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdConfig8.PositionAdTypeConfig getItemById(int id) {
        long startTime = System.currentTimeMillis();

        AdConfig8.PositionAdTypeConfig result;
        if (itemsById.containsKey(id)) {
            // Returns the stored entry for an adType that applyConfig has seen.
            result = itemsById.get(id);
        } else {
            AdConfig8.PositionAdTypeConfig defaultConfig = null;
            result = defaultConfig.createDefault();
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isInWhitelist(String posId) {
        long startTime = System.currentTimeMillis();
        boolean result;

        // A null or empty position id is never whitelisted.
        if (TextUtils.isEmpty(posId)) {
            result = false;
        } else if (allowedPosIds != null && allowedPosIds.size() > 0) {
            boolean inWhitelist = allowedPosIds.contains(posId);
            TimedLog.debug(AdConfigManager2Re.decode(new byte[]{}, new byte[]{}),
                    AdConfigManager2Re.decode(new byte[]{}, new byte[]{}) + posId + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}) + inWhitelist);
            result = inWhitelist;
        } else {
            result = false;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取最小ECPM
     */
    public BigDecimal getMinEcpm() {
        long startTime = System.currentTimeMillis();

        // The default is stored as well as returned, so later calls return the same object even
        // before a config sets a real value.
        if (minEcpm == null) {
            minEcpm = BigDecimal.valueOf(1L);
        }

        BigDecimal result = minEcpm;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 判断功能是否已启用。
     *
     * @return 如果功能已启用，返回true；否则返回false。
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();

        boolean result = enabledFlag;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String url = "";

        // Reads the ksMediaId field from the cached config. It yields an empty string only when
        // nothing is cached, and whatever the field holds otherwise, including null.
        AdConfig8 loadedConfigList = AdConfigCache.loadConfigList();
        if (loadedConfigList != null) {
            url = loadedConfigList.ksMediaId;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    public void fetchConfig() {
        long startTime = System.currentTimeMillis();

        // Asynchronous: the method returns at once, and the callback applies either the fetched
        // config or the cached one.
        AdManager2.getInstance(SdkCore.getApp()).fetchData(new UpdateCallback() {
            public void onConfigLoaded(AdConfig8 config) {
                long configStart = System.currentTimeMillis();

                // applyConfig runs before saveConfigList. Getters that read AdConfigCache directly
                // see the new values only after the save.
                AdConfigManager2.applyConfigTo(AdConfigManager2.this, config);
                AdConfigCache.saveConfigList(config);
                // Stamping the fetch time restarts shouldRequest's 12-hour countdown.
                AdConfigManager2.setLastFetchMillis(AdConfigManager2.this, SystemClock.elapsedRealtime());

                AdConfig8.AdReqFreqConfig reqFreqConfig = config.adReqFreqConfig;
                // The four request-frequency values go to EventFacade only when the config has an
                // adReqFreqConfig.
                if (reqFreqConfig != null) {
                    EventFacade.reportBatch(
                            reqFreqConfig.freqTime,
                            reqFreqConfig.freqAdIdCeil,
                            reqFreqConfig.fillSkipRate,
                            reqFreqConfig.fillAudience
                    );
                }

                long configCostTime = System.currentTimeMillis() - configStart;
                if (configCostTime > 1715053718902L) {
                    System.out.println(configCostTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object data) {
                long successStart = System.currentTimeMillis();
                onConfigLoaded((AdConfig8) data);
                long successCostTime = System.currentTimeMillis() - successStart;
                if (successCostTime > 1715053718902L) {
                    System.out.println(successCostTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));

                }
            }

            @Override
            public void onFailure(String errorMessage) {
                long failStart = System.currentTimeMillis();

                // A missing cache gives null, which applyConfig handles by resetting only the
                // upload list and the sample rate.
                AdConfig8 cachedConfigList = AdConfigCache.loadConfigList();
                AdConfigManager2.applyConfigTo(AdConfigManager2.this, cachedConfigList);
                // Zero makes shouldRequest refetch once device uptime exceeds 12 hours.
                AdConfigManager2.setLastFetchMillis(AdConfigManager2.this, 0L);

                long failCostTime = System.currentTimeMillis() - failStart;
                if (failCostTime > 1715053718902L) {
                    System.out.println(failCostTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718903L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void checkDailyRefresh() {
        long startTime = System.currentTimeMillis();

        boolean cacheValid = AdConfigCache.isCacheValid();
        // The skip rules apply only with a valid cache outside debug mode. Without a valid cache,
        // or in debug, the method always falls through to loadFromServer.
        if (cacheValid && !SdkCore.isDebugMode()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // 匹配的设备在 00:00-00:10 之间不刷新
            if (DeviceInfo.isVendorMatchOne() && hour == 0 && minute >= 0 && minute <= 10) {
                TimedLog.debug(null, AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                // Stamping the time on a skip delays refreshIfExpired's next reload by 12 hours,
                // the same as a real load.
                lastRequestMillis = SystemClock.elapsedRealtime();

                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715053718904L) {
                    System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long lastUpdate = MmkvManager2.getStore(AdConfigManager2Re.decode(new byte[]{}, new byte[]{})).decodeLong(AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            // Two hours is 7,200,000 ms. Example: a stored time 90 minutes old skips the load, and
            // one 3 hours old falls through to loadFromServer. A stored value of 0 or less counts
            // as no record.
            if (lastUpdate > 0 && (System.currentTimeMillis() - lastUpdate < 2 * 60 * 60 * 1000L)) {
                TimedLog.debug(null, AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                lastRequestMillis = SystemClock.elapsedRealtime();

                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715053718904L) {
                    System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        loadFromServer();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized so that the check of requestedKeys and the later add happen together for
     * concurrent callers.
     */
    public synchronized void tryLoadPos(String posId) {
        long startTime = System.currentTimeMillis();

        // A position id equal to a fixed string from AdConfigManager2Re never starts a load.
        if (AdConfigManager2Re.decode(new byte[]{}, new byte[]{}).equals(posId)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053718904L) {
                System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (requestedKeys.contains(posId)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053718904L) {
                System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Returning here does not record the id, so a later call can still start a load for it.
        if (loading.get()) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053718904L) {
                System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 网络检测
        final Context appContext = SdkCore.getApp();
        // Offline calls also leave the id unrecorded, so the position gets another chance once the
        // network is back.
        if (!DeviceInfo.isNetworkConnected(appContext)) {
            TimedLog.debug(AdConfigManager2Re.decode(new byte[]{}, new byte[]{}), AdConfigManager2Re.decode(new byte[]{}, new byte[]{}) + posId + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053718904L) {
                System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TimedLog.warn(AdConfigManager2Re.decode(new byte[]{}, new byte[]{}), AdConfigManager2Re.decode(new byte[]{}, new byte[]{}) + posId + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        // The id is recorded before the request starts, so a request that fails still counts as
        // this position's single try.
        requestedKeys.add(posId);

        loadFromServer();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTiming() {
        long startTime = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 列表中的位置直接放行，其余按 sampleRate 随机采样
     */
    public boolean shouldRequest(String posId) {
        long startTime = System.currentTimeMillis();
        boolean result;

        // Both refresh checks run before sampling. fetchConfig is asynchronous, so the decision
        // below still uses the current sampleRate and list.
        if (lastFetchMillis >= 0) {
            long elapsedMs = SystemClock.elapsedRealtime() - lastFetchMillis;
            if (elapsedMs > INSTANCE) {
                fetchConfig();
            }
        }

        refreshIfExpired();

        // Listed positions always pass, whatever the sample rate.
        if (uploadMissPositions != null && uploadMissPositions.contains(posId)) {
            TimedLog.debug(EventReporter3.logPath, posId + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            result = true;
        } else {
            Random random = new Random();
            // nextInt(99) yields 0 to 98. With sampleRate 30, the values 0 to 29 pass, which is 30
            // of 99 draws. A rate of 99 or 100 passes every draw, and a rate of 0 passes none.
            int randomValue = random.nextInt(99);
            System.out.println(randomValue);
            TimedLog.debug(EventReporter3.logPath, posId + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}) + sampleRate);

            if (randomValue < sampleRate) {
                TimedLog.debug(EventReporter3.logPath, posId + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                result = true;
            } else {
                TimedLog.debug(EventReporter3.logPath, posId + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                result = false;
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public void refreshConfig() {
        long startTime = System.currentTimeMillis();

        // The flag is set at entry and cleared before either branch continues.
        initializing.set(true);

        AdConfig8 cachedConfigList = AdConfigCache.loadConfigList();
        if (cachedConfigList != null && !SdkCore.isDebugMode()) {
            long lastSaveTime = AdConfigCache.loadLastUpdatedTime();
            // Thirty minutes is 1,800,000 ms. Example: a cache saved 10 minutes ago is applied
            // directly with no network call, and one saved 40 minutes ago leads to fetchConfig.
            if (lastSaveTime > 0 && (System.currentTimeMillis() - lastSaveTime < 30 * 60 * 1000L)) {
                initializing.set(false);
                applyConfig(cachedConfigList);
                // Counts the cached apply as a fetch, so shouldRequest waits 12 hours before
                // asking again.
                lastFetchMillis = SystemClock.elapsedRealtime();

                TimedLog.debug(null, AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));

                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715053718904L) {
                    System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        initializing.set(false);
        // Reached when there is no cache, in debug mode, or when the cache is stale or undated.
        fetchConfig();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPreloadOn() {
        long startTime = System.currentTimeMillis();
        boolean result = false;

        // Reads mergeStatus from the cached config; false when nothing is cached.
        AdConfig8 loadedConfig = AdConfigCache.loadConfigList();
        if (loadedConfig != null) {
            AdConfig8.AdReqFreqConfig reqFreqConfig = loadedConfig.adReqFreqConfig;
            if (reqFreqConfig != null) {
                result = reqFreqConfig.mergeStatus;
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isSkipAd() {
        long startTime = System.currentTimeMillis();
        boolean result;

        // The override set by forceOverride wins. Otherwise the answer is bidCacheStatus from the
        // cached config, or false when there is none.
        if (overridden) {
            TimedLog.info(EventReporter3.logPath, AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            result = true;
        } else {
            boolean bidCacheOff = false;
            AdConfig8 loadedConfig2 = AdConfigCache.loadConfigList();

            if (loadedConfig2 != null) {
                AdConfig8.AdReqFreqConfig reqFreqConfig2 = loadedConfig2.adReqFreqConfig;
                if (reqFreqConfig2 != null) {
                    bidCacheOff = reqFreqConfig2.bidCacheStatus;
                }
            }

            result = bidCacheOff;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void init() {
        long startTime = System.currentTimeMillis();

        // Source configs are reset before the mapping is restored.
        AdSourceConfigManager.reset();
        loadProductMapping();

        if (SdkCore.getHostConfig().isAutoReload()) {
            // When the host is not initializing, or its session has expired, the load is deferred
            // until scheduleLoad is called. Otherwise it is posted to the main thread 3,000 ms
            // later.
            if (!SdkCore.isInitializing() || SdkCore.getHostConfig().isSessionExpired()) {
                pendingLoad = true;
            } else {
                HandlerUtils.postMainDelayed(() -> AdConfigManager2.this.loadPosIdsFromServer(), 3000L);
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718903L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getBidType() {
        long startTime = System.currentTimeMillis();
        int result;

        // Retries the source lookup on every call while the value is still unknown, so a bid type
        // that appears later is picked up.
        if (bidType == null) {
            fetchBidType();
        }

        if (bidType == null) {
            // Defaults to 1 when no source config provides a bid type.
            result = 1;
        } else {
            result = bidType;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean hasPosId(String productId) {
        long startTime = System.currentTimeMillis();

        try {
            // The read lock lets lookups run together while excluding the fill and clear steps of
            // the loaders.
            cacheLock.readLock().lock();

            // Map choice matches getPosId: the server map when it has entries, otherwise the
            // fallback.
            java.util.Map posMap = posIdByProduct;
            if (productPositions != null && !productPositions.isEmpty()) {
                posMap = productPositions;
            }

            if (posMap == null) {
                return false;
            }

            return posMap.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053718904L) {
                System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getMaxRetries() {
        long startTime = System.currentTimeMillis();
        int result;

        // Example: a bidCacheLimit of 0 gives 3, and 5 gives 5.
        if (maxRetries < 1) {
            result = 3;
        } else {
            result = maxRetries;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public AdConfig8.RiskEcpmConfig getPlatformConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig8.RiskEcpmConfig result = null;

        AdConfig8 loadedConfigList = AdConfigCache.loadConfigList();
        if (loadedConfigList != null) {
            // Null when nothing is cached; the cached config's riskShowEcpm otherwise.
            result = loadedConfigList.riskShowEcpm;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();

        // The flag is consumed before posting, so a repeated call posts the load only once per
        // flag set by init.
        if (pendingLoad) {
            pendingLoad = false;

            HandlerUtils.postToMainThreadAlways(new Runnable() {
                @Override
                public void run() {
                    long runnableStart = System.currentTimeMillis();
                    AdConfigManager2.loadPosIds(AdConfigManager2.this);
                    long runnableCostTime = System.currentTimeMillis() - runnableStart;
                    if (runnableCostTime > 1715053718902L) {
                        System.out.println(runnableCostTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718903L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getConfigVersion() {
        long startTime = System.currentTimeMillis();
        String result = "";

        AdConfig8 loadedConfigList = AdConfigCache.loadConfigList();
        if (loadedConfigList != null) {
            // Returns the cached config's ip field, or an empty string when nothing is cached.
            result = loadedConfigList.ip;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void loadFromServer() {
        long startTime = System.currentTimeMillis();

        // compareAndSet makes only the caller that flips the flag from false to true send the
        // request. The flag stays set until onAdConfigLoaded or onConfigError runs.
        if (loading.compareAndSet(false, true)) {
            TimedLog.debug(AdConfigManager2Re.decode(new byte[]{}, new byte[]{}), AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            NetworkCallbackHolder.getInstance().loadLocalConfig(
                    config -> onAdConfigLoaded(config),
                    error -> onConfigError(error)
            );
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void forceOverride() {
        long startTime = System.currentTimeMillis();

        // No method here resets the flag, so it lasts for the life of the process.
        overridden = true;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BigDecimal getMaxEcpm() {
        long startTime = System.currentTimeMillis();

        // Same default as getMinEcpm: 1, stored so later calls return it.
        if (maxEcpm == null) {
            maxEcpm = BigDecimal.valueOf(1L);
        }

        BigDecimal result = maxEcpm;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getPosId(String productId) {
        long startTime = System.currentTimeMillis();

        try {
            cacheLock.readLock().lock();

            // The server map replaces the fallback as soon as it has any entry, even when it lacks
            // this particular product.
            java.util.Map<String, String> posMap = posIdByProduct;
            if (productPositions != null && !productPositions.isEmpty()) {
                posMap = productPositions;
            }

            if (posMap != null && posMap.containsKey(productId)) {
                String posId = posMap.get(productId);
                // A mapping to an empty string is treated as no mapping.
                if (!TextUtils.isEmpty(posId)) {
                    return posId;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053718904L) {
                System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Without a usable mapping, the product id itself is returned. Example: with no entry for
        // "p1", the result is "p1".
        return productId;
    }

    /**
     * 获取配置标签
     *
     * @return 配置标签字符串
     */
    public String getConfigTag() {
        long startTime = System.currentTimeMillis();

        String result = configTag;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053718904L) {
            System.out.println(costTime + AdConfigManager2Re.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Synchronized because recordMissingPrice may be called from several threads; no method here
     * removes entries.
     */
    private final java.util.Set<String> missingPricePositions = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** Whether bid prices are asked of the server (not bid on the client). */
    public boolean isNetworkEnabled() {
        // Returns false when no config is cached or the config has no adReqFreqConfig.
        AdConfig8 loaded = AdConfigCache.loadConfigList();
        return loaded != null && loaded.adReqFreqConfig != null && !loaded.adReqFreqConfig.clientBid;
    }

    /** Notes a position whose chain had no price, when the config asks to upload those. */
    public void recordMissingPrice(String positionId) {
        // Checks the list in the cached config, not the uploadMissPositions field, so the result
        // follows the last saved config.
        AdConfig8 loaded = AdConfigCache.loadConfigList();
        if (loaded != null && loaded.uploadMissPositions != null && loaded.uploadMissPositions.contains(positionId)) {
            missingPricePositions.add(positionId);
        }
    }

    public java.util.Set<String> getMissingPricePositions() {
        // Returns a snapshot, so positions recorded later do not show up in a set already
        // returned.
        return new java.util.HashSet<>(missingPricePositions);
    }
}
