/*
 * Decides whether a placement can show an ad, and shows it, using a queue of AdLoader objects held
 * by the base controller. isReady and showAd both start from the first pending loader. When that
 * loader is used up, they look up a replacement with the same key in the default loader store,
 * swap it into the queue and call themselves again on the new state. showAd also selects a fresh
 * loader through Query2 when the queue is empty and may trade the chosen loader for one from
 * findAvailable or selectLoaders. It then creates and shows an ad, or reports a numeric result
 * code through dispatchEvent. Loaders taken out of the queue but not released are parked under
 * configKey; linkLoaders moves loaders in the same way.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Водопадный контроллер показа: берёт первый AdLoader из очереди (или подбирает
 * его заново), при необходимости заменяет его другим готовым лоадером и
 * показывает рекламу.
 */
public class AdWaterfallLoader extends AbstractAdController {

    /**
     * placeId and adType are read after super(adContext), so the log prefix holds whatever values
     * the base constructor left in them; every log line in this class starts with name.
     */
    public AdWaterfallLoader(SyncConfig adContext) {
        super(adContext);
        name = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Checks only the first pending loader. An empty queue gives false, a usable loader gives
     * true, and a used-up loader is replaced by a same-key loader from the store when one exists.
     */
    @Override
    public boolean isReady() {
        boolean ready;
        long startTime = System.currentTimeMillis();
        AdLoader loader = getFirstPending();
        if (loader != null) {
            // A loader counts as used up only when both groups hold. For example, a shown loader
            // whose cache check is true is replaced, but a shown loader that has neither cache nor
            // expiry passes through as ready.
            if (((loader.isReleased() || loader.isLoading() || loader.isShown()) && (loader.hasCache() || CachedLoader.isLoaderExpired(loader)))) {
                AdLoader cached = pickLoaderByKey(loader.getKey());
                if (cached != null) {
                    TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getTag(), enabled);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader is detached before the replacement is added, so the recursive
                    // call sees the replacement in front.
                    detach(loader);
                    addLoader(cached);
                    // Recursion re-runs the same test on the new first loader and ends once a
                    // loader passes or the store returns null.
                    ready = isReady();
                    long elapsed = System.currentTimeMillis() - startTime;
                    // Elapsed time is printed only when it exceeds this fixed threshold; the same
                    // check closes every branch in this class.
                    if (elapsed > 1715053718849L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    long elapsed2 = System.currentTimeMillis() - startTime;
                    if (elapsed2 > 1715053718849L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    ready = false;
                }
            } else {
                long elapsed3 = System.currentTimeMillis() - startTime;
                if (elapsed3 > 1715053718849L) {
                    System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                ready = true;
            }
        } else {
            long elapsed4 = System.currentTimeMillis() - startTime;
            if (elapsed4 > 1715053718849L) {
                System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ready = false;
        }
        return ready;
    }

    /**
     * Resolves one loader to show. Where a path swaps loaders it either recurses on the new queue
     * state or picks a replacement, then creates and shows an ad from it; the other paths report a
     * failure code or notify the listener.
     */
    @Override
    public void showAd(Activity activity, int containerId) {
        AdLoader primary;
        String reason;
        AdLoader alt2;
        long startTime = System.currentTimeMillis();
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        AdLoader first = getFirstPending();
        if (first == null) {
            // Only the first of the selected loaders is used; an empty array leaves first null,
            // which leads to the 500/509 failure path.
            AdLoader[] selected = Query2.selectBestLoaders(placeId, sourceConfig, null, true, false);
            if (selected.length > 0) {
                first = selected[0];
            }
            if (first != null) {
                // filled is set only when the queue had to be refilled here; the give-up and
                // no-loader paths later reset it to false.
                filled = true;
                addLoader(first);
            } else {
                TimedLog.info(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // primary is the current head of loaderList, read after any refill, so it may be the
        // loader just added.
        if (loaderList.size() > 0) {
            primary = loaderList.get(0);
        } else {
            primary = null;
        }
        if (first != null) {
            first.setOwner(this);
            TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            boolean cacheSatisfied = first.hasCache();
            boolean expired = CachedLoader.isLoaderExpired(first);
            // reason records which check failed, cache or expiry, and is reused in the error text
            // and the 503 result.
            if (cacheSatisfied || expired) {
                if (cacheSatisfied) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});

                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                TimedLog.infoWithFile(logTag, name + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getTag(), enabled);
                if (primary != null) {
                    TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getTag(), enabled);
                } else {
                    detach(first);
                    // With no head in the list, the used-up loader is detached and a replacement
                    // is looked up by its key.
                    primary = findLoaderForTag(first.getKey(), true);
                    // If the store hands back the same object, it is dropped; otherwise the
                    // recursive showAd below would retry the same used-up loader.
                    if (primary == first) {
                        primary = null;
                    }
                    if (primary != null) {
                        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getTag(), enabled);
                    }
                }
                if (primary != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(first, false);
                    addLoader(primary);
                    // After swapping, showAd runs again from the top with the replacement as the
                    // pending loader.
                    showAd(activity, containerId);
                } else {
                    TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    first.setError(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    // No replacement exists, so the loader is marked with the error and a 503
                    // result carrying the reason is dispatched.
                    dispatchEvent(new Result(503, reason));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getTag());
                AdLoader alt1 = null;
                boolean hasConfig = AdLoaderCache.hasConfig(first);
                // The flag chooses between two replacement strategies. Without it, a single
                // alternative comes from findAvailable. With it, selectLoaders also supplies a
                // fallback loader used for loading.
                if (!this.compareTwoLoaders) {
                    // When the comparison ranks first below primary, primary is detached, re-added
                    // and becomes the loader to work with.
                    if (compareLoaders(first, primary) < 0) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detach(primary);
                        addLoader(primary);
                        first = primary;
                    }
                    // A non-null result replaces first in the queue; first itself is kept under
                    // configKey if it is not released.
                    alt2 = findAvailable(first, hasConfig);
                    if (alt2 != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detach(first);
                        addLoader(alt2);
                        if (!first.isReleased()) {
                            putLoader(configKey, first);
                            getStats().markUsed(configKey);
                        }
                        TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + alt2.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // With no alternative and a valid cache, showing is abandoned: the session
                        // is reported, the loader is parked or released, and the listener gets a
                        // -500 result instead of an ad.
                        if (AdLoaderCache.isCacheValid(first)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            TimedLog.warn(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            filled = false;
                            EventReporter3.reportSessionStart(first.getSessionData(), 1);
                            if (!first.isReleased()) {
                                putLoader(configKey, first);
                                getStats().markUsed(configKey);
                            } else {
                                TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                first.release();
                            }
                            if (this.listener != null) {
                                this.listener.onAdClicked2(new Result(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715053718848L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // No alternative and no valid cache, so the original loader is the one
                        // shown.
                        alt2 = first;
                    }
                } else {
                    // Entries 0 and 1 are both read, so selectLoaders must return at least two
                    // slots. Entry 0 is the replacement to show and entry 1 is the extra fallback,
                    // either of which may be null.
                    AdLoader[] loaderCache = selectLoaders(first, hasConfig);
                    AdLoader alt0 = loaderCache[0];
                    alt1 = loaderCache[1];
                    if (alt0 != null) {
                        if (first.isReleased()) {
                            first.release();
                        }
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detach(first);
                        addLoader(alt0);
                        if (!first.isReleased()) {
                            putLoader(configKey, first);
                            getStats().markUsed(configKey);
                        }
                        if (AdLoaderCache.isCacheValid(first)) {
                            EventReporter3.reportSessionStart(first.getSessionData(), 1);
                        }
                        TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + alt0.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        alt2 = alt0;
                    } else {
                        if (AdLoaderCache.isCacheValid(first)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            TimedLog.warn(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            filled = false;
                            EventReporter3.reportSessionStart(first.getSessionData(), 1);
                            if (!first.isReleased()) {
                                putLoader(configKey, first);
                                getStats().markUsed(configKey);
                            } else {
                                TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                first.release();
                            }
                            if (this.listener != null) {
                                this.listener.onAdClicked2(new Result(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715053718849L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        alt2 = first;
                    }
                    // Loading starts with the chosen loader, the original one and the fallback,
                    // but only when a source config exists and does not block the chosen loader.
                    if (this.sourceConfig != null && !this.sourceConfig.isBlocked(null, alt2)) {
                        AdLoadHelper2.loadAdWithFallback(alt2, first, alt1);
                    }
                }
                // The same block check gates the final show: the chosen loader creates a new
                // loader bound to this controller's context, stats, ids and listener, and that new
                // loader shows in the container.
                if (this.sourceConfig != null && !this.sourceConfig.isBlocked(null, alt2)) {
                    AdLoader created = alt2.createLoader(this.context, getStats(), this.placeId, this.adUnitId, this.listener);
                    created.setOwner(this);
                    created.show(activity, containerId);
                } else {
                    // A null sourceConfig also lands here, so the loader is reported rather than
                    // shown.
                    reportLoader(alt2);
                }
            }
        } else {
            TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            this.filled = false;
            int code;
            // The code tells apart a unit that has price info (509) from one that has none (500),
            // each with its own reason text.
            if (getStats().hasPriceInfo(this.adUnitId)) {
                code = 509;
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            dispatchEvent(new Result(code, reason));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves loader2 away from whatever controller owns it and parks it if still live, then makes
     * loader1 this controller's queued loader. A released loader1 is left untouched.
     */
    @Override
    public void linkLoaders(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader2 != null) {
            // Detaching from the current owner first keeps loader2 from remaining in another
            // controller's queue.
            if (loader2.getOwner() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader2.getOwner().detach(loader2);
            }
            if (!loader2.isReleased()) {
                putLoader(configKey, loader2);
            }
        }
        // loader1 is detached from this controller, parked under configKey and added back, so it
        // ends up both stored and queued here.
        if (!loader1.isReleased()) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detach(loader1);
            putLoader(configKey, loader1);
            addLoader(loader1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** A ready loader of the same source from the position's loader store, to stand in for a used one. */
    private AdLoader pickLoaderByKey(String key) {
        return AdCacheBase.defaultLoaderStore().getLoader(key);
    }

    /**
     * Looks up a loader by key in the default store, passing the read flag through; showAd calls
     * it with true and guards against receiving the same loader back.
     */
    private AdLoader findLoaderForTag(String key, boolean read) {
        return AdCacheBase.defaultLoaderStore().findLoader(key, read);
    }
}
