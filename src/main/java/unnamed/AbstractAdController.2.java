package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    private static final int MAX_ATTEMPTS = 25;

    private AdLoader pendingLoader;

    private boolean isLoadingActive;

    private AdLoader firstLoader;

    public boolean allowFallback;

    public boolean ignoreDelegate;

    public AdLoaderChain delegate;

    public boolean forceFinish;

    public boolean disabled;

    public AdLoader currentLoader;

    private boolean skipCachedLoader;

    public boolean finishRequested;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void requestAndShow() {
        long startTime = System.currentTimeMillis();
        if (disabled) {
            if (this.currentLoader != null) {
                AdLoader loader = getHeadLoader();
                if (loader != null && loader == this.currentLoader) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718824L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader.getController() != null) {
                    this.currentLoader.getController().onAdLoaded(configKey, this.currentLoader);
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
        if (!finishRequested && !forceFinish && !allLoadersDone()) {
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
            loader = pickBestLoader();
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
        AdLoader rivalLoader;
        int beatsDelegate;
        // Compare the chosen loader with the delegate's best bids
        if (!ignoreDelegate) {
            TimedLog.infoWithFile(logTag,
                    name + StringDecoder.decode(new byte[]{},
                    new byte[]{}), enabled);
            if (loader != null) {
                AdLoaderChain delegate = this.delegate;
                if (delegate != null) {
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
                        if (!(ecpm >= primaryEcpm)) {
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
                    for (AdLoader chained = loader; chained != null; chained = chained.getNext()) {
                        if (chained.isBidding()) {
                            if (chained.managesOwnLoading()) {
                                chained.attachTo(loader);
                            } else if (chained.requested && chained.loaded) {
                                chained.attachTo(loader);
                            }
                        }
                    }
                    setRequesting(false);
                    fellBack = true;
                    isLoadingActive = false;
                    AdLoader current = this.currentLoader;
                    if (current != null) {
                        AdLoaderChain controller = current.getController();
                        if (controller != null) {
                            traceLog.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            controller.releaseLoader(this.currentLoader, false);
                        }
                        useLoader(this.currentLoader);
                    }
                } else {
                    TimedLog.infoWithFile(logTag,
                            name + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.sourceConfig.getFloorPrice(), enabled);
                    checkPrice = true;
                }
            }
            if (checkPrice) {
                if (beatsDelegate == 0 && (!ignoreDelegate || !allowFallback)) {
                    TimedLog.infoWithFile(logTag,
                            name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getActiveBid()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.currentLoader.getActiveBid(), enabled);
                    if (loader.getActiveBid() >= this.currentLoader.getActiveBid()) {
                        TimedLog.infoWithFile(logTag,
                                name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        AdLoader nextLoader = findNextLoader(loader);
                        AdLoader current = this.currentLoader;
                        loader.setBackupLoader(nextLoader == null || !(nextLoader.getActiveBid() > this.currentLoader.getActiveBid())
                                ? current : nextLoader);
                        if (loader.isBidding() && loader.managesOwnLoading()) {
                            isLoadingActive = true;
                        }
                        useLoader(loader);
                    } else {
                        TimedLog.infoWithFile(logTag,
                                name + StringDecoder.decode(new byte[]{},
                                new byte[]{}), enabled);
                        fellBack = true;
                        if (this.sourceConfig.isFloorEnabled() && this.sourceConfig.getFloorPrice() != null
                                && loader.getEcpm() >= this.sourceConfig.getFloorPrice()) {
                            TimedLog.infoWithFile(logTag,
                                    name + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.sourceConfig.getFloorPrice(), enabled);
                            traceLog.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            releaseLoader(loader, false);
                            loader.setBackupLoader(null);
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
                                onAdLoaded(configKey, loader);
                                onLoaderSelected(loader);
                            }
                        }
                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdLoaderChain controller = current.getController();
                            if (controller != null) {
                                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                controller.releaseLoader(this.currentLoader, false);
                            }
                        }
                        useLoader(this.currentLoader);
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
                    loader.setBackupLoader(rivalLoader == null || !rivalLoader.requested || !rivalLoader.loaded
                            || nextLoader != null && !(rivalLoader.getActiveBid() > nextLoader.getActiveBid()) ? nextLoader : rivalLoader);
                    if (loader.isBidding() && loader.managesOwnLoading()) {
                        isLoadingActive = true;
                    }
                    useLoader(loader);
                }
            }
        } else {
            TimedLog.infoWithFile(logTag,
                    name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            if (allowFallback) {
                onNoLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718824L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            TimedLog.infoWithFile(logTag,
                    name + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + statusInfo, enabled);
            fellBack = true;
            AdLoader current = this.currentLoader;
            if (current != null) {
                AdLoaderChain controller = current.getController();
                if (controller != null) {
                    traceLog.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    controller.releaseLoader(this.currentLoader, false);
                }
            }
            useLoader(this.currentLoader);
        }
        dispatchToChain();
        if (isLoadingActive) {
            TimedLog.infoWithFile(logTag,
                    name + StringDecoder.decode(new byte[]{},
                    new byte[]{}), enabled);
            AdLoader cached = getCachedLoader();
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
        updateHeadLoader(head);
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
}
