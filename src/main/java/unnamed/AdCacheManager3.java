/*
 * Picks at most one cached ad loader per position type by asking two sources for candidates,
 * filtering each candidate through a chained filter, and merging the per-source picks by eCPM. The
 * constructor fixes both the filter chain and the source order, and every load passes the same
 * filter object down to each source, which asks it about each loader it walks. `loadAd` runs a
 * plain load and posts one position's result to a `ResultListener`. `refresh` runs a refresh load,
 * which also treats paused loaders specially, and hands the whole map to the `ItemsCallback` given
 * at construction.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存汇总：
 * 1、独立的数据源定义，可组合
 * 2、独立的过滤器定义，可组合
 */
public class AdCacheManager3 {
    /**
     * Log tag for this class's own log calls; the filters and sources pass a separately decoded
     * tag to each of their log calls instead.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built once in the constructor and shared by every load; the filters keep no state of their
     * own, so repeated loads see the same rules.
     */
    private final AdFilter filter;

    /**
     * Root of the source tree; `loadAd` and `refresh` only ever call it, never the individual
     * sources.
     */
    private final AdSource source;

    /**
     * May be null; only `refresh` reads it, because `loadAd` takes its own listener parameter with
     * the same name.
     */
    private final ItemsCallback listener;

    public AdCacheManager3(ItemsCallback listener) {
        this.listener = listener;
        // Each filter asks its delegate first, so a check runs `AgeFilter`, then
        // `ThresholdFilter`, then `StatusFilter`, and a loader passes only if all three accept it.
        filter = new StatusFilter(new ThresholdFilter(new AgeFilter(null)));
        // The order matters: `CompositeSource` merges `PrimarySource` results first, so on an eCPM
        // tie the primary pick is the incumbent that `mergeEntry` compares against.
        source = new CompositeSource(new PrimarySource(), new SecondarySource());
    }

    /**
     * Writes one debug line per position with a source label, ad style, source type and eCPM;
     * entries whose value or loader is null are skipped silently.
     */
    private static void logCacheState(HashMap<Integer, CachedLoader> data) {
        long currentTimeMillis = System.currentTimeMillis();
        if (data.size() > 0) {
            for (Integer type : data.keySet()) {
                CachedLoader loader = data.get(type);
                AdLoader adLoader = loader != null ? loader.loader : null;
                if (adLoader != null) {
                    // The label depends on `isPrimarySource` and `isSecondarySource` being checked
                    // in that order, with a third label when neither is true.
                    String sourceType = adLoader.isPrimarySource()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : adLoader.isSecondarySource()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdStyle()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                }
            }
        } else {
            // An empty map still logs one line, so every load leaves a trace even when nothing was
            // cached.
            TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718631L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw `HashMap` and forwards it unchecked, so callers must pass `Integer` keys and
     * `CachedLoader` values or the loop in `logCacheState` fails with a cast error.
     */
    public static void dumpCache(HashMap items) {
        long currentTimeMillis = System.currentTimeMillis();
        logCacheState(items);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718631L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the full merged map for every position, then keeps only the entry for `positionType`;
     * because this is not a refresh, paused loaders are not pruned and eCPM ties go to the later
     * load time.
     */
    @WorkerThread
    public void loadAd(final int positionType, final ResultListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        final CachedLoader item = source.load(filter, false).get(positionType);
        // No accepted loader for this position, so the listener receives null rather than being
        // skipped.
        if (item == null) {
            TimedLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // `listener` here is the method parameter, which shadows the field, so the
            // constructor's `ItemsCallback` is not notified.
            HandlerUtils.postToMainThreadAlways(() -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                listener.onValue(null);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715053718631L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            HandlerUtils.postToMainThreadAlways(() -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The lambda reads `item.loader` and `getRemainingTime()` when the posted task
                // runs, not when `loadAd` chose the item, so the remaining time reflects that
                // later moment.
                listener.onValue(new AdConfig5(item.loader.getPositionType(), item.loader.getEcpm(), item.getRemainingTime()));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715053718631L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053718631L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs a refresh load, which can pick paused loaders, merges ties by propagating the paused
     * flag, and then drops paused entries, so the callback sees only unpaused winners.
     */
    @WorkerThread
    public void refresh() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load runs even when no listener is set, so its filter checks and log output happen
        // regardless.
        HashMap<Integer, CachedLoader> load = source.load(filter, true);
        if (this.listener != null) {
            // A source could return null, so an empty map is substituted and `onItems` never
            // receives null.
            if (load == null) {
                load = new HashMap<>();
            }
            listener.onItems(load);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718630L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implementations return one chosen loader per position type; the filter decides which
     * candidates count, and `isRefresh` changes how paused loaders are treated.
     */
    public interface AdSource {
        /**
         * 获取广告加载器
         *
         * @param filter    过滤器
         * @param isRefresh 是否刷新
         * @return 按广告位汇总的广告加载器
         */
        HashMap<Integer, CachedLoader> load(AdFilter filter, boolean isRefresh);
    }

    /**
     * Returns true to keep a candidate loader; callers pass non-null loaders whose `loader` field
     * the built-in filters dereference without a null check.
     */
    public interface AdFilter {
        boolean accept(CachedLoader loader);
    }

    /**
     * Decorator base class: a subclass runs `delegate` first and applies its own test only if the
     * delegate accepted, and a null delegate counts as acceptance.
     */
    public abstract static class BaseFilter implements AdFilter {
        /**
         * Public and non-final, so the chain can be rewired after construction; it is read on
         * every `accept` call.
         */
        public AdFilter delegate;

        public BaseFilter(AdFilter delegate) {
            this.delegate = delegate;
        }

        /**
         * Reads the request-frequency config fresh on each call and returns null when no config
         * list is loaded, so callers need a fallback for the null case.
         */
        public AdConfig8.AdReqFreqConfig getConfig() {
            long currentTimeMillis = System.currentTimeMillis();
            AdConfig8.AdReqFreqConfig adReqFreqConfig = AdConfigCache.loadConfigList() != null
                    ? AdConfigCache.loadConfigList().adReqFreqConfig
                    : null;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718627L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adReqFreqConfig;
        }
    }

    /**
     * Accepts a loader only if it is not expired and has been cached for at least the configured
     * high-price cache time.
     */
    public static final class AgeFilter extends BaseFilter {
        public AgeFilter(AdFilter filter) {
            super(filter);
        }

        @Override
        public boolean accept(CachedLoader loader) {
            long currentTimeMillis = System.currentTimeMillis();
            // The delegate runs even though this filter may reject the loader afterwards, so every
            // filter in the chain does its checks and logging for each candidate.
            boolean accept = delegate == null || (delegate.accept(loader));
            if (accept) {
                // Falls back to `DEFAULT_TIMEOUT_MINUTES` (10) when no config is loaded.
                int highPriceCacheTime = getConfig() != null
                        ? getConfig().highPriceCacheTime
                        : DEFAULT_TIMEOUT_MINUTES;
                long loadTime = loader.getLoadTime();
                // The result is meaningful only if `getLoadTime()` uses the same `elapsedRealtime`
                // clock, since the elapsed time is a plain subtraction.
                long elapsedMS = SystemClock.elapsedRealtime() - loadTime;
                int positionType = loader.loader.getPositionType();
                String sourceType = String.valueOf(loader.loader.getSourceType());
                // An expired loader is rejected outright, whatever its age against the threshold.
                if (loader.isExpired()) {
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMS / MILLIS_PER_SECOND
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                } else {
                    // With the default of 10 minutes the threshold is 10 × 60000 = 600000 ms: a
                    // loader cached for 700000 ms is accepted and one cached for 300000 ms is
                    // rejected; the `(long)` cast keeps the product from overflowing `int`.
                    accept = elapsedMS >= highPriceCacheTime * (long) MILLIS_PER_MINUTE;
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMS / MILLIS_PER_SECOND
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + highPriceCacheTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (accept
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718629L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Accepts a loader only when some config entry matches its position type and its eCPM reaches
     * that entry's floor; a position with no entry is always rejected.
     */
    public static final class ThresholdFilter extends BaseFilter {
        public ThresholdFilter(AdFilter filter) {
            super(filter);
        }

        @Override
        public boolean accept(CachedLoader loader) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean accept = delegate == null || (delegate.accept(loader));
            if (accept) {
                int positionType = loader.loader.getPositionType();
                double eCPM = loader.loader.getEcpm();
                // A missing config leaves `configs` null, and every loader that reaches this point
                // is then rejected by the `found == 0` branch below.
                List<AdConfig8.EcpmPositionConfig> configs = getConfig() != null
                        ? getConfig().highPriceUnshowRecycleFields
                        : null;
                int found = 0;
                if (configs != null) {
                    // Only the first entry matching the position type is used, so a later
                    // duplicate entry for the same position has no effect.
                    for (AdConfig8.EcpmPositionConfig config : configs) {
                        if (positionType == config.positionType) {
                            found = 1;
                            // For example, with an entry `{positionType 3, ecpm 5.0}`, a
                            // position-3 loader at eCPM 4.2 is rejected and one at exactly 5.0 is
                            // accepted.
                            accept = eCPM >= config.ecpm;
                            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionType)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.loader.getSourceType())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(eCPM)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(config.ecpm)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(accept
                                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                            : StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                            break;
                        }
                    }
                }
                // `found` records whether any entry matched; with no match the loader is rejected
                // rather than let through without a floor.
                if (found == 0) {
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.loader.getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPM
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718627L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Last check in the chain; it keeps only loaders that have not been shown yet.
     */
    public static final class StatusFilter extends BaseFilter {
        public StatusFilter(AdFilter filter) {
            super(filter);
        }

        @Override
        public boolean accept(CachedLoader loader) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean b = delegate == null || (delegate.accept(loader));
            if (b) {
                // Any shown loader is rejected even if the inner filters accepted it.
                b = !loader.loader.isShown();
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.loader.getPositionType())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.loader.getSourceType())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.loader.isShown())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(b
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718628L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
    }

    /**
     * Queries each child source in order with the same filter and flag, keeps the higher-eCPM
     * loader per position, and on a refresh removes positions whose winner ended up paused.
     */
    public static final class CompositeSource implements AdSource {
        private final List<AdSource> sources;

        private CompositeSource(AdSource... sources) {
            // `Arrays.asList` gives a fixed-size list over the varargs array; the source list is
            // set at construction and never changes.
            this.sources = Arrays.asList(sources);
        }

        /**
         * Merges one candidate into `merged`: an empty slot takes it, a strictly higher eCPM
         * replaces the incumbent, and ties are settled by the refresh rules below.
         */
        private void mergeEntry(HashMap<Integer, CachedLoader> merged, Integer type,
                                CachedLoader secondLoader, boolean isRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!merged.containsKey(type)) {
                merged.put(type, secondLoader);
            } else {
                CachedLoader firstLoader = merged.get(type);
                AdLoader firstAdLoader = firstLoader != null
                        ? firstLoader.loader
                        : null;
                // A null incumbent or loader counts as eCPM 0.0, so any candidate with a positive
                // eCPM replaces it.
                double eCPM = firstAdLoader != null
                        ? firstAdLoader.getEcpm()
                        : 0.0d;
                // `Double.compare` orders NaN above every number, so a NaN candidate replaces a
                // numeric incumbent.
                int compare = Double.compare(secondLoader.loader.getEcpm(), eCPM);
                if (compare > 0) {
                    merged.put(type, secondLoader);
                } else if (compare == 0) {
                    // On a refresh tie the incumbent stays, but it inherits the paused flag if
                    // either side is paused, which lets `removeExpired` drop the position;
                    // otherwise the loader with the later load time wins, e.g. times 100 and 250
                    // keep the 250 one.
                    if (isRefresh) {
                        if (firstLoader.isPaused() || secondLoader.isPaused()) {
                            firstLoader.setPaused(true);
                        }
                    } else if (firstLoader.getLoadTime() < secondLoader.getLoadTime()) {
                        merged.put(type, secondLoader);
                    }
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718628L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Despite its name, this removes every entry whose winner is paused, whether paused from
         * its source or set paused by `mergeEntry`, and logs each removal.
         */
        private void removeExpired(HashMap<Integer, CachedLoader> merged) {
            long currentTimeMillis = System.currentTimeMillis();
            if (merged != null && merged.size() > 0) {
                // Keys are collected first and removed in a second pass, because removing from a
                // `HashMap` while iterating its entry set would throw
                // `ConcurrentModificationException`.
                List arrayList = new ArrayList();
                for (Map.Entry<Integer, CachedLoader> entry : merged.entrySet()) {
                    if (entry.getValue().isPaused()) {
                        arrayList.add(entry.getKey());
                    }
                }
                if (arrayList.size() > 0) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Integer positionType = (Integer) it.next();
                        CachedLoader ecpmLoader = merged.remove(positionType);
                        // The key came from this same map moments earlier, so a null here means
                        // the stored value itself was null and there is nothing to log.
                        if (ecpmLoader == null) {
                            continue;
                        }
                        AdLoader adLoader = ecpmLoader.loader;
                        String sourceTypeStr = adLoader.isPrimarySource()
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : adLoader.isSecondarySource()
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{});
                        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTypeStr
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdStyle()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718628L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds a new map on every call, so callers may keep or change the result without
         * touching the caches the child sources read from.
         */
        @Override
        public HashMap<Integer, CachedLoader> load(AdFilter filter, boolean isRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            HashMap<Integer, CachedLoader> hashMap = new HashMap<>();
            Iterator it = sources.iterator();
            while (it.hasNext()) {
                // A child that returns null contributes nothing instead of stopping the merge.
                Map<Integer, CachedLoader> load = ((AdSource) it.next()).load(filter, isRefresh);
                if (load != null) {
                    for (Map.Entry<Integer, CachedLoader> next : load.entrySet()) {
                        mergeEntry(hashMap, next.getKey(), next.getValue(), isRefresh);
                    }
                }
            }
            // Plain loads keep paused winners so `loadAd` can still return them; only a refresh
            // prunes them.
            if (isRefresh) {
                removeExpired(hashMap);
            }
            dumpCache(hashMap);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718628L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
    }

    /**
     * Reads the record sets from `AdCacheManager2.getPrimaryProvider()` and picks, from each set,
     * the first loader in the set's sorted order that the filter accepts.
     */
    public static final class SecondarySource implements AdSource {
        private SecondarySource() {
        }

        @Override
        public HashMap<Integer, CachedLoader> load(AdFilter filter, boolean isRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            Collection<? extends SortedSet<CachedLoader>> primarySets = AdCacheManager2.getPrimaryProvider().getAllRecordSets();
            // An empty provider is only logged; the method still returns an empty map, not null.
            if (primarySets.size() == 0) {
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, CachedLoader> hashMap = new HashMap<>();
            Iterator it = primarySets.iterator();
            while (it.hasNext()) {
                Iterator it2 = ((SortedSet) it.next()).iterator();
                // Walks one set until the first accepted loader or its end; rejected loaders are
                // skipped and the next one is tried.
                while (true) {
                    if (it2.hasNext()) {
                        CachedLoader next = (CachedLoader) it2.next();
                        if (filter.accept(next)) {
                            AdLoader adLoader = next.loader;
                            int positionType = adLoader.getPositionType();
                            // On a refresh, a paused pick overwrites any earlier set's pick for
                            // the same position, so the paused flag reaches `CompositeSource`,
                            // which then removes that position.
                            if (isRefresh && next.isPaused()) {
                                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                hashMap.put(positionType, next);
                                break;
                            }
                            // Otherwise the first set to supply a position keeps it; later sets'
                            // picks for that position are dropped.
                            if (hashMap.get(positionType) == null) {
                                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                                hashMap.put(positionType, next);
                            }
                            // Only one accepted loader per set is ever used, even if it lost to an
                            // earlier set's pick for the same position.
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // Logs the final pick for each position, or a single line when nothing was accepted.
            if (hashMap.size() > 0) {
                for (Integer positionType : hashMap.keySet()) {
                    CachedLoader entry = hashMap.get(positionType);
                    AdLoader adLoader = entry != null ? entry.loader : null;
                    if (adLoader != null) {
                        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                    }
                }
            } else {
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718630L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
    }

    /**
     * Runs the same per-set selection as `SecondarySource`, reading its sets from
     * `AdCacheManager2.getTertiaryProvider()` instead.
     */
    public static final class PrimarySource implements AdSource {
        private PrimarySource() {
        }

        @Override
        public HashMap<Integer, CachedLoader> load(AdFilter filter, boolean isRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            Collection<? extends SortedSet<CachedLoader>> tertiarySets = AdCacheManager2.getTertiaryProvider().getAllRecordSets();
            // As in `SecondarySource`, an empty provider is logged and yields an empty map.
            if (tertiarySets.size() == 0) {
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, CachedLoader> hashMap = new HashMap<>();
            Iterator it = tertiarySets.iterator();
            while (it.hasNext()) {
                Iterator it2 = ((SortedSet) it.next()).iterator();
                while (true) {
                    if (it2.hasNext()) {
                        CachedLoader next = (CachedLoader) it2.next();
                        // Each candidate goes through the whole filter chain, so a set's order
                        // decides which accepted loader is reached first.
                        if (filter.accept(next)) {
                            AdLoader adLoader = next.loader;
                            int positionType = adLoader.getPositionType();
                            // A paused pick during a refresh replaces an earlier set's pick and
                            // ends this set's scan.
                            if (isRefresh && next.isPaused()) {
                                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                hashMap.put(positionType, next);
                                break;
                            }
                            // Without the paused case, the earliest set to supply a position keeps
                            // it.
                            if (hashMap.get(positionType) == null) {
                                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                                hashMap.put(positionType, next);
                            }
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (hashMap.size() > 0) {
                for (Integer positionType : hashMap.keySet()) {
                    CachedLoader entry = hashMap.get(positionType);
                    // Held as `Object` and cast back to `AdLoader` for each log call; the
                    // behaviour matches the typed loop in `SecondarySource`.
                    Object adLoader = entry != null ? entry.loader : null;
                    if (adLoader != null) {
                        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((AdLoader) adLoader).getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((AdLoader) adLoader).getEcpm());
                    }
                }
            } else {
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718629L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
    }

    /**
     * Together with `MILLIS_PER_MINUTE` (60000), this converts `AgeFilter`'s minute threshold and
     * its logged ages between units.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    /**
     * Minutes `AgeFilter` uses when no request-frequency config is available.
     */
    public static final int DEFAULT_TIMEOUT_MINUTES = 10;
}
