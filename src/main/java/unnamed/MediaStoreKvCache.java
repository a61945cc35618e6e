package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A small key-value cache kept in the app's preferences. */
public final class MediaStoreKvCache {
    private static volatile MediaStoreKvCache instance;

    private MediaStoreKvCache() {
    }

    public static MediaStoreKvCache getInstance() {
        // Double-checked locking: the first check skips the lock once the instance is set, and
        // volatile ensures a thread sees it fully built.
        if (instance == null) {
            synchronized (MediaStoreKvCache.class) {
                if (instance == null) {
                    instance = new MediaStoreKvCache();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // The "media_store_kv" file is looked up on every call, so SdkCore must hold the app
        // before first use.
        return SdkCore.getApp().getSharedPreferences("media_store_kv", Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defVal) {
        return prefs().getString(key, defVal);
    }

    public String getString(String key, String defVal) {
        // Same as getValue.
        return getValue(key, defVal);
    }

    public void saveValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
