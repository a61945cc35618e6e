/*
 * Keeps, for each string key, a sorted concurrent set of CachedLoader entries and hands loaders
 * from those sets to ad requests. addLoader and mergeEntries put entries into slotMap, then
 * trimSlot caps a set at the configured maximum and assignPositions renumbers its slot indexes.
 * acquireLoader and acquireLoaderPair first call pruneEntries to drop expired or finished entries,
 * which are reported and may be reloaded, then scan the set in its sort order, with pickBestEntry
 * preferring entries whose position id or page url matches the request. The query methods read the
 * same map, and the static factories return the shared instances built once by ProviderRegistry.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Carries all of the caching behaviour itself; an instance's state is the log tag, the trim switch
 * and the slot map, and every method below reads or changes that map.
 */
public abstract class AdCacheBase {
    /**
     * Tag passed to TimedLog.info for this cache's messages; the one-argument constructor extends
     * it with the slot id, so each instance can log under its own tag.
     */
    public String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * When true, trimSlot returns at once, so sets grow without the configured cap; nothing in
     * this class sets it, but it is public and can be changed from outside.
     */
    public boolean disabled = false;
    /**
     * Maps a key to the sorted set of its cached entries. Being a ConcurrentHashMap, it rejects
     * null keys, so containsKey or get with a null key throws NullPointerException; methods taking
     * a key must check for null before touching it. Set order comes from the CachedLoader
     * ordering, and removal by value also uses that ordering rather than identity.
     */
    public final Map<String, ConcurrentSkipListSet<CachedLoader>> slotMap = new ConcurrentHashMap<>();

    public AdCacheBase() {
    }

    /**
     * Extends the base tag with a decoded separator and the given slot id; the no-argument
     * constructor keeps the base tag unchanged.
     */
    public AdCacheBase(final String slotId) {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
    }

    /**
     * Called by acquireLoader and pruneEntries when their removals leave a slot's set empty, with
     * the slot index of the last loader they looked at; the body here does nothing with the slot
     * beyond timing itself.
     */
    public void onSlotEmptied(final int slotIndex) {
        final long startTime = System.currentTimeMillis();

        final long endTime = System.currentTimeMillis();
        final long executionTime = endTime - startTime;
        if (executionTime > 1715053718891L) {
            System.out.println(
                    executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tests a loader against the wanted state: with state 1 it is ready when loading or failed,
     * and with any other value only when neither. For example, a loader that is still loading
     * passes for state 1 and fails for state 0. findReadyLoader is its only caller.
     */
    private boolean isLoaderReady(final AdLoader loader, final int state) {
        long methodStartTime = System.currentTimeMillis();
        boolean result;
        if (state == 1) {
            result = loader.isLoading() || loader.isFailed();
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718889L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        result = !loader.isLoading() && !loader.isFailed();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the primary LoaderStore that ProviderRegistry built in its static initializer, so
     * every call gets the same object.
     */
    public static LoaderStore defaultLoaderStore() {
        long methodStartTime = System.currentTimeMillis();
        LoaderStore result = ProviderRegistry.getPrimaryProvider();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike defaultLoaderStore, builds a fresh AdLoaderCache3 on every call, named by a decoded
     * prefix followed by the given name.
     */
    public static LoaderStore newLoaderStore(final String name) {
        long methodStartTime = System.currentTimeMillis();
        AdLoaderCache3 result = new AdLoaderCache3(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the shared secondary store from ProviderRegistry; repeated calls give the same
     * instance.
     */
    public static AdLoaderStore defaultAdLoaderStore() {
        long methodStartTime = System.currentTimeMillis();
        AdLoaderStore result = ProviderRegistry.getSecondaryProvider();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new AdLoaderCache2 for the name on each call, passing true as its second
     * constructor argument.
     */
    public static AdLoaderStore newAdLoaderStore(final String name) {
        long methodStartTime = System.currentTimeMillis();
        AdLoaderCache2 result = new AdLoaderCache2(name, true);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the shared tertiary registry, the AdCacheImpl instance created once in
     * ProviderRegistry.
     */
    public static AdLoaderRegistry defaultAdLoaderRegistry() {
        long methodStartTime = System.currentTimeMillis();
        AdLoaderRegistry result = ProviderRegistry.getTertiaryProvider();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the shared AdLoaderRegistry3 instance held as the quaternary provider.
     */
    public static AdLoaderRegistry2 defaultAdLoaderRegistry2() {
        long methodStartTime = System.currentTimeMillis();
        AdLoaderRegistry2 result = ProviderRegistry.getQuaternaryProvider();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new AdLoaderRegistry3 per call, named by a decoded prefix plus the given name,
     * separate from the shared quaternary instance.
     */
    public static AdLoaderRegistry2 newAdLoaderRegistry2(final String name) {
        long methodStartTime = System.currentTimeMillis();
        AdLoaderRegistry3 result = new AdLoaderRegistry3(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks a key without slot or page filtering, using the inverse of the skip switch as the
     * enable flag; when isSkipAd() is true, idle or state-0 entries therefore do not count.
     */
    public boolean hasEntryFor(final String key) {
        long methodStartTime = System.currentTimeMillis();
        boolean result = hasMatchingEntry(key, null, null, !isSwitchEnabled());
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same as hasEntryFor, but passes the slot and page ids so whitelisted keys are matched on
     * position id or page url.
     */
    public boolean hasMatchingEntryFor(final String key, final String slotId, final String pageId) {
        long methodStartTime = System.currentTimeMillis();
        boolean result = hasMatchingEntry(key, slotId, pageId, !isSwitchEnabled());
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Merges the entries with no exclusion set, so finished entries are merged too; mergeEntries
     * clears the passed set afterwards, so it must be mutable and the caller ends up holding an
     * empty set.
     */
    public void storeEntries(final String key, final Set<CachedLoader> entries) {
        long methodStartTime = System.currentTimeMillis();
        mergeEntries(key, entries, null);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view, not a copy, so later adds, trims and clears in this
     * cache show through it.
     */
    public Collection<ConcurrentSkipListSet<CachedLoader>> getAllSlots() {
        long methodStartTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedLoader>> values = slotMap.values();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * Returns the live set for the id without pruning, so expired or finished entries may still be
     * in it; null when the id is null or not mapped.
     */
    public Set<CachedLoader> peekEntries(final String slotId) {
        long methodStartTime = System.currentTimeMillis();
        Set<CachedLoader> result = getEntries(slotId, false);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks up to two loaders for a request and returns them in a fixed two-slot array. Entries
     * are scanned in set order; expired ones are removed and reloaded, finished ones are removed,
     * cache-valid ones are skipped when the request asks for cached only, and the rest are picked.
     * When the request names a slot or page, pickBestEntry's choice is then placed into the
     * result. Picked entries stay in the set.
     */
    public AdLoader[] acquireLoaderPair(final AdConfig10 requestBuilder) {
        long methodStartTime = System.currentTimeMillis();

        final String key = requestBuilder.getKey();
        final boolean verbose = requestBuilder.isEnabled();
        final String slotId = requestBuilder.getLabel();
        final String pageId = requestBuilder.getPageUrl();
        final AdLoader desiredLoader = requestBuilder.getLoader();
        final boolean readyOnly = requestBuilder.isCached();

        // Always length two; any slot not filled stays null, so a miss returns an array of two
        // nulls rather than null.
        final AdLoader[] results = new AdLoader[2];

        // The request key must be non-null, because containsKey on the concurrent map throws for
        // null.
        if (!slotMap.containsKey(key)) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718889L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return results;
        }

        final ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(key);
        if (adSet == null || adSet.isEmpty()) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718889L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return results;
        }

        // Pruning first removes expired and finished entries, reporting them, and a prune that
        // empties the set ends the call with no picks.
        pruneEntries(adSet);
        if (adSet.isEmpty()) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718889L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return results;
        }

        // The skip-list iterator is weakly consistent and supports remove, so entries can be
        // dropped during the scan without ConcurrentModificationException, and entries added by
        // other threads may or may not be seen.
        final Iterator<CachedLoader> iterator = adSet.iterator();
        int foundCount = 0;
        CachedLoader lastSelected = null;

        TimedLog.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Filtering by slot or page applies only when the key starts with the decoded prefix and
        // the slot id is on the config whitelist; otherwise every entry is a candidate.
        boolean useCache = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && AdConfigManager2.getInstance().isInWhitelist(slotId);

        // The loop ends once two loaders are picked or the set runs out; skipped and removed
        // entries do not count toward the two.
        while (iterator.hasNext() && foundCount < 2) {
            TimedLog.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + foundCount);
            final CachedLoader adItem = iterator.next();
            final AdLoader currentLoader = adItem.loader;

            // Without the cache filter every entry is considered; otherwise only matching slot or page.
            boolean match = !useCache
                    || !TextUtils.isEmpty(currentLoader.getPositionId()) && currentLoader.getPositionId().equals(slotId)
                    || !TextUtils.isEmpty(currentLoader.getPageUrl()) && currentLoader.getPageUrl().equals(pageId);
            if (!match) continue;

            // Expiry is checked again here even though the set was just pruned, because the set is
            // shared and entries can expire between the two steps.
            if (adItem.isExpired()) {
                if (SdkCore.isDebugMode()) {
                    if (verbose) {
                        TimedLog.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        TimedLog.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The expired entry is removed through the iterator and reloaded with no reference
                // loader; unlike acquireLoader, this path sends no status event for it.
                iterator.remove();
                reloadAfterRemoval(currentLoader, null);

            } else if (currentLoader.isFinished()) {
                if (SdkCore.isDebugMode()) {
                    if (verbose) {
                        TimedLog.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        TimedLog.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // A finished entry is removed without a reload or a status event.
                iterator.remove();

            } else if (readyOnly && AdLoaderCache.isCacheValid(currentLoader)) {
                // This branch is reached only when the request asks for cached-only and the
                // loader's cache is still valid; the entry is skipped and stays in the set.
                TimedLog.debug(this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                key + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                currentLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                currentLoader.getSlotIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                currentLoader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Skipping the request's own desired loader reports nothing, while any other
                // skipped cache-valid loader gets a session-start report with value 1.
                if (desiredLoader != null && currentLoader == desiredLoader) {
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    currentLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    EventReporter3.reportSessionStart(currentLoader.getPositionConfig(), 1);
                }
            } else {
                if (SdkCore.isDebugMode()) {
                    if (verbose) {
                        TimedLog.info(this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        TimedLog.info(this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                if (SdkCore.isDebugMode()) {
                    TimedLog.info(this.logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.toString());
                }
                // The picked entry is not removed from the set; only its position score is set to
                // -1.0 before it goes into the result.
                currentLoader.getPositionConfig().setScore(-1.0D);

                // foundCount is at most one here because the loop stops at two, so the write stays
                // inside the array.
                results[foundCount] = currentLoader;
                foundCount++;

                // Remembers the entry picked last; with two picks it is the second, and
                // pickBestEntry uses it as its default.
                lastSelected = adItem;
            }
        }

        // Reordering happens only when at least one loader was picked and the request names a slot
        // or a page; otherwise the scan order is kept.
        if (foundCount > 0 && (!TextUtils.isEmpty(slotId) || !TextUtils.isEmpty(pageId))) {
            final CachedLoader bestItem = pickBestEntry(requestBuilder, lastSelected, adSet);

            // With two picks, say A and B at equal priority: a best C that is neither gives [C, A]
            // and drops B; at different priorities it gives [A, C]. If the best is B and the
            // priorities match, the result becomes [B, A]. If the best is A, the order is kept.
            if (foundCount == 2) {
                AdLoader best = bestItem.loader;
                AdLoader loader1 = results[0];
                AdLoader loader2 = results[1];

                if (best != loader1 && best != loader2) {
                    if (loader1.getPriority() == loader2.getPriority()) {
                        results[0] = best;
                        results[1] = loader1;
                    } else {
                        results[1] = best;
                    }
                } else if (loader1.getPriority() == loader2.getPriority() && loader2 == best) {
                    // Swap so the preferred second pick comes first when both share a priority.
                    AdLoader temp = results[0];
                    results[0] = loader2;
                    results[1] = temp;
                }
            } else {
                // With one pick, the best entry simply replaces it, which may be a different
                // loader from the one the scan chose.
                results[0] = bestItem.loader;
            }
        }

        // When the request's isEnabled() is false, every returned loader gets release() called
        // before the array is handed back.
        if (!verbose) {
            for (AdLoader loader : results) {
                if (loader != null) {
                    loader.release();
                }
            }
        }

        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    /**
     * Finds the first live loader in the set stored under slotId whose own slot id equals key and
     * whose state matches desiredState, as isLoaderReady judges it. It does not prune and removes
     * nothing; expired or finished entries are just passed over. It returns null for a null key,
     * an unmapped slotId or no match.
     */
    public AdLoader findReadyLoader(final String slotId, final String key, final int desiredState) {
        long methodStartTime = System.currentTimeMillis();
        if (key == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718889L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // slotId must be non-null, since the concurrent map throws on containsKey(null); only key
        // is checked above.
        if (!slotMap.containsKey(slotId)) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718889L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(slotId);
        if (adSet == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718889L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Entries are tried in set order, so when several match, the one that sorts first wins.
        for (CachedLoader adItem : adSet) {
            if (!adItem.isExpired()) {
                AdLoader loader = adItem.loader;
                if (loader != null && !loader.isFinished()) {
                    // key is compared with the loader's slot id, not with the map key.
                    if (!key.equals(loader.getSlotId())) continue;
                    if (isLoaderReady(loader, desiredState)) {
                        long methodEndTime = System.currentTimeMillis();
                        if (methodEndTime - methodStartTime > 1715053718889L) {
                            System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return loader;
                    }
                }
            }
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns one loader for a request, or null. It prunes the set, then scans it in order:
     * expired entries are reported with reason 1, removed and reloaded; finished ones are reported
     * with reason 2 and removed. For the first other entry that passes the filters, pickBestEntry
     * may swap in a better-placed entry of equal priority. That loader is returned and stays in
     * the set. If the removals empty the set, onSlotEmptied is called.
     */
    public AdLoader acquireLoader(final AdConfig10 requestBuilder) {
        final long startTime = System.currentTimeMillis();

        final String key = requestBuilder.getKey();
        final boolean verbose = requestBuilder.isEnabled();
        final String slotId = requestBuilder.getLabel();
        final String pageId = requestBuilder.getPageUrl();
        final AdLoader desiredLoader = requestBuilder.getLoader();
        final boolean readyOnly = requestBuilder.isCached();
        // isVisible() feeds the idle filter: when it is false and isSkipAd() is true, idle loaders
        // are passed over.
        final boolean enable = requestBuilder.isVisible();

        if (!slotMap.containsKey(key)) {
            final long endTime = System.currentTimeMillis();
            final long executionTime = endTime - startTime;
            if (executionTime > 1715053718889L) {
                System.out.println(
                        executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        final ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(key);
        if (adSet == null || adSet.isEmpty()) {
            final long endTime = System.currentTimeMillis();
            final long executionTime = endTime - startTime;
            if (executionTime > 1715053718889L) {
                System.out.println(
                        executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A set emptied by the prune returns null at once, and pruneEntries has already called
        // onSlotEmptied for it.
        pruneEntries(adSet);
        if (adSet.isEmpty()) {
            final long endTime = System.currentTimeMillis();
            final long executionTime = endTime - startTime;
            if (executionTime > 1715053718889L) {
                System.out.println(
                        executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Set once the desired loader was picked but skipped because its cache is still valid.
        boolean desiredSkipped = false;
        // Iterator removal is supported on the skip-list set and does not disturb the ongoing
        // scan.
        final Iterator<CachedLoader> iterator = adSet.iterator();
        // Set only after an expired or finished entry was handled, because every other path leaves
        // the loop body with continue or return; so it means that at least one removal happened.
        boolean keyMatched = false;
        // Holds the slot index of the last loader looked at, passed to onSlotEmptied if the set
        // ends up empty; -1 only if the loop never ran.
        int slotIndex = -1;

        boolean useCache = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && AdConfigManager2.getInstance().isInWhitelist(slotId);

        // Unlike acquireLoaderPair, this loop returns on the first usable entry, so at most one
        // loader is handed out.
        while (iterator.hasNext()) {
            final CachedLoader adItem = iterator.next();
            AdLoader currentLoader = adItem.loader;
            slotIndex = currentLoader.getSlotIndex();

            boolean match = !useCache
                    || !TextUtils.isEmpty(currentLoader.getPositionId()) && currentLoader.getPositionId().equals(slotId)
                    || !TextUtils.isEmpty(currentLoader.getPageUrl()) && currentLoader.getPageUrl().equals(pageId);

            if (!match) continue;

            // Expiry is re-checked here because the set is shared and entries can expire after the
            // prune.
            if (adItem.isExpired()) {
                if (SdkCore.isDebugMode()) {
                    if (verbose) {
                        TimedLog.info(this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey()) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        TimedLog.info(this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey()) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Reason 1 marks removal for expiry and reason 2 removal of a finished loader;
                // pruneEntries sends the same codes.
                reportLoaderState(currentLoader, 1);
                iterator.remove();
                reloadAfterRemoval(currentLoader, null);

            } else if (currentLoader.isFinished()) {
                if (SdkCore.isDebugMode()) {
                    if (verbose) {
                        TimedLog.info(this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey()) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        TimedLog.info(this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey()) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // The finished entry is reported and removed but not reloaded.
                reportLoaderState(currentLoader, 2);
                iterator.remove();

            } else {
                final String slotInfo = slotId;
                final String pageInfo = pageId;

                TimedLog.info(this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotInfo +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + pageInfo);

                // With the request not visible and isSkipAd() true, an idle loader (state 0, not
                // destroyed) is skipped and left in the set.
                if (!enable && isSwitchEnabled() && isIdle(currentLoader)) {
                    TimedLog.info(this.logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    key + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() == null ? "" : currentLoader.getAdSource().getPlacementKey()) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // pickBestEntry starts from this entry and may return another live entry of the
                // same priority whose position id or page url fits the request better; with
                // neither id set it returns this entry unchanged.
                currentLoader = pickBestEntry(requestBuilder, adItem, adSet).loader;

                // pickBestEntry already drops cache-valid candidates when the request is
                // cached-only, so a cache-valid loader here is the default entry itself; it is
                // skipped and the scan moves to the next entry.
                if (readyOnly && AdLoaderCache.isCacheValid(currentLoader)) {
                    TimedLog.debug(this.logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSlotIndex() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSlotId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Skipping the request's desired loader only sets the flag; the session-start
                    // report for it is deferred until another loader is actually returned.
                    if (desiredLoader != null && currentLoader == desiredLoader) {
                        desiredSkipped = true;
                        continue;
                    }
                    EventReporter3.reportSessionStart(currentLoader.getPositionConfig(), 1);
                    continue;
                }

                // When a loader other than the skipped desired one is returned, the desired
                // loader's session start is reported now. For example, if desired D is cache-valid
                // and is skipped, and then E is picked, D is reported once here.
                if (desiredSkipped && currentLoader != desiredLoader) {
                    EventReporter3.reportSessionStart(desiredLoader.getPositionConfig(), 1);
                }

                if (SdkCore.isDebugMode()) {
                    if (verbose) {
                        TimedLog.info(this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() != null ? currentLoader.getAdSource().getPlacementKey() : "") +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        TimedLog.info(this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getAdSource() != null ? currentLoader.getAdSource().getPlacementKey() : "") +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                if (SdkCore.isDebugMode()) {
                    TimedLog.info(this.logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.toString());
                }

                // A request whose isEnabled() is false releases the loader before it is returned.
                if (!verbose) {
                    currentLoader.release();
                }
                // The returned entry is not removed from the set; only its position score is reset
                // to -1.0.
                currentLoader.getPositionConfig().setScore(-1.0D);

                final long endTime = System.currentTimeMillis();
                final long executionTime = endTime - startTime;
                if (executionTime > 1715053718889L) {
                    System.out.println(
                            executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return currentLoader;
            }

            // Only reached after the expired or finished branch, so a true value means this call
            // removed something.
            keyMatched = true;
        }

        // Calls onSlotEmptied only if this call's own removals left the set empty, not when the
        // set was already empty.
        if (keyMatched && adSet.size() == 0) {
            onSlotEmptied(slotIndex);
        }

        final long endTime = System.currentTimeMillis();
        final long executionTime = endTime - startTime;
        if (executionTime > 1715053718889L) {
            System.out.println(
                    executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Counts a slot's entries after pruning: with completed true, every entry with a loader
     * counts; with false, only loaders that are not idle. For example, three live entries with one
     * idle give 3 or 2. A null or unmapped slot id gives 0.
     */
    public int countEntries(final String slotId, final boolean completed) {
        long methodStartTime = System.currentTimeMillis();
        if (slotId == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!slotMap.containsKey(slotId)) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(slotId);
        // Pruning first means expired and finished entries are never counted, and may be reported
        // and reloaded as a side effect of counting.
        if (adSet != null && !adSet.isEmpty()) {
            pruneEntries(adSet);
        }
        List<CachedLoader> filteredItems = new ArrayList<>();
        if (adSet != null) {
            final Iterator<CachedLoader> iterator = adSet.iterator();
            while (iterator.hasNext()) {
                final CachedLoader adItem = iterator.next();
                final AdLoader adLoader = adItem.loader;
                if (adLoader != null) {
                    // The completed flag widens the count to idle loaders too; it does not select
                    // finished ones, which the prune has already removed.
                    if (completed) {
                        filteredItems.add(adItem);
                    } else if (!isIdle(adLoader)) {
                        filteredItems.add(adItem);
                    }
                }
            }
        }
        int resultCount = filteredItems.size();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCount;
    }

    /**
     * Lists every slot whose key does not start with the decoded prefix, as the key, a separator,
     * the set's text form and two newlines; dumpPrefixedSlots covers the other keys.
     */
    public String dumpSlots() {
        long methodStartTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : slotMap.keySet()) {
            // Keys with the decoded prefix are left out here and listed only by dumpPrefixedSlots.
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            // The key may be removed between keySet iteration and get, so a null set is skipped.
            ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(key);
            if (adSet != null) {
                buffer.append(key);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buffer.append(adSet.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        String result = buffer.toString();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The counterpart of dumpSlots: lists only keys that start with the decoded prefix, in the
     * same format.
     */
    public String dumpPrefixedSlots() {
        long methodStartTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : slotMap.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(key);
                if (adSet != null) {
                    buffer.append(key);
                    buffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    buffer.append(adSet.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String result = buffer.toString();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds a loaded ad under a key. Null, not-overridden and finished loaders are ignored.
     * Otherwise the ad source's flags decide what is marked on the loader and whether the set is
     * trimmed. The stored entry wraps loader.getFallbackLoader(), not loader itself. Afterwards
     * slot indexes are renumbered from 0 or 1.
     */
    public void addLoader(final String key, final AdLoader loader) {
        long methodStartTime = System.currentTimeMillis();
        if (loader == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A loader whose isOverridden() is false is only logged and never stored.
        if (!loader.isOverridden()) {
            if (SdkCore.isDebugMode()) {
                TimedLog.info(this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdSource() != null ? loader.getAdSource().getPlacementKey() : "") +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A finished loader is only logged, so it never enters a set through this path.
        if (loader.isFinished()) {
            if (SdkCore.isDebugMode()) {
                TimedLog.info(this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdSource() != null ? loader.getAdSource().getPlacementKey() : "") +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Decides whether trimSlot runs once the entry is added; some branches also change the
        // loader's own state first.
        boolean reschedule;
        final BaseAdLoader adSource = loader.getAdSource();
        if (adSource != null) {
            // Either flag marks the loader finished and still allows the trim.
            if (adSource.hasFlagThirtyTwo() || adSource.isFlag16Set()) {
                loader.markFinished();
                reschedule = true;
            } else if (adSource.isRetryable()) {
                // A retryable source schedules a retry on the loader and skips the trim.
                loader.scheduleRetry();
                reschedule = false;
            } else if (!adSource.isSingleUse()) {
                reschedule = true;
            } else {
                // A single-use source marks the loader used and skips the trim; a source that is
                // not single-use only allows the trim.
                loader.markUsed();
                reschedule = false;
            }
        } else {
            // With no ad source, nothing is marked and the set is trimmed.
            reschedule = true;
        }

        // The entry stored in the set wraps this fallback loader, while the flags above acted on
        // loader itself.
        final AdLoader fallbackLoader = loader.getFallbackLoader();
        ConcurrentSkipListSet<CachedLoader> adSet;

        // A missing key gets a new set that is put into the map straight away; the concurrent map
        // cannot hold null values, so the null check only guards a get that races with removal.
        if (slotMap.containsKey(key)) {
            adSet = slotMap.get(key);
            if (adSet == null) {
                adSet = new ConcurrentSkipListSet<>();
            }
        } else {
            adSet = new ConcurrentSkipListSet<>();
            slotMap.put(key, adSet);
        }

        // If an entry that compares equal is already in the set, add leaves the set unchanged.
        final CachedLoader newItem = CachedLoader.create(fallbackLoader);
        adSet.add(newItem);

        if (SdkCore.isDebugMode()) {
            TimedLog.info(this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getLoaderKey() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + (fallbackLoader.getAdSource() != null ? fallbackLoader.getAdSource().getPlacementKey() : "") +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // trimSlot gets loader, not the fallback, as its context loader for the reload-flag
        // checks.
        if (reschedule) {
            trimSlot(adSet, loader);
        }

        // Numbering starts at 1 only when the source has its reload flag set and the loader has a
        // device id; otherwise at 0. For example, three entries become 1, 2, 3 or 0, 1, 2 in set
        // order.
        final boolean shouldSort = adSource != null && adSource.hasReloadFlag() && loader.getDeviceId() != null;
        assignPositions(adSet, shouldSort ? 1 : 0);

        // Puts the set back so the key maps to the instance just changed, also in the case where
        // get returned null and a new set was made.
        slotMap.put(key, adSet);

        if (SdkCore.isDebugMode()) {
            TimedLog.info(this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.toString());
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the entry holding the given loader from the set under the key named slotIndex. A
     * direct remove is tried first; if that fails, the set is rebuilt without any entry holding
     * the same loader object. Null, unmapped or empty slots are left alone.
     */
    public void removeEntry(final String slotIndex, final AdLoader loader) {
        long methodStartTime = System.currentTimeMillis();

        // Logged before the null check, so even a null key is logged.
        TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIndex);

        if (slotIndex == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718889L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!slotMap.containsKey(slotIndex)) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(slotIndex);
        if (SdkCore.isDebugMode()) {
            TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.toString());
        }

        // An empty set returns early; no rebuild happens.
        if (adSet.isEmpty()) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A fresh wrapper is removed by value, so this succeeds only when the set's ordering finds
        // it equal to the stored entry.
        CachedLoader adItem = CachedLoader.create(loader);
        boolean result = adSet.remove(adItem);
        TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

        if (result) {
            TimedLog.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIndex +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdSource() == null ? "" : loader.getAdSource().getPlacementKey()) +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (SdkCore.isDebugMode()) {
                TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.toString());
            }

        } else {
            // The fallback swaps the map value for a new set, so anyone still holding the old set,
            // for example from peekEntries or getAllSlots, no longer sees this slot's changes.
            putSlotExcluding(slotIndex, adSet, adItem);
            if (SdkCore.isDebugMode()) {
                TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotMap.get(slotIndex).toString());
            }
        }

        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live set for a slot, or null for a null or unmapped id; with completed true it
     * is pruned first, so expired and finished entries are gone before the caller sees it.
     */
    public Set<CachedLoader> getEntries(final String slotId, final boolean completed) {
        long methodStartTime = System.currentTimeMillis();

        if (slotId == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (!slotMap.containsKey(slotId)) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        final ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(slotId);
        // An empty set is not pruned, since there is nothing to drop.
        if (completed && adSet != null && adSet.size() > 0) {
            pruneEntries(adSet);
        }

        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSet;
    }

    /**
     * A loader counts as idle when it is non-null, in state 0 and not destroyed; null gives false.
     */
    public boolean isIdle(final AdLoader loader) {
        long methodStartTime = System.currentTimeMillis();
        boolean result = loader != null && loader.getState() == 0 && !loader.isDestroyed();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the isSkipAd() switch from the config singleton on every call, so a change takes
     * effect at once; hasEntryFor passes its inverse as the enable flag.
     */
    public boolean isSwitchEnabled() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = AdConfigManager2.getInstance().isSkipAd();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Chooses, among live entries of the same priority as defaultValue, the one that best fits the
     * request. Entries with the request's position id come first, then those with its page url,
     * and ties go to the earlier load time. With neither id set, or no other candidate,
     * defaultValue is returned; it must be non-null whenever an id is set.
     */
    private CachedLoader pickBestEntry(AdConfig10 requestBuilder, CachedLoader defaultValue, ConcurrentSkipListSet<CachedLoader> adSet) {
        long methodStartTime = System.currentTimeMillis();

        final String slotIndex = requestBuilder.getKey();
        final String slotId = requestBuilder.getLabel();
        final String pageId = requestBuilder.getPageUrl();
        final boolean enable = requestBuilder.isVisible();
        final boolean isLocalTask = requestBuilder.isCached();

        CachedLoader resultItem = defaultValue;

        // With no slot or page id there is nothing to match, so defaultValue is returned as is.
        if (!TextUtils.isEmpty(slotId) || !TextUtils.isEmpty(pageId)) {
            final List<CachedLoader> matchingItems = new ArrayList<>();

            // The default entry's priority is the only one candidates may share; the scan stops at
            // the first live candidate with another priority.
            final double defaultPriority = defaultValue.loader.getPriority();

            final Iterator<CachedLoader> iterator = adSet.iterator();
            while (iterator.hasNext()) {
                final CachedLoader adItem = iterator.next();
                final AdLoader adLoader = adItem.loader;
                // Expired or finished entries and the default itself are passed over without
                // ending the scan.
                if (adLoader == null || adItem.isExpired() || adLoader.isFinished()) continue;
                if (adItem == defaultValue) continue;

                // Same visibility filter as acquireLoader: when the request is not visible and
                // isSkipAd() is true, idle loaders are not candidates.
                if (!enable && isSwitchEnabled() && isIdle(adLoader)) {
                    TimedLog.info(this.logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIndex
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (adLoader.getAdSource() == null ? "" : adLoader.getAdSource().getPlacementKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // For cached-only requests, loaders with a valid cache are not candidates; the
                // default is not checked against this rule.
                if (isLocalTask && AdLoaderCache.isCacheValid(adLoader)) continue;

                // The scan stops at the first candidate whose priority differs from the default entry.
                if (defaultPriority == adLoader.getPriority()) {
                    // The default joins the list only once a first same-priority candidate turns
                    // up, so a lone default yields no list and is returned directly.
                    if (matchingItems.size() == 0) {
                        matchingItems.add(defaultValue);
                    }
                    matchingItems.add(adItem);
                } else {
                    break;
                }
            }

            // An empty list means no other candidate qualified, and defaultValue stays the result.
            if (matchingItems.size() > 0) {
                // Example: with the request's slot id S, entries E (position S, loaded at 100), F
                // (position S, loaded at 20) and default D (other position) sort as F, E, D, so F
                // is chosen.
                Collections.sort(matchingItems, (o1, o2) -> {
                    long methodStart = System.currentTimeMillis();
                    int result;
                    boolean firstSameSlot = !TextUtils.isEmpty(o1.loader.getPositionId()) && o1.loader.getPositionId().equals(slotId);
                    boolean secondSameSlot = !TextUtils.isEmpty(o2.loader.getPositionId()) && o2.loader.getPositionId().equals(slotId);

                    boolean firstSamePage = (o1.loader.getPageUrl() != null) && o1.loader.getPageUrl().equals(pageId);
                    boolean secondSamePage = (o2.loader.getPageUrl() != null) && o2.loader.getPageUrl().equals(pageId);

                    if (firstSameSlot && secondSameSlot) {
                        result = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
                        long methodEnd = System.currentTimeMillis();
                        long executionTime = methodEnd - methodStart;
                        if (executionTime > 1715053718891L) {
                            System.out.println(
                                    executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else if (firstSameSlot) {
                        long methodEnd = System.currentTimeMillis();
                        long executionTime = methodEnd - methodStart;
                        if (executionTime > 1715053718891L) {
                            System.out.println(
                                    executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (secondSameSlot) {
                        long methodEnd = System.currentTimeMillis();
                        long executionTime = methodEnd - methodStart;
                        if (executionTime > 1715053718891L) {
                            System.out.println(
                                    executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else if (firstSamePage && secondSamePage) {
                        result = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
                        long methodEnd = System.currentTimeMillis();
                        long executionTime = methodEnd - methodStart;
                        if (executionTime > 1715053718891L) {
                            System.out.println(
                                    executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else if (firstSamePage) {
                        long methodEnd = System.currentTimeMillis();
                        long executionTime = methodEnd - methodStart;
                        if (executionTime > 1715053718891L) {
                            System.out.println(
                                    executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (secondSamePage) {
                        long methodEnd = System.currentTimeMillis();
                        long executionTime = methodEnd - methodStart;
                        if (executionTime > 1715053718891L) {
                            System.out.println(
                                    executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else {
                        result = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
                        long methodEnd = System.currentTimeMillis();
                        long executionTime = methodEnd - methodStart;
                        if (executionTime > 1715053718891L) {
                            System.out.println(
                                    executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                });

                logCandidates(matchingItems, slotIndex, slotId, pageId);

                // The head of the sorted list is the choice; it may be the default itself.
                resultItem = matchingItems.get(0);
                TimedLog.info(this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIndex
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultItem.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + resultItem.loader.getLoaderKey());
            } else {
                // Reached when no candidate shared the default's priority, so the default is kept.
                TimedLog.info(this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIndex
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultValue.loader.getLoaderKey());
            }
        }

        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultItem;
    }

    /**
     * Builds one log message listing the request's key, slot and page ids, then each candidate's
     * position id, page url, loader key, record name, price and load time. Each loader must have a
     * non-null record.
     */
    private void logCandidates(List<CachedLoader> candidates, String slotIndex, String slotId, String pageId) {
        long methodStartTime = System.currentTimeMillis();

        final StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slotIndex)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slotId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(pageId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);

        // Candidates are written in the order pickBestEntry sorted them, so the first one listed
        // is the one chosen.
        for (CachedLoader adItem : candidates) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adItem.loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adItem.loader.getPageUrl()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adItem.loader.getLoaderKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adItem.loader.getRecord().getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adItem.loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adItem.getLoadTime()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.info(logTag, logBuilder.toString());

        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes consecutive slot indexes onto the loaders in set order, starting from reloadIndex;
     * for example, four entries starting at 1 get 1, 2, 3, 4. A null set is ignored.
     */
    private void assignPositions(final ConcurrentSkipListSet<CachedLoader> adSet, int reloadIndex) {
        long methodStartTime = System.currentTimeMillis();
        if (adSet == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set order decides the numbering, so an entry added later may shift the indexes of
        // entries that sort after it.
        for (CachedLoader adItem : adSet) {
            final AdLoader adLoader = adItem.loader;
            adLoader.setSlotIndex(reloadIndex);
            reloadIndex++;
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Caps a set at the configured maximum when it holds more. Unpinned entries and pinned entries
     * that are busy or finished are kept. Pinned expired entries are removed and reloaded. Pinned
     * idle ones are ranked by price, and those past the cap are removed unless a reload flag or a
     * remaining count keeps them. So the set can stay above the cap.
     */
    private void trimSlot(final ConcurrentSkipListSet<CachedLoader> adSet, final AdLoader newLoader) {
        long methodStartTime = System.currentTimeMillis();
        // The public disabled flag turns trimming off entirely.
        if (disabled) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adSet == null || adSet.size() < 1) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The context loader is the newly added one, or else the first entry's loader; it is used
        // only for the source reload-flag check on entries over the cap.
        AdLoader contextLoader = newLoader;
        if (contextLoader == null) {
            contextLoader = adSet.first().loader;
        }

        // The cap is read from the config's getMaxRetries(); nothing happens unless the size is
        // strictly greater.
        final int maxEntries = AdConfigManager2.getInstance().getMaxRetries();
        if (adSet.size() > maxEntries) {
            final ConcurrentSkipListSet<CachedLoader> retainedSet = new ConcurrentSkipListSet<>();
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEntries + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.size());

            // The first entry before any removal serves as the reference loader for every reload
            // started below.
            final CachedLoader anchorItem = adSet.first();
            final ArrayList<CachedLoader> eligibleItems = new ArrayList<>();

            final Iterator<CachedLoader> iterator = adSet.iterator();
            while (iterator.hasNext()) {
                final CachedLoader adItem = iterator.next();
                final AdLoader currentLoader = adItem.loader;

                // Unpinned entries are always kept and are not counted against the cap.
                if (!currentLoader.isPinned()) {
                    retainedSet.add(adItem);
                } else if (adItem.isExpired()) {
                    // Pinned expired entries are removed from the live set at once and reloaded
                    // with the anchor as reference.
                    final boolean result = adSet.remove(adItem);
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + result +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(adItem.hashCode()));
                    reloadAfterRemoval(currentLoader, anchorItem.loader);
                } else if (currentLoader.getState() == 0 && !currentLoader.isFinished()) {
                    eligibleItems.add(adItem);
                } else {
                    // Pinned loaders in another state, or finished ones, are kept as they are.
                    retainedSet.add(adItem);
                }
            }

            // Highest price first; equal prices keep the earlier loaded entry last.
            Collections.sort(eligibleItems, (o1, o2) -> {
                long methodStart = System.currentTimeMillis();
                int comparisonResult;
                if (o1.loader.getPrice() > o2.loader.getPrice()) {
                    comparisonResult = -1;
                    long methodEnd = System.currentTimeMillis();
                    long executionTime = methodEnd - methodStart;
                    if (executionTime > 1715053718891L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    if (o1.loader.getPrice() < o2.loader.getPrice()) {
                        comparisonResult = 1;
                        long methodEnd = System.currentTimeMillis();
                        long executionTime = methodEnd - methodStart;
                        if (executionTime > 1715053718891L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // With equal prices the entry loaded later sorts first; for example,
                        // prices 5, 3, 3 loaded at 10, 20, 30 order as 5, the 3 at 30, then the 3
                        // at 20.
                        comparisonResult = o1.getLoadTime() <= o2.getLoadTime() ? 1 : -1;
                        long methodEnd = System.currentTimeMillis();
                        long executionTime = methodEnd - methodStart;
                        if (executionTime > 1715053718891L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
                return comparisonResult;
            });

            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eligibleItems.size());
            // Only the idle pinned group is measured against the cap; if it fits, all of it is
            // kept.
            if (eligibleItems.size() > maxEntries) {
                int count = 0;
                for (final CachedLoader adItem : eligibleItems) {
                    count++;
                    if (count <= maxEntries) {
                        retainedSet.add(adItem);
                    } else {
                        final AdLoader currentLoader = adItem.loader;

                        // A kept-over-cap entry survives if the context loader's source flags it
                        // for reload, if its own secondary source does, or if its remaining count
                        // is above zero.
                        final boolean hasReloadFlag = contextLoader.getAdSource() != null
                                && contextLoader.getAdSource().isReloadFlagSet(currentLoader);

                        final boolean positionReloadFlag = currentLoader.getSecondaryAdSource() != null
                                && currentLoader.getSecondaryAdSource().isReloadFlagSet(currentLoader);

                        // For example, with a cap of 2 and prices 5, 3, 1, the entry priced 1 is
                        // removed and reloaded only when both flag checks fail and its remaining
                        // count is 0 or less.
                        if (!hasReloadFlag && !positionReloadFlag && currentLoader.getRemainingCount() <= 0) {
                            final boolean result = adSet.remove(adItem);
                            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + result +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(adItem.hashCode()));
                            reloadAfterRemoval(currentLoader, anchorItem.loader);
                        } else {
                            retainedSet.add(adItem);
                            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(adItem.hashCode()));
                        }
                    }
                }
            } else {
                // When the idle group fits under the cap, nothing from it is removed.
                retainedSet.addAll(eligibleItems);
            }

            // Every scanned entry was either removed from adSet or added to retainedSet, so the
            // sizes differ only if a remove above returned false or the set changed meanwhile; the
            // clear and refill then leave exactly the retained entries.
            if (retainedSet.size() > 0 && retainedSet.size() != adSet.size()) {
                adSet.clear();
                adSet.addAll(retainedSet);
            }

            // The debug listing shows each remaining entry and its age in whole seconds, measured
            // against SystemClock.elapsedRealtime; for example, 125400 ms gives 125.
            if (SdkCore.isDebugMode()) {
                final Iterator<CachedLoader> debugIterator = adSet.iterator();
                while (debugIterator.hasNext()) {
                    final CachedLoader adItem = debugIterator.next();
                    final AdLoader currentLoader = adItem.loader;
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderKey() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(adItem.hashCode()) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader.getState() == 0) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ((SystemClock.elapsedRealtime() - adItem.getLoadTime()) / 1000L) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPrice());
                }
            }
        }

        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718891L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a new load for an entry just removed, but only when isSkipAd() is true, the loader is
     * in state 0 and it has an ad source; in every other case it only logs. referenceLoader is
     * passed through to AdLoadHelper2.loadAd and may be null.
     */
    private void reloadAfterRemoval(final AdLoader loader, final AdLoader referenceLoader) {
        long methodStartTime = System.currentTimeMillis();

        // With isSkipAd() false, nothing is reloaded; the two debug lines read loader's record and
        // ids, so loader must be non-null on this path.
        if (!AdConfigManager2.getInstance().isSkipAd()) {
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRecord().getName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + " " + loader.getLoaderKey() +
                            " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + " " + loader.getLoaderKey() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Loaders that are no longer in state 0 are not reloaded; only a final debug line is
        // written for them.
        if (loader != null && loader.getState() == 0) {
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRecord().getName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + " " + loader.getLoaderKey() +
                            " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A loader with no ad source cannot be reloaded, and only a warning is logged.
            if (loader.getAdSource() != null) {
                AdLoadHelper2.loadAd(loader, referenceLoader);
            } else {
                TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRecord().getName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + " " + loader.getLoaderKey() +
                            " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRecord().getName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + " " + loader.getLoaderKey() +
                        " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebuilds a slot's set without the entry whose loader is the same object as the given one,
     * then stores the rebuilt set under the key. It is used when removal by value fails.
     */
    private void putSlotExcluding(final String slotIndex, final ConcurrentSkipListSet<CachedLoader> adSet, final CachedLoader adItemToReplace) {
        long methodStartTime = System.currentTimeMillis();
        if (adItemToReplace == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TimedLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adItemToReplace.loader.getLoaderKey());

        // Works on a list copy so matching by loader identity does not depend on the set's
        // comparison.
        final List<CachedLoader> adList = new ArrayList<>(adSet);
        CachedLoader adItemToRemove = null;
        // Only the first entry holding that exact loader is dropped.
        for (CachedLoader adItem : adList) {
            if (adItem.loader == adItemToReplace.loader) {
                adItemToRemove = adItem;
                break;
            }
        }

        if (adItemToRemove != null) {
            adList.remove(adItemToRemove);
        }

        // Even with no match, the key is remapped to a new set holding the same entries, replacing
        // the old instance.
        slotMap.put(slotIndex, new ConcurrentSkipListSet<>(adList));
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the most expensive head entry among up to three related slots: a decoded prefix plus
     * the source's cache key value, a decoded prefix plus its error code string, and its placement
     * key. Without an ad source, all three keys are empty strings. For example, related heads
     * priced 2.0 and 3.5 return the 3.5 entry; with no related non-empty set the result is null.
     */
    private CachedLoader findReplacement(final CachedLoader adItem) {
        long methodStartTime = System.currentTimeMillis();
        final BaseAdLoader adSource = adItem.loader.getAdSource();
        String slotId2 = "";
        // Each key is built only when the entry's loader has an ad source.
        final String slotId = adSource != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.loader.getAdSource().getCacheKeyValue() : "";
        final String slotId1 = adItem.loader.getAdSource() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.loader.getAdSource().getErrorCodeString() : "";
        if (adItem.loader.getAdSource() != null) {
            slotId2 = adItem.loader.getAdSource().getPlacementKey();
        }

        CachedLoader resultItem = null;
        try {
            // Every map key is compared with all three candidates, so a slot counts once even if
            // it equals several of them.
            Iterator<String> iterator = slotMap.keySet().iterator();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                if (key.equals(slotId) || key.equals(slotId1) || key.equals(slotId2)) {
                    final ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(key);
                    if (adSet == null || adSet.size() == 0) continue;
                    // Only each set's first entry is compared; a pricier entry further down a set
                    // is not seen, and equal prices keep the head found first.
                    if (resultItem == null) {
                        resultItem = adSet.first();
                    } else {
                        if (resultItem.loader.getPrice() < adSet.first().loader.getPrice()) {
                            resultItem = adSet.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultItem;
    }

    /**
     * Returns the loader with the higher price, or the non-null one when the other is null; on
     * equal prices the first wins. For example, prices 2.0 and 2.0 return first, and 1.0 against
     * 4.5 return second.
     */
    private AdLoader higherPricedLoader(AdLoader first, AdLoader second) {
        long methodStartTime = System.currentTimeMillis();
        if (first == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        if (second == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        // A NaN price on the first loader fails the >= test, so second would be returned.
        if (!(first.getPrice() >= second.getPrice())) {
            first = second;
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * Prunes the slot, then reports whether any remaining loader is in a state above 0; null or
     * unmapped ids give false.
     */
    private boolean hasUsableEntries(final String slotId) {
        long methodStartTime = System.currentTimeMillis();
        if (slotId == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (!slotMap.containsKey(slotId)) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(slotId);
        if (adSet != null && !adSet.isEmpty()) {
            pruneEntries(adSet);
        }
        List<CachedLoader> filteredItems = new ArrayList<>();

        if (adSet != null) {
            final Iterator<CachedLoader> iterator = adSet.iterator();
            while (iterator.hasNext()) {
                final CachedLoader adItem = iterator.next();
                final AdLoader adLoader = adItem.loader;
                // State above 0 is the test for being in use; idle (state 0) loaders do not make
                // the slot usable.
                if (adLoader != null && adLoader.getState() > 0) {
                    filteredItems.add(adItem);
                }
            }
        }
        boolean result = !filteredItems.isEmpty();

        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Key-only form of hasMatchingEntry, so the whitelist match on position id and page url
     * compares against null ids.
     */
    public boolean hasAvailable(final String slotId, final boolean enable) {
        long methodStartTime = System.currentTimeMillis();
        boolean result = hasMatchingEntry(slotId, null, null, enable);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Empties the set under the key but leaves the key mapped to the empty set, so containsKey
     * stays true and the acquire methods return at their empty check. Removed entries are neither
     * reported nor reloaded.
     */
    public void clearSlot(final String key) {
        long methodStartTime = System.currentTimeMillis();
        if (key == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (slotMap.containsKey(key)) {
            ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(key);
            if (adSet != null) {
                // Clearing in place means holders of this set also see it empty.
                adSet.clear();
                if (SdkCore.isDebugMode()) {
                    TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.toString());
                }
            }
        }

        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a text of a slot's id followed by every entry's loader key, in set order.
     * reportLoaderState uses it as the position body. positionId must be non-null, since the
     * concurrent map's get throws on null.
     */
    public String getName(final String positionId) {
        long methodStartTime = System.currentTimeMillis();
        StringBuilder nameBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An unmapped id yields only the decoded opening text, with no id or keys after it.
        ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(positionId);
        if (adSet != null) {
            nameBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            nameBuilder.append(positionId);
            nameBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator<CachedLoader> iterator = adSet.iterator();
            while (iterator.hasNext()) {
                CachedLoader item = iterator.next();
                nameBuilder.append(item.loader.getLoaderKey());
                nameBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = nameBuilder.toString();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks a set and removes every expired or finished entry. Expired ones are reported with
     * reason 1 and reloaded with the priciest related head as reference; finished ones are
     * reported with reason 2 and only removed. Live entries are untouched. If anything was removed
     * and the set is now empty, onSlotEmptied gets the slot index of the last loader seen.
     */
    public void pruneEntries(final ConcurrentSkipListSet<CachedLoader> adSet) {
        long methodStartTime = System.currentTimeMillis();
        if (adSet == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718889L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int slotIndex = -1;
        boolean isPruned = false;
        // Removing from the skip-list set while iterating it is allowed; the weakly consistent
        // iterator just moves on.
        for (CachedLoader adItem : adSet) {
            final AdLoader loader = adItem.loader;
            slotIndex = loader.getSlotIndex();

            // Expiry is checked before finish, so an entry that is both is handled as expired and
            // is reloaded.
            if (adItem.isExpired()) {
                reportLoaderState(loader, 1);
                // The search runs before the removal, so it still sees this entry in its own set.
                final CachedLoader replacement = findReplacement(adItem);
                boolean result = adSet.remove(adItem);
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                AdLoader referenceLoader = replacement != null ? replacement.loader : null;
                reloadAfterRemoval(adItem.loader, referenceLoader);
            } else {
                // Entries that are neither expired nor finished are skipped and do not set
                // isPruned.
                if (!loader.isFinished()) {
                    continue;
                }
                reportLoaderState(loader, 2);
                adSet.remove(adItem);
            }
            isPruned = true;
        }
        // A set that was already empty, or had nothing to remove, does not trigger onSlotEmptied.
        if (isPruned && adSet.size() == 0) {
            onSlotEmptied(slotIndex);
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a status event for a loader with the given reason code; callers here use 1 for expired
     * and 2 for finished. When the ad source has a request id, the position body is first set to
     * the list of loader keys stored under that id.
     */
    private void reportLoaderState(final AdLoader loader, int reason) {
        long methodStartTime = System.currentTimeMillis();
        if (loader == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718889L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final AdPositionConfig position = loader.getPositionConfig();
        // With no ad source, requestId is null and the body is left alone; the event is still sent
        // with a null request id.
        String requestId = loader.getAdSource() != null ? loader.getAdSource().getRequestId() : null;
        if (!TextUtils.isEmpty(requestId)) {
            position.setBody(getName(requestId));
        }
        EventReporter3.sendStatusEvent(position, requestId, reason, loader.getLoaderKey());
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718889L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether a key has a usable entry after pruning. On whitelisted prefixed keys, an
     * entry must match the position id or page url, and idle ones are skipped unless enable is
     * true. Otherwise, enable true accepts any entry, and enable false needs one with state above
     * 0. A null, unmapped or empty key gives false.
     */
    public boolean hasMatchingEntry(String key, final String positionId, final String pageId, final boolean enable) {
        long methodStartTime = System.currentTimeMillis();
        if (key == null) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (slotMap.containsKey(key)) {
            ConcurrentSkipListSet<CachedLoader> adSet = slotMap.get(key);
            // Pruning here removes, reports and may reload entries, so even this query changes the
            // set.
            if (adSet != null && !adSet.isEmpty()) {
                pruneEntries(adSet);
            }

            if (adSet != null && !adSet.isEmpty()) {
                boolean useCache = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && AdConfigManager2.getInstance().isInWhitelist(positionId);

                // The whitelist is checked with positionId; key-only callers pass null for it.
                if (useCache) {
                    for (CachedLoader adItem : adSet) {
                        AdLoader loader = adItem.loader;

                        // When enable is false, idle entries cannot satisfy the match.
                        if (!enable && isIdle(loader)) continue;

                        boolean match = !TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(positionId)
                                || !TextUtils.isEmpty(loader.getPageUrl()) && loader.getPageUrl().equals(pageId);

                        if (match) {
                            long methodEndTime = System.currentTimeMillis();
                            if (methodEndTime - methodStartTime > 1715053718890L) {
                                System.out.println(
                                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else if (enable) {
                    // With no filter and enable true, any surviving entry is enough.
                    long methodEndTime = System.currentTimeMillis();
                    if (methodEndTime - methodStartTime > 1715053718890L) {
                        System.out.println(
                                methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    // With enable false and no filter, only an entry whose loader state is above 0
                    // counts; for example, a set holding only state-0 loaders gives false.
                    for (CachedLoader adItem : adSet) {
                        if (adItem.loader.getState() > 0) {
                            long methodEndTime = System.currentTimeMillis();
                            if (methodEndTime - methodStartTime > 1715053718890L) {
                                System.out.println(
                                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Adds source's entries to the set under key, creating the set if needed, then trims it and
     * clears source. When target is given, finished entries are first added to it, and any entry
     * in target, old or new, is then kept out of the slot. With a null target, every entry is
     * added, finished or not.
     */
    public void mergeEntries(final String key, final Set<CachedLoader> source, final Set<CachedLoader> target) {
        long methodStartTime = System.currentTimeMillis();
        TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null or empty source only logs, so no set is created for the key.
        if (source == null || source.isEmpty()) {
            TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718890L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Finished entries are collected into the exclusion set, if one was given.
        Iterator<CachedLoader> iterator = source.iterator();
        while (iterator.hasNext()) {
            final CachedLoader adItem = iterator.next();
            if (adItem != null && adItem.loader.isFinished() && target != null) {
                target.add(adItem);
            }
        }

        TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.toString());

        // get then put is not one atomic step; a set put by another thread in between would be
        // replaced.
        ConcurrentSkipListSet<CachedLoader> targetSet = slotMap.get(key);
        if (targetSet == null) {
            targetSet = new ConcurrentSkipListSet<>();
            slotMap.put(key, targetSet);
        }

        // With no exclusions, addAll merges everything; entries that compare equal to ones already
        // present are not added twice.
        if (target == null || target.size() == 0) {
            targetSet.addAll(source);
        } else {
            iterator = source.iterator();
            while (iterator.hasNext()) {
                final CachedLoader adItem = iterator.next();
                if (!target.contains(adItem)) {
                    targetSet.add(adItem);
                } else {
                    TimedLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        // The source's first entry in its own iteration order supplies the context loader for the
        // trim; source is non-empty here, so next() succeeds.
        final CachedLoader firstItem = source.iterator().next();

        // The trim runs every time, even when nothing new was added because all entries were
        // excluded.
        trimSlot(targetSet, firstItem.loader);

        TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetSet.toString());

        // Clearing the caller's set means entries live on only in the slot map, and a read-only
        // source set would throw here.
        source.clear();
        TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.toString());

        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715053718890L) {
            System.out.println(
                    methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds one shared instance of each store or registry type, created once when the class is
     * first used; the factory methods of the outer class return these.
     */
    public static class ProviderRegistry {
        private static final LoaderStore primaryProvider;
        private static final AdLoaderStore secondaryProvider;
        private static final AdLoaderRegistry tertiaryProvider;
        private static final AdLoaderRegistry2 quaternaryProvider;

        static {
            // Class initialization runs once per class loader and the fields are final, so every
            // getter returns the same object for the life of the process.
            primaryProvider = new AdLoaderCache3();
            secondaryProvider = new AdLoaderCache2();
            tertiaryProvider = new AdCacheImpl();
            quaternaryProvider = new AdLoaderRegistry3();
        }

        /**
         * Private so the holder is used only through its static getters.
         */
        private ProviderRegistry() {
        }

        /**
         * Returns the shared AdLoaderCache3, typed as LoaderStore.
         */
        public static LoaderStore getPrimaryProvider() {
            long methodStartTime = System.currentTimeMillis();
            LoaderStore result = primaryProvider;
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718888L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderStore getSecondaryProvider() {
            long methodStartTime = System.currentTimeMillis();
            AdLoaderStore result = secondaryProvider;
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718888L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderRegistry getTertiaryProvider() {
            long methodStartTime = System.currentTimeMillis();
            AdLoaderRegistry result = tertiaryProvider;
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718888L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderRegistry2 getQuaternaryProvider() {
            long methodStartTime = System.currentTimeMillis();
            AdLoaderRegistry2 result = quaternaryProvider;
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1715053718888L) {
                System.out.println(
                        methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
