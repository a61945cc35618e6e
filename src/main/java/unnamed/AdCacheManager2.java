package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The ad caches that the loader chains share: the four provider caches of {@link AdCacheBase}, and the shared
 * cache (kept in the tertiary registry) that loaded ads are handed to and taken from by scene, position and tag.
 */
public final class AdCacheManager2 {
    private static final AdCacheManager2 INSTANCE = new AdCacheManager2();

    private AdCacheManager2() {
    }

    public static AdCacheManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static AdCacheManager2 getSharedInstance() {
        return INSTANCE;
    }

    public static LoaderStore getPrimaryProvider() {
        return AdCacheBase.defaultLoaderStore();
    }

    public static AdLoaderStore getSecondaryProvider() {
        return AdCacheBase.defaultAdLoaderStore();
    }

    public static AdLoaderRegistry getTertiaryProvider() {
        return AdCacheBase.defaultAdLoaderRegistry();
    }

    public static AdLoaderRegistry2 getQuaternaryProvider() {
        return AdCacheBase.defaultAdLoaderRegistry2();
    }

    public void addLoader(String key, AdLoader loader) {
        getTertiaryProvider().storeLoader(key, loader);
    }

    /** The cached ad for the scene, position and tag, left in the cache. */
    public AdLoader peekCached(String scene, String positionId, String tag, boolean create) {
        return getTertiaryProvider().getLoader(scene, positionId, tag, create);
    }

    /** The cached ad for the scene, position and tag, taken out of the cache. */
    public AdLoader pollCached(String scene, String positionId, String tag) {
        // Only the first of several matches is taken. A null or empty result gives null.
        AdLoader[] loaders = getTertiaryProvider().findLoaders(scene, positionId, tag, null, true);
        return loaders != null && loaders.length > 0 ? loaders[0] : null;
    }

    /** A shared ad for the position, taken out of the shared cache. */
    public AdLoader takeLoader(PositionConfigBean position) {
        if (position == null) return null;
        // The VAdPosId goes in the slot that pollCached fills with the scene, and the other keys
        // are null. A null position, or no match, gives null.
        AdLoader[] loaders = getTertiaryProvider().findLoaders(position.getVAdPosId(), null, null, null, true);
        return loaders != null && loaders.length > 0 ? loaders[0] : null;
    }
}
