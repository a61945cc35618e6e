/*
 * Extends AdRecordStore with a contract for storing, looking up, enabling and removing AdLoader
 * instances by ad name, plus priority lookup.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry2 extends AdRecordStore {

    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A nullable defaultLoader and createIfMissing let an implementation build a loader for an
     * unknown name instead of returning none.
     */
    AdLoader[] getLoaders(String adName, @Nullable AdLoader defaultLoader, boolean createIfMissing);

    void storeLoader(String adName, AdLoader loader);

    void removeLoader(String adName);

    boolean setLoaderEnabled(String adName, boolean enabled);

    AdLoader getLoader(String adName);

    AdLoader getLoaderByName(String loaderName);

    void cacheLoader(String adName, AdLoader loader);

    int getPriority(String adName, boolean allowNull);

    AdLoader getOrCreateLoader(String adName, @Nullable AdLoader defaultLoader, boolean createIfMissing);
}
