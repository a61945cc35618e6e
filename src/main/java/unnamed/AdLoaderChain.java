package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告加载器链的抽象基础类。
 * 以双向链表维护一组 AdLoader，并负责加载器的插入、移除、排序比较以及缓存复用。
 */
@SuppressWarnings("ALL")
public abstract class AdLoaderChain {
    /**
     * Position manager for this chain: it creates and caches loaders, keeps price records per ad
     * unit id, and supplies the cache scene, position id and cache tag that tryLoadFromCache looks
     * up.
     */
    public final AdLoadManager3 sourceConfig;
    /**
     * Bid key handed to LocationCache and Place.create in applyPrices; it may be null and is
     * passed on as it is.
     */
    @Nullable
    public final String bidKey;
    /**
     * Platform code passed together with bidKey and level to LocationCache.findOrCreate when price
     * records are built.
     */
    public final int adPlatform;
    public final ViewState2 viewState;
    public final Context context;
    /**
     * Returned by getLevel and used as one of the lookup values for LocationCache.findOrCreate in
     * applyPrices.
     */
    protected final int level;
    /**
     * applyPrices gives each loader in the list its own price record only when this is 0.
     */
    public final int adType;
    public final String placeId;
    public final String requestId;
    /**
     * Copied from the manager at construction; tryLoadFromCache caches a displaced loader under
     * this key through putLoader.
     */
    public final String configKey;
    /**
     * Receives every Result sent through dispatchEvent; destroy sets it to null, after which
     * events are dropped.
     */
    @Nullable
    public AdEventListener listener;
    public String name;
    public String adUnitId;
    /**
     * Price record per source key from the last applyPrices call, shared by reference with each
     * chain up the parent line; it is null after a call with an empty price map.
     */
    public Map<String, LocationCache.Place> statsMap;
    /**
     * First node of the linked list; null means the chain is empty, which isEmpty, canLoad and
     * insertLoader all test.
     */
    public AdLoader headLoader;
    /**
     * Tail node; insertLoader appends after it whenever headLoader is not null, so it has to point
     * at the last node of a non-empty list.
     */
    public AdLoader lastLoader;
    public String logTag;
    public List<AdLoader> loaderList;
    public int maxCount;
    public long loadTime;
    /**
     * Running text trace of list changes such as inserts, removals and cache swaps; validateChain
     * sends its whole content with the error report when it finds a loop.
     */
    public StringBuffer log;
    public SyncConfig.Revision strategy;
    /**
     * Next chain up; setParent only accepts a chain of the exact same class, applyPrices walks
     * this link to share statsMap, and destroy recurses along it.
     */
    public AdLoaderChain parent;
    public boolean enabled;
    public boolean silent;
    public boolean autoLoad;
    /**
     * When true, runLoader writes a bid record into BidRecordCache for each loader it starts.
     */
    public boolean reportEnabled;
    /**
     * Set by destroy; canLoad answers false once it is true.
     */
    public boolean destroyed;
    /**
     * Set when tryLoadFromCache makes a cached or shared loader the head while no current loader
     * was given.
     */
    public boolean filled;
    public boolean cacheable;
    public boolean pending;
    public boolean finished;
    /**
     * Snapshot of the global network setting taken once in the constructor; later changes to that
     * setting are not seen by this chain.
     */
    public boolean useNetwork;

    /**
     * Copies every setting from the builder once; the manager it returns must be non-null, since
     * configKey and logTag are read from it right here.
     */
    public AdLoaderChain(SyncConfig builder) {
        this.sourceConfig = builder.getManager();
        this.adUnitId = builder.getAdUnitId();
        this.adType = builder.getAdType();
        this.placeId = builder.getPlaceId();
        this.requestId = builder.getRequestId();
        this.configKey = this.sourceConfig.getConfigKey();
        this.listener = builder.getListener();
        this.viewState = builder.getViewState();
        this.context = builder.getContext();
        this.level = builder.getLevel();
        this.strategy = builder.getStrategy();
        this.maxCount = builder.getMaxCount();
        this.pending = false;
        this.logTag = this.sourceConfig.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaderList = new ArrayList<>();
        this.useNetwork = AdConfigManager2.getInstance().isNetworkEnabled();
        this.log = new StringBuffer();
        this.cacheable = builder.isCacheable();
        this.autoLoad = builder.isAutoLoad();
        this.bidKey = builder.getBidKey();
        this.adPlatform = builder.getAdPlatform();
        this.finished = false;
    }

    /**
     * Starts a loader once on the calling thread: it runs the loader's onLoadStart, marks it
     * started, lets the subclass react through onLoaderStarted and, with reporting on, records the
     * bid. runLoaderAsync posts this to the main thread.
     */
    private void runLoader(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        // A loader already started by runLoader or startLoader is left alone, so posting the same
        // loader twice runs its start only once.
        if (adLoader.loadStarted) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adLoader.onLoadStart();
        // The flag is set before onLoaderStarted, so a subclass that re-enters runLoader or
        // startLoader for this loader from that callback returns at the check above.
        adLoader.loadStarted = true;

        onLoaderStarted(adLoader);

        // 报告竞价链路
        if (reportEnabled) {
            // The record takes session id, source type, position type and strategy id from the
            // loader's position config, plus source name, source id and price from the loader,
            // with the current time as timestamp; the two false flags are passed as they stand.
            BidRecordCache.getInstance().putRecord(false, adLoader.getPositionConfig().getSessionId(), adLoader.getSourceName(),
                    adLoader.getPositionConfig().getSourceType(), adLoader.getSourceId(), adLoader.getPositionConfig().getPositionType(),
                    adLoader.getPrice(), adLoader.getPositionConfig().getStrategyId(), false, System.currentTimeMillis());
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks a loader from the list that owns it and can destroy it. Only the owning chain edits
     * its own head and tail, a loader owned by another chain is forwarded there, and an ownerless
     * loader that still has links only leaves a note in the log.
     */
    private void detachLoader(AdLoader adLoader, boolean destroy) {
        final long start = System.currentTimeMillis();
        // Null input returns at once, without a log entry.
        if (adLoader == null) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718828L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoaderChain adLoaderChain = adLoader.getOwnerChain();
        if (adLoaderChain == this) {
            AdLoader adLoader2 = headLoader;

            // adLoader2 ends up as the node to unlink: the head itself, the matching node found by
            // walking from the head, or null when the walk does not find the loader.
            if (adLoader != headLoader) {
                for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
                    if (loader == adLoader) {
                        adLoader2 = loader;
                        break;
                    }
                }

                // Still equal to the head after the walk means the loader was not in this list, so
                // nothing is unlinked.
                if (adLoader2 == headLoader) {
                    adLoader2 = null;
                }
            }

            // Three cases: removing the head moves headLoader to the next node; removing the tail
            // moves lastLoader back and cuts the previous node's next link; a middle node is
            // bridged by joining its neighbours.
            if (adLoader2 != null) {
                if (adLoader2 == headLoader) {
                    headLoader = adLoader2.getNext();
                } else if (adLoader2 == lastLoader) {
                    lastLoader = adLoader2.getPrevious();
                    if (adLoader2.getPrevious() != null) {
                        adLoader2.getPrevious().setNext(null);
                    }
                } else {
                    // Example: for A<->B<->C, removing B sets A.next to C and C.previous to A,
                    // leaving A<->C.
                    if (adLoader2.getPrevious() != null) {
                        adLoader2.getPrevious().setNext(adLoader2.getNext());
                    }

                    if (adLoader2.getNext() != null) {
                        adLoader2.getNext().setPrevious(adLoader2.getPrevious());
                    }
                }

                // The removed node's own links are cleared so it can later be appended or made
                // head elsewhere without carrying old neighbours along.
                adLoader2.setPrevious(null);
                adLoader2.setNext(null);
            }

            // Destroy runs whenever this chain is the owner, even when the node was not found in
            // the list.
            if (destroy) {
                adLoader.destroy();
            }
        } else if (adLoaderChain != null) {
            // A loader owned by another chain is unlinked by that chain with the same destroy
            // choice, so that chain's head and tail stay correct.
            adLoaderChain.detachLoader(adLoader, destroy);
        } else if (adLoader.getPrevious() != null || adLoader.getNext() != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same once-only start as runLoader, but the loader goes to the subclass's startLoaderAsync
     * and no bid record is written; postStartLoader posts this to the main thread.
     */
    private void startLoader(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        if (adLoader.loadStarted) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adLoader.onLoadStart();
        adLoader.loadStarted = true;
        startLoaderAsync(adLoader);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders two loaders by priority, then sub-priority, then weight, returning 1 when the first
     * is higher and -1 otherwise, so two non-null loaders never compare as 0. A null sorts below a
     * non-null and two nulls give 0. Example: priorities 3 and 3 with sub-priorities 1 and 2 give
     * -1 from the sub-priority step, before weight is read.
     */
    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        final long start = System.currentTimeMillis();

        int i = -1;

        if (adLoader != null && adLoader2 != null) {
            if (adLoader.getPriority() == adLoader2.getPriority()) {
                if (adLoader.getSubPriority() == adLoader2.getSubPriority()) {
                    i = adLoader.getWeight() > adLoader2.getWeight() ? 1 : -1;
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715053718828L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return i;
                }
                i = adLoader.getSubPriority() > adLoader2.getSubPriority() ? 1 : -1;
                final long elapsed1 = System.currentTimeMillis() - start;
                if (elapsed1 > 1715053718828L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
            i = adLoader.getPriority() > adLoader2.getPriority() ? 1 : -1;
            final long elapsed2 = System.currentTimeMillis() - start;
            if (elapsed2 > 1715053718828L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        } else if (adLoader != null && adLoader2 == null) {
            i = 1;
            final long elapsed3 = System.currentTimeMillis() - start;
            if (elapsed3 > 1715053718828L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        } else if (adLoader == null && adLoader2 != null) {
            i = -1;
            final long elapsed4 = System.currentTimeMillis() - start;
            if (elapsed4 > 1715053718828L) {
                System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        } else {
            i = 0;
            final long elapsed5 = System.currentTimeMillis() - start;
            if (elapsed5 > 1715053718828L) {
                System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }

    /**
     * Sends a result to the listener read once into a local, so a destroy clearing the field
     * during the call cannot make this line dereference null; with no listener the event is
     * dropped.
     */
    public void dispatchEvent(Result result) {
        final long start = System.currentTimeMillis();
        AdEventListener eventListener = this.listener;
        if (eventListener == null) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        eventListener.onEvent(result);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from the head and returns the first loader whose loadFinished is false, or null when
     * the list is empty or every loader has finished.
     */
    public AdLoader getFirstPending() {
        final long start = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (adLoader != null) {
            if (!adLoader.loadFinished) {
                break;
            }
            adLoader = adLoader.getNext();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public void reportLoader(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        // Event code 515 goes out two ways: always to the listener through dispatchEvent, and only
        // for a non-null loader to EventReporter3.
        final int eventType = 515;
        Result result = new Result();
        result.setCode(eventType);
        result.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(result);

        if (adLoader == null) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig adPositionConfig = adLoader.getPositionConfig();
        // The report carries the loader's position config and the manager's stat info; a null
        // manager sends null stat info instead of failing.
        EventReporter3.sendReport(adPositionConfig, sourceConfig != null ? sourceConfig.getStatInfo() : null, eventType, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates creation to the manager, passing this chain's adUnitId between the given key and
     * type arguments; the new loader is not linked into the list here.
     */
    public AdLoader createLoader(String str, int i) {
        final long start = System.currentTimeMillis();
        AdLoader adLoader = sourceConfig.createLoader(str, adUnitId, i);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Turns a map of source key to bid price into price records. A first pass over the
     * non-negative prices finds the highest price, its key and the average; the average is added
     * to the map under an extra key, and a second pass builds a LocationCache.Place for every
     * entry with max, average and top key stamped on it. Records go to statsMap on this chain and
     * along adLoaderChain's parent line, and one summary record goes to the manager under
     * adUnitId.
     */
    public void applyPrices(Map<String, Double> map, AdLoaderChain adLoaderChain) {
        final long start = System.currentTimeMillis();
        String maxKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadManager3.ReportBridge reportBridge = new AdLoadManager3.ReportBridge(sourceConfig);
        double maxPrice;
        LocationCache.Place place;
        double averagePrice;
        Map<String, LocationCache.Place> placeMap;
        // An empty map skips both passes: statsMap becomes null and the summary record is built
        // from a zero maximum and average.
        if (map.size() > 0) {
            placeMap = new HashMap<>();
            maxPrice = 0.0d;
            double total = 0.0d;
            int count = 0;
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                final double price = entry.getValue().doubleValue();
                final String key = entry.getKey();
                // Negative prices are left out of the count, the maximum and the total, so they
                // cannot pull the average down.
                if (price < 0.0d) {
                    continue;
                }
                count++;

                // The strict comparison keeps the first key in the map's iteration order when top
                // prices are equal, and when every price is zero maxPrice stays 0 and maxKey keeps
                // its starting value.
                if (maxPrice < price) {
                    maxKey = key;
                    maxPrice = price;
                }
                total += price;
            }

            // Example: prices 2.0, 4.0 and -1.0 give count 2, total 6.0, max 4.0 and average 3.0;
            // a total of 0 gives average 0 and avoids dividing by a zero count.
            if (total > 0.0d) {
                averagePrice = total / count;
            } else {
                averagePrice = 0.0d;
            }
            // The caller's map is changed here, before the second pass, so the average entry also
            // gets its own Place record and statsMap slot.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), averagePrice);

            place = null;
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                final String key = entry.getKey();
                String displayKey;
                // One specific key is shown in the logs under a replacement display name; every
                // other key is logged as it is.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayKey = key;
                }
                LocationCache.Place entryPlace;
                // Without a chain argument no records are built and every key maps to null,
                // leaving the summary to the fallback below.
                if (adLoaderChain != null) {
                    double price = entry.getValue().doubleValue();
                    // 价格为负时改用最高价
                    boolean usedMaxPrice;
                    if (price < 0.0d) {
                        usedMaxPrice = true;
                        price = maxPrice;
                    } else {
                        usedMaxPrice = false;
                    }
                    TimedLog.info(logTag,
                            name + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Records are found or made from platform, bidKey, level, the price after the
                    // negative-price swap and the source key.
                    entryPlace = LocationCache.findOrCreate(adPlatform, bidKey, level, price, key);
                    // place takes the first record seen and is replaced by the record for maxKey
                    // when that entry is reached, so the summary prefers the top bid's record; a
                    // null record for the top key lets the next entry fill place again.
                    if (place == null || key.equals(maxKey)) {
                        place = entryPlace;
                    }
                    // A missing record is logged and counted against the chain's place id through
                    // AdConfigManager2, and the key still maps to null.
                    if (entryPlace == null) {
                        TimedLog.error(logTag,
                                name + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager2.getInstance().recordMissingPrice(adLoaderChain.getPlaceId());
                    } else {
                        // Each found record is stamped with the round's highest price, average and
                        // top key; detail gets the top key only when this entry's negative price
                        // was replaced by the maximum.
                        entryPlace.zoom = maxPrice;
                        entryPlace.limit = averagePrice;
                        entryPlace.title = maxKey;
                        if (usedMaxPrice) {
                            entryPlace.detail = maxKey;
                        }
                        TimedLog.info(logTag,
                                name + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryPlace.describe());
                        // Each found record is also handed to the ReportBridge built at the start
                        // for this manager.
                        reportBridge.addPriceInfo(entryPlace);
                    }
                } else {
                    entryPlace = null;
                }
                placeMap.put(key, entryPlace);
            }
            // For ad type 0 each loader in the list gets the record for its source key, or a new
            // record built from the round's max, average and top key when the map had none for
            // that key.
            if (adType == 0) {
                for (AdLoader loader = this.headLoader; loader != null; loader = loader.getNext()) {
                    LocationCache.Place loaderPlace = placeMap.get(loader.getSourceInfo().getKey());
                    if (loaderPlace == null) {
                        loaderPlace = LocationCache.Place.create(bidKey, maxPrice, averagePrice, maxKey);
                    }
                    loader.setPriceInfo(loaderPlace, null);
                }
            }
        } else {
            averagePrice = 0.0d;
            place = null;
            placeMap = null;
            maxPrice = 0.0d;
        }
        // statsMap is replaced by reference, so this chain and the chains updated below end up
        // sharing the same map object.
        statsMap = placeMap;
        // Summary fallback when no record was chosen, built from the same max, average and top key
        // as the per-entry records.
        if (place == null) {
            place = LocationCache.Place.create(bidKey, maxPrice, averagePrice, maxKey);
        }
        // The summary is stored under adUnitId, the key hasStats checks and removeStats deletes.
        if (getSourceConfig() != null) {
            getSourceConfig().putPriceInfo(adUnitId, place);
        }

        // Each chain from adLoaderChain up the parent line gets the same statsMap; the loadResult
        // check runs on the parent just reached, so a PositionAdLoader above the starting chain
        // gets the summary record while the starting chain gets only statsMap.
        AdLoaderChain loaderChainRef = adLoaderChain;
        while (loaderChainRef != null) {
            loaderChainRef.statsMap = placeMap;
            loaderChainRef = loaderChainRef.parent;
            if (loaderChainRef instanceof PositionAdLoader) {
                ((PositionAdLoader) loaderChainRef).loadResult = place;
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates the choice to Query2.selectLoader with this chain's place id and manager, passing
     * the loader and flag on unchanged.
     */
    public AdLoader findAvailable(AdLoader adLoader, boolean includeSelf) {
        final long start = System.currentTimeMillis();
        AdLoader selectLoader = Query2.selectLoader(placeId, sourceConfig, adLoader, includeSelf);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectLoader;
    }

    public int getLevel() {
        final long start = System.currentTimeMillis();
        final int value = level;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Moves a loader to the front: it is first unlinked wherever it is without being destroyed,
     * then linked before the current head and owned by this chain. A loader that already is the
     * head only adds a log entry.
     */
    public void addLoader(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(adLoader.getWeight()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == headLoader) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718828L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlinking first keeps a loader already in this list from appearing twice once it is
        // placed at the front.
        removeLoader(adLoader, false);
        if (headLoader != null) {
            headLoader.setPrevious(adLoader);
            adLoader.setNext(headLoader);
            // An old head with no successor was the only node, so it becomes the tail now that a
            // new node sits before it. Example: list [A], then addLoader(B) gives B<->A with
            // lastLoader A.
            if (headLoader.getNext() == null) {
                lastLoader = headLoader;
            }
        } else {
            // On an empty list the loader becomes both head and tail with no links.
            adLoader.setPrevious(null);
            adLoader.setNext(null);
            lastLoader = adLoader;
        }
        headLoader = adLoader;
        adLoader.setOwnerChain(this);
        // indexOfLoader walks from the new head, so a loader placed at the front gets index 0.
        adLoader.setIndex(indexOfLoader(adLoader));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the loader's own readiness; validateChain stops its walk with false at the first
     * loader for which this is false.
     */
    public boolean isLoaderReady(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        boolean ready = adLoader.isReady();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * True when the manager holds a price record under this chain's adUnitId, as written by
     * applyPrices and dropped by removeStats.
     */
    public boolean hasStats() {
        final long start = System.currentTimeMillis();
        boolean result = getSourceConfig() != null && getSourceConfig().hasPriceInfo(adUnitId);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void refillIfEmpty() {
        final long start = System.currentTimeMillis();
        // Only a root chain with no parent whose loaders all pass validateChain asks the subclass
        // for more through requestMore; an empty list passes that check as well.
        if (parent == null && validateChain()) {
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestMore();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFinished() {
        final long start = System.currentTimeMillis();
        boolean result = finished;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Compares against peekLoader(false), the subclass's next loader left in place, so the answer
     * follows the subclass's own choice rather than headLoader.
     */
    public boolean isFirstLoader(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        boolean result = false;
        AdLoader firstLoader = peekLoader(false);
        if (firstLoader != null && firstLoader == adLoader) {
            result = true;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 所有加载器都已结束且均未加载成功时返回 true。
     */
    public boolean isAllFailed() {
        // An empty list falls through to true; the walk returns false at the first loader that has
        // succeeded or has not finished. Example: [failed, still running] returns false at the
        // second node.
        final long start = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (adLoader != null) {
            if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded) {
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715053718829L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                adLoader = adLoader.getNext();
                continue;
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void setLoadTime(long loadTime) {
        final long start = System.currentTimeMillis();
        this.loadTime = loadTime;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to Query2.selectBestLoaders with the place id and manager, the given loader and
     * flag, and a last argument fixed at false.
     */
    public AdLoader[] selectLoaders(AdLoader adLoader, boolean includeSelf) {
        final long start = System.currentTimeMillis();
        AdLoader[] loaders = Query2.selectBestLoaders(placeId, sourceConfig, adLoader, includeSelf, false);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    public boolean isFilled() {
        final long start = System.currentTimeMillis();
        boolean result = filled;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the whole list with a single loader, as the cache paths in tryLoadFromCache use it:
     * head and tail both point to it, and the old nodes are not unlinked or destroyed here.
     */
    public void setHeadLoader(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        headLoader = adLoader;
        lastLoader = adLoader;
        // An ownerless loader reaches detachLoader with a null owner, which only adds a log note
        // when the loader still has links and does not destroy it; ownership is then taken by this
        // chain.
        if (adLoader.getOwnerChain() == null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoaderFully(adLoader);
            // Head and tail are set again after the removal call so the list ends as this single
            // loader whatever that call did.
            headLoader = adLoader;
            lastLoader = adLoader;
            adLoader.setOwnerChain(this);
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getParent() {
        final long start = System.currentTimeMillis();
        AdLoaderChain adLoaderChain = parent;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderChain;
    }

    public long getLoadTime() {
        final long start = System.currentTimeMillis();
        long result = loadTime;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查排在给定加载器之前（且权重不高于它）的加载器是否都已结束，且没有非缓存的成功结果。
     */
    public boolean isBestAvailable(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        // Walks from the head toward the given loader: an earlier loader still running, or
        // finished with a success not from cache, gives false; the walk ends with true at the list
        // end or at the first node heavier than the target. The list must be non-empty and the
        // argument non-null, since both are read before any null test. Example: weights 1, 2, 5
        // and a target of weight 3 check the first two and stop at 5.
        AdLoader current = this.headLoader;
        while (current != adLoader) {
            if (!current.loadFinished) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loadSucceeded && !current.fromCache) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getNext();
            if (current == null || current.getWeight() > adLoader.getWeight()) {
                break;
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getPlaceId() {
        final long start = System.currentTimeMillis();
        String str = placeId;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Counts nodes from the head; a loop in the links would keep this walking, and validateChain
     * is the method that cuts such a loop.
     */
    public int countLoaders() {
        final long start = System.currentTimeMillis();
        int count = 0;
        for (AdLoader adLoader = headLoader; adLoader != null; adLoader = adLoader.getNext()) {
            count++;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Appends each loader's source id to the log from the given start, stopping after lastToLog or
     * at the list end; validateChain passes the repeated node so a looping list is written once
     * around.
     */
    public void logLoaderChain(AdLoader adLoader, AdLoader lastToLog) {
        final long start = System.currentTimeMillis();
        while (adLoader != null) {
            log.append(adLoader.getSourceId());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adLoader != lastToLog) {
                adLoader = adLoader.getNext();
            } else {
                adLoader = null;
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the subclass's next loader off the chain through peekLoader(true), the same call
     * pollLoader makes.
     */
    public AdLoader takeFirstLoader() {
        final long start = System.currentTimeMillis();
        AdLoader adLoader = peekLoader(true);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public boolean isPending() {
        final long start = System.currentTimeMillis();
        boolean result = pending;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 完全移除加载器，并销毁该加载器。
     *
     * @param adLoader 广告加载器
     */
    public void removeLoaderFully(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        removeLoader(adLoader, true);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the manager's price record stored under adUnitId, the same key applyPrices writes
     * and hasStats checks.
     */
    public void removeStats(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        getSourceConfig().removePriceInfo(adUnitId);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the list with a set of visited nodes and returns false at the first loader that is not
     * ready. When a node comes round a second time it logs the loop, clears the next link of that
     * node's previous node, reports the log through EventReporter3 and returns true; an empty list
     * returns true.
     */
    public boolean validateChain() {
        final long start = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        Set<AdLoader> visited = new HashSet<>();
        while (current != null) {
            if (!isLoaderReady(current)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (visited.contains(current)) {
                // 链表出现环：记录链路并在此处断开
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderChain(this.headLoader, current);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Cutting the next link of the repeated node's previous node is what breaks the
                // loop, so later walks such as countLoaders end.
                AdLoader previous = current.getPrevious();
                if (previous != null) {
                    previous.setNext(null);
                }
                EventReporter3.reportError(1, log.toString());
                // Setting current to null and continuing leaves the loop, so loaders after the
                // repeated node are not checked for readiness.
                current = null;
                continue;
            }
            visited.add(current);
            current = current.getNext();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Empties the list by dropping headLoader, calling the head's destroyChain first when asked.
     * insertLoader and isEmpty test only headLoader, so the next append starts a new list.
     */
    public void clearLoaders(boolean destroy) {
        final long start = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        if (adLoader == null) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718828L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (destroy) {
            adLoader.destroyChain();
        }
        this.headLoader = null;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers startLoader to the main thread; the lambda holds the loader, so the start runs later
     * whether or not the loader is still in this list by then.
     */
    public void postStartLoader(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> startLoader(adLoader), false);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdType() {
        final long start = System.currentTimeMillis();
        int value = adType;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAdUnitId() {
        final long start = System.currentTimeMillis();
        String str = adUnitId;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Counts steps from the head to the loader: 0 for the head, -1 for an empty list, and the list
     * length when the loader is not found. Example: A<->B<->C gives 2 for C and 3 for a loader not
     * in the list.
     */
    public int indexOfLoader(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        AdLoader adLoader2 = headLoader;
        int index = 0;
        if (adLoader2 == null) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718828L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        while (adLoader2 != null && adLoader2 != adLoader) {
            adLoader2 = adLoader2.getNext();
            index++;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * 尝试用缓存中的加载器替换当前链头。
     */
    public boolean tryLoadFromCache(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        AdLoadManager3 manager = this.sourceConfig;
        // With no manager no cache is tried and the result is false.
        if (manager != null) {
            // A manager with its cache turned off ends the attempt here with false.
            if (!manager.isCacheEnabled()) {
                TimedLog.info(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // peekCached looks without taking; the loader is only taken with pollCached once the
            // checks below pass, and pollCached may still return null.
            AdLoader cachedLoader = AdCacheManager2.getInstance()
                    .peekCached(this.sourceConfig.getCacheScene(), this.sourceConfig.getAdPositionId(), this.sourceConfig.getCacheTag(), false);
            if (cachedLoader != null) {
                // A cached loader that belongs to this chain's own manager is not reused; only one
                // from another manager can replace the head.
                if (cachedLoader.getManager() != this.sourceConfig) {
                    TimedLog.info(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no current loader the cached loader is taken outright, becomes the
                    // whole list through setHeadLoader, and filled is set.
                    if (adLoader == null) {
                        AdLoader polledLoader = AdCacheManager2.getInstance()
                                .pollCached(this.sourceConfig.getCacheScene(), this.sourceConfig.getAdPositionId(), this.sourceConfig.getCacheTag());
                        if (polledLoader != null) {
                            TimedLog.info(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(polledLoader);
                            filled = true;
                            final long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1715053718829L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (adLoader.getPriority() < cachedLoader.getPriority()) {
                        // With a current loader the cached one wins only on strictly higher
                        // priority: the current loader is unlinked, cached under configKey,
                        // released from its own manager by its cache key, and the cached loader
                        // becomes the list; filled is not set on this path.
                        TimedLog.info(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader polledLoader = AdCacheManager2.getInstance()
                                .pollCached(this.sourceConfig.getCacheScene(), this.sourceConfig.getAdPositionId(), this.sourceConfig.getCacheTag());
                        if (polledLoader != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detach(adLoader);
                            putLoader(configKey, adLoader);
                            if (adLoader.getManager() != null) {
                                adLoader.getManager().releaseLoader(adLoader.getCacheKey(), adLoader);
                            }
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(polledLoader);
                            final long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1715053718829L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    TimedLog.info(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Nothing cached for this position, so the shared cache is tried, but only when
                // SharedCachePolicy allows this position and no current loader was given.
                TimedLog.info(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean sharedAllowed = SharedCachePolicy.getInstance()
                        .isAllowed(this.sourceConfig.getAdPositionId(), PositionTypes.getType(this.sourceConfig.getAdPositionId()));
                if (adLoader == null && sharedAllowed) {
                    TimedLog.info(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader sharedLoader = AdCacheManager2.getSharedInstance().takeLoader(this.sourceConfig.getPositionInfo());
                    if (sharedLoader != null) {
                        TimedLog.info(logTag,
                                name + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + sharedLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + sharedLoader.getPositionType());
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHeadLoader(sharedLoader);
                        filled = true;
                        final long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715053718829L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!sharedAllowed) {
                    // A refusing policy writes only this debug line; an allowed policy with a
                    // current loader falls through to false with no further log.
                    TimedLog.debug(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceConfig.getAdPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Picks the succeeded loader with the highest priority, then sub-priority, then weight; on a
     * full tie the earliest in the list stays. A null or empty list, or no success at all, gives
     * null. Example: succeeded loaders (priority 2, sub 1, weight 5) and (priority 2, sub 3,
     * weight 1) give the second, since sub-priority is checked before weight.
     */
    public AdLoader selectBest(List<AdLoader> list) {
        final long start = System.currentTimeMillis();
        if (list == null || list.size() == 0) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = null;

        for (AdLoader loader : list) {
            if (loader.loadSucceeded) {
                if (adLoader == null) {
                    adLoader = loader;
                } else if (adLoader.getPriority() < loader.getPriority()) {
                    adLoader = loader;
                } else if (adLoader.getPriority() == loader.getPriority()) {
                    if (adLoader.getSubPriority() < loader.getSubPriority()) {
                        adLoader = loader;
                    } else if (adLoader.getSubPriority() == loader.getSubPriority() && adLoader.getWeight() < loader.getWeight()) {
                        adLoader = loader;
                    }
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Stores a loader in the manager's cache under the given key; tryLoadFromCache passes
     * configKey when it displaces the current loader.
     */
    public void putLoader(String str, AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        sourceConfig.cacheLoader(str, adLoader);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's source id and weight, then unlinks it through detachLoader; the loader
     * must be non-null, since the log step reads it before detachLoader's own null check.
     */
    public void removeLoader(AdLoader adLoader, boolean destroy) {
        final long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(adLoader.getWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(adLoader, destroy);

        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The position manager that keeps this chain's used keys and price records. */
    public AdLoadManager3 getStats() {
        return sourceConfig;
    }

    /** Takes a loader out of its chain without destroying it (it goes on to a cache or another chain). */
    public void detach(AdLoader adLoader) {
        removeLoader(adLoader, false);
    }

    /** A loaded loader leaves the chain's price record; subclasses may keep it (AdShowHandler). */
    public void clearStats(AdLoader adLoader) {
        removeStats(adLoader);
    }

    /**
     * Appends at the tail and takes ownership. The loader is not unlinked from any earlier list
     * first, so its own previous and next links should already be clear, as detachLoader leaves
     * them; its index is its position from the head, so a third append gets 2.
     */
    public void insertLoader(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(adLoader.getWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty list is recognised by headLoader alone; lastLoader is then overwritten below
        // without being read.
        if (headLoader == null) {
            headLoader = adLoader;
        } else {
            lastLoader.setNext(adLoader);
            adLoader.setPrevious(lastLoader);
        }
        lastLoader = adLoader;
        adLoader.setOwnerChain(this);
        adLoader.setIndex(indexOfLoader(adLoader));

        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSilent() {
        final long start = System.currentTimeMillis();
        boolean result = silent;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates the pick to the manager with both flags; pickDefaultLoader passes false for the
     * second.
     */
    public AdLoader pickLoader(boolean first, boolean second) {
        final long start = System.currentTimeMillis();
        AdLoader picked = sourceConfig.pickLoader(first, second);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return picked;
    }

    public boolean isEmpty() {
        final long start = System.currentTimeMillis();
        boolean result = headLoader == null;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setParent(AdLoaderChain adLoaderChain) {
        final long start = System.currentTimeMillis();
        // Only a chain of exactly the same runtime class is accepted; a subclass or superclass
        // instance throws IllegalArgumentException and parent stays unchanged, and a null argument
        // throws NullPointerException from getClass.
        if (adLoaderChain.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718828L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        this.parent = adLoaderChain;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts runLoader to the main thread; its once-only check runs when the task executes, not
     * when it is posted.
     */
    public void runLoaderAsync(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> runLoader(adLoader), false);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        final long start = System.currentTimeMillis();
        boolean result = reportEnabled;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** A fallback chain (FallbackAdLoader) answers true. */
    public boolean isFallback() {
        return false;
    }

    /**
     * Marks this chain destroyed and drops the listener so dispatchEvent sends nothing more, then
     * destroys the parent the same way, so destroying a child takes down every chain above it; the
     * list itself is not cleared here.
     */
    public void destroy() {
        final long start = System.currentTimeMillis();
        destroyed = true;
        listener = null;
        AdLoaderChain adLoaderChain = parent;
        if (adLoaderChain != null) {
            adLoaderChain.destroy();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoadManager3 getSourceConfig() {
        final long start = System.currentTimeMillis();
        AdLoadManager3 adLoadManager = sourceConfig;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadManager;
    }

    public AdLoader pickDefaultLoader(boolean first) {
        final long start = System.currentTimeMillis();
        AdLoader picked = pickLoader(first, false);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return picked;
    }

    /**
     * Answers null in this class.
     */
    public AdLoaderPair getTracker() {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdLoader getHeadLoader() {
        return headLoader;
    }

    /** The two best bids of the chain's bidding loaders. */
    public BidCandidates getBidCandidates() {
        // One pass keeps the two highest eCPMs among bidding loaders, walking with getNextLoader:
        // a new top pushes the old top down to secondary, and a tie with the top goes to the
        // secondary check. Example: eCPMs 5, 8, 6 give primary 8 and secondary 6.
        BidCandidates candidates = new BidCandidates();
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (!loader.isBidding()) continue;
            if (candidates.primary == null || loader.getEcpm() > candidates.primary.getEcpm()) {
                candidates.secondary = candidates.primary;
                candidates.primary = loader;
            } else if (candidates.secondary == null || loader.getEcpm() > candidates.secondary.getEcpm()) {
                candidates.secondary = loader;
            }
        }
        return candidates;
    }

    /** Takes the head loader off the chain. */
    public void releaseHead(boolean destroy) {
        // Does nothing on an empty list; otherwise unlinks the head and destroys it only when
        // asked.
        if (headLoader != null) {
            removeLoader(headLoader, destroy);
        }
    }

    /**
     * The default keeps the removed head alive so it can be cached or reused.
     */
    public void releaseHead() {
        releaseHead(false);
    }

    /** Takes the best loader off the chain. */
    public AdLoader pollLoader() {
        return peekLoader(true);
    }

    /** Whether the chain loads again after a round (auto-load). */
    public boolean hasCycle() {
        return autoLoad;
    }

    /** Whether no loader is left to try: every loader has finished without an ad (an empty chain too). */
    public boolean isExhausted() {
        return isAllFailed();
    }

    /** Fills the chain from the ad caches; true when a cached ad was taken. */
    public boolean fillFromSources(AdLoader adLoader) {
        return tryLoadFromCache(adLoader);
    }

    /**
     * Only the head's readiness counts; an empty chain is never ready.
     */
    public boolean isReady() {
        return headLoader != null && headLoader.isReady();
    }

    /**
     * Called by startLoader after the loader is marked started, to begin the actual load.
     */
    public abstract void startLoaderAsync(AdLoader adLoader);

    /**
     * Returns the subclass's next loader; with remove true it is also taken off the chain, as in
     * takeFirstLoader and pollLoader, and with false it stays, as isFirstLoader needs.
     */
    public abstract AdLoader peekLoader(boolean remove);

    public abstract void onReset();

    public abstract void onPrepare();

    /**
     * Called by refillIfEmpty on a root chain whose loaders all pass validateChain.
     */
    public abstract void requestMore();

    /**
     * False once destroy has run or when the list has no head.
     */
    public boolean canLoad() {
        return !destroyed && !isEmpty();
    }

    public abstract void showAd(Activity activity, int index);

    /**
     * Called by runLoader right after the loader is marked started and before any bid record is
     * written.
     */
    public abstract void onLoaderStarted(AdLoader adLoader);
}
