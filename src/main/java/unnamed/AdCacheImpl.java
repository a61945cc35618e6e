/*
 * Adapts a slot-keyed ad loader cache to a registry interface. Each public operation turns a
 * caller's slot id into a cache key by prefixing it with a decoded string, then hands the work to
 * the inherited cache logic: the slot map, entry storage, pruning and loader acquisition. Methods
 * that choose a loader first pack the key and the caller's criteria into an AdConfig10 built with
 * its builder, so the selection rules live in acquireLoader and acquireLoaderPair, not here. Every
 * method also times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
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
 * 广告缓存
 */
public final class AdCacheImpl extends AdCacheBase implements AdLoaderRegistry {

    public AdCacheImpl() {
        // Extends the inherited log tag, so log lines from this subclass carry an extra suffix.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Copies the records another store holds for the same slot id into this cache under the
     * prefixed key. The source store gets the raw slotId because it applies its own key rules.
     */
    @Override
    public void copyFrom(String slotId, AdRecordStore recordStore) {
        long startTime = System.currentTimeMillis();
        String formattedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        Set<CachedLoader> cachedRecords = recordStore.getRecords(slotId);
        storeEntries(formattedKey, cachedRecords);
        long elapsedTime = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only above this fixed threshold, and the same check closes every
        // method.
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether the slot holds an entry matching the optional label and page URL. Null
     * values are passed unchanged to hasMatchingEntryFor.
     */
    @Override
    public boolean isLoading(String slotId, @Nullable String label, @Nullable String pageUrl) {
        long startTime = System.currentTimeMillis();
        String formattedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        boolean hasEntry = this.hasMatchingEntryFor(formattedKey, label, pageUrl);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasEntry;
    }

    /**
     * Builds a text listing of the slot's cached loaders: a leading decoded text, then, if the
     * slot exists, the key and each loader's description, each description followed by a
     * separator.
     */
    @Override
    public String getName(String slotId) {
        long startTime = System.currentTimeMillis();
        StringBuilder cacheInfo = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formattedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        ConcurrentSkipListSet<CachedLoader> cachedSet = this.slotMap.get(formattedKey);
        // A null set means the map has no entry for this key, so only the leading text is
        // returned.
        if (cachedSet != null) {
            cacheInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(formattedKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (CachedLoader loaderRecord : cachedSet) {
                cacheInfo.append(loaderRecord.loader.getDescription()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String result = cacheInfo.toString();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks the base cache for a loader matching the slot, label and page URL, with the enabled and
     * visibility flags set. Unlike getOrCreateLoader, it supplies no parent loader and no cached
     * flag.
     */
    @Override
    public AdLoader getLoader(String slotId, @Nullable String label, @Nullable String pageUrl, boolean visible) {
        long startTime = System.currentTimeMillis();
        String formattedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;

        AdConfig10 configTriad = AdConfig10.AdConfigBuilder.forKey(formattedKey)
                .withEnabled(true)
                .withLabel(label)
                .withPageUrl(pageUrl)
                .withVisible(visible)
                .build();

        AdLoader loader = this.acquireLoader(configTriad);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * Returns the slot's records through peekEntries under the prefixed key.
     */
    @Override
    public Set<CachedLoader> getRecords(String slotId) {
        long startTime = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        Set<CachedLoader> records = this.peekEntries(slotKey);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return records;
    }
    /**
     * Delegates to removeEntry with the prefixed key and this loader.
     */
    @Override
    public void storeLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        this.removeEntry(slotKey, loader);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs no key prefixing because no slot id is involved. Returns the collection from
     * getAllSlots typed as SortedSets, which ConcurrentSkipListSet implements.
     */
    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllRecordSets() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedLoader>> allSlots = getAllSlots();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return allSlots;
    }

    /**
     * Hands the filter flag straight to getEntries, which decides what it filters.
     */
    @Override
    public Set<CachedLoader> getFilteredRecords(String slotId, boolean filter) {
        long startTime = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        Set<CachedLoader> filteredRecords = getEntries(slotKey, filter);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return filteredRecords;
    }

    /**
     * Works like getLoader but also passes a parent loader and the cached flag, so acquireLoader
     * can take both into account.
     */
    @Override
    public AdLoader getOrCreateLoader(String slotId, @Nullable String label, @Nullable String pageUrl, @Nullable AdLoader parentLoader, boolean cached, boolean visible) {
        long startTime = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;

        AdConfig10 configTriad = AdConfig10.AdConfigBuilder.forKey(slotKey)
                .withEnabled(true)
                .withLabel(label)
                .withPageUrl(pageUrl)
                .withLoader(parentLoader)
                .withCached(cached)
                .withVisible(visible)
                .build();

        AdLoader loader = this.acquireLoader(configTriad);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * Builds the config with enabled set to false and sets no visibility, parent or cached values,
     * so those keep the builder's defaults. The getLoader overload instead sets enabled to true.
     */
    @Override
    public AdLoader findLoader(String slotId, @Nullable String label, @Nullable String pageUrl) {
        long startTime = System.currentTimeMillis();
        String formattedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;

        AdConfig10 configTriad = AdConfig10.AdConfigBuilder.forKey(formattedKey)
                .withEnabled(false)
                .withLabel(label)
                .withPageUrl(pageUrl)
                .build();

        AdLoader loader = this.acquireLoader(configTriad);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }
    /**
     * Passes the raw slot id because cacheLoader adds the key prefix itself.
     */
    @Override
    public void addLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        cacheLoader(slotId, loader);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This overload is chosen by the int index. It looks up a ready loader for the prefixed key,
     * tag and index through findReadyLoader.
     */
    @Override
    public AdLoader findLoader(String slotId, String tag, int index) {
        long startTime = System.currentTimeMillis();
        String formattedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        AdLoader readyLoader = this.findReadyLoader(formattedKey, tag, index);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readyLoader;
    }
    /**
     * Reports whether any loader cached for slotId has loader info whose placement key equals
     * placementKey. For example, with cached loaders whose placement keys are A and B, passing B
     * returns true when the scan reaches the second. A null slotId returns false at once, and a
     * null placementKey never matches because equals(null) is false.
     */
    @Override
    public boolean isSameSlot(String placementKey, String slotId) {
        long startTime = System.currentTimeMillis();
        if (slotId == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715053718887L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        if (slotMap.containsKey(slotKey)) {
            ConcurrentSkipListSet<CachedLoader> slotEntries = slotMap.get(slotKey);
            Set<CachedLoader> filteredEntries = null;

            // Pruning runs only on a non-empty set and before the scan, so the loop below sees the
            // set after pruneEntries.
            if (slotEntries != null && !slotEntries.isEmpty()) {
                pruneEntries(slotEntries);
            }

            if (SdkCore.isDebugMode()) {
                TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotEntries.toString());
            }

            // When the config manager says ads are skipped, idle loaders are left out by copying
            // the non-idle ones into a new set. The cached set itself is not changed.
            if (AdConfigManager2.getInstance().isSkipAd()) {
                filteredEntries = new HashSet<>();
                for (CachedLoader cachedLoader : slotEntries) {
                    if (!isIdle(cachedLoader.loader)) {
                        filteredEntries.add(cachedLoader);
                    }
                }
            }

            // Scans the filtered copy when one was built, or else the slot set, and returns true
            // on the first match.
            for (CachedLoader cachedLoader : (filteredEntries != null ? filteredEntries : slotEntries)) {
                AdLoaderInfo loaderInfo = cachedLoader.loader.getLoaderInfo();
                if (loaderInfo != null && loaderInfo.getPlacementKey().equals(placementKey)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1715053718887L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    /**
     * Calls prepareForCache on the loader before it is stored, and even before the key is built.
     */
    @Override
    public void cacheLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.prepareForCache();
        String formattedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        // The super qualifier is required: this class's addLoader calls cacheLoader, so an
        // unqualified addLoader call would recurse without end.
        super.addLoader(formattedKey, loader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like getOrCreateLoader with visibility forced to true, but returns the array from
     * acquireLoaderPair instead of a single loader.
     */
    @Override
    public AdLoader[] findLoaders(String slotId, @Nullable String label, @Nullable String pageUrl, @Nullable AdLoader parentLoader, boolean cached) {
        long startTime = System.currentTimeMillis();
        String formattedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        AdConfig10 configTriad = AdConfig10.AdConfigBuilder.forKey(formattedKey)
                .withEnabled(true)
                .withLabel(label)
                .withPageUrl(pageUrl)
                .withLoader(parentLoader)
                .withCached(cached)
                .withVisible(true)
                .build();

        AdLoader[] loaders = this.acquireLoaderPair(configTriad);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Clears the whole slot for the prefixed key through clearSlot, with no single loader chosen.
     */
    @Override
    public void clearLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        String formattedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        clearSlot(formattedKey);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053718887L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
