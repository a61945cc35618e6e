/*
 * Contract for finding, creating, caching and clearing AdLoader instances by a placement id plus
 * an optional slot and ad unit, built on top of AdRecordStore.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdRecordStore {
    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Unlike findLoader, this returns an array of matches and also takes a loader to leave out
     * plus a flag for removing the matches it finds.
     */
    AdLoader[] findLoaders(String placementId, @Nullable String slotId, @Nullable String adUnitId, @Nullable AdLoader excludeLoader, boolean removeAfterFind);

    AdLoader findLoader(String placementId, @Nullable String slotId, @Nullable String adUnitId);

    AdLoader getOrCreateLoader(String placementId, @Nullable String slotId, @Nullable String adUnitId, @Nullable AdLoader loaderHint, boolean allowCreation, boolean syncRegistration);

    AdLoader getLoader(String placementId, @Nullable String slotId, @Nullable String adUnitId, boolean allowCreation);

    boolean isSameSlot(String slotA, String slotB);

    boolean isLoading(String placementId, @Nullable String slotId, @Nullable String adUnitId);

    void storeLoader(String loaderIdentifier, AdLoader loader);

    void cacheLoader(String loaderIdentifier, AdLoader loader);

    void clearLoader(String loaderIdentifier);
}
