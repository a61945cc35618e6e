package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Loads and shows the ads of one ad position: asks {@link AdPositionConfigLoader} for the position's
 * strategy, builds the loader chain through {@link AdLoadHelper#buildChain}, starts it, and holds what the
 * chain, the caches and the callers ask of the position (its ids, listener, price, pool ids and load mode).
 */
public class AdLoadManager3 implements AdSourceContext, AdSourceConfig, AdPoolIds {
    /**
     * Load-mode bits OR-ed into flags; nothing clears them, so a mode set once lasts for the
     * manager's life and is carried over by copyInstance.
     */
    public static final int FLAG_TWO = 2;
    public static final int FLAG_HIGH_PRICE = 4;
    public static final int FLAG_CACHE = 8;
    public static final int FLAG_SHARE = 16;
    public static final int FLAG_POOL = 32;
    public static final int FLAG_512 = 512;
    public static final int FLAG_2048 = 2048;

    private Context context;
    private Activity activity;
    private final TextHolder textHolder;
    private ViewState2 viewState;
    private AdEventListener eventListener;
    private final String requestId;
    private final String logTag;

    private AdLoaderChain firstChain;
    private AdLoader currentLoader;
    private AdSlotConfig adData;
    private final Map<String, AdLoaderHolder> loaderHolders = new HashMap<>();
    private final Map<String, LocationCache.Place> priceInfo = new HashMap<>();
    private final Map<String, Boolean> positionFlags = new HashMap<>();
    private final Set<String> usedKeys = new HashSet<>();
    private final Map<String, Long> loadStarts = new HashMap<>();
    /**
     * Grows with every appendLog and is never trimmed.
     */
    private final StringBuilder log = new StringBuilder();
    private final Map<String, AdLoader> cachedLoaders = new HashMap<>();

    private int flags;
    /**
     * Null until applyDeviceInfo or a higher bid sets it; the config request gets it as it is.
     */
    private Double price;
    private Double floorPrice;
    private int bidStrategy;
    private boolean autoLoad;
    private boolean destroyed;
    private boolean paused;
    private boolean loading;
    private boolean pending;
    private String primaryPoolId;
    private String secondaryPoolId;
    private String tertiaryPoolId;
    private BottomAdItem loadParams;
    private PositionConfigBean positionConfig;
    private String requestTag;

    public AdLoadManager3(Activity activity, TextHolder textHolder, ViewState2 viewState) {
        this(activity, textHolder, viewState, null);
        this.activity = activity;
    }

    public AdLoadManager3(Context context, TextHolder textHolder, ViewState2 viewState, AdEventListener listener) {
        this.context = context;
        this.textHolder = textHolder;
        // Never null: showWithState only replaces it with a non-null state.
        this.viewState = viewState != null ? viewState : new ViewState2();
        this.eventListener = listener;
        // Random for each manager, so a copy made for the same position gets its own id.
        this.requestId = java.util.UUID.randomUUID().toString();
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotType();
        // With a plain Context, activity stays null until loadAd or the Activity constructor sets
        // it.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /** A manager for the same position and listener, with nothing loaded yet. */
    public static AdLoadManager3 copyInstance(AdLoadManager3 other) {
        // Settings, pool ids and flags carry over; the chain, loaders, price info and the
        // destroyed and loading states do not, so the copy can load even after other was released.
        AdLoadManager3 copy = new AdLoadManager3(other.context, other.textHolder, other.viewState, other.eventListener);
        copy.activity = other.activity;
        copy.flags = other.flags;
        copy.price = other.price;
        copy.floorPrice = other.floorPrice;
        copy.bidStrategy = other.bidStrategy;
        copy.autoLoad = other.autoLoad;
        copy.primaryPoolId = other.primaryPoolId;
        copy.secondaryPoolId = other.secondaryPoolId;
        copy.tertiaryPoolId = other.tertiaryPoolId;
        return copy;
    }

    // ---- identity ----

    public String getAdSlotType() {
        return textHolder != null ? textHolder.getText() : "";
    }

    public String getAdPositionId() {
        return getAdSlotType();
    }

    public String getAdSourceId() {
        return getAdSlotType();
    }

    public String getConfigKey() {
        return getAdSlotType();
    }

    public String getPlacementKey() {
        return getRequestId();
    }

    public String getRequestId() {
        return requestId;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getCacheScene() {
        return getAdSlotType();
    }

    public String getCacheTag() {
        return secondaryPoolId;
    }

    public String getCacheKeyValue() {
        return secondaryPoolId;
    }

    public String getLoaderKey() {
        return tertiaryPoolId;
    }

    public String getErrorCodeString() {
        return primaryPoolId;
    }

    @Override
    public String getCachePoolId() {
        return secondaryPoolId;
    }

    @Override
    public String getSharedPoolId() {
        return primaryPoolId;
    }

    @Override
    public String getBidPoolId() {
        return tertiaryPoolId;
    }

    @Override
    public String getBottomPoolId() {
        // Null when there are no load params or they hold no item.
        return loadParams != null && loadParams.getItem() != null ? loadParams.getItem().getAdPoolId() : null;
    }

    @Override
    public int getAdType() {
        // -1 until startChain has stored a strategy.
        return positionConfig != null ? positionConfig.getAdPositionType() : -1;
    }

    public int getRequestCode() {
        return flags;
    }

    public String getStatInfo() {
        return log.toString();
    }

    public void appendLog(String line) {
        log.append(line).append('\n');
    }

    public void applyDeviceInfo(DeviceInfo2 info) {
        if (info == null) return;
        // Each id is overwritten, even with null; price keeps its old value for a weight of zero
        // or below.
        primaryPoolId = info.getPrimaryId();
        secondaryPoolId = info.getSecondaryId();
        tertiaryPoolId = info.getTertiaryId();
        if (info.getWeight() > 0) price = info.getWeight();
    }

    public void setLoadParams(BottomAdItem item) {
        this.loadParams = item;
        // The item must not be null. If a load is already running or the manager was released,
        // initConfig does nothing, but the item and FLAG_POOL are kept.
        setFlag(FLAG_POOL);
        initConfig(item.getItem(), 0, System.currentTimeMillis());
    }

    // ---- listener and state ----

    public AdEventListener getEventListener() {
        return eventListener;
    }

    public AdEventListener destroyed() {
        // Never null: falls back to an EmptyAdListener when none is set.
        return eventListener != null ? eventListener : new EmptyAdListener();
    }

    public void setListener(AdEventListener listener) {
        this.eventListener = listener;
    }

    public void setAdCallback(AdEventListener listener) {
        this.eventListener = listener;
    }

    public void setCallback(AdEventListener listener) {
        this.eventListener = listener;
    }

    public void refreshListener() {
        // Nothing resets destroyed, so later load, show and network checks all refuse; the
        // listener itself is kept.
        destroyed = true;
        if (firstChain != null) firstChain.destroy();
        firstChain = null;
        currentLoader = null;
    }

    public ViewState2 getHighEcpmConfig() {
        return viewState;
    }

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    /** The best ready loader the chains handed over (a pending one is not cached: the waterfall would report it loaded). */
    public AdLoader getCachedLoader() {
        // second is false, so a pending loader is never returned here.
        return pickLoader(true, false);
    }

    public AdLoaderChain getFirstChain() {
        return firstChain;
    }

    public AdLoaderChain cacheKey() {
        return firstChain;
    }

    public AdSlotConfig getAdData() {
        return adData;
    }

    public PositionConfigBean getPositionInfo() {
        return positionConfig;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public boolean isNetworkAllowed() {
        return !destroyed && AdConfigManager2.getInstance().isNetworkEnabled();
    }

    public boolean isCacheEnabled() {
        // loadNow turns this off for good, since its flag is never cleared.
        return !hasFlag(FLAG_TWO);
    }

    public boolean getBiddingEnabled() {
        return bidStrategy != 0;
    }

    public int getBidStrategy() {
        return bidStrategy;
    }

    public Double getPrice() {
        return price;
    }

    public Double getFloorPrice() {
        return floorPrice;
    }

    public boolean isFloorEnabled() {
        return floorPrice != null;
    }

    public AdLoaderHolder getOrCreateLoaderHolder(String key) {
        // A holder is made on first request and never removed.
        AdLoaderHolder holder = loaderHolders.get(key);
        if (holder == null) {
            holder = new AdLoaderHolder();
            loaderHolders.put(key, holder);
        }
        return holder;
    }

    public void putPriceInfo(String adUnitId, LocationCache.Place place) {
        priceInfo.put(adUnitId, place);
    }

    public boolean hasPriceInfo(String adUnitId) {
        return priceInfo.containsKey(adUnitId);
    }

    public void removePriceInfo(String adUnitId) {
        priceInfo.remove(adUnitId);
    }

    public void setPositionFlag(String adUnitId, boolean flag) {
        positionFlags.put(adUnitId, flag);
    }

    public void markUsed(String key) {
        usedKeys.add(key);
    }

    public void recordLoadStart(String adUnitId) {
        // Uptime, not wall-clock time, so a clock change cannot skew the load duration.
        loadStarts.put(adUnitId, SystemClock.uptimeMillis());
    }

    public void finishLoad(String adUnitId) {
        loadStarts.remove(adUnitId);
    }

    @Override
    public void onLoadFinished(String configKey) {
        // loading is cleared even when no loader is ready, so a new load may start; adData and
        // currentLoader are replaced only when a loader is picked, otherwise the previous ones
        // stay.
        loading = false;
        AdLoader best = firstChain != null ? firstChain.pickDefaultLoader(true) : null;
        if (best != null) {
            currentLoader = best;
            adData = new AdSlotConfig();
            adData.setPlacement(best.getAdUnitId());
            adData.setUnitId(best.getSourceName());
            adData.setWeight(best.getEcpm());
            adData.setSource(best.getAdSourceType());
            adData.setDescription(best.getDescription());
        }
    }

    @Override
    public void dispatchToLoader(String configKey) {
        onLoadFinished(configKey);
    }

    /** The ready loader a chain handed over under the key (cacheLoader), for the chain's next round; asking the chain back would never end. */
    public AdLoader createLoader(String tag, String adUnitId, int index) {
        // A null tag gives null; a cached loader that is not ready also gives null but stays in
        // the map.
        AdLoader loader = tag != null ? cachedLoaders.get(tag) : null;
        return loader != null && loader.isReady() ? loader : null;
    }

    /** The best ready loader the chains handed over (cacheLoader); else, when asked, the first chain's first pending one. */
    public AdLoader pickLoader(boolean first, boolean second) {
        AdLoader loader = null;
        for (AdLoader cached : cachedLoaders.values()) {
            // Highest eCPM wins, e.g. 2.0 over 1.5; on a tie the first in HashMap order is kept,
            // so ties have no fixed winner.
            if (cached.isReady() && (loader == null || cached.getEcpm() > loader.getEcpm())) loader = cached;
        }
        // The pending loader is used only when no ready one was found, second is true and a chain
        // exists.
        return loader != null || !second || firstChain == null ? loader : firstChain.getFirstPending();
    }

    /** Keeps a chain's loader under its config key, for the position's next request. */
    public void cacheLoader(String key, AdLoader loader) {
        // A null key or loader is ignored; a new loader under a key already in use replaces the
        // old one.
        if (key != null && loader != null) cachedLoaders.put(key, loader);
    }

    public void releaseLoader(String key, AdLoader loader) {
        // Removes only when that same instance is still stored, so releasing an older loader does
        // not drop a newer one kept under the key.
        if (key != null && cachedLoaders.get(key) == loader) cachedLoaders.remove(key);
    }

    /** Whether a chosen loader must not be shown now (the position was released); it is then only reported. */
    public boolean isBlocked(Object scene, AdLoader loader) {
        return destroyed || loader == null;
    }

    public boolean isLoaderCached(AdLoader loader) {
        return loader != null && loader == currentLoader;
    }

    public void deliverLoader(AdLoader loader) {
        // A null loader clears currentLoader and is reported as a failure.
        currentLoader = loader;
        if (eventListener != null) {
            if (loader != null) eventListener.onAdLoaded();
            else eventListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- load flags ----

    private void setFlag(int flag) {
        // Bits are only added here; no method removes one.
        flags |= flag;
    }

    private boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public boolean hasFlagTwo() {
        return hasFlag(FLAG_TWO);
    }

    public boolean isFlag4Set() {
        return hasFlag(FLAG_HIGH_PRICE);
    }

    public boolean hasCacheFlag() {
        return hasFlag(FLAG_CACHE);
    }

    public boolean hasShareFlag() {
        return hasFlag(FLAG_SHARE);
    }

    public boolean hasPoolFlag() {
        return hasFlag(FLAG_POOL);
    }

    public boolean isFlag512Set() {
        return hasFlag(FLAG_512);
    }

    public boolean isFlag2048Set() {
        return hasFlag(FLAG_2048);
    }

    // ---- loading ----

    public void loadAd(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            this.context = activity;
        }
        load();
    }

    /** Asks for the position's strategy; the chain that it gives is built and started. */
    public void load() {
        // Calls are dropped while a load runs; loading is cleared by a config error, a failed
        // start, onLoadFinished or clearPendingState.
        if (destroyed || loading) return;
        loading = true;
        // Taken before the config request, so the chain's timestamp includes the wait for the
        // strategy.
        final long timestamp = System.currentTimeMillis();
        AdRequest3 request = AdRequest3.newBuilder()
                .setRequestId(requestId)
                .setAdUnitId(getAdSlotType())
                .setPrice(price)
                .setStrategy(bidStrategy)
                .setCount(1)
                .setListener(new ConfigCallback() {
                    @Override
                    public void onConfigReady(PositionConfigBean config) {
                        startChain(config, timestamp);
                    }

                    @Override
                    public void onResult(int errorCode, String errorInfo) {
                        // Cleared before reporting, so the listener may call load again from
                        // onAdFailed.
                        loading = false;
                        if (eventListener != null) eventListener.onAdFailed(errorInfo);
                    }
                })
                .build();
        AdPositionConfigLoader.getInstance(context).loadConfig(request);
    }

    private void startChain(PositionConfigBean config, long timestamp) {
        // The manager may have been released while the strategy was being fetched.
        if (destroyed || config == null) {
            loading = false;
            if (eventListener != null) eventListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        positionConfig = config;
        AdLoadHelper.AdRequestParams params = new AdLoadHelper.AdRequestParams();
        params.tag = logTag;
        params.usePrimary = false; // the waterfall that shows (CascadeAdManager); the primary ones only load
        params.context = context;
        params.config = config;
        params.manager = this;
        params.name = getAdSlotType();
        params.textHolder = textHolder;
        params.timestamp = timestamp;
        firstChain = AdLoadHelper.buildChain(params);
        // loading is cleared before the failure is reported, so a later call can try again.
        if (firstChain == null) {
            loading = false;
            if (eventListener != null) eventListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // loading stays true until the chain reports back through onLoadFinished.
        firstChain.onPrepare();
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public String getRequestTag() {
        return requestTag;
    }

    /** Loads with a config already in hand (a pool's), not asking the server for it. */
    public void initConfig(PositionConfigBean config, long fetchStartTime, long requestTime) {
        // The same guard as load, so a pool config cannot start a second chain while one is
        // loading.
        if (destroyed || loading) return;
        loading = true;
        startChain(config, requestTime);
    }

    public void adRequest(AdEventListener callback) {
        setCallback(callback);
        setFlag(FLAG_SHARE);
        load();
    }

    public void reloadAd() {
        // Resets the loading guard, so this load runs even while another is in flight.
        clearPendingState();
        load();
    }

    public void logAndReload() {
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotType());
        reloadAd();
    }

    public void clearPendingState() {
        pending = false;
        loading = false;
    }

    public void refreshState() {
        setFlag(FLAG_CACHE);
        load();
    }

    public void refreshState2() {
        setFlag(FLAG_512);
        load();
    }

    public void refreshStateDefault() {
        load();
    }

    public void loadNow() {
        setFlag(FLAG_TWO);
        load();
    }

    public void loadLazily() {
        pending = true;
        setFlag(FLAG_2048);
        load();
    }

    public void clearAndReload() {
        // The old chain's loaders are cleared before it is dropped.
        if (firstChain != null) firstChain.clearLoaders(true);
        firstChain = null;
        currentLoader = null;
        clearPendingState();
        load();
    }

    // ---- showing ----

    public void showOn(Activity activity, int index) {
        if (firstChain != null && !destroyed) firstChain.showAd(activity, index);
    }

    public void showWithState(Activity activity, ViewState2 state) {
        if (state != null) this.viewState = state;
        showOn(activity, -1);
    }

    public void applyCurrentLoader() {
        if (firstChain != null && currentLoader != null) firstChain.setHeadLoader(currentLoader);
    }

    public void pause() {
        // Only the flag changes; loading and showing do not check it.
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        refreshListener();
    }

    /** What {@link LoadCoordinator} and {@link AdPositionController2} report of the manager. */
    public static class ReportBridge {
        private final AdLoadManager3 manager;

        public ReportBridge(AdLoadManager3 manager) {
            this.manager = manager;
        }

        public boolean isReady() {
            // Ready only while a loader was picked and the manager has not been released.
            return manager != null && manager.currentLoader != null && !manager.destroyed;
        }

        public void updateBidPrice(double bidPrice, String ruleId, String adUnitId) {
            if (manager == null) return;
            // Only a positive bid above the current price raises it (any positive bid when price
            // is null), and FLAG_HIGH_PRICE then stays set. E.g. price 1.2: a bid of 1.5 makes it
            // 1.5, a bid of 1.0 leaves it; the rule is logged either way.
            if (bidPrice > 0 && (manager.price == null || bidPrice > manager.price)) {
                manager.price = bidPrice;
                manager.setFlag(FLAG_HIGH_PRICE);
            }
            manager.appendLog(ruleId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
        }

        /** Drops the price info handed on by the last round, before the position asks again. */
        public void clearListeners() {
            if (manager != null) manager.priceInfo.clear();
        }

        public void addPriceInfo(LocationCache.Place place) {
            if (manager != null && place != null) {
                // Keyed by the place's name, so a later place with the same name replaces the
                // earlier one.
                manager.priceInfo.put(place.name, place);
            }
        }
    }
}
