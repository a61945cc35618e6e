/*
 * Runs an ad load for one placement. It watches a chain of AdLoader objects that starts at
 * headLoader, picks the usable loader with the highest price and weighs it against a delegate
 * chain's bids, a floor price and the loader it already holds. The winner is handed on through
 * putLoader or addLoader before the listener is told. There are two paths: with useNetwork,
 * postLoadTask runs tryShowAd and loader reports go to dispatchLoader; without it, scheduleLoad
 * runs requestAndShow and reports go to onLoaderReady. The steps share the disabled, filled and
 * isLoadingActive flags, the loaderStates map and the timeouts queued on mainHandler and
 * loadHandler. setStrategy must run before onPrepare, onReset or dispatchLoader, because those use
 * strategy or adTimer without a null check.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import java.io.PrintStream;
import android.annotation.SuppressLint;
import java.util.Observable;

abstract public class AbstractAdController extends AdLoaderChain implements Observer {
    /**
     * Caps the walk in isChainReady at 25 loaders. findBestLoader and checkLoadersReady use their
     * own literal 25, so changing this constant alone leaves their limits as they are.
     */
    private static final int MAX_ATTEMPTS = 25;
    /**
     * The only what-value loadHandler acts on. postLoaderDelayed sends the literal 1 and
     * dispatchLoader removes messages with what 1, and both match this constant, so all three must
     * change together.
     */
    public static final int MSG_AD_LOADED = 1;
    public static final int INVALID_ID = -1;
    /**
     * Set to true once this controller has handed out a result or is waiting on a bidding loader
     * (loadNextAd, requestAndShow, startLoading2). While it is true, tryShowAd reports
     * onAdDisabled, updatePrice only stores the price and requestAndShow only re-dispatches
     * currentLoader. handleLoader and the two timeout callbacks clear it.
     */
    public boolean disabled;
    /**
     * Private and only ever set to true, at the end of dispatchToChain. That method therefore
     * completes its stopping and re-adding work at most once per controller; every later call
     * returns at the first check.
     */
    private boolean isCancelled = false;
    public boolean isFinished = false;


    /**
     * Next-stage chain, set by setNextStage. requestAndShow reads its bid candidates to decide
     * whether this chain's loader wins. updateState treats a null delegate as free to replenish.
     * destroy tears it down together with this controller.
     */
    public AdLoaderChain delegate;
    /**
     * Waterfall result stored by applyResult; null means none has arrived or the result was empty.
     * requestMore stops until both of its finished flags report completion, and updateState reads
     * hasCycle and reportEnabled from it.
     */
    public AdWaterfall adConfig;

    /**
     * Bidding loader that requestAndShow started with its own bid flow. onLoaderReady checks
     * reports against it, and onFirstLoaderTimeout drops it if it has not loaded within loadTime.
     */
    private AdLoader firstLoader;
    /**
     * The loader this controller currently holds. requestAndShow falls back to it and compares
     * bids against it, and onLoaderReady treats its reports specially. In this class it is
     * assigned only at the end of tryShowAd, to a cached ProgramAdLoader2 that is loaded and
     * valid.
     */
    private AdLoader currentLoader;
    /**
     * Loader chosen by the waterfall (getSelectedLoader) in applyResult. tryShowAd uses it as the
     * fallback or as the higher bidder, and loadNextAd and onLoaderReady pass it as the second
     * argument of linkLoaders.
     */
    public AdLoader currentLoader2;

    /**
     * True when there is no waterfall or the waterfall selected no loader. When requestAndShow
     * then finds no loader of its own, it reports failure instead of falling back to
     * currentLoader.
     */
    public boolean allowFallback;
    /**
     * When on, applyResult and tryShowAd proceed even without a cycle, and dispatchLoader and
     * onLoaderReady take their reporting branch and return early. processLoader also zeroes each
     * loader's bid price, and requestMore skips its isFinished gate.
     */
    public boolean autoRefresh;
    /**
     * Set to true on every applyResult call, including a null result. It keeps requestMore going
     * when a waterfall exists, keeps startLoaderAsync and onLoaderStarted requesting more under
     * autoRefresh, and lets onLoaderReady call refillIfEmpty.
     */
    public boolean biddingEnabled;
    /**
     * While set, reports from currentLoader in onLoaderReady are only queued into loaderList (when
     * available, valid and shouldShow) instead of being shown.
     */
    public boolean isBlocked;

    /**
     * Starts at -1, which tryShowAd reads as "no price yet": any negative value closes the price
     * gate. updatePrice stores each incoming price here before its own checks, so a later
     * tryShowAd sees it even when updatePrice returned early.
     */
    private double bidPrice = -1.0;

    /**
     * Private and only ever set to true, in handleLoader. Until that first runs, requestMore stops
     * whenever isLoadingActive is set and no cached loader is ready to load.
     */
    private boolean fallbackEnabled;
    private boolean pendingReload;
    private AdStateController stateController;


    /**
     * Carries the delayed timeouts (pending loader, first loader, strategy task). Several paths
     * call removeCallbacksAndMessages(null) on it, which cancels all of these at once, not only
     * the one that triggered the call.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the per-loader messages queued by postLoaderDelayed. The message arrives loadTime
     * after a bidding loader started its bid flow, unless dispatchLoader removed it because the
     * loader reported first.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each method here times its own body and prints the elapsed milliseconds only if they
            // exceed the fixed threshold constant. The check never changes control flow or return
            // values.
            long ____methodStart = System.currentTimeMillis();
            // Marking the loader TRUE records that its loadTime window elapsed. checkLoadersReady
            // then counts a cached loader as standby, and dispatchLoader lets a finished,
            // successful loader be moved out.
            if (msg.what == MSG_AD_LOADED) {
                AdLoader adLoader = (AdLoader) msg.obj;
                getLoaderStates(AbstractAdController.this).put(adLoader, true);
                TimedLog.infoWithFile(logTag, name + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long ____methodEnd = System.currentTimeMillis();
            long ____threshold = 1715053718822L;
            if (____methodEnd - ____methodStart > ____threshold) {
                System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * Absent means the loader is not tracked. FALSE means dispatchLoader started its bid flow and
     * the delayed message is pending. TRUE means the message fired before the loader reported
     * again. dispatchLoader removes the entry once the loader reports or is retried.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();


    /**
     * Only forwards the SyncConfig to AdLoaderChain; all other state comes from the field
     * initializers above.
     */
    public AbstractAdController(SyncConfig syncConfig) {
        super(syncConfig);
    }

    /**
     * Called from update with placement.settings, right after appendLogEntry. It stores the
     * waterfall, takes its selected loader as currentLoader2 and, if the chain cycles or
     * auto-refresh is on, starts a pass on the tryShowAd or requestAndShow path.
     */
    private void applyResult(AdWaterfall result) {
        long ____methodStart = System.currentTimeMillis();

        AdWaterfall selected = result;
        this.adConfig = selected;

        // Set before the null check, so even an empty result switches requestMore and updateState
        // into bidding mode.
        this.biddingEnabled = true;
        if (selected == null) {

            this.allowFallback = true;
        } else {
            this.currentLoader2 = selected.getSelectedLoader();
            // Example: a waterfall whose getSelectedLoader() returns null gives currentLoader2 =
            // null and allowFallback = true, so a later pass with no usable loader reports
            // failure.
            this.allowFallback = this.currentLoader2 == null;
        }

        // Without a cycle and without auto-refresh the result is only stored and logged; no pass
        // starts until update or another trigger calls postLoadTask or scheduleLoad.
        if (hasCycle() || autoRefresh) {
            if (useNetwork) postLoadTask();
            else scheduleLoad();
        } else {
            TimedLog.infoWithFile(logTag, name + StringCipher.decode(new byte[]{}, new byte[]{}), enabled);
        }

        long ____methodEnd = System.currentTimeMillis();
        long ____threshold = 1715053718824L;
        if (____methodEnd - ____methodStart > ____threshold) {
            System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks at most MAX_ATTEMPTS loaders from headLoader and returns false as soon as one is still
     * loading or one succeeded. True therefore means an empty chain, every visited loader finished
     * without success, or the cap ran out. dispatchLoader uses a true result to cancel timeouts
     * and call adTimer.load().
     */
    private boolean isChainReady() {
        long ____methodStart = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        int i = MAX_ATTEMPTS;
        while (adLoader != null && i > 0) {
            if (!adLoader.loadFinished) {
                long ____methodEnd = System.currentTimeMillis();
                long ____threshold = 1715053718823L;
                if (____methodEnd - ____methodStart > ____threshold) {
                    System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (adLoader.loadSucceeded) {
                long ____methodEnd = System.currentTimeMillis();
                long ____threshold = 1715053718823L;
                if (____methodEnd - ____methodStart > ____threshold) {
                    System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                i--;
                adLoader = adLoader.getNextLoader();
            }
        }
        // the attempt limit was used up before the end of the chain
        if (i == 0 && TimedLog.getEnabled()) {
            TimedLog.debugWithThrowable(logTag, name + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long ____methodEnd = System.currentTimeMillis();
        long ____threshold = 1715053718823L;
        if (____methodEnd - ____methodStart > ____threshold) {
            System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Hands out the loader that pollLoader returns. A bidding or fallback loader is first linked
     * to currentLoader2, then it is marked used. The method asks for more loaders, fills from the
     * ad sources, reports the load, sets disabled and dispatches the config key. tryShowAd and
     * updatePrice call it after queuing their chosen loader with addLoader.
     */
    private void loadNextAd() {
        long ____methodStart = System.currentTimeMillis();
        AdLoader adLoader = pollLoader();
        AdLoader loader = adLoader;
        String loadedLoader = "";
        if (loader != null) {
            // loader and adLoader hold the same reference; when it is null the linking, markUsed
            // and log text are skipped, but the rest of the method still runs.
            if (adLoader.isBidding() || adLoader.isFallback())
                linkLoaders(adLoader, currentLoader2);
            adLoader.markUsed();
            loadedLoader =  StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()+ StringCipher.decode(new byte[]{}, new byte[]{});
        }
        TimedLog.infoWithFile(logTag, name + StringCipher.decode(new byte[]{}, new byte[]{}) + loadedLoader, enabled);
        TimedLog.infoWithFile(logTag, name + StringCipher.decode(new byte[]{}, new byte[]{}), enabled);
        // requestMore runs before fillFromSources, so its gates see the state from before this
        // fill.
        requestMore();

        // Receives the polled loader, which may be null when nothing was queued.
        fillFromSources(adLoader);


        // A second poll after the fill, used only to log what is now at the front.
        AdLoader adLoader2 = pollLoader();
        String emptyLoader = "";
        if (adLoader2!=null){
            emptyLoader = StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader2.getPositionId()+ StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader2.getEcpm() +  StringCipher.decode(new byte[]{}, new byte[]{});
        }
        TimedLog.infoWithFile(logTag, name + StringCipher.decode(new byte[]{}, new byte[]{}) + emptyLoader, enabled);

        // The listener is called through ThreadUtils.runTask rather than inline, so onAdLoaded may
        // run after disabled has been set below.
        ThreadUtils.runTask(() -> reportAdLoaded());
        // From here tryShowAd reports onAdDisabled and updatePrice ignores prices until
        // handleLoader or a timeout clears the flag.
        this.disabled = true;

        AdLoadManager3 adLoadManager3 = this.sourceConfig;

        // The config key is dispatched only when a source config exists; a null sourceConfig skips
        // it without error.
        if (adLoadManager3 != null) {
            adLoadManager3.dispatchToLoader(this.configKey);
        }

        AdLoader adLoader3 = pollLoader();
        String positionId = "";
        if (adLoader3 != null)
            positionId = adLoader3.getPositionId();

        TimedLog.infoWithFile(logTag, name + StringCipher.decode(new byte[]{}, new byte[]{}) + positionId + StringCipher.decode(new byte[]{}, new byte[]{}), enabled);

        long ____methodEnd = System.currentTimeMillis();
        long ____threshold = 1715053718822L;
        if (____methodEnd - ____methodStart > ____threshold) {
            System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's position and calls listener.onAdLoaded if a listener is set.
     * requestAndShow calls it when a loaded fallback is put back, and startLoading2 posts it to
     * the main thread.
     */
    private void notifyAdLoaded(AdLoader adLoader) {
        long ____methodStart = System.currentTimeMillis();
        TimedLog.infoWithFile(logTag, name + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long ____methodEnd = System.currentTimeMillis();
        long ____threshold = 1715053718824L;
        if (____methodEnd - ____methodStart > ____threshold) {
            System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loader that requestAndShow started with its own bid flow after rejecting a bid.
     * onPendingLoaderTimeout compares against this reference, so a timeout for a loader that has
     * since been replaced does nothing.
     */
    private AdLoader pendingLoader;

    /**
     * Set when a bidding loader that manages its own loading wins, or when tryShowAd picks a
     * loaded, valid loader. requestAndShow then starts the cached loader, tryShowAd recomputes
     * filled, and requestMore applies its loading-active gates.
     */
    private boolean isLoadingActive;

    /**
     * When true, requestAndShow skips the delegate comparison; rivalLoader stays null and
     * beatsDelegate stays 0.
     */
    public boolean ignoreDelegate;

    /**
     * Either this or finishRequested lets requestAndShow go ahead before checkLoadersReady reports
     * every loader done.
     */
    public boolean forceFinish;

    /**
     * When true, requestAndShow ignores findBestLoader and continues as if the chain had no usable
     * loader.
     */
    private boolean skipCachedLoader;

    public boolean finishRequested;

    /**
     * Runs on the main thread through scheduleLoad. It waits until all loaders are ready, picks
     * the best one and, unless told to ignore it, makes that loader beat the delegate's bids. It
     * then applies the floor price and the currentLoader comparison, puts the winner or the
     * fallback via putLoader, settles the chain with dispatchToChain and starts the head loader.
     * It finishes by posting the loaded callback and marking the slot used.
     */
    private void requestAndShow() {
        long startTime = System.currentTimeMillis();
        // Once the slot is used, each later pass only makes sure currentLoader is held by its own
        // controller and dispatched there; nothing new is chosen.
        if (disabled) {
            if (this.currentLoader != null) {
                AdLoader loader = getHeadLoader();
                // If currentLoader is already this chain's head there is nothing to hand back.
                if (loader != null && loader == this.currentLoader) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718824L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // currentLoader is returned to the controller that owns it under configKey, and
                // that controller's source config dispatches it.
                if (this.currentLoader.getController() != null) {
                    this.currentLoader.getController().putLoader(configKey, this.currentLoader);
                    if (this.currentLoader.getSourceConfig() != null) {
                        this.currentLoader.getSourceConfig().dispatchToLoader(configKey);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718824L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Not every loader has finished or is on standby, so the pass waits; a later report
        // schedules another one.
        if (!finishRequested && !forceFinish && !checkLoadersReady()) {
            TimedLog.infoWithFile(logTag,
                    name + StringDecoder.decode(new byte[]{},
                    new byte[]{}), enabled);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718824L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.info(logTag,
                name + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdLoader loader;
        if (skipCachedLoader) {
            loader = null;
        } else {
            loader = findBestLoader();
        }
        if (loader == null) {
            TimedLog.info(logTag,
                    name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TimedLog.info(logTag,
                    name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getActiveBid());
        }
        // beatsDelegate is 1 when this chain's loader wins against the delegate. rivalLoader ends
        // as the delegate loader it beat (primary or secondary), or null; it becomes a backup
        // candidate further down.
        AdLoader rivalLoader;
        int beatsDelegate;
        // Compare the chosen loader with the delegate's best bids
        if (!ignoreDelegate) {
            TimedLog.infoWithFile(logTag,
                    name + StringDecoder.decode(new byte[]{},
                    new byte[]{}), enabled);
            // A null loader leaves beatsDelegate at 0 and so returns below. The later branch for a
            // missing loader is therefore reached only when ignoreDelegate is set.
            if (loader != null) {
                AdLoaderChain delegate = this.delegate;
                if (delegate != null) {
                    // The delegate offers up to two candidates; each is compared on getEcpm, while
                    // later steps compare getActiveBid.
                    BidCandidates candidates = delegate.getBidCandidates();
                    AdLoader primaryBid = candidates.primary;
                    rivalLoader = candidates.secondary;
                    double ecpm = loader.getEcpm();
                    if (primaryBid != null) {
                        double primaryEcpm = primaryBid.getEcpm();
                        TimedLog.info(logTag,
                                name + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + primaryBid.getPriority()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + primaryEcpm);
                        // Written as a negation, so a NaN eCPM on either side also counts as
                        // losing to the primary.
                        if (!(ecpm >= primaryEcpm)) {
                            // A primary that has already loaded wins outright; a primary that has
                            // not loaded yet can still be passed over in favour of the secondary
                            // comparison.
                            if (!primaryBid.loaded) {
                                if (rivalLoader == null) {
                                    TimedLog.info(logTag,
                                            name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    beatsDelegate = 1;
                                    primaryBid = null;
                                } else {
                                    double secondaryEcpm = rivalLoader.getEcpm();
                                    TimedLog.info(logTag,
                                            name + StringDecoder.decode(new byte[]{}, new byte[]{}) + rivalLoader.getPriority()
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + secondaryEcpm);
                                    // Example: ours 3.0, unloaded primary 5.0, secondary 2.0 gives
                                    // 3.0 >= 2.0, so this loader wins and the secondary becomes
                                    // the rival. With secondary 4.0 it loses and the pass ends.
                                    if (ecpm >= secondaryEcpm) {
                                        TimedLog.info(logTag,
                                                name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        primaryBid = rivalLoader;
                                        beatsDelegate = 1;
                                    } else {
                                        beatsDelegate = 0;
                                        primaryBid = null;
                                    }
                                }
                            } else {
                                beatsDelegate = 0;
                                primaryBid = null;
                            }
                        } else {
                            TimedLog.info(logTag,
                                    name + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            beatsDelegate = 1;
                        }
                        // After the branches, primaryBid holds the beaten delegate loader: the
                        // primary when ours matched or exceeded it, the secondary when only that
                        // was beaten, otherwise null.
                        rivalLoader = primaryBid;
                    } else if (rivalLoader != null) {
                        double secondaryEcpm = rivalLoader.getEcpm();
                        TimedLog.info(logTag,
                                name + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + rivalLoader.getPriority()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + secondaryEcpm);
                        if (ecpm >= secondaryEcpm) {
                            TimedLog.info(logTag,
                                    name + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            beatsDelegate = 1;
                        } else {
                            beatsDelegate = 0;
                            rivalLoader = null;
                        }
                    } else {
                        beatsDelegate = 0;
                        rivalLoader = null;
                    }
                } else {
                    beatsDelegate = 0;
                    rivalLoader = null;
                }
            } else {
                beatsDelegate = 0;
                rivalLoader = null;
            }
            // Losing to the delegate ends the pass without putting any loader, leaving the slot to
            // the delegate chain.
            if (beatsDelegate == 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718824L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            beatsDelegate = 0;
            rivalLoader = null;
        }
        if (loader != null) {
            TimedLog.infoWithFile(logTag,
                    name + StringDecoder.decode(new byte[]{},
                    new byte[]{}), enabled);
            // checkPrice starts as the inverse of floorEnabled. With the floor enabled it turns
            // true only when the bid clears the floor, so a bid below the floor skips the price
            // comparison entirely.
            boolean checkPrice = !this.sourceConfig.isFloorEnabled();
            boolean floorEnabled = this.sourceConfig.isFloorEnabled();
            Double floorPrice = this.sourceConfig.getFloorPrice();
            if (floorEnabled) {
                // Below the floor price: keep the current loader
                if (floorPrice != null && loader.getActiveBid() < floorPrice) {
                    TimedLog.infoWithFile(logTag,
                            name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.adId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceConfig.getFloorPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    // Walks from the chosen loader along getNext and attaches each bidding loader
                    // that manages its own loading, or that was requested and has loaded, to the
                    // chosen loader.
                    for (AdLoader chained = loader; chained != null; chained = chained.getNext()) {
                        if (chained.isBidding()) {
                            if (chained.managesOwnLoading()) {
                                chained.attachTo(loader);
                            } else if (chained.requested && chained.loaded) {
                                chained.attachTo(loader);
                            }
                        }
                    }
                    // Clearing isLoadingActive here keeps the later cached-loader branch from
                    // starting anything for a loader that lost on the floor.
                    pending = false;
                    fellBack = true;
                    isLoadingActive = false;
                    AdLoader current = this.currentLoader;
                    if (current != null) {
                        AdLoaderChain controller = current.getController();
                        if (controller != null) {
                            log.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            controller.removeLoader(this.currentLoader, false);
                        }
                        // The held loader is taken out of its owner's chain and put into this
                        // controller under configKey.
                        putLoader(configKey, this.currentLoader);
                    }
                } else {
                    TimedLog.infoWithFile(logTag,
                            name + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.sourceConfig.getFloorPrice(), enabled);
                    // The bid reaches the floor (or no floor price is set), so the normal price
                    // comparison runs.
                    checkPrice = true;
                }
            }
            if (checkPrice) {
                // beatsDelegate can be 0 here only when ignoreDelegate is true, so this branch
                // means ignoreDelegate with allowFallback false; it reads currentLoader's bid,
                // which must therefore be set.
                if (beatsDelegate == 0 && (!ignoreDelegate || !allowFallback)) {
                    TimedLog.infoWithFile(logTag,
                            name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getActiveBid()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.currentLoader.getActiveBid(), enabled);
                    // Ties go to the new loader. Example: new 2.0 against held 2.0 puts the new
                    // one.
                    if (loader.getActiveBid() >= this.currentLoader.getActiveBid()) {
                        TimedLog.infoWithFile(logTag,
                                name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        AdLoader nextLoader = findNextLoader(loader);
                        AdLoader current = this.currentLoader;
                        // Backup rule: the next loader if its bid is above the held loader's,
                        // otherwise the held loader. Example: held 2.0, next 3.0 gives next; next
                        // 1.5 or none gives held.
                        loader.setBackupLoader(nextLoader == null || !(nextLoader.getActiveBid() > this.currentLoader.getActiveBid())
                                ? current : nextLoader);
                        if (loader.isBidding() && loader.managesOwnLoading()) {
                            isLoadingActive = true;
                        }
                        putLoader(configKey, loader);
                    } else {
                        TimedLog.infoWithFile(logTag,
                                name + StringDecoder.decode(new byte[]{},
                                new byte[]{}), enabled);
                        // The new loader lost to the held one; fellBack also mutes the warning
                        // about a missing cached loader later on.
                        fellBack = true;
                        // A losing loader whose eCPM still reaches the floor is pulled out of the
                        // chain with its backup cleared, so it cannot be chained behind the
                        // fallback.
                        if (this.sourceConfig.isFloorEnabled() && this.sourceConfig.getFloorPrice() != null
                                && loader.getEcpm() >= this.sourceConfig.getFloorPrice()) {
                            TimedLog.infoWithFile(logTag,
                                    name + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.sourceConfig.getFloorPrice(), enabled);
                            log.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            removeLoader(loader, false);
                            loader.setBackupLoader(null);
                            // A self-loading loader that has not loaded yet is started with its
                            // own bid flow. The slot is disabled meanwhile, and
                            // onPendingLoaderTimeout re-enables it after loadTime if the loader
                            // still has not loaded.
                            if (loader.managesOwnLoading()) {
                                if (!loader.loaded) {
                                    disabled = true;
                                    pendingLoader = loader;
                                    AdLoader pending = loader;
                                    mainHandler.postDelayed(() -> onPendingLoaderTimeout(pending), loadTime);
                                    ((BiddingAdLoader) loader).runBidFlow();
                                }
                            } else if (loader.loaded) {
                                TimedLog.infoWithFile(logTag,
                                        name + StringDecoder.decode(new byte[]{},
                                        new byte[]{}), enabled);
                                // A loader that is already loaded is put and reported at once,
                                // before the held loader is also moved in below.
                                putLoader(configKey, loader);
                                notifyAdLoaded(loader);
                            }
                        }
                        // The held loader is moved into this controller whether or not the losing
                        // loader was kept.
                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdLoaderChain controller = current.getController();
                            if (controller != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                controller.removeLoader(this.currentLoader, false);
                            }
                        }
                        putLoader(configKey, this.currentLoader);
                    }
                } else {
                    if (beatsDelegate != 0) {
                        TimedLog.infoWithFile(logTag,
                                name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    if (ignoreDelegate && allowFallback) {
                        TimedLog.infoWithFile(logTag,
                                name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    AdLoader nextLoader = findNextLoader(loader);
                    // Backup rule: the beaten rival if it was requested, loaded and bids above the
                    // next loader (or there is no next loader), otherwise the next loader.
                    // Example: rival 4.0, next 3.0 gives rival; rival 2.0, next 3.0 gives next.
                    loader.setBackupLoader(rivalLoader == null || !rivalLoader.requested || !rivalLoader.loaded
                            || nextLoader != null && !(rivalLoader.getActiveBid() > nextLoader.getActiveBid()) ? nextLoader : rivalLoader);
                    if (loader.isBidding() && loader.managesOwnLoading()) {
                        isLoadingActive = true;
                    }
                    putLoader(configKey, loader);
                }
            }
        } else {
            // Reached only with ignoreDelegate set and no usable loader found.
            TimedLog.infoWithFile(logTag,
                    name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // With no waterfall loader to fall back to, the listener gets onAdFailed and nothing
            // is put.
            if (allowFallback) {
                reportAdFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718824L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            TimedLog.infoWithFile(logTag,
                    name + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + log, enabled);
            // Otherwise the held loader becomes the result and is moved into this controller.
            fellBack = true;
            AdLoader current = this.currentLoader;
            if (current != null) {
                AdLoaderChain controller = current.getController();
                if (controller != null) {
                    log.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    controller.removeLoader(this.currentLoader, false);
                }
            }
            putLoader(configKey, this.currentLoader);
        }
        // Stops the other started loaders in favour of the cached loader and rebuilds the chain
        // around it, once per controller.
        dispatchToChain();
        // When a loader needing its own load won, the cached loader (the head's next) is started.
        // If it is a bidding loader that has not loaded yet, the method waits for it instead of
        // reporting now.
        if (isLoadingActive) {
            TimedLog.infoWithFile(logTag,
                    name + StringDecoder.decode(new byte[]{},
                    new byte[]{}), enabled);
            AdLoader cached = getCachedLoader();
            // A missing cached loader is expected only after a fallback; otherwise a warning is
            // logged.
            if (cached == null) {
                if (!fellBack) {
                    TimedLog.warn(logTag,
                            name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                cached.startLoad();
            }
            if (cached instanceof BiddingAdLoader && cached.isBidding() && cached.managesOwnLoading() && !cached.loaded) {
                TimedLog.infoWithFile(logTag,
                        name + StringDecoder.decode(new byte[]{},
                        new byte[]{}), enabled);
                // The wait is bounded: onFirstLoaderTimeout re-enables the slot after loadTime,
                // and onLoaderReady cancels that timeout if this loader reports with shouldShow.
                firstLoader = cached;
                disabled = true;
                mainHandler.postDelayed(() -> onFirstLoaderTimeout(), loadTime);
                ((BiddingAdLoader) firstLoader).runBidFlow();
                firstLoader.timing.setStartTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718824L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The head loader is linked to currentLoader when it bids or carries the request flag,
        // then started.
        AdLoader head = getHeadLoader();
        if (head != null) {
            if (head.isBidding() || head.isRequestFlag()) {
                linkLoaders(head, this.currentLoader);
            }
            head.startLoad();
        }
        requestMore();
        String headInfo = head != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + head.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + head.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + head.getActiveBid() + StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        TimedLog.infoWithFile(logTag,
                name + StringDecoder.decode(new byte[]{}, new byte[]{}) + headInfo, enabled);
        TimedLog.infoWithFile(logTag,
                name + StringDecoder.decode(new byte[]{},
                new byte[]{}), enabled);
        // Re-sets the head read above; the head is then read again only to log it.
        setHeadLoader(head);
        AdLoader newHead = getHeadLoader();
        String newHeadInfo = newHead != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + newHead.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + newHead.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + newHead.getActiveBid() + StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        TimedLog.infoWithFile(logTag,
                name + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeadInfo, enabled);
        // The loaded callback is posted to the main thread; disabled is set first, so a tryShowAd
        // arriving meanwhile reports onAdDisabled.
        HandlerUtils.postToMainThreadAlways(() -> notifyAdLoaded());
        disabled = true;
        AdSourceConfig sourceConfig = this.sourceConfig;
        if (sourceConfig != null) {
            sourceConfig.dispatchToLoader(configKey);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718824L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the given loader to the chain when it is not null, clears disabled and filled, sets
     * fallbackEnabled and starts a new pass on the current path. onLoaderReady, startLoading and
     * startLoadingFrom use it to restart loading.
     */
    private void handleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(loader);
        }
        // Clearing disabled is what lets the new pass choose again; if filled stayed set,
        // getCachedLoader and peekLoader would still serve the old head's next.
        disabled = false;
        filled = false;
        fallbackEnabled = true;
        if (useNetwork) {
            postLoadTask();
        } else {
            scheduleLoad();
        }
        // Prints the elapsed time when it exceeds the threshold
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1715053718823L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Polls the front loader once and uses it for both the source-config log lines and the
     * listener log. The listener is still called when nothing is queued, with an empty name in the
     * log.
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (sourceConfig != null && loader != null) {
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getStatInfo());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }
        String loaderName = loader != null ? loader.getLoaderName() : "";
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        // Prints the elapsed time when it exceeds the threshold
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1715053718824L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes tryShowAd take the best chain loader over currentLoader2 without comparing eCPMs, and
     * start startLoading2 when the chain has none.
     */
    public boolean compareTwoLoaders;

    /**
     * Switches tryShowAd from the bidPrice gate to comparing against currentLoader2.
     */
    public boolean carryAdp;

    /**
     * Passed unchanged to listener.onAdDisabled when tryShowAd runs on a used slot.
     */
    public int impositionType;
    /**
     * Set when requestAndShow falls back to currentLoader; it only suppresses the
     * missing-cached-loader warning.
     */
    private boolean fellBack;
    private boolean usesCoordinator;

    // a bidding loader that ran its own bid flow did not load in time: go on without it
    private void onFirstLoaderTimeout() {
        if (firstLoader != null && !firstLoader.loaded) {
            firstLoader = null;
            disabled = false;
            dispatchToChain();
        }
    }

    /**
     * Acts only if the loader is still the pending one and has not loaded, so a late timeout for a
     * replaced or loaded loader changes nothing.
     */
    private void onPendingLoaderTimeout(AdLoader loader) {
        if (pendingLoader == loader && !loader.loaded) {
            pendingLoader = null;
            disabled = false;
            dispatchToChain();
        }
    }

    /**
     * Runs on the main thread through postLoadTask. It finds the best usable loader and gates it
     * on the stored bidPrice, or, with carryAdp, compares it against currentLoader2. The winner is
     * queued with addLoader, and loadNextAd hands it out.
     */
    private void tryShowAd() {
        // z marks that currentLoader2 outbids the best loader; i is 1 only when the bidPrice gate
        // passed.
        boolean z = false;
        long currentTimeMillis = System.currentTimeMillis();
        int i = 1;
        // A used slot only tells the listener, with impositionType.
        if (this.disabled) {
            TimedLog.info(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]));
            if (listener != null) {
                listener.onAdDisabled(this.impositionType);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718824L) {
                PrintStream printStream = System.out;
                StringBuilder append = new StringBuilder().append(currentTimeMillis2);
                byte[] bArr = new byte[0];
                byte[] bArr2 = new byte[0];
                printStream.println(append.append(StringDecoder.decode(bArr, bArr2)).toString());
                return;
            }
            return;
        }
        // Without auto-refresh or a cycle nothing is shown from this path.
        if (!this.autoRefresh && !hasCycle()) {
            TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]), this.enabled);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053718824L) {
                PrintStream printStream2 = System.out;
                StringBuilder append2 = new StringBuilder().append(currentTimeMillis3);
                byte[] bArr3 = new byte[0];
                byte[] bArr4 = new byte[0];
                printStream2.println(append2.append(StringDecoder.decode(bArr3, bArr4)).toString());
                return;
            }
            return;
        }
        TimedLog.info(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]));
        // Both variables hold the result of the same walk over an unchanged chain.
        AdLoader findBestLoader2 = findBestLoader2();
        AdLoader currentBestLoader = findBestLoader2();
        if (currentBestLoader == null) {
            TimedLog.info(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            TimedLog.info(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]) + currentBestLoader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + currentBestLoader.getEcpm());
        }
        if (!this.carryAdp) {
            TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]));
            // Example: bidPrice 1.5 and best eCPM 2.0 keep i = 1; bidPrice -1, no best loader or
            // eCPM 1.0 set i = 0 and return below.
            if (this.bidPrice < 0.0d || currentBestLoader == null || currentBestLoader.getEcpm() < this.bidPrice) {
                i = 0;
            } else {
                TimedLog.info(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]) + currentBestLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + this.bidPrice + StringDecoder.decode(new byte[0], new byte[0]));
            }
            if (i == 0) {
                TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1715053718824L) {
                    PrintStream printStream3 = System.out;
                    StringBuilder append3 = new StringBuilder().append(currentTimeMillis4);
                    byte[] bArr5 = new byte[0];
                    byte[] bArr6 = new byte[0];
                    printStream3.println(append3.append(StringDecoder.decode(bArr5, bArr6)).toString());
                    return;
                }
                return;
            }
        } else {
            // currentLoader2 wins only against an existing best loader, when compareTwoLoaders is
            // off and its bidding eCPM is strictly higher.
            if (findBestLoader2 != null && !this.compareTwoLoaders && this.currentLoader2.getBiddingEcpm() > findBestLoader2.getEcpm()) {
                z = true;
            }
            if (z) {
                TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]) + this.currentLoader2.getBiddingEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + findBestLoader2.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]), this.enabled);
            } else if (findBestLoader2 == null) {
                TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]));
            }
            // With carryAdp, i is always 0, so the z branch or the readiness branch decides.
            i = 0;
        }
        if (z) {
            TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]) + this.currentLoader2.getBiddingEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + findBestLoader2.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]), this.enabled);
            this.filled = true;
            AdLoaderChain illllIII = this.currentLoader2.getParentChain();
            if (illllIII != null) {
                this.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                illllIII.removeLoader(this.currentLoader2, false);
            }
            addLoader(this.currentLoader2);
        } else if (i != 0) {
            if (currentBestLoader.isLoaded() && currentBestLoader.isValid()) {
                this.isLoadingActive = true;
            }
            addLoader(currentBestLoader);
        } else {
            // Reached only with carryAdp and z false. Unless auto-refresh is on, it waits until
            // every loader is done or on standby.
            boolean checkLoadersReady = checkLoadersReady();
            if (!checkLoadersReady && !this.autoRefresh) {
                TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]), this.enabled);
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1715053718824L) {
                    PrintStream printStream4 = System.out;
                    StringBuilder append5 = new StringBuilder().append(currentTimeMillis5);
                    byte[] bArr9 = new byte[0];
                    byte[] bArr10 = new byte[0];
                    printStream4.println(append5.append(StringDecoder.decode(bArr9, bArr10)).toString());
                    return;
                }
                return;
            }
            if (currentBestLoader != null) {
                TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]), this.enabled);
                // carryAdp is always true in this branch, so this test depends only on
                // compareTwoLoaders.
                if (this.carryAdp && this.compareTwoLoaders) {
                    TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]), this.enabled);
                    if (currentBestLoader.isLoaded() && currentBestLoader.isValid()) {
                        this.isLoadingActive = true;
                    }
                    addLoader(currentBestLoader);
                } else {
                    TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]) + currentBestLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + this.currentLoader2.getEcpm(), this.enabled);
                    // Ties go to the chain loader. Example: best 2.0 against currentLoader2 2.0
                    // queues best; best 1.5 takes currentLoader2 out of its parent chain and
                    // queues it.
                    if (currentBestLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]), this.enabled);
                        if (currentBestLoader.isLoaded() && currentBestLoader.isValid()) {
                            this.isLoadingActive = true;
                        }
                        addLoader(currentBestLoader);
                    } else {
                        TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]), this.enabled);
                        this.filled = true;
                        if (this.currentLoader2 != null) {
                            AdLoaderChain illllIII2 = this.currentLoader2.getParentChain();
                            if (illllIII2 != null) {
                                this.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                                illllIII2.removeLoader(this.currentLoader2, false);
                            }
                        }
                        addLoader(this.currentLoader2);
                    }
                }
            } else {
                TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]), this.enabled);
                // With no best loader, compareTwoLoaders starts startLoading2 and returns without
                // calling loadNextAd.
                if (this.compareTwoLoaders) {
                    startLoading2();
                    long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis6 > 1715053718824L) {
                        PrintStream printStream5 = System.out;
                        StringBuilder append7 = new StringBuilder().append(currentTimeMillis6);
                        byte[] bArr13 = new byte[0];
                        byte[] bArr14 = new byte[0];
                        printStream5.println(append7.append(StringDecoder.decode(bArr13, bArr14)).toString());
                        return;
                    }
                    return;
                } else {
                    TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[0], new byte[0]) + this.placeId, this.enabled);
                    this.filled = true;
                    if (this.currentLoader2 != null) {
                        AdLoaderChain illllIII3 = this.currentLoader2.getParentChain();
                        if (illllIII3 != null) {
                            this.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                            illllIII3.removeLoader(this.currentLoader2, false);
                        }
                    }
                    addLoader(this.currentLoader2);
                }
            }
        }
        // filled follows whether a usable priced loader exists; a cached ProgramAdLoader2 that has
        // loaded and is valid becomes currentLoader.
        if (this.isLoadingActive) {
            this.filled = findBestLoader2() != null;
            AdLoader cachedLoader = getCachedLoader();
            if (cachedLoader instanceof ProgramAdLoader2 && cachedLoader.isLoaded() && cachedLoader.isValid()) {
                this.currentLoader = cachedLoader;
            }
        }
        // Every branch that did not return has queued a loader with addLoader, and loadNextAd
        // hands it out.
        loadNextAd();
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1715053718824L) {
            PrintStream printStream6 = System.out;
            StringBuilder append9 = new StringBuilder().append(currentTimeMillis7);
            byte[] bArr17 = new byte[0];
            byte[] bArr18 = new byte[0];
            printStream6.println(append9.append(StringDecoder.decode(bArr17, bArr18)).toString());
        }
    }
    
    // Boolean state flags
    public boolean blocked;


    /**
     * 通知广告加载成功
     * 记录当前加载器的统计信息并回调监听器
     */
    private void notifyAdLoaded2() {
        final long _start = System.currentTimeMillis();
        if (this.sourceConfig == null)
        {
        }
        else
        {
            // Polls once here for the log lines; a second poll below supplies the name for the
            // listener log.
            final AdLoader _loader = pollLoader();
            if (_loader == null)
            {
            }
            else
            {
                this.sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getAdSource().getName());
                this.sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getRequestId());
                this.sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getEcpm());
                this.sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceConfig.getStatInfo());
                this.sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getSourceName());
            }
        }

        if (this.listener == null)
        {
        }
        else
        {
            // The listener is called whenever it is set, even when no loader is queued.
            final AdLoader _loader = pollLoader();
            String _sourceName = "";
            if (_loader != null)
            {
                _sourceName = _loader.getSourceName();
            }
            TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + _sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            this.listener.onAdLoaded();
        }
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718824L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread from update; the placement's weight becomes the price passed to
     * updatePrice.
     */
    private void processResponse(final AdPlacement placement) {
        final long _start = System.currentTimeMillis();
        updatePrice(placement.weight);
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718824L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动广告加载
     * 标记控制器状态为过渡中,并启动当前加载器
     */
    private void startLoading() {
        final long _start = System.currentTimeMillis();
        this.blocked = true;
        TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        // handleLoader adds currentLoader back when it is set and restarts the pass; blocked is
        // set first.
        handleLoader(this.currentLoader);
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718824L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从指定加载器开始加载广告
     * 标记控制器状态为过渡中,并从指定加载器开始加载流程
     *
     * @param loader 起始加载器
     */
    private void startLoadingFrom(final AdLoader loader) {
        final long _start = System.currentTimeMillis();
        this.blocked = true;
        TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        // Same as startLoading but restarts from the given loader, which may be null.
        handleLoader(loader);
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718824L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新控制器状态
     * 根据是否就绪和是否可补充,决定是否移除广告配置
     */
    private void updateState() {
        final long _start = System.currentTimeMillis();
        TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean _ready;
        // Ready when auto-refresh is on or every loader has finished or is on standby.
        if (this.autoRefresh || checkLoadersReady())
        {
            _ready = true;
        }
        else
        {
            _ready = false;
        }
        boolean _canReplenish;
        // Because && binds before ||, this reads: no delegate, or bidding with no waterfall, or a
        // waterfall that cycles or has reportEnabled. Example: a delegate set, bidding on and
        // adConfig null gives true.
        if (this.delegate == null || this.biddingEnabled && this.adConfig == null
                || this.adConfig != null && (this.adConfig.hasCycle() || this.adConfig.reportEnabled))
        {
            _canReplenish = true;
        }
        else
        {
            _canReplenish = false;
        }

        TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + _ready + StringDecoder.decode(new byte[]{}, new byte[]{}) + _canReplenish);
        // Only when both hold does the source config finish the load for adUnitId.
        if (_ready && _canReplenish) {
            this.getSourceConfig().finishLoad(this.adUnitId);
            TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718823L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载器状态映射
     *
     * @param controller 广告控制器
     * @return 加载器状态映射
     */
    public static Map getLoaderStates(final AbstractAdController controller) {
        final long _start = System.currentTimeMillis();
        // Returns the controller's own map, so the TRUE entries loadHandler writes land in the
        // state that dispatchLoader and checkLoadersReady read.
        final Map map = controller.loaderStates;
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718824L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 延迟发送加载器消息
     * 通过 Handler 按配置的延迟时间发送消息
     *
     * @param loader 待处理的加载器
     */
    private void postLoaderDelayed(final AdLoader loader) {
        final long _start = System.currentTimeMillis();
        // The message carries the loader as obj, which lets dispatchLoader remove exactly this
        // loader's message with removeMessages(1, loader).
        final Message _msg = Message.obtain(this.loadHandler, 1, loader);
        this.loadHandler.sendMessageDelayed(_msg, this.loadTime);
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718823L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找要加载的下一个广告加载器
     * 遍历链表,若有已启动且有效的加载器出价高于已完成加载器中的最高出价则返回它;
     * 否则返回已完成加载器中出价最高者
     *
     * @param currentloader 遍历时跳过的加载器，可为 null
     * @return 要开始加载的 AdLoader，如果没有则返回 null
     */
    private AdLoader findNextLoader(final AdLoader currentloader) {
        final long _start = System.currentTimeMillis();
        if (this.headLoader == null)
        {
            final long _end = System.currentTimeMillis();
            if ((_end - _start) > 1715053718823L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader _best = null;
        AdLoader _current = this.headLoader;
        while (_current != null) {
            if (_current != currentloader) {
                // A started, valid loader with a price wins at once if nothing is chosen yet or it
                // outbids the finished candidate so far.
                if (_current.isStarted() && _current.isValid())
                {
                    if (_best == null)
                    {
                        if (_current.price != null)
                        {
                            final long _end = System.currentTimeMillis();
                            if ((_end - _start) > 1715053718823L) {
                                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return _current;
                        }
                    }
                    final Double fp = _current.price;
                    // Example: A (done, finished, price 2.0) then B (started, valid, price 3.0)
                    // returns B; with B at 1.0 the walk goes on and ends with A.
                    if (fp != null && fp > _best.price)
                    {
                        final long _end = System.currentTimeMillis();
                        if ((_end - _start) > 1715053718823L) {
                            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return _current;
                    }
                }

                // Finished candidates only collect the highest price; ties keep the earlier
                // loader.
                if (_current.done && _current.finished)
                {
                    if (_best != null)
                    {
                        if (_current.price != null)
                        {
                            final Double db = _current.price;
                            if (db > _best.price)
                            {
                                _best = _current;
                            }
                        }
                    }
                    else
                    {
                        if (_current.price != null)
                        {
                            _best = _current;
                        }
                    }
                }
            }

            _current = _current.next();
        }

        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718823L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _best;
    }

    /**
     * 检查链表中所有加载器是否已完成
     * 遍历链表,检查 done 标志和剩余时间
     *
     * @return 如果所有加载器都完成则返回 true,否则返回 false
     */
    private boolean isChainFinished() {
        final long _start = System.currentTimeMillis();
        if (this.headLoader != null)
        {
            AdLoader _loader = this.headLoader;
            do {
                // A started, valid, expired loader means the chain is not finished; this check
                // runs before the done test.
                if (_loader.isStarted() && _loader.isValid() && _loader.isExpired())
                {
                    final long _end = System.currentTimeMillis();
                    if ((_end - _start) > 1715053718823L) {
                        System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                if (_loader.done)
                {
                    // A loader that is done and finished also returns false, so true means every
                    // loader is done but not finished, or the chain is empty.
                    if (_loader.finished)
                    {
                        final long _end = System.currentTimeMillis();
                        if ((_end - _start) > 1715053718823L) {
                            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    final AdLoader _next = _loader.next();
                    if (_next == null)
                    {
                        break;
                    }

                    _loader = _next;
                    continue;
                } else
                {
                    final long _end = System.currentTimeMillis();
                    if ((_end - _start) > 1715053718823L) {
                        System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } while (true);
        }
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718823L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 将控制器分发到广告源控制器链
     */
    private void dispatchToChain() {
        final long _start = System.currentTimeMillis();
        // The first completed run sets isCancelled, so later calls return here.
        if (this.isCancelled)
        {
            final long _end = System.currentTimeMillis();
            if ((_end - _start) > 1715053718823L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TimedLog.info(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null)
        {
            final long _end = System.currentTimeMillis();
            if ((_end - _start) > 1715053718823L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The cached loader is the head's next while filled; it is read before releaseHead so the
        // same loader can be re-added afterwards.
        final AdLoader _current = getCachedLoader();
        if (_current == null)
        {
            final long _end = System.currentTimeMillis();
            if ((_end - _start) > 1715053718823L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 遍历过程
        AdLoader _loader = this.headLoader;
        while (_loader != null) {
            // Every other started loader that is valid, or done and finished, is stopped with the
            // cached loader passed as the replacement.
            if (_loader != _current && _loader.isStarted())
            {
                if (_loader.isValid())
                {
                    _loader.stopFor(_current);
                }
                else
                {
                    if (_loader.done && _loader.finished)
                    {
                        _loader.stopFor(_current);
                    }
                }
            }

            _loader = _loader.next();
        }

        // The head is released and the cached loader is added back, leaving the chain built around
        // it.
        releaseHead(false);
        addLoader(_current);
        TimedLog.info(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.isCancelled = true;
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718823L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找最佳加载器
     * 在满足 isLoaderUsable 条件的加载器中选择出价最高者
     *
     * @return 最佳的 AdLoader，如果没有则返回 null
     */
    private AdLoader findBestLoader2() {
        final long _start = System.currentTimeMillis();
        if (this.headLoader == null)
        {
            final long _end = System.currentTimeMillis();
            if ((_end - _start) > 1715053718823L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader _target = null;
        AdLoader _current = this.headLoader;
        do {
            if (_current != null)
            {
                // Skips unusable loaders and, while nothing is chosen, loaders without a price;
                // the walk has no length cap.
                if (!isLoaderUsable(_current) || _target == null && _current.price == null)
                {
                }
                else
                {
                    final Double p0 = _current.price;
                    // Only a strictly higher price replaces the choice. Example: prices 2.0, 3.0,
                    // 3.0 select the second loader.
                    if (_target == null || p0 != null && p0 > _target.price)
                    {
                        _target = _current;
                    }
                }
            }
            else
            {
                final long _end = System.currentTimeMillis();
                if ((_end - _start) > 1715053718823L) {
                    System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return _target;
            }

            _current = _current.next();
        } while (true);
    }

    /**
     * 将加载器标记为取消状态
     *
     * @param adLoader 要处理的 AdLoader
     */
    private void activateLoader(final AdLoader adLoader) {
        final long _start = System.currentTimeMillis();
        // processLoader calls this before dispatching; onLoaderStarted calls it after dispatching
        // and requesting more.
        adLoader.setCancelled(true);
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718822L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the details of the loaded ad and notifies the listener that an ad was loaded.
     */
    private void reportAdLoaded() {
        long startTime=System.currentTimeMillis();
        // Polls the front loader once; called from loadNextAd through ThreadUtils.runTask.
        AdLoader loader = pollLoader();
        if (sourceConfig != null && loader!= null) {
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getBiddingEnabled());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdapterName());
        }

        String adapterName = (loader != null) ? loader.getAdapterName() : "";
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Notifies the ad listener that loading has failed.
     */
    private void reportAdFailed() {
        long startTime=System.currentTimeMillis();
        // The failure is logged to the source config only when one exists; the listener is called
        // whenever it is set.
        if (sourceConfig != null) {
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Appends the log buffer of a waterfall to the internal log buffer.
     *
     * @param m the waterfall whose log should be collected, may be null
     */
    private void appendLogEntry(AdWaterfall m) {
        long startTime=System.currentTimeMillis();
        // A null waterfall or a waterfall without a log buffer adds nothing.
        StringBuffer loaderLog = (m!= null) ? m.getLogBuffer() : null;
        if (loaderLog != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loaderLog).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the price and, when loading may go on, queues the best loader and loads
     * the next ad if that loader's eCPM reaches the price.
     *
     * @param price the price to compare loaders against
     */
    private void updatePrice(double price) {
        long startTime=System.currentTimeMillis();
        // Stored first, so tryShowAd's gate uses this price even when one of the checks below
        // returns early.
        this.bidPrice = price;
        if (disabled) {
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (autoRefresh) {
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Waits until every loader is done or on standby.
        if (!this.checkLoadersReady()) {
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLoader bestLoader = this.findBestLoader();
        if (bestLoader != null) {
            // Example: price 1.0 with best eCPM 1.2 queues the best loader and hands it out; a
            // negative price never passes.
            if (bestLoader.getEcpm() >= price && price >= 0) {
                TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.addLoader(bestLoader);
                this.loadNextAd();
            } else {
                TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long l = System.currentTimeMillis() - startTime;
        if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the loader following the head loader when filled.
     *
     * @return that loader, or null if not filled or there is no head loader
     */
    public AdLoader getCachedLoader() {
        long startTime=System.currentTimeMillis();
        // Without filled, no cached loader is offered even when the chain has one.
        if (filled && headLoader != null) {
            AdLoader cachedLoader = headLoader.getNextLoader();
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715053718823L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedLoader;
        } else {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715053718823L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * Logs the loader, hands it on to be dispatched or marked ready, and requests
     * more loaders unless auto-refresh is on without bidding.
     */
    @Override
    public void startLoaderAsync(AdLoader loader) {
        long startTime=System.currentTimeMillis();
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdapterName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdapterName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The report goes to the network path or the local path, just as in onLoaderStarted.
        if (useNetwork) {
            dispatchLoader(loader);
        } else {
            this.onLoaderReady(loader);
        }

        // More loaders are requested unless auto-refresh is on while bidding is off.
        if (!autoRefresh || biddingEnabled) {
            this.requestMore();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715053718823L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * The same object as strategy; setStrategy assigns both, and onReset, dispatchLoader and
     * onPrepare rely on it being set.
     */
    private AdStateController adTimer;
    /**
     * Set when onLoaderReady shows currentLoader.
     */
    public boolean flag;

    @Override
    public AdLoader peekLoader(boolean forceLoad) {
        long startTime = System.currentTimeMillis();
        if (filled) {
            AdLoader head = headLoader;
            if (head != null) {
                // detachNext is called on the head, so the returned loader comes from behind the
                // head, as in getCachedLoader.
                AdLoader adLoader = head.detachNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718823L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return adLoader;
            }
            if (!forceLoad) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718823L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return null;
            }
            // pickDefaultLoader is asked with false; its loader is queued and then polled back out
            // as the result.
            AdLoader defaultLoader = pickDefaultLoader(false);
            if (defaultLoader != null) {
                TimedLog.infoWithFile(logTag,
                        name + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultLoader.getLoaderId(), enabled);
                addLoader(defaultLoader);
                AdLoader adLoader = pollLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718823L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return adLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718823L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return null;
    }

    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        // Needs setStrategy to have run, since adTimer is set only there.
        adTimer.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718822L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Handles a loader report on the local path. Reports from currentLoader are shown, queued or
     * restarted; reports from firstLoader settle the bidding wait; under auto-refresh it only
     * reports statistics. Otherwise a usable loader is moved to the end of the chain and shown
     * when the chain cycles, and a finished chain is released and reset.
     */
    public void onLoaderReady(AdLoader loaderEvent) {
        long startTime = System.currentTimeMillis();
        // Nothing to do when the chain holds no loaders.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }
        if (currentLoader != null && loaderEvent == currentLoader) {
            // While blocked, a ready currentLoader is only queued in loaderList, which onPrepare
            // clears.
            if (isBlocked) {
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                if (loaderEvent.isAvailable() && loaderEvent.isValid() && loaderEvent.shouldShow) {
                    loaderList.add(loaderEvent);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718823L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return;
            }
            if (loaderEvent.isAvailable() && loaderEvent.isValid()) {
                // Clears every pending main-handler callback, including the strategy task and any
                // timeouts, before showing currentLoader.
                mainHandler.removeCallbacksAndMessages(null);
                if (loaderEvent.shouldShow) {
                    clearStats(loaderEvent);
                    // currentLoader is linked to currentLoader2 before the fill, so the fill sees
                    // the linked pair.
                    linkLoaders(loaderEvent, currentLoader2);
                    AdLoader adLoader = pollLoader();
                    String adTag = "";
                    if (adLoader != null) {
                        adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag, enabled);
                    TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    fillFromSources(adLoader);
                    AdLoader nextLoader = pollLoader();
                    String adTag2 = "";
                    if (nextLoader != null) {
                        adTag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    }
                    TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag2, enabled);
                    // notifyAdLoaded2 is posted rather than called, so flag and the dispatch below
                    // happen first.
                    HandlerUtils.postToMainThreadAlways(() -> notifyAdLoaded2());
                    flag = true;
                    if (sourceConfig != null) {
                        sourceConfig.dispatchToLoader(configKey);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718823L) {
                        System.out.println(elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                    }
                    return;
                }
                TimedLog.info(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId());
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId(), enabled);
                // currentLoader is available but not to be shown, so loading restarts from it;
                // control then continues into the checks below.
                handleLoader(currentLoader);
            }
        }
        // With shouldShow the bidding wait ends: cancelling the callbacks also removes
        // onFirstLoaderTimeout. Without it, firstLoader stays set so the timeout can still fire.
        if (firstLoader != null && loaderEvent == firstLoader) {
            if (loaderEvent.shouldShow) {
                mainHandler.removeCallbacksAndMessages(null);
                putLoader(configKey, loaderEvent);
                firstLoader = null;
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            } else {
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

            }
            return;
        }


        // Under auto-refresh the report only records load and fill times and sends an event for
        // valid loaders that need a refresh and are not preloaded.
        if (autoRefresh) {
            if (loaderEvent.isValid() && loaderEvent.needsRefresh() && !loaderEvent.isPreloaded()) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loaderEvent.getStatistics().setLoadEndTime(uptimeMillis);
                if (loaderEvent.isValid()) {
                    loaderEvent.getStatistics().setFillTime(uptimeMillis);
                }
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                EventReporter3.reportEvent(loaderEvent.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            // With bidding on, the chain is refilled if it is empty.
            if (biddingEnabled) {
                refillIfEmpty();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

            }
            return;
        }
        // A usable report moves the best priced loader to the end of the chain.
        if (isLoaderUsable(loaderEvent)) {
            if (loaderEvent.shouldShow) {
                clearStats(loaderEvent);
            }
            //从队列中获取loader
            AdLoader bestLoader = findBestLoader2();
            if (bestLoader != null) {
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                //将loader放回到末尾
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(bestLoader, false);
                addLoader(bestLoader);
            }

            // Only a cycling chain shows right away: timeouts are cancelled, filled is set when a
            // best loader exists, and requestAndShow is scheduled.
            if (hasCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    filled = true;
                    TimedLog.infoWithFile(logTag, name + bestLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderInfo().describe(), enabled);
                }
                scheduleLoad();
            } else {
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

            }
            return;
        }
        // A report that is not usable can still trigger a show when the chain cycles and holds
        // some usable priced loader.
        if (hasCycle() && hasLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

            }
            return;
        }
        // When every loader is done without being finished, the head is released and the strategy
        // reset.
        if (isChainFinished()) {
            mainHandler.removeCallbacksAndMessages(null);
            TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            releaseHead(true);
            onReset();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718823L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

        }
    }
    /** 广告填充的状态策略. **/
    private AdStateController strategy;

    /**
     * 依次启动所有的广告 loader.
     */
    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();

        /* 请求广告之前先清空之前的信息. */
        loaderList.clear();
        // Nothing starts until the strategy reports it is loaded.
        boolean isLoaded = strategy.isLoaded();
        if (!isLoaded) {
            long gg = System.currentTimeMillis() - startTime;
            if (gg > 1715053718822L) {
                System.out.println(gg + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        AdLoader current = this.headLoader;
        String logString = name + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + (useNetwork ?
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) :
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        TimedLog.info(logTag, logString);
        while (current != null) {
            String filled = current.isLoadSuccess() ?

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    : current.isLoading() ?
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    : current.isLoadFailed() ?
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    :
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
            String msg = name + StringDecoder.decode(new byte[]{},
                    new byte[]{}) +

                    current.getSourceId() +

                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    +

                    current.getPositionId()
                    +

                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    +

                    current.getAdSource()
                    .getSourceType()
                    +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    +

                    filled +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
            TimedLog.infoWithFile(logTag, msg, enabled);
            // Each loader is started in chain order, and each start is recorded against adUnitId.
            current.startLoad();
            this.getSourceConfig().recordLoadStart(adUnitId);
            current = current.getNext();
        }
        // The strategy's task runs after loadTime unless a later removeCallbacksAndMessages(null)
        // cancels it.
        mainHandler.postDelayed(strategy.buildTask(), loadTime);
        new AdLoader2.ReportTask(sourceConfig).destroy();
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718822L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 设置下一级广告.
     *
     * @param nextStage 下一级广告
     */
    public void setNextStage(AdLoaderChain nextStage) {
        long startTime = System.currentTimeMillis();
        this.delegate = nextStage;
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718823L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 请求更多的广告数据.
     */
    @Override
    public void requestMore() {
        // Asks the source config to load more loaders once the gates below allow it. On the
        // network path it only updates state.
        long startTime = System.currentTimeMillis();
        if (useNetwork) {
            updateState();
            long gg = System.currentTimeMillis() - startTime;
            if (gg > 1715053718823L) {
                System.out.println(gg + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // With a waterfall present, loading stops unless bidding is on and both of the waterfall's
        // finished flags are set.
        if (adConfig != null) {
            if (!biddingEnabled) {
                TimedLog.debug(logTag, name + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long gg = System.currentTimeMillis() - startTime;
                if (gg > 1715053718823L) {
                    System.out.println(gg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (!adConfig.finished
                    && !adConfig.isFinished()) {
                TimedLog.debug(logTag, name + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long gg = System.currentTimeMillis() - startTime;
                if (gg > 1715053718823L) {
                    System.out.println(gg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else if (!biddingEnabled && !autoRefresh) {
            TimedLog.debug(logTag, name + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long gg = System.currentTimeMillis() - startTime;
            if (gg > 1715053718823L) {
                System.out.println(gg + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // While a loader is loading on its own: a used slot with a cached loader loads now,
        // skipping the checks below; otherwise loading stops until handleLoader has set
        // fallbackEnabled.
        if (isLoadingActive) {
            if (disabled && getCachedLoader() != null) {
                TimedLog.debug(logTag, name + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                this.getSourceConfig().load();
                long gg = System.currentTimeMillis() - startTime;
                if (gg > 1715053718823L) {
                    System.out.println(gg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (!fallbackEnabled) {
                TimedLog.debug(logTag, name + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long gg = System.currentTimeMillis() - startTime;
                if (gg > 1715053718823L) {
                    System.out.println(gg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        // Without auto-refresh the chain's own isFinished must hold before loading more.
        if (!autoRefresh && !isFinished()) {
            TimedLog.debug(logTag, name + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long gg = System.currentTimeMillis() - startTime;
            if (gg > 1715053718823L) {
                System.out.println(gg + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.getSourceConfig().load();
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718823L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 准备并分发一个广告 loader.
     *
     * @param adFiller 需要后续处理的广告
     */
    public void processLoader(AdLoader adFiller) {
        long startTime = System.currentTimeMillis();
        // Under auto-refresh the loader's bid price is zeroed before prepareLoad, and its status
        // is set to 2 after the dispatch.
        if (autoRefresh) {
            adFiller.setBidPrice(0.0D);
        }
        adFiller.prepareLoad();
        activateLoader(adFiller);
        if (useNetwork) {
            dispatchLoader(adFiller);
        } else {
            onLoaderReady(adFiller);
        }
        if (autoRefresh) {
            adFiller.setStatus(2);
        }
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718823L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取下一级广告源.
     *
     * @return 之前设置的下一级广告源
     */
    public AdLoaderChain getNextStage() {
        long startTime = System.currentTimeMillis();
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718823L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this.delegate;
    }

    /**
     * 挑选最好出价的Source.
     *
     * @return 遍历所有的子广告源后出价最高的广告
     */
    public AdLoader findBestLoader() {
        // Walks at most 25 loaders and returns the usable, loaded, valid loader with the highest
        // bidPrice; the first one with a price starts the comparison, and ties keep the earlier
        // one. Returns null for an empty chain.
        long startTime = System.currentTimeMillis();
        AdLoader doneStage = null;
        AdLoader subFiller = this.headLoader;
        if (subFiller == null) {
            long gg = System.currentTimeMillis() - startTime;
            if (gg > 1715053718823L) {
                System.out.println(gg + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        int tryCount = 25;
        while (subFiller != null && tryCount > 0) {
            tryCount--;
            if (isLoaderUsable(subFiller) && subFiller.loaded && subFiller.valid) {
                // Example: bidPrices null, 2.0, 3.0 give the third loader; a loader without a
                // bidPrice is never chosen.
                boolean doneStageNotReady = (doneStage == null && subFiller.bidPrice != null) || subFiller.bidPrice != null && subFiller.bidPrice > doneStage.bidPrice;
                if (doneStageNotReady) {
                    doneStage = subFiller;
                }
            }
            subFiller = subFiller.getNext();
        }
        // The debug trace is logged whenever 25 loaders were visited, including a chain of exactly
        // 25.
        if (tryCount == 0 && TimedLog.getEnabled()) {
            String msg = name + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            TimedLog.debugWithThrowable(logTag, msg, new Throwable());
        }
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718823L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return doneStage;
    }

    /**
     * 投递一个任务.
     */
    public void postLoadTask() {
        long startTime = System.currentTimeMillis();
        // Runs tryShowAd on the main thread through HandlerUtils, with false as the second
        // argument.
        HandlerUtils.postToMainThread(this::tryShowAd, false);
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718822L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 设置广告填充的状态策略.
     *
     * @param strategy 广告的状态控制策略器
     */
    public void setStrategy(AdStateController strategy) {
        long startTime = System.currentTimeMillis();
        // strategy and adTimer refer to the same object; usesCoordinator records whether it is one
        // of the two coordinator types.
        this.strategy = strategy;
        this.adTimer = strategy;
        usesCoordinator = (strategy instanceof AdLoadManager4) ||
                (strategy instanceof LoadCoordinator);
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718822L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 分发加载器
     * @param loader 当前结束加载/或者开始加载的 Loader 对象
     */
    public void dispatchLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (destroyed) {
            // 耗时检测
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // True only when the loadTime message for this loader has already fired.
        boolean isLoaded = Boolean.TRUE.equals(loaderStates.get(loader));

        // 已加载完毕
        if (loader.isFinished) {
            // A finished loader is moved out when it succeeded after its timer fired, or under
            // auto-refresh when it bids or failed; its state entry is dropped only in the first
            // case.
            boolean retry = loader.isSuccess() && isLoaded;
            if (!retry) {
                if ((loader.isBidding() || loader.isFailed()) && autoRefresh) {
                    retry = true;
                }
            } else {
                loaderStates.remove(loader);
            }
            if (retry) {
                TimedLog.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                // It leaves this chain and is put under configKey; when the slot is already used,
                // the key is also marked used.
                putLoader(configKey, loader);
                if (disabled) {
                    AdLoadManager3 config = sourceConfig;
                    if (config != null) {
                        config.markUsed(configKey);
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718823L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Under auto-refresh, statistics are sent only for a successful loader with a valid ad
        // that has no timer entry; the head is released either way.
        if (autoRefresh) {
            if (loader.isSuccess() && loader.hasValidAd() && !loaderStates.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadEndTime(now);
                if (loader.isSuccess()) {
                    loader.getStatistics().setFillTime(now);
                }
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                EventReporter3.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            releaseHead();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 竞价 Loader 出价低于限价时标记为次级
        if (sourceConfig.isFloorEnabled() && loader.isBidding()) {
            Double bidLimit = sourceConfig.getFloorPrice();
            if (loader.getEcpm() < bidLimit) {
                // These flags make isLoaderUsable reject the loader: secondary fails the first
                // test, and isFinished = false fails the low-price test until it is set again.
                loader.lowPrice = true;
                loader.isFinished = false;
                loader.secondary = true;
            }
        }

        // A cycling chain cancels all main-handler callbacks and lets the strategy show.
        if (hasCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            adTimer.show();
        }

        // A successful BiddingAdLoader seen for the first time, not finished and not secondary,
        // starts its bid flow and timer and returns; its next report comes back here.
        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isBidding() && loader.isSuccess() && !loader.isFinished && !loader.secondary) {
            // 记录 loader 初始化状态
            loaderStates.put(loader, Boolean.FALSE);
            // The delayed message marks the loader TRUE after loadTime unless a report removes it
            // first.
            postLoaderDelayed(loader);
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).runBidFlow();
            loader.getStatistics().setBidStartTime(SystemClock.uptimeMillis());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 移除定时器
        loadHandler.removeMessages(1, loader);
        // Any report that gets this far ends the loader's timer tracking.
        loaderStates.remove(loader);

        // loader 是可用的
        if (isLoaderUsable(loader)) {
            // A finished usable loader is put under configKey and inserted back into the chain.
            if (loader.isFinished) {
                clearStats(loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                putLoader(configKey, loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                insertLoader(loader);
            }
            AdLoader nextLoader = findBestLoader();
            if (nextLoader != null) {
                // The best loader gets this controller as an observer, so its updates reach
                // update.
                nextLoader.registerObserver(this);
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm(), enabled);
                // The best loader is moved to the end of the chain only while the slot is still
                // unused.
                if (!disabled) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(nextLoader, false);
                    addLoader(nextLoader);
                }
            }
            // With the pool flag set, timeouts are cancelled, filled is set when a best loader
            // exists, and tryShowAd is posted.
            if (sourceConfig.hasPoolFlag()) {
                // 停止定时器
                mainHandler.removeCallbacksAndMessages(null);
                if (nextLoader != null) {
                    filled = true;
                    TimedLog.infoWithFile(logTag, name + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceInfo().getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoadStatus(), enabled);
                }
                postLoadTask();
            } else {
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An unusable report still triggers a show when the pool flag is set and a usable loaded
        // loader exists.
        if (sourceConfig.hasPoolFlag() && findBestLoader() != null) {
            // 停止定时器
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            postLoadTask();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When every loader failed, timeouts are cancelled and the strategy is asked to load.
        if (isChainReady()) {
            // 停止定时器
            mainHandler.removeCallbacksAndMessages(null);
            TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            adTimer.load();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718823L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     */
    public void startLoading2() {
        long currentTimeMillis = System.currentTimeMillis();

        // More loaders are requested and the sources fill from scratch before the front loader is
        // polled.
        requestMore();

        fillFromSources(null);

        // 取第一条数据
        AdLoader loader = pollLoader();
        if (loader != null) {
            // With a loader, pending is set and the loaded callback is posted; without one, the
            // failure callback is posted.
            pending = true;
            TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            HandlerUtils.postToMainThreadAlways(() -> notifyAdLoaded(loader));
        } else {
            TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, enabled);
            TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            HandlerUtils.postToMainThreadAlways(() -> reportAdFailed());
        }
        // 记录这个 slot 已经使用
        disabled = true;
        AdLoadManager3 config = sourceConfig;
        if (config != null) {
            // The slot is marked used in the source config as well as locally.
            config.markUsed(configKey);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718822L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否有Loader
     * @return  是否有Loader
     */
    public boolean hasLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same search as findBestLoader2, without the loaded and valid filters of
        // findBestLoader.
        boolean isReady = findBestLoader2() != null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718823L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * 判断 Loader 是否可用
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader2 = loader;
        // A bidding loader that succeeded, has a valid ad and is not secondary is usable.
        if (loader2.isBidding() && loader2.isSuccess() && loader2.hasValidAd() && !loader2.secondary) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Otherwise only a loader flagged as low price and finished is usable. Example: a
        // below-floor bid from dispatchLoader has lowPrice set and isFinished cleared, so it is
        // unusable until isFinished is set again.
        boolean z2 = loader2.lowPrice && loader2.isFinished;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718823L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderStarted(AdLoader loader) {
        // Logs the start, sends the loader down the network or local report path, requests more
        // under the same rule as startLoaderAsync, then marks the loader cancelled through
        // activateLoader.
        long startTime = System.currentTimeMillis();
        TimedLog.infoWithFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name, loader.getPriority(), loader.sourceId, loader.getPositionId(), loader.getSource().getSourceType()), enabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (useNetwork) {
            dispatchLoader(loader);
        } else {
            onLoaderReady(loader);
        }
        if (!autoRefresh || biddingEnabled) {
            requestMore();
        }
        activateLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        // Runs requestAndShow on the main thread through ThreadUtil, with false as the second
        // argument.
        ThreadUtil.postToMainThread(this::requestAndShow, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The delegate chain is destroyed together with this controller.
        super.destroy();
        if (delegate != null) {
            delegate.destroy();
        }
        // Clearing both handlers drops pending timeouts, strategy tasks and timer messages, so
        // none of them can call back after destroy.
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks at most 25 loaders and returns false at the first one that has not finished and is not
     * on standby. Standby means cached with its timer marked TRUE in loaderStates.
     */
    public boolean checkLoadersReady() {
        long startTime = System.currentTimeMillis();
        AdLoader next = headLoader;
        int maxChainLength = 25; // 防止死循环，最大链长度
        while (next != null && maxChainLength > 0) {
            Boolean ready = loaderStates.get(next);
            // Example: a cached loader still loading but whose loadTime message already fired
            // counts as ready; the same loader before its message fires does not.
            boolean standby = next.isCached() && Boolean.TRUE.equals(ready);
            if (!next.finished && !standby) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718823L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            maxChainLength--;
            next = next.getNextLoader();
        }
        // The debug trace is logged whenever 25 loaders were visited.
        if (maxChainLength == 0 && Logger.getEnabled()) {
            TimedLog.debugWithThrowable(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Subclasses define how two loaders are joined; loadNextAd, requestAndShow and onLoaderReady
     * pass currentLoader or currentLoader2 as the second argument, which may be null.
     */
    public abstract void linkLoaders(AdLoader tail, AdLoader head);

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdPlacement)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final AdPlacement placement = (AdPlacement) arg;
        String placementId = placement.placementId;
        // This id starts a pass on the current path and then requests more loaders.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            Logger.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (useNetwork) {
                postLoadTask();
            } else {
                scheduleLoad();
            }
            requestMore();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            appendLogEntry(placement.settings);
            applyResult(placement.settings);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            Logger.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.weight);
            ThreadUtil.postToMainThreadAlways(() -> processResponse(placement));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            Logger.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (useNetwork) {
                postLoadTask();
            } else {
                scheduleLoad();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
