package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import unnamed.AbstractAdController;
import unnamed.AdData2;
import unnamed.AdEventListener;
import unnamed.AdLoadManager3;
import unnamed.AdListener4;
import unnamed.AdLoaderInfo;
import unnamed.AdPositionConfig;
import unnamed.AdSettings;
import unnamed.AdLoaderChain;
import unnamed.AdWaterfall;
import unnamed.LocationCache;
import unnamed.NativeAdView;
import unnamed.SdkCore;
import unnamed.TextItemView;
import unnamed.TimedLog;
import unnamed.BaseAdLoader;
import unnamed.Catalog;
import unnamed.Result;
import unnamed.TextHolder;
import unnamed.ViewState2;

/**
 * One ad source's loader for one ad position: built by the source's factory from the position's config item,
 * linked into a chain (next/previous) that an {@link AdLoaderChain} orders by priority and eCPM.
 * {@link #startLoad()} runs {@link #loadAd()}, which runs the source's {@link #reportLoadFinish()}; the source reports
 * the outcome to its listener (a proxy: load outcome here, other events to the caller's {@link AdListener4}) or
 * through {@link #notifyAdLoaded()} / {@link #onLoadFailed(String)}; the loader then hands itself to its owner chain,
 * which tells the caller (a loader outside any chain tells the caller itself).
 * {@link #show(Activity, int)} hands over to the subclass's {@link #showAd(Activity)}.
 * Many members below stand under more than one name because the callers use several; each one hands on
 * to the same state.
 */
public abstract class AdLoader {

    /** Bid outcome bits of {@link #addState(int)}: 4 won, 8 lost. */
    public static final int STATE_BID_WIN = 4;
    public static final int STATE_BID_LOSE = 8;
    /** {@link #bidStatus} when the loader won its bid. */
    public static final int BID_SUCCESS = 5;

    // what the loader was built from
    public Context context;
    public Application application;
    public BaseAdLoader adSource;
    /** Whether the loader was started by an auto refresh of its position (subclasses log it). */
    public boolean autoRefresh;
    public PositionConfigBean.PositionConfigItem config;
    /** The ad position's settings for this load (and the loaded ad's shown details), under each name its callers use. */
    public AdPositionConfig positionConfig;
    public AdPositionConfig adConfig;
    public AdPositionConfig session;
    /** The load's statistics record (timings, tags) under the names its readers use: the same position config. */
    public AdPositionConfig statistics;
    public AdPositionConfig statBean;
    public AdPositionConfig timing;
    public AdListener4 adListener;
    public AdListener4 listener;
    public AdListener4 adStrategy;
    public ViewState2 params;
    public ViewState2 viewState;
    public ViewState2 state;
    public ViewState2 container;
    public ViewState2 adContainer;
    public ViewState2 adStats;
    public ViewState2 bidInfo;
    public String logTag;
    public String tag;
    public String adTag;
    public String mAdTag;
    public String adSubTag;
    public String mPlatform;
    public String sourceName;
    public String sourceTag;
    public String codeId;
    public String adId;
    public String slotId;
    public String posId;
    public String placementId;
    public String adUnitId;
    public String sourceId;
    public String positionId;
    public String adPositionId;
    /** The ad id under the names the Baidu sources read (their native manager's place id). */
    public String appId;
    public String appSid;

    // load progress, read and set by the chain
    public volatile boolean loadStarted;
    /**
     * notifyAdLoaded, onLoadFailed, markFinished and scheduleRetry keep the aliases of each flag
     * in step; markLoaded sets only loaded.
     */
    public volatile boolean requested;
    public volatile boolean loadFinished;
    public volatile boolean loadSucceeded;
    public volatile boolean loadSuccess;
    public volatile boolean isFinished;
    public volatile boolean isSuccess;
    public volatile boolean finished;
    public volatile boolean loaded;
    public boolean fromCache;
    /** Outcome flags under the names the controllers read: done once finished; shouldShow and valid once it has an ad. */
    public volatile boolean done;
    public volatile boolean shouldShow;
    public volatile boolean valid;
    /** Marks a controller sets on a bidding loader. */
    public boolean secondary;
    public boolean lowPrice;
    /** The eCPM the source returned (null until it did), under the names the controllers compare. */
    public Double price;
    /**
     * Stays null until setEcpm gets a value, while ecpm starts at the config's price.
     */
    public Double bidPrice;
    public boolean ecpmReady;
    public boolean bidPriceReturned;
    public int level;
    public int loadIndex;
    public int bidStatus;
    /** Display state a source sets (2 once shown). */
    public int status;
    /** The SDK's ad object a source keeps. */
    public Object adObject;
    /** Bid token of a server-bidding load; none unless the bidding flow sets it. */
    public String bid;
    public String bidId;
    public String adToken;
    /** Sound setting of the position's config item: 0 the SDK's default, 1 muted. */
    public int muteMode;
    public int soundMode;
    public int soundSetting;
    public int videoMuteMode;
    public int videoSoundMode;

    /**
     * Bits of addState and removeState, kept apart from bidStatus.
     */
    private int stateFlags;
    private double ecpm;
    private String errorMessage;
    private AdLoader next;
    private AdLoader previous;
    private AdLoader backupLoader;
    /** The caller's listener: show, click, close and reward events go to it; load outcomes go to the owner chain. */
    private AdListener4 callerListener;
    private AdLoadManager3 loadManager;
    private boolean cancelled;
    private AdLoaderChain ownerChain;
    private AbstractAdController owner;
    private AdWaterfall waterfall;
    private TextHolder textHolder;
    private boolean shown;
    private boolean destroyed;
    private boolean released;
    private boolean consumed;
    private boolean cached;
    private boolean loadable = true;
    private boolean showCountLimited = true;
    /**
     * Uptime at the last start, on a different clock from loadTime.
     */
    private long loadStartTime;
    private long loadTime;
    private long cacheTime;
    private long requestTimestamp;
    /**
     * Minutes; 0 means the ad never expires.
     */
    private int cacheExpireTime;
    private int index;
    private int slotIndex;
    /**
     * Raised only by addShareCount and read by getRemainingCount.
     */
    private int shareCount;

    public AdLoader(Context context, BaseAdLoader parent, PositionConfigBean.PositionConfigItem config, AdListener4 listener, ViewState2 params, String tag) {
        this.context = context;
        // A null context leaves the application null as well.
        this.application = context == null ? null : (Application) context.getApplicationContext();
        this.adSource = parent;
        this.config = config;
        this.callerListener = listener;
        // Sources are handed this proxy, never the caller's listener, so every load outcome passes
        // through notifyAdLoaded or onLoadFailed.
        AdListener4 proxy = new LoadListener();
        this.adListener = proxy;
        this.listener = proxy;
        this.adStrategy = proxy;
        this.params = params;
        this.viewState = params;
        this.state = params;
        this.container = params;
        this.adContainer = params;
        this.adStats = params;
        this.bidInfo = params;
        // Each loader gets its own config object. The alias fields below all point at it and must
        // keep doing so.
        this.positionConfig = new AdPositionConfig();
        this.adConfig = positionConfig;
        this.session = positionConfig;
        this.statistics = positionConfig;
        this.statBean = positionConfig;
        this.timing = positionConfig;
        this.logTag = tag;
        this.tag = tag;
        this.adTag = tag;
        this.mAdTag = tag;
        this.adSubTag = tag;
        // A null config leaves platform and ids null, and the price, bid type and sound setting at
        // 0.
        String platform = config == null ? null : config.getAdPlatform();
        this.mPlatform = platform;
        this.sourceName = platform;
        this.sourceTag = platform;
        String id = config == null ? null : config.getAdId();
        this.codeId = id;
        this.adId = id;
        this.slotId = id;
        this.posId = id;
        this.placementId = id;
        this.adUnitId = id;
        this.sourceId = id;
        this.appId = id;
        this.appSid = id;
        this.mAdScope = tag;
        this.bidType = config == null ? 0 : config.getBidStrategyType();
        this.bidExtra = config == null ? null : config.getIp();
        this.biddingParam = this.bidExtra;
        this.positionId = id; // the source's slot id, which the sources hand their SDKs
        this.adPositionId = config == null ? null : config.getAdPositionID();
        if (config != null) {
            // The config's price stands until setEcpm replaces it.
            this.ecpm = config.getEcpmPrice();
            int muted = config.getMuted();
            this.muteMode = muted;
            this.soundMode = muted;
            this.soundSetting = muted;
            this.videoMuteMode = muted;
            this.videoSoundMode = muted;
        }
    }

    // ---- what each source implements ----

    /** Requests the ad from the source's SDK; the subclass reports through notifyAdLoaded / onLoadFailed. */
    public void loadAd() {
        reportLoadFinish();
    }

    /** The source's own SDK request, which most sources override (bidding sources run it after their bid). */
    public void reportLoadFinish() {
        // The default fails at once, so a source that overrides neither load method still ends its
        // load.
        onLoadFailed("no load for " + getClass().getSimpleName());
    }

    /** Shows the loaded ad. */
    public void showAd(Activity activity) {
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public boolean isReady() {
        // Once shown or destroyed a loaded ad is no longer ready; prepareForSharing makes it ready
        // again.
        return loadSucceeded && !destroyed && !shown;
    }

    public void destroy() {
        destroyed = true;
        destroyAd();
    }

    /** Frees the SDK's ad object; called by {@link #destroy()}. */
    public void destroyAd() {
    }

    /** The page the ad shows on came back to the front. */
    public void onActivityReady(Activity activity) {
    }

    /** The page the ad shows on resumed. */
    public void onResume(Activity activity) {
        resumeAd(activity);
    }

    public void resumeAd(Activity activity) {
        resumeAd();
    }

    public void resumeAd() {
    }

    public boolean isAdValid() {
        return isValid();
    }

    public boolean isAdAvailable() {
        return isReady();
    }

    public boolean canShow() {
        return isReady();
    }

    public Object getRawAd() throws Throwable {
        return getAdInfo();
    }

    public Object getMediaExtraInfo() throws Throwable {
        return getExtraInfo();
    }

    public Object getExtraJson() throws Throwable {
        return getExtraInfo();
    }

    /** The SDK's own ad object, for reading its extra fields. */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    public Object getExtraInfo() throws Throwable {
        return null;
    }

    public Object getExtraData() throws Throwable {
        return null;
    }

    // ---- load ----

    /** The owner chain takes this loader's outcome (the chain then sets {@link #loadStarted}). */
    public void onLoadStart() {
        loadStarted = true;
    }

    /** Starts loading once; a loader that is not loadable fails at once. */
    public void startLoad() {
        // One load per loader: once finished, destroyed or under way this does nothing.
        // scheduleRetry clears these flags.
        if (loadFinished || destroyed || requested) {
            return;
        }
        loadStartTime = SystemClock.uptimeMillis();
        // The caller hears of the request even when the loader then fails at once as not loadable
        // or cancelled.
        if (callerListener != null) {
            callerListener.onAdRequest();
        }
        // Failing here sets loadFinished, so later calls stop at the guard above without a second
        // onAdRequest.
        if (!loadable || cancelled) {
            onLoadFailed("not loadable");
            return;
        }
        // Set before loadAd, so a source that reports at once, or a second startLoad meanwhile,
        // finds the loader already requested.
        requested = true;
        loadAd();
    }

    /** Starts this loader; when it fails, the fallback loader starts. */
    public void startLoad(AdLoader fallback) {
        // A null or self fallback keeps any backup set earlier, and a loader never falls back on
        // itself.
        if (fallback != null && fallback != this) {
            backupLoader = fallback;
        }
        startLoad();
    }

    public void startLoadWithFallback(AdLoader fallback) {
        startLoad(fallback);
    }

    public void prepareLoad() {
        loadStartTime = SystemClock.uptimeMillis();
    }

    public void setEcpm(Double value) {
        // A null price reads as 0 and leaves ecpmReady and bidPriceReturned false, while price and
        // bidPrice stay null.
        ecpm = value == null ? 0 : value;
        ecpmReady = value != null;
        bidPriceReturned = value != null;
        price = value;
        bidPrice = value;
    }

    public void markLoaded() {
        loaded = true;
        // Wall-clock time, which isExpired compares with currentTimeMillis. loadStartTime is on
        // the uptime clock, so the two cannot be compared.
        loadTime = System.currentTimeMillis();
    }

    /** The source has its ad: the loader is finished and successful, and the listener hears of it. */
    public void notifyAdLoaded() {
        // Only a repeat success is dropped. A success that comes after a failure or timeout still
        // marks the loader loaded and reports again.
        if (loadFinished && loadSucceeded) {
            return;
        }
        markLoaded();
        // The source's info hooks run before any outcome flag is set, so they still see the loader
        // as unfinished.
        readAdInfo();
        loadFinished = true;
        isFinished = true;
        finished = true;
        loadSucceeded = true;
        loadSuccess = true;
        isSuccess = true;
        done = true;
        shouldShow = true;
        valid = true;
        // With an owner chain the caller's listener is not told here; the chain passes the outcome
        // on.
        if (ownerChain != null) {
            ownerChain.runLoaderAsync(this);
        } else if (callerListener != null) {
            callerListener.onAdLoaded();
        }
    }

    /** The source has no ad (or failed): the loader is finished without success, and the listener hears why. */
    public void onLoadFailed(String message) {
        // The first failure ends the load. Later failure reports, including the one from
        // onTimeout, change nothing.
        if (loadFinished) {
            return;
        }
        // Set before anyone is told, so the chain and the listener can read it through
        // getErrorMessage.
        errorMessage = message;
        loadFinished = true;
        isFinished = true;
        finished = true;
        loadSucceeded = false;
        loadSuccess = false;
        isSuccess = false;
        done = true;
        shouldShow = false;
        valid = false;
        if (ownerChain != null) {
            ownerChain.postStartLoader(this);
        } else if (callerListener != null) {
            callerListener.onAdFailed(message);
        }
        // The backup starts only after the chain or caller has heard of this failure, and only if
        // it was not already requested.
        if (backupLoader != null && !backupLoader.requested) {
            backupLoader.startLoad();
        }
    }

    /** The chain's time for this loader ran out. */
    public void onTimeout() {
        if (loadFinished) {
            return;
        }
        if (callerListener != null) {
            callerListener.onAdTimeout();
        }
        onLoadFailed("timeout");
    }

    // ---- show ----

    public void show(Activity activity) {
        show(activity, 0);
    }

    public void show(Activity activity, int containerId) {
        if (!isReady()) {
            return;
        }
        // Set before showAd, so isReady is false while the source shows and a second show does
        // nothing.
        shown = true;
        consumed = true;
        showAd(activity);
    }

    public void notifyShown() {
        // The ad counts as shown, so isReady turns false, but not as consumed.
        shown = true;
        if (callerListener != null) {
            callerListener.onAdShow();
        }
    }

    public void markShown(boolean value) {
        shown = value;
    }

    // ---- bidding ----

    public void onBidWin(AdLoader loser) {
        bidStatus = BID_SUCCESS;
    }

    public void onBidLose(AdLoader winner) {
        // The status is cleared before the source reports its loss.
        bidStatus = 0;
        reportBiddingFail(winner);
    }

    /** Tells the source's SDK that its bid lost to the given winner. */
    public void reportBiddingFail(AdLoader winner) {
    }

    /** Asks the source's SDK for a bid (bidding sources). */
    public void requestBid() {
    }

    public boolean supportsBidding() {
        return isBidding();
    }

    public boolean allowBidWin() {
        return false;
    }

    public boolean allowBidLose() {
        return false;
    }

    public void addState(int flag) {
        // Bits add up: addState(4) then addState(8) gives 12, and removeState(4) then leaves 8.
        stateFlags |= flag;
    }

    public void removeState(int flag) {
        stateFlags &= ~flag;
    }

    public int getState() {
        return stateFlags;
    }

    /** A bidding loader is one whose config item has a bid type. */
    public boolean isBidding() {
        return config != null && config.isBidding();
    }

    // ---- chain links ----

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrevious() {
        return previous;
    }

    public void setPrevious(AdLoader previous) {
        this.previous = previous;
    }

    public AdLoaderChain getOwnerChain() {
        return ownerChain;
    }

    public void setOwnerChain(AdLoaderChain ownerChain) {
        this.ownerChain = ownerChain;
    }

    public AbstractAdController getOwner() {
        return owner;
    }

    public void setOwner(AbstractAdController owner) {
        this.owner = owner;
    }

    public void bind(AdWaterfall waterfall) {
        this.waterfall = waterfall;
        // The waterfall also becomes the owner chain, so load outcomes go to it.
        this.ownerChain = waterfall;
    }

    /** First loader of the chain from this one on that holds a ready ad. */
    public AdLoader getReadyLoader() {
        // Walks forward through next links only; loaders before this one are not looked at.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isReady()) {
                return loader;
            }
        }
        return null;
    }

    /** Destroys this loader and every loader after it. */
    public void destroyChain() {
        AdLoader loader = this;
        // The next link is read before it is cleared. The loader before this one keeps its own
        // next link to this one.
        while (loader != null) {
            AdLoader following = loader.next;
            loader.destroy();
            loader.next = null;
            loader.previous = null;
            loader = following;
        }
    }

    // ---- config and identity ----

    public BaseAdLoader getAdSource() {
        return adSource;
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return config;
    }

    public AdPositionConfig getPositionConfig() {
        return positionConfig;
    }

    public AdPositionConfig getPositionInfo() {
        return positionConfig;
    }

    /** Takes the position's config as the server gave it. */
    public void setPositionConfig(PositionConfigBean bean) {
        if (bean != null) {
            // fromBean builds a new config, so the source tag is carried across and every alias
            // below is pointed at the new object. A null bean leaves all as it was.
            String sourceTag = positionConfig == null ? null : positionConfig.getSourceTag();
            this.positionConfig = AdPositionConfig.fromBean(bean);
            if (sourceTag != null) {
                positionConfig.setSourceTag(sourceTag);
            }
            this.adConfig = positionConfig;
            this.session = positionConfig;
            this.statistics = positionConfig;
            this.statBean = positionConfig;
            this.timing = positionConfig;
        }
    }

    public ViewState2 getViewState() {
        return params;
    }

    public ViewState2 getConfigInfo() {
        return params;
    }

    public ViewState2 getConfigItem() {
        return params;
    }

    public AdListener4 getAdListener() {
        return callerListener;
    }

    public void setAdListener(AdListener4 adListener) {
        this.callerListener = adListener;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdId() {
        return adId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAdPlatform() {
        return config == null ? null : config.getAdPlatform();
    }

    public int getAdType() {
        return config == null ? 0 : config.getAdType();
    }

    public int getAdStyle() {
        return config == null ? 0 : config.getAdStyle();
    }

    public int getPositionType() {
        return config == null ? 0 : config.getAdPositionType();
    }

    public int getPriority() {
        return config == null ? 0 : config.getPriorityS();
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getAdTag() {
        return adTag;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Key of this loader in caches and logs: source, ad id and position. */
    public String getLoaderKey() {
        // positionId holds the same id as adId, so source "p" with id "42" gives "p_42_42". Null
        // parts print as "null".
        return sourceName + "_" + adId + "_" + positionId;
    }

    // ---- status ----

    public boolean isShown() {
        return shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
        fromCache = true;
    }

    public boolean isLoading() {
        // A loader that failed as not loadable was never requested, so it never counts as loading.
        return requested && !loadFinished;
    }

    public boolean isFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public void markFinished() {
        // Finishes without an outcome and tells no one. Later failures are then ignored, but
        // notifyAdLoaded still goes through.
        loadFinished = true;
        isFinished = true;
        finished = true;
    }

    public void markUsed() {
        consumed = true;
    }

    public void release() {
        released = true;
        // Also makes isValid false; fromCache stays set.
        cached = false;
    }

    public boolean canLoad() {
        // Does not look at loadFinished or cancelled, both of which startLoad also checks.
        return loadable && !requested && !destroyed;
    }

    public void setLoadable(boolean loadable) {
        this.loadable = loadable;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getCacheMinutes() {
        return cacheExpireTime;
    }

    public void setCacheExpireTime(int minutes) {
        this.cacheExpireTime = minutes;
    }

    /** A cached ad is stale once its cache minutes have passed since it loaded. */
    public boolean isExpired() {
        // The long factor keeps minutes times 60,000 from overflowing int; 30 minutes means stale
        // 1,800,000 ms after loadTime. Zero minutes, or no load yet, never expires.
        return cacheExpireTime > 0 && loadTime > 0
                && System.currentTimeMillis() - loadTime > cacheExpireTime * 60_000L;
    }

    public void setRequestTimestamp(long timestamp) {
        this.requestTimestamp = timestamp;
    }

    public long getTimestamp() {
        return requestTimestamp;
    }

    public boolean isShowCountLimited() {
        return showCountLimited;
    }

    public void setShowCountLimited(boolean limited) {
        this.showCountLimited = limited;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public TextHolder getTextHolder() {
        return textHolder;
    }

    public void setTextHolder(TextHolder textHolder) {
        this.textHolder = textHolder;
    }

    public void addShareCount() {
        shareCount++;
    }

    public void prepareForSharing() {
        // With shown and consumed cleared, isReady and hasValidAd hold again for a loaded loader
        // that is not destroyed.
        shown = false;
        consumed = false;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public String getDescription() {
        return getLoaderKey() + " ecpm=" + ecpm + " priority=" + getPriority()
                + " loaded=" + loadSucceeded + " shown=" + shown;
    }

    // ---- the same state under the other names its callers use ----

    public String getAdDesc() {
        return getDescription();
    }

    public String getStatusInfo() {
        return getDescription();
    }

    public String getAdSourceName() {
        return sourceName;
    }

    public String getLoaderName() {
        return sourceName;
    }

    public String getName() {
        return sourceName;
    }

    public String getTypeName() {
        return sourceName;
    }

    public int getAdPosType() {
        return getPositionType();
    }

    public double getAdPrice() {
        return ecpm;
    }

    public double getPrice() {
        return ecpm;
    }

    public double getMinEcpm() {
        return ecpm;
    }

    /** Third ordering key of the chain, after priority and sub-priority: the price. */
    public double getWeight() {
        return ecpm;
    }

    /** Second ordering key of the chain: the source's order inside its priority group. */
    public int getSubPriority() {
        return config == null ? 0 : config.getWeightL();
    }

    public int getRank() {
        return getPriority();
    }

    public int getLoadOrder() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getUnitId() {
        return adUnitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getCacheKey() {
        return getLoaderKey();
    }

    public String getLoaderId() {
        return getLoaderKey();
    }

    public String getLoadKey() {
        return getLoaderKey();
    }

    public String getConfigKey() {
        return getLoaderKey();
    }

    public BaseAdLoader getSource() {
        return adSource;
    }

    public BaseAdLoader getBaseAdLoader() {
        return adSource;
    }

    public BaseAdLoader getLoader() {
        return adSource;
    }

    public BaseAdLoader getSettings() {
        return adSource;
    }

    public BaseAdLoader getAdConfig() {
        return adSource;
    }

    /** Logs a line under the loader's tag. */
    protected void printLog(String message) {
        TimedLog.info(logTag, message);
    }

    public AdLoader getNextLoader() {
        return next;
    }

    /** The loader to fall back on: the backup set by the controller, else the next one in the chain. */
    public AdLoader getFallbackLoader() {
        // An explicit backup comes before the next link.
        return backupLoader != null ? backupLoader : next;
    }

    public void setBackupLoader(AdLoader backupLoader) {
        this.backupLoader = backupLoader;
    }

    public AdLoaderChain getController() {
        return ownerChain;
    }

    public double getActiveBid() {
        return ecpm;
    }

    public boolean isRequestFlag() {
        return requested;
    }

    /** A loader that runs its own load (e.g. a bidding flow) rather than being started by the controller. */
    public boolean managesOwnLoading() {
        return false;
    }

    public int getLoadState() {
        return stateFlags;
    }

    public int getStatus() {
        return stateFlags;
    }

    public int getLoadStatus() {
        return bidStatus;
    }

    public boolean hasCache() {
        return cached;
    }

    public boolean isCache() {
        return cached;
    }

    public boolean isCacheLoader() {
        return cached;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isPreloaded() {
        return cached;
    }

    public boolean hasLoaded() {
        return loadSucceeded;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isBidLoader() {
        return isBidding();
    }

    public boolean isBiddingMode() {
        return isBidding();
    }

    public boolean isBiddingType() {
        return isBidding();
    }

    /** Bid types of the config item: 1 the SDK bids, 2 the server bids, 3 the client compares prices. */
    public boolean isSdkBiddingType() {
        return config != null && config.getBidStrategyType() == 1;
    }

    public boolean isServerBiddingType() {
        return config != null && config.getBidStrategyType() == 2;
    }

    public boolean isClientBidding() {
        return config != null && config.getBidStrategyType() == 3;
    }

    public boolean isRewardAd() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO;
    }

    /** Usable: not destroyed, not released, and not past its cache time. */
    public boolean isValid() {
        // Says nothing of whether a load succeeded; isOverridden adds that.
        return !destroyed && !released && !isExpired();
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isEligible() {
        return canLoad();
    }

    public boolean isInsertable() {
        return !requested;
    }

    public boolean isReplaceable() {
        return !shown;
    }

    public boolean isShowing() {
        return shown && !destroyed;
    }

    public boolean isStopped() {
        return destroyed || released;
    }

    public void markFailed(String message) {
        onLoadFailed(message);
    }

    public void setError(String message) {
        errorMessage = message;
    }

    public void discard() {
        destroy();
    }

    public void releaseCache() {
        release();
    }

    public void prepareForCache() {
        markCached();
    }

    public void onAddedToPool() {
        markCached();
    }

    /** Lets a finished loader load again (its result is dropped). */
    public void scheduleRetry() {
        // Only load progress and the error are cleared. destroyed, cancelled, the backup, the
        // price, loaded and loadTime stay, so isExpired still counts from the earlier load.
        loadStarted = false;
        requested = false;
        loadStartTime = 0;
        loadFinished = false;
        isFinished = false;
        finished = false;
        loadSucceeded = false;
        loadSuccess = false;
        isSuccess = false;
        done = false;
        shouldShow = false;
        valid = false;
        errorMessage = null;
    }

    // ---- the sources' names for the same load outcome ----

    public void recordError(String message) {
        onLoadFailed(message);
    }

    public void recordLoadError(String message) {
        onLoadFailed(message);
    }

    public void recordMessage(String message) {
        onLoadFailed(message);
    }

    public void recordPlayError(String message) {
        onLoadFailed(message);
    }

    public void setLoadError(String message) {
        onLoadFailed(message);
    }

    public void setLoadFailMessage(String message) {
        onLoadFailed(message);
    }

    public void markError(String message) {
        onLoadFailed(message);
    }

    public void reportError(String message) {
        onLoadFailed(message);
    }

    public void reportFail(String message) {
        onLoadFailed(message);
    }

    public void reportLoadFailure(String message) {
        onLoadFailed(message);
    }

    public void handleLoadError(String message) {
        onLoadFailed(message);
    }

    public void notifyError(String message) {
        onLoadFailed(message);
    }

    public void notifyFailure(String message) {
        onLoadFailed(message);
    }

    public void notifyLoadFailed(String message) {
        onLoadFailed(message);
    }

    public void onError(String message) {
        onLoadFailed(message);
    }

    public void onFail(String message) {
        onLoadFailed(message);
    }

    public void onFailure(String message) {
        onLoadFailed(message);
    }

    public void onLoadError(String message) {
        onLoadFailed(message);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void notifyLoadFailed() {
        // Fails with whatever message setError or an earlier failure left, which may be null.
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void notifyFailure() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void notifyNoAd() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void onNoAd() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void onAdFailed() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void markLoadFailed() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void handleFailure() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void dispatchLoadFailed() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void dispatchLoadFailure() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void afterLoadFailure() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void reportLoadFail() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void completeLoad() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void finishLoad() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void markLoadEnded() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void onLoadEnd() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void proceedToNext() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void loadNext() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void onLoadError() {
        onLoadFailed(errorMessage);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void markFailed() {
        onLoadFailed(errorMessage);
    }

    public void reportLoadFail(String message) {
        onLoadFailed(message);
    }

    /** Ends the load without an ad (no-op once the load has ended). */
    public void onLoadFailed() {
        onLoadFailed(errorMessage);
    }

    public void loadFailed(int code, String message) {
        // Code and message joined by a space: 40001 and "no fill" give "40001 no fill"; a null
        // message prints as "null".
        onLoadFailed(code + " " + message);
    }

    public void notifyFailure(int code, String message) {
        onLoadFailed(code + " " + message);
    }

    public void notifyLoadFailed(int code, String message) {
        onLoadFailed(code + " " + message);
    }

    public void applyEcpm(Double value) {
        setEcpm(value);
    }

    public void applyBidPrice(Double value) {
        setEcpm(value);
    }

    public void updateEcpm(Double value) {
        setEcpm(value);
    }

    public void setBidEcpm(Double value) {
        setEcpm(value);
    }

    /** The source has put its ad on screen. */
    public void afterShow() {
        // These mark the ad shown and used without telling the caller's listener; notifyShown is
        // the one that does.
        markShown(true);
        consumed = true;
    }

    /** The source has put its ad on screen. */
    public void displayAd() {
        markShown(true);
        consumed = true;
    }

    /** The source has put its ad on screen. */
    public void performShow() {
        markShown(true);
        consumed = true;
    }

    /** The source has put its ad on screen. */
    public void finishBinding() {
        markShown(true);
        consumed = true;
    }

    /** Bid information that goes with a report against the given winner. */
    public HashMap<String, Object> buildBidParams(AdLoader winner) {
        HashMap<String, Object> result = new HashMap<>();
        if (winner != null) {
            // The eCPM times 100, cut to an int: 12.345 gives 1234.
            result.put("winPrice", (int) (winner.getEcpm() * 100));
            result.put("winSource", winner.getSourceName());
        }
        return result;
    }

    // ---- what the chain, the load manager and the controllers ask of a loader ----

    public void bindManager(AdLoadManager3 manager, String tag) {
        this.loadManager = manager;
        setTag(tag);
    }

    public AdLoadManager3 getLoadManager() {
        return loadManager;
    }

    public AdLoadManager3 getOwnerLoadManager() {
        return loadManager;
    }

    public AdLoadManager3 getManager() {
        return loadManager;
    }

    public AdLoadManager3 getSourceConfig() {
        return loadManager;
    }

    /** Every source may load in the main (primary) flow unless it says otherwise. */
    public boolean supportsPrimaryLoad() {
        return true;
    }

    /** The load's statistics record: the position config that carries its ids, timings and tags. */
    public AdPositionConfig getStatistics() {
        return positionConfig;
    }

    public AdPositionConfig getTracker() {
        return positionConfig;
    }

    public AdPositionConfig getSessionInfo() {
        return positionConfig;
    }

    public AdPositionConfig getSessionData() {
        return positionConfig;
    }

    public BaseAdLoader getSourceInfo() {
        return adSource;
    }

    public String getAdapterName() {
        return getSourceName();
    }

    public AdLoaderChain getParentChain() {
        return ownerChain;
    }

    /** A controller that takes this loader as its best one. */
    public void registerObserver(AbstractAdController controller) {
        setOwner(controller);
    }

    public boolean isSuccess() {
        return loadSucceeded;
    }

    public boolean isLoadSuccess() {
        return loadSucceeded;
    }

    public boolean isLoadFailed() {
        return isFailed();
    }

    public Object getAdObject() throws Throwable {
        return adObject;
    }

    /** Drops the SDK's ad that the source held. */
    public void reset() {
        adObject = null;
    }

    public boolean hasValidAd() {
        // Goes by consumed, where isReady goes by shown; notifyShown sets only shown, and
        // prepareForSharing clears both.
        return loadSucceeded && !destroyed && !consumed;
    }

    public boolean isAdReady() {
        return isReady();
    }

    public boolean isAvailable() {
        return isReady();
    }

    public boolean isStarted() {
        return requested;
    }

    public boolean isActive() {
        return requested && !destroyed;
    }

    public AdLoader next() {
        return next;
    }

    /** Takes the first ready loader from this one on out of its chain. */
    public AdLoader detachNext() {
        AdLoader ready = getReadyLoader();
        // A ready loader without an owner chain is returned as it is, still linked.
        if (ready != null && ready.ownerChain != null) {
            ready.ownerChain.removeLoader(ready, false);
        }
        return ready;
    }

    public double getBiddingEcpm() {
        return getEcpm();
    }

    public void setBidPrice(double price) {
        setEcpm(price);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /** Hook before a polled loader is shown. */
    public void prepareShow() {
    }

    // ---- what AbstractAdController, AdLoaderChain and AdWaterfallLoader ask of a loader ----

    /** The price information the chain worked out for this loader's source (AdLoaderChain.applyPrices). */
    public LocationCache.Place priceInfo;

    public void setPriceInfo(LocationCache.Place place, LocationCache.Place bidPlace) {
        // The first place wins; the bid place is taken only when it is null.
        this.priceInfo = place != null ? place : bidPlace;
    }

    /** The strategy place and price segment that TimedAdLoader picked for this loader's source. */
    public LocationCache.Place strategyPlace;
    public Catalog.Measure sourceMeasure;

    public void bindStrategy(LocationCache.Place place, Catalog.Measure measure) {
        this.strategyPlace = place;
        this.sourceMeasure = measure;
    }

    /** Whether the loader belongs to a fallback chain (FallbackAdLoader). */
    public boolean isFallback() {
        return ownerChain != null && ownerChain.isFallback();
    }

    public String getKey() {
        return adSource != null ? adSource.getKey() : null;
    }

    public String getRequestId() {
        return adSource != null ? adSource.getRequestId() : null;
    }

    public AdLoaderInfo getLoaderInfo() {
        return new AdLoaderInfo(this);
    }

    /** A loaded ad that was not shown yet: the controller reports it when an auto refresh replaces it. */
    public boolean needsRefresh() {
        return !shown;
    }

    /** A bidding loader whose chain's best bid stayed under the floor reports its bid against that loader. */
    public void attachTo(AdLoader loader) {
        reportBiddingFail(loader);
    }

    /** Stops this started loader because the controller took the given one: its bid lost to it. */
    public void stopFor(AdLoader winner) {
        // Cancelled first, so any later startLoad fails at once as not loadable instead of
        // requesting.
        setCancelled(true);
        onBidLose(winner);
    }

    /** The page the loader's ad was requested for (the caches prefer loaders of the same page). */
    public String pageUrl;
    public String deviceId;

    public String getPageUrl() {
        return pageUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** A loader goes into a cache only while its ad is usable. */
    public boolean isOverridden() {
        return loadSucceeded && isValid();
    }

    /** A loader with a cache time is trimmed from its cache once that time is past. */
    public boolean isPinned() {
        return cacheExpireTime > 0;
    }

    public BaseAdLoader getRecord() {
        return adSource;
    }

    public BaseAdLoader getSecondaryAdSource() {
        return backupLoader != null ? backupLoader.getAdSource() : null;
    }

    /** How many more times the ad may be shown (shared) under its config's show limit. */
    public int getRemainingCount() {
        // A show limit of 3 with one share leaves 2. shareCount only grows, so the result can fall
        // below zero; no config gives 0.
        return config != null ? config.getMaxShowCount() - shareCount : 0;
    }

    /** The key of the shared cache that takes this loader's ad when its price is high enough: its position type. */
    public int getSuperLoaderId() {
        return getPositionType();
    }

    /** The bid pool id of the manager that loaded this loader (a preload hands it on to the next manager). */
    public String getTertiaryId() {
        return loadManager != null ? loadManager.getBidPoolId() : null;
    }

    /** The ad type code of the loader's config (BidPriceReporter reports the revenue of some types). */
    public int getCode() {
        return getAdType();
    }

    /** The revenue the loaded ad brings: its eCPM. */
    public double getRevenue() {
        return getEcpm();
    }

    /** Which pool the loader's manager loads for: the shared pool (primary), the cache pool (secondary) or the bid pool (tertiary). */
    public boolean isPrimary() {
        // An empty pool id counts as none, and with no manager all these checks are false.
        return loadManager != null && hasText(loadManager.getSharedPoolId());
    }

    public boolean isSecondary() {
        return loadManager != null && hasText(loadManager.getCachePoolId());
    }

    public boolean isTertiary() {
        return loadManager != null && hasText(loadManager.getBidPoolId());
    }

    public boolean isSharedLoader() {
        return isPrimary();
    }

    public boolean isBottomLoader() {
        return loadManager != null && hasText(loadManager.getBottomPoolId());
    }

    private static boolean hasText(String value) {
        return value != null && !value.isEmpty();
    }

    public boolean isPrimarySource() {
        return isPrimary();
    }

    public boolean isSecondarySource() {
        return isSecondary();
    }

    public boolean isTypeOne() {
        return isPrimary();
    }

    public boolean isTypeTwo() {
        return isSecondary();
    }

    public boolean isTypeThree() {
        return isTertiary();
    }

    /** The loader as the waterfall shows it: bound to the position's manager, show events going to the given listener. */
    public AdLoader createLoader(Context context, AdLoadManager3 manager, String positionId, String adUnitId, AdEventListener listener) {
        if (context != null) this.context = context;
        bindManager(manager, positionId);
        if (adUnitId != null) this.adUnitId = adUnitId;
        // Null arguments keep the current values, and the tag becomes the position id. Only the
        // caller's listener changes; the proxy the sources hold stays.
        if (listener != null) callerListener = listener;
        return this;
    }

    /**
     * The listener the source reports to: its load outcome goes to this loader (and so to the owner chain);
     * every other event goes on to the caller's listener.
     */
    private final class LoadListener implements AdEventListener {
        /**
         * Events only the extended listener has reach the caller only when its listener is an
         * AdEventListener. The others reach any caller listener.
         */
        private AdEventListener caller() {
            return callerListener instanceof AdEventListener ? (AdEventListener) callerListener : null;
        }

        @Override
        public void onAdLoaded() {
            // Load outcomes go through the loader, so its once-only guards and the owner chain
            // apply to them.
            notifyAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            onLoadFailed(msg);
        }

        @Override
        public void onAdLoaded2(AdData2 adData) {
            notifyAdLoaded();
        }

        @Override
        public void onAdFailed2(Result errorMsg) {
            onLoadFailed(errorMsg == null ? null : errorMsg.getMessage());
        }

        @Override
        public void onAdClicked2(Result info) {
            if (caller() != null) caller().onAdClicked2(info);
        }

        @Override
        public void onEvent(Object obj) {
            if (caller() != null) caller().onEvent(obj);
        }

        @Override
        public void onAdRequest() {
            if (callerListener != null) callerListener.onAdRequest();
        }

        @Override
        public void onAdTimeout() {
            // A timeout from the source goes through onTimeout, so the caller hears onAdTimeout
            // before the failure.
            onTimeout();
        }

        @Override
        public void onAdStart() {
            if (callerListener != null) callerListener.onAdStart();
        }

        @Override
        public void onAdFinish() {
            if (callerListener != null) callerListener.onAdFinish();
        }

        @Override
        public void onAdShow() {
            if (callerListener != null) callerListener.onAdShow();
        }

        @Override
        public void onAdClicked() {
            if (callerListener != null) callerListener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (callerListener != null) callerListener.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            if (callerListener != null) callerListener.onSkippedVideo();
        }

        @Override
        public void onAdReady() {
            if (caller() != null) caller().onAdReady();
        }

        @Override
        public void onAdShown() {
            if (caller() != null) caller().onAdShown();
        }

        @Override
        public void onAdExposed() {
            if (caller() != null) caller().onAdExposed();
        }

        @Override
        public void onAdDisplayed() {
            if (caller() != null) caller().onAdDisplayed();
        }

        @Override
        public void onAdImpression() {
            if (caller() != null) caller().onAdImpression();
        }

        @Override
        public void onAdReward() {
            if (caller() != null) caller().onAdReward();
        }

        @Override
        public void onAdRewarded() {
            if (caller() != null) caller().onAdRewarded();
        }

        @Override
        public void onAdCompleted() {
            if (caller() != null) caller().onAdCompleted();
        }

        @Override
        public void onAdStarted() {
            if (caller() != null) caller().onAdStarted();
        }

        @Override
        public void onAdStopped() {
            if (caller() != null) caller().onAdStopped();
        }

        @Override
        public void onAdError() {
            if (caller() != null) caller().onAdError();
        }

        @Override
        public void onVideoEnded() {
            if (caller() != null) caller().onVideoEnded();
        }

        @Override
        public void onAdDisabled(int type) {
            if (caller() != null) caller().onAdDisabled(type);
        }
    }

    // ---- bidding and reward-callback data that the sources put into their SDK requests ----

    /** The position's bid strategy type (5: server-side bidding). */
    public int bidType;
    /** The extra parameter that goes with a server-side bid request (the config item's ip). */
    public String bidExtra;
    public String biddingParam;
    public String mAdScope;
    /** A GDT splash source's fetch is under way. */
    public volatile boolean fetching;
    private String rewardTransId;

    /** Server-side bidding is on for this loader. */
    public boolean isBidAvailable() {
        return isServerBiddingType();
    }

    public boolean isEnabledMode() {
        return isBidAvailable();
    }

    /** The source needs an activity to load or show (GDT sources). */
    public boolean hasActivity() {
        return false;
    }

    /** Wraps the text item view that a renderer made for this loader's ad; the base keeps it as it is. */
    public TextItemView wrapRequest(TextItemView view) {
        return view;
    }

    /** Wraps the native ad view that a renderer made for this loader's ad; the base keeps it as it is. */
    public NativeAdView wrapResponse(NativeAdView view) {
        return view;
    }

    /** The source's ad can stay in the cache pool after loading. */
    public boolean isCacheable() {
        return false;
    }

    /** The source's ad view refreshes itself (banners). */
    public boolean isRefreshSupported() {
        return false;
    }

    /** The source lets its ad download apps. */
    public boolean supportAppDownload() {
        return false;
    }

    public AdPositionConfig getRequestConfig() {
        return positionConfig;
    }

    public Object getAdDataJson() throws Throwable {
        return getExtraJson();
    }

    /** Reads the loaded ad's own info into the statistics; each source overrides the hook its SDK allows. */
    private void readAdInfo() {
        reportDebugInfo();
        reportDeviceInfo();
        bindAdInfo();
        applyJsonConfig();
    }

    public void reportDebugInfo() {
    }

    public void reportDeviceInfo() {
    }

    public void bindAdInfo() {
    }

    public void applyJsonConfig() {
    }

    /** The signed-in user's id, for the reward's server-side callback. */
    public String getUserId() {
        AdSettings settings = SdkCore.getHostConfig();
        String userId = settings == null ? null : settings.getUserId();
        // Empty when the host gives no settings or no user id, so the callback never gets null.
        return userId == null ? "" : userId;
    }

    public String getRewardCallbackUserId() {
        return getUserId();
    }

    /** One id per loader, that the reward's server-side callback carries back. */
    public String getRewardCallbackTransId() {
        // Made once and kept, so every callback of this loader carries the same id.
        if (rewardTransId == null) {
            rewardTransId = UUID.randomUUID().toString();
        }
        return rewardTransId;
    }

    /** The extra data that the reward's server-side callback carries: position, ad, user and transaction ids. */
    public String buildExtraInfo(boolean withUser) {
        // A null id leaves its key out, since org.json drops a name put with null. Example:
        // {"positionId":"42","adId":"42","transId":"…","userId":""}.
        JSONObject extra = new JSONObject();
        try {
            extra.put("positionId", positionId);
            extra.put("adId", adId);
            extra.put("transId", getRewardCallbackTransId());
            if (withUser) {
                extra.put("userId", getUserId());
            }
        } catch (Exception ignored) {
        }
        return extra.toString();
    }

    public String getMediaExtra() {
        // With the user id; getCustomData leaves it out.
        return buildExtraInfo(true);
    }

    public String getCustomData() {
        return buildExtraInfo(false);
    }
}
