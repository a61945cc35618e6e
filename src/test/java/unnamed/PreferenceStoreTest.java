package unnamed;

import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The debug menu's "clear data": every preference store and every MMKV store the app opened is emptied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceStoreTest {

    @Test
    public void clearAllStoresEmptiesThePreferencesAndTheMmkvStores() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore config = PreferenceStore.getConfigStore(context);
        config.putString("token", "t1");
        // The value is committed before the clear, so the clear has something on disk to empty.
        config.commit2();
        // This is a second kind of store: MMKV, under the name "user".
        MmkvManager.getInstance().getMMKV("user").encode("token", "t1");

        PreferenceStore.clearAllStores(context);

        // The store is fetched again after the clear, so the check reads what is stored and not an
        // object held from before.
        assertNull(PreferenceStore.getConfigStore(context).getString("token", null));
        assertNull(MmkvManager.getInstance().getMMKV("user").decodeString("token"));
    }
}
