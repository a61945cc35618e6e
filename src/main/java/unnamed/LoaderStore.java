/*
 * Contract for storing and finding AdLoader instances by string key, on top of AdRecordStore. It
 * declares only operations and one name constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface LoaderStore extends AdRecordStore {

    /**
     * Interface fields are implicitly static and final, so this decode runs once, when the
     * interface is initialized.
     */
    String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader findLoader(String str, boolean z);

    AdLoader findOrCreateLoader(String str, @Nullable AdLoader adLoader, boolean z, boolean z2);

    AdLoader getLoader(String str);

    int getLoaderPriority(String str, boolean z);

    AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean z);

    boolean hasLoader(String str);

    void removeLoader(String str);

    void storeLoader(String str, AdLoader adLoader);

    void cacheLoader(String str, AdLoader adLoader);
}
