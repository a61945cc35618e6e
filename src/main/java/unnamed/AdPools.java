package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * The four ad pools that a position may take a loaded ad from, over the provider caches of
 * {@link AdCacheBase}: the cache pool (primary), the shared pool (secondary), the bid pool (tertiary)
 * and the bottom pool (quaternary).
 */
public final class AdPools {
    private AdPools() {
    }

    /**
     * Each call wraps the provider store anew. The wrappers hold only that reference, so none
     * needs to be kept.
     */
    public static CachePool getCachePool() {
        return new CachePool(AdCacheBase.defaultLoaderStore());
    }

    public static SharedPool getSharedPool() {
        return new SharedPool(AdCacheBase.defaultAdLoaderStore());
    }

    public static BidPool getBidPool() {
        return new BidPool(AdCacheBase.defaultAdLoaderRegistry());
    }

    public static BottomPool getBottomPool() {
        return new BottomPool(AdCacheBase.defaultAdLoaderRegistry2());
    }

    public static final class CachePool {
        private final LoaderStore store;

        CachePool(LoaderStore store) {
            this.store = store;
        }

        /**
         * Every argument is passed through unchanged. Which loader comes back is the store's rule.
         */
        public AdLoader getCachedLoader(String poolId, AdLoader current, boolean checkCurrent, boolean take) {
            return store.findOrCreateLoader(poolId, current, checkCurrent, take);
        }

        public AdLoader[] getCachedLoaders(String poolId, AdLoader current, boolean checkCurrent) {
            return store.getLoaders(poolId, current, checkCurrent);
        }

        /**
         * finished picks which records of the key are returned. The store does the filtering.
         */
        public Set<CachedLoader> getEntries(String key, boolean finished) {
            return store.getFilteredRecords(key, finished);
        }
    }

    public static final class SharedPool {
        private final AdLoaderStore store;

        SharedPool(AdLoaderStore store) {
            this.store = store;
        }

        public AdLoader getSharedLoader(String poolId, AdLoader current, boolean checkCurrent, boolean shared) {
            return store.getOrCreateLoader(poolId, current, checkCurrent, shared);
        }

        public AdLoader[] getSharedLoaders(String poolId, AdLoader current, boolean checkCurrent) {
            return store.getLoaders(poolId, current, checkCurrent);
        }

        public Set<CachedLoader> getEntries(String key, boolean finished) {
            return store.getFilteredRecords(key, finished);
        }
    }

    public static final class BidPool {
        private final AdLoaderRegistry registry;

        BidPool(AdLoaderRegistry registry) {
            this.registry = registry;
        }

        public AdLoader getBidLoader(String poolId, String adPosId, int adType, AdLoader current, boolean checkCurrent, boolean sync) {
            // The registry takes the ad type as a string, e.g. type 3 becomes "3".
            return registry.getOrCreateLoader(poolId, adPosId, String.valueOf(adType), current, checkCurrent, sync);
        }

        public AdLoader[] getBidLoaders(String poolId, String adPosId, int adType, AdLoader current, boolean checkCurrent) {
            return registry.findLoaders(poolId, adPosId, String.valueOf(adType), current, checkCurrent);
        }

        public Set<CachedLoader> getEntries(String key, boolean finished) {
            return registry.getFilteredRecords(key, finished);
        }
    }

    public static final class BottomPool {
        private final AdLoaderRegistry2 registry;

        BottomPool(AdLoaderRegistry2 registry) {
            this.registry = registry;
        }

        /**
         * Unlike the other three pools, the bottom pool takes no take, shared or sync flag.
         */
        public AdLoader getBottomLoader(String poolId, AdLoader current, boolean checkCurrent) {
            return registry.getOrCreateLoader(poolId, current, checkCurrent);
        }

        public AdLoader[] getBottomLoaders(String poolId, AdLoader current, boolean checkCurrent) {
            return registry.getLoaders(poolId, current, checkCurrent);
        }

        public Set<CachedLoader> getEntries(String key, boolean finished) {
            return registry.getFilteredRecords(key, finished);
        }
    }
}
