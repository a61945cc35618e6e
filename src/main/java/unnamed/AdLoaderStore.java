/*
 * Declares a loader store contract on top of AdRecordStore. It puts, fetches, removes and creates
 * AdLoader objects under group ids, fetches a loader array for a unit key, and appends loaders
 * under a position type.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends AdRecordStore {

    void removeGroup(String loaderGroupId);

    boolean containsLoader(String loaderGroupId);

    void putLoader(String loaderGroupId, AdLoader adLoader);

    AdLoader getLoader(String loaderGroupId, boolean isIdempotent);

    AdLoader[] getLoaders(String unitIdKey, @Nullable AdLoader primaryLoader, boolean isIdempotent);

    void appendLoader(String adPositionType, AdLoader loader);

    AdLoader removeLoader(String loaderGroupId);

    AdLoader getOrCreateLoader(String loaderGroupId, @Nullable AdLoader primaryLoader, boolean isIdempotent, boolean shared);

}
