/*
 * Picks which ad loader to show for one placement and reports whether a show is possible right
 * now. `showAd` hands off to the static `dispatchShow`, which does the work. It takes the best
 * cached loader, or else one from `Query2`. A loader that is already showing or has expired is
 * swapped for a replacement before showing is tried again. Otherwise `dispatchShow` picks a winner
 * through a local or a network path, then builds and shows a new loader instance. `isReady` runs
 * the same stale-loader swap, and both methods defer to `parent` when there is no loader. Failures
 * reach the listener as a `Result` code; the methods share `loaderList`, `filled`, `log` and the
 * stats object of the waterfall they work on.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

/**
 * Subclass of `AdWaterfall`, whose fields are used throughout: `placeId`, `adUnitId`, `name`,
 * `logTag`, `loaderList`, `filled`, `listener` and `parent`.
 */
public class CascadeAdManager extends AdWaterfall {

    /**
     * Builds `name` from `placeId`, the config title and `adUnitId`, joined by decoded separators;
     * `name` then starts every log message in this class. The fields are read after `super(ctx)`,
     * so they hold whatever the superclass constructor assigned.
     */
    public CascadeAdManager(SyncConfig ctx) {
        super(ctx);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placeId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ctx.getTitle()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adUnitId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.name = sb.toString();
    }

    /**
     * Makes one linear scan and keeps the loader that ranks highest: higher `getPriority` wins, a
     * tie goes to higher `getRank`, and a further tie goes to the larger `getLoadTime`. For
     * example, with A(priority 2, rank 1, time 100), B(2, 1, 150) and C(1, 5, any), A is taken
     * first, B replaces it on load time, and C loses on priority, so B is returned. An empty list
     * returns null.
     */
    private static AdLoader pickBestLoader(List<AdLoader> loaders) {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        Iterator<AdLoader> it = loaders.iterator();
        while (it.hasNext()) {
            AdLoader loader = it.next();
            boolean isBetter = false;
            // The first element is always accepted, so any non-empty list yields a non-null
            // result.
            if (best == null) {
                isBetter = true;
            } else if (best.getPriority() == loader.getPriority()) {
                if (best.getRank() == loader.getRank()) {
                    // The comparison is strict, so when two loaders match on all three keys the
                    // earlier one is kept.
                    if (best.getLoadTime() < loader.getLoadTime()) {
                        isBetter = true;
                    }
                } else if (best.getRank() < loader.getRank()) {
                    isBetter = true;
                }
            } else if (best.getPriority() < loader.getPriority()) {
                isBetter = true;
            }
            if (isBetter) {
                best = loader;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds the fixed threshold in this condition.
        // The same check closes every method below.
        if (elapsed > 1715053718854L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Static and given the waterfall explicitly; `showAd` passes `this`. Each call ends in exactly
     * one outcome: showing a loader, re-entering `showAd` with a replacement, delegating to
     * `parent`, or a failure `Result` to the listener.
     */
    public static void dispatchShow(AdWaterfall watcherface, Activity context, int index) {
        long start = System.currentTimeMillis();
        TimedLog.info(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // `pickBestLoader` runs over the full `loaderList` before the list is changed. Its result
        // is used only as the replacement when the candidate turns out to be showing or expired.
        AdLoader bestCached = watcherface.findLoader(true);
        AdLoader debugChosen = pickBestLoader(watcherface.loaderList);
        // Stats are marked used under `configKey` only when the list is non-empty.
        if (watcherface.loaderList.size() > 0) {
            watcherface.getStats().markUsed(watcherface.configKey);
        }
        // With no cached candidate, the first loader from `Query2.selectBestLoaders` is taken; an
        // empty array leaves the candidate null.
        if (bestCached == null) {
            AdLoader[] selected = Query2.selectBestLoaders(watcherface.placeId, watcherface.sourceConfig, null, true, false);
            if (selected.length > 0) {
                bestCached = selected[0];
            }
            if (bestCached != null) {
                // `filled` is set and the found loader is added before the show logic below treats
                // it as the candidate.
                watcherface.filled = true;
                watcherface.addLoader(bestCached);
            } else {
                TimedLog.info(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        if (bestCached != null) {
            bestCached.bind(watcherface);
            TimedLog.info(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean showing = bestCached.isShowing();
            boolean expired = CachedLoader.isLoaderExpired(bestCached);
            // A loader that is already showing or has expired cannot be shown again, so it must be
            // replaced. `reason` records which of the two cases applied.
            if (showing || expired) {
                String reason;
                if (showing) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                TimedLog.info(
                        watcherface.logTag,
                        (new StringBuilder("").append(watcherface.name).append(reason).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestCached.getName())).toString());

                // 展示失败：卸载 + 重试 或 放弃
                AdLoader replacement = debugChosen;
                if (replacement != null) {
                    // The pre-computed best loader is taken out of `loaderList` here and handed
                    // back through `addLoader` further down.
                    watcherface.loaderList.remove(replacement);
                    TimedLog.infoWithFile(
                            watcherface.logTag,
                            watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getName(),
                            watcherface.enabled
                    );
                } else {
                    watcherface.detach(bestCached);
                    // The stale candidate is detached first, then `pickLoader` is asked for
                    // another loader with the same bidding flag. Getting the same object back
                    // counts as no replacement, so the stale loader is not re-shown.
                    AdLoader l2 = watcherface.pickLoader(bestCached.isBidding(), true);
                    if (l2 == bestCached) {
                        l2 = null;
                    }
                    replacement = l2;
                    if (replacement != null) {
                        TimedLog.infoWithFile(
                                watcherface.logTag,
                                watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getName(),
                                watcherface.enabled
                        );
                    }
                }

                if (replacement != null) {
                    TimedLog.info(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getName());
                    watcherface.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The stale loader is removed before the replacement is added. `showAd` then
                    // re-enters `dispatchShow`, which will find the replacement.
                    watcherface.removeLoader(bestCached, false);
                    // 替换并唤起显示
                    watcherface.addLoader(replacement);
                    watcherface.showAd(context, index);
                } else {
                    // 无可替换：放弃显示 → 回调 503
                    TimedLog.info(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The loader is marked failed with the prefixed reason, and the listener gets
                    // code 503 carrying the same `reason`.
                    bestCached.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    if (watcherface.listener != null) {
                        watcherface.listener.onAdClicked2(
                                new Result(503, reason)
                        );
                    }
                }

                // This branch returns early, so it does its own timing check instead of the one at
                // the end of the method.
                long duration3 = System.currentTimeMillis() - start;
                if (duration3 > 1715053718854L) {
                    System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            TimedLog.debug(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestCached.getName());
            // `isTrustCache` is computed once and passed to whichever selection path runs next.
            boolean isTrustCache = AdLoaderCache.hasConfig(bestCached);
            AdLoader winner;
            // Without network the winner comes from `findAvailable`. With network it comes from
            // `selectLoaders` and may also trigger a fallback load.
            if (!watcherface.useNetwork) {
                winner = watcherface.findAvailable(bestCached, isTrustCache);
                if (winner != null) {
                    watcherface.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    watcherface.detach(bestCached);
                    watcherface.addLoader(winner);
                    // Only a candidate that is not already cached is stored under `configKey` for
                    // later reuse; a cached one is simply detached.
                    if (!bestCached.isCached()) {
                        watcherface.putLoader(watcherface.configKey, bestCached);
                        watcherface.getStats().markUsed(watcherface.configKey);
                    }
                    TimedLog.debug(watcherface.logTag, (new StringBuilder("").append(watcherface.name).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(winner.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestCached.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))).toString());
                } else if (AdLoaderCache.isCacheValid(bestCached)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    TimedLog.warn(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventReporter3.reportSessionStart(bestCached.getSessionInfo(), 1);
                    if (!bestCached.isCached()) {
                        watcherface.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        watcherface.detach(bestCached);
                        watcherface.putLoader(watcherface.configKey, bestCached);
                        watcherface.getStats().markUsed(watcherface.configKey);
                    } else {
                        TimedLog.debug(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        bestCached.discard();
                    }
                    watcherface.filled = false;
                    if (watcherface.listener != null) {
                        watcherface.listener.onAdClicked2(new Result(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long duration3b = System.currentTimeMillis() - start;
                    if (duration3b > 1715053718854L) {
                        System.out.println(duration3b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    TimedLog.debug(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // With no alternative and no valid cache, the candidate itself becomes the
                    // winner.
                    winner = bestCached;
                }
            } else {
                // Index 0 is the winner and index 1 is the fallback; both are read without a
                // length check, so the returned array must hold at least two elements.
                AdLoader[] winners = watcherface.selectLoaders(bestCached, isTrustCache);
                winner = winners[0];
                AdLoader fallback = winners[1];
                if (winner != null) {
                    // On this path a cached candidate is discarded before it is detached.
                    if (bestCached.isCached()) {
                        bestCached.discard();
                    }
                    watcherface.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    watcherface.detach(bestCached);
                    watcherface.addLoader(winner);
                    if (!bestCached.isCached()) {
                        watcherface.putLoader(watcherface.configKey, bestCached);
                        watcherface.getStats().markUsed(watcherface.configKey);
                    }
                    if (AdLoaderCache.isCacheValid(bestCached)) {
                        EventReporter3.reportSessionStart(bestCached.getSessionInfo(), 1);
                    }
                    TimedLog.debug(
                            watcherface.logTag,
                            watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestCached.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                } else if (AdLoaderCache.isCacheValid(bestCached)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    TimedLog.warn(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventReporter3.reportSessionStart(bestCached.getSessionInfo(), 1);
                    if (!bestCached.isCached()) {
                        watcherface.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        watcherface.detach(bestCached);
                        watcherface.putLoader(watcherface.configKey, bestCached);
                        watcherface.getStats().markUsed(watcherface.configKey);
                    } else {
                        TimedLog.debug(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        bestCached.discard();
                    }
                    watcherface.filled = false;
                    if (watcherface.listener != null) {
                        watcherface.listener.onAdClicked2(new Result(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long duration3c = System.currentTimeMillis() - start;
                    if (duration3c > 1715053718854L) {
                        System.out.println(duration3c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    TimedLog.debug(
                            watcherface.logTag,
                            watcherface.name +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                    );
                    winner = bestCached;
                }
                // The fallback load starts only when stats exist and do not block the winner.
                if (watcherface.getStats() != null &&
                        !watcherface.getStats().isBlocked(null, winner)) {
                    AdLoadHelper2.loadAdWithFallback(winner, bestCached, fallback);
                }
            }


            // Both selection paths arrive here. A blocked winner, or missing stats, is passed to
            // `reportLoader` instead of being shown. Otherwise a new instance is built from the
            // winner with this waterfall's context, stats, ids and listener, bound, and shown with
            // the caller's activity and index.
            if (watcherface.getStats() == null ||
                    watcherface.getStats().isBlocked(null, winner)) {
                watcherface.reportLoader(winner);
            } else {
                AdLoader instance3 = winner.createLoader(watcherface.context, watcherface.getStats(), watcherface.placeId,
                        watcherface.adUnitId, watcherface.listener);
                instance3.bind(watcherface);
                instance3.show(context, index);
            }
        } else if (watcherface.parent != null) {
            TimedLog.info(watcherface.logTag, watcherface.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            watcherface.parent.showAd(context, index);
        } else {
            TimedLog.info(watcherface.logTag, (new StringBuilder("").append(watcherface.name).append(StringDecoder.decode(new byte[]{}, new byte[]{}))).toString());
            // This is the end of the chain, so `filled` is cleared. Code 509 is sent when the
            // stats hold price info for `adUnitId`; otherwise 500 is sent.
            watcherface.filled = false;
            int code;
            String message;
            if ( watcherface.getStats().hasPriceInfo( watcherface.adUnitId) ) {
                code = 509;
                message =  StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            if (watcherface.listener != null) {
                watcherface.listener.onAdClicked2(new Result(code, message));
            }

        }

        long duration2 = System.currentTimeMillis() - start;
        if (duration2 > 1715053718854L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mirrors the checks in `dispatchShow` without showing anything. Ready means a usable loader
     * exists here or in `parent`.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        AdLoader validLoader = findLoader(true);
        if (validLoader != null) {
            // `&&` binds tighter than `||`. A loader that is not cached, not invalid and not
            // bidding is ready outright; any other loader is ready only if it is neither showing
            // nor expired. For example, a cached loader that is idle and unexpired gives true,
            // while a showing bidding loader falls through to replacement.
            if (!validLoader.isCached() && !validLoader.isInvalid() && !validLoader.isBidding()
                    || !validLoader.isShowing() && !CachedLoader.isLoaderExpired(validLoader)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718854L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // 已显示或已过期的 loader，不能复用，需要替换
            AdLoader newLoader = pickDefaultLoader(validLoader.isBidding());
            if (newLoader != null) {
                TimedLog.infoWithFile(
                        logTag,
                        name + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getName(),
                        enabled
                );
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detach(validLoader);
                addLoader(newLoader);
                boolean ready = isReady();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718854L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ready;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A stale loader with no replacement means not ready; `parent` is not consulted in
            // this case.
            return false;
        } else if (parent != null) {
            boolean ready = parent.isReady();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * All show logic lives in `dispatchShow`; this override adds only the timing check.
     */
    @Override
    public void showAd(Activity activity, int requestCode) {
        long start = System.currentTimeMillis();
        dispatchShow(this, activity, requestCode);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718854L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
