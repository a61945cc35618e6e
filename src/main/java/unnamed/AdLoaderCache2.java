/*
 * Wraps the slot-keyed loader cache of AdCacheBase behind the AdLoaderStore interface. Each public
 * method records a start time, does its work and prints the elapsed milliseconds only when they
 * pass a fixed threshold. Most methods forward to a single base method, several after building an
 * AdConfig10 whose flags come from their arguments. copyFrom is the one with its own logic. It
 * reads another store's records for a slot, drops expired loaders, hands reward loaders priced at
 * or above the configured ratio to the shared AdCacheManager2 instance, and merges the rest into
 * this cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Reaches super.addLoader through this class's own addLoader and appendLoader in turn, so those
 * two overrides depend on each other.
 */
public final class AdLoaderCache2 extends AdCacheBase implements AdLoaderStore {

    @Override
    public void copyFrom(String slot, AdRecordStore recordStore) {
        // Start of the measure-then-print pattern that every public method below repeats.
        long start = System.currentTimeMillis();
        Set<CachedLoader> cachedLoaders = recordStore.getRecords(slot);
        // With no set, or an empty one, the method returns before mergeEntries, so this cache's
        // entries for the slot stay as they were.
        if (cachedLoaders == null || cachedLoaders.isEmpty()) {
            AdLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - start;
            // The print only happens when the elapsed milliseconds exceed this constant; the same
            // comparison follows every timed call below.
            if (time > 1715053718885L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Created before the switch check so that mergeEntries always gets a set, which stays
        // empty when filtering is skipped.
        Set<CachedLoader> loadersToRemove = new HashSet<>();
        // Filtering runs only when the switch is on and a ratio is configured; otherwise every
        // source record reaches mergeEntries untouched.
        if (AdConfigManager2.isSwitchOn()) {
            Double priceRatio = AdConfigManager2.getPriceRatio();
            if (priceRatio != null) {
                // Unboxed once, because each loader's price is compared against it in the loop.
                double ratio = priceRatio;
                AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio);
                for (CachedLoader entry : cachedLoaders) {
                    AdLoader loader = entry.loader;
                    //已经过期，要从缓存中删除
                    if (loader.isExpired()) {
                        loadersToRemove.add(entry);
                        continue;
                    }
                    // Its string form becomes the key under which the loader is added to the
                    // shared cache.
                    int superLoaderId = loader.getSuperLoaderId();
                    // The bound is inclusive: with ratio 2.0, a reward loader priced 2 moves to
                    // the shared cache and one priced 1 stays. Non-reward loaders stay whatever
                    // their price.
                    if (loader.isRewardAd() && loader.getAdPrice() >= ratio) {
                        AdLog.debug(logTag, loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPrice()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio);
                        //达到价格比例的交给共享缓存
                        AdCacheManager2.getInstance().addLoader(String.valueOf(superLoaderId), entry.loader);
                        // Marked so the loader is taken out of the source set and is not also
                        // merged into this cache.
                        loadersToRemove.add(entry);
                        continue;
                    }
                    // Non-reward loaders are only logged and remain in the set to be merged.
                    if (!loader.isRewardAd()) {
                        AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                //removeAll 未生效时逐个移除
                if (!loadersToRemove.isEmpty() && !cachedLoaders.removeAll(loadersToRemove)) {
                    // removeAll returns false when the set did not change, and in that case each
                    // marked entry is removed on its own.
                    for (CachedLoader entry : loadersToRemove) {
                        cachedLoaders.remove(entry);
                    }
                }
                AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoaders.size()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The filtered source set and the set of removed entries are both passed to the base
        // merge.
        mergeEntries(slot, cachedLoaders, loadersToRemove);

        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //清空广告槽关联的资源
    @Override
    public void removeGroup(String slot) {
        long start = System.currentTimeMillis();
        // Base work for the slot; only the timing is added here.
        clearSlot(slot);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //查询是否包含某种广告
    @Override
    public boolean containsLoader(String slot) {
        long start = System.currentTimeMillis();
        // Forwards to the base lookup for the slot.
        boolean result=hasEntryFor(slot);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CachedLoader> getRecords(String slot) {
        long start = System.currentTimeMillis();
        // Returns whatever the base peek gives for the slot, unchanged.
        Set<CachedLoader> result=peekEntries(slot);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String slot, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Forwards the slot and loader to the base removeEntry.
        removeEntry(slot, loader);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllRecordSets() {
        long start = System.currentTimeMillis();
        // Returns the base collection of per-slot sorted sets as given.
        Collection<? extends SortedSet<CachedLoader>> result=getAllSlots();
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CachedLoader> getFilteredRecords(String slot, boolean expiredOnly) {
        long start = System.currentTimeMillis();
        // The expiredOnly flag is passed straight to the base getEntries.
        Set<CachedLoader> result=getEntries(slot, expiredOnly);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String slot, boolean shouldRefresh) {
        long start = System.currentTimeMillis();
        // Enabled, with no preferred loader and not cached; shouldRefresh sets the visible flag.
        // acquireLoader makes the choice from this config.
        AdConfig10 config = AdConfig10.AdConfigBuilder.forKey(slot).withEnabled(true).withLoader(null).withCached(false).withVisible(shouldRefresh).build();
        AdLoader result = acquireLoader(config);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void pruneEntries(ConcurrentSkipListSet<CachedLoader> cachedLoaders) {
        long start = System.currentTimeMillis();
        // Keeps the base pruning and only adds timing.
        super.pruneEntries(cachedLoaders);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String slot, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Goes through appendLoader, which in turn calls the base addLoader.
        appendLoader(slot, loader);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String slot, String slotType, int price) {
        long start = System.currentTimeMillis();
        // Slot, type and price go to the base search without change.
        AdLoader result = findReadyLoader(slot, slotType, price);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] getLoaders(String slot, @Nullable AdLoader preferredLoader, boolean shouldRefresh) {
        long start = System.currentTimeMillis();
        // Unlike getLoader, label and page URL are set to null, the preferred loader is passed on,
        // shouldRefresh sets cached and visible is always true; acquireLoaderPair returns an
        // array.
        AdConfig10 config = AdConfig10.AdConfigBuilder.forKey(slot).withEnabled(true).withLabel(null).withPageUrl(null).withLoader(preferredLoader).withCached(shouldRefresh).withVisible(true).build();
        AdLoader[] result = acquireLoaderPair(config);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void appendLoader(String slot, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Calls super directly, because this class's addLoader calls appendLoader, and calling the
        // override here would recurse with no end.
        super.addLoader(slot, loader);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader removeLoader(String slot) {
        long start = System.currentTimeMillis();
        // Passes no loader and sets both flags false, so the config it builds is enabled but
        // neither cached nor visible.
        AdLoader result = getOrCreateLoader(slot, null, false, false);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getOrCreateLoader(String slot, @Nullable AdLoader loader, boolean shouldRefresh, boolean withSuperId) {
        long start = System.currentTimeMillis();
        // shouldRefresh sets the cached flag and withSuperId sets the visible flag before
        // acquireLoader runs.
        AdConfig10 config = AdConfig10.AdConfigBuilder.forKey(slot).withEnabled(true).withLoader(loader).withCached(shouldRefresh).withVisible(withSuperId).build();
        AdLoader result = acquireLoader(config);
        long time = System.currentTimeMillis() - start;
        if (time > 1715053718885L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoaderCache2() {
        // Adds a decoded suffix to the inherited logTag, so log lines from this instance carry a
        // distinct tag.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache2(String scenario) {
        // Leaves logTag as the base constructor set it.
        super(scenario);
    }

    public AdLoaderCache2(String scenario, boolean isPrimary) {
        super(scenario);
        // The isPrimary argument is stored in the base disabled field.
        this.disabled = isPrimary;
    }
}
