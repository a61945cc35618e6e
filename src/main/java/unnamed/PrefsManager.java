package unnamed;

import android.content.Context;

/** Reads the config preferences ({@link PreferenceStore#getConfigStore}). */
public final class PrefsManager {
    private final PreferenceStore store;

    private PrefsManager(PreferenceStore store) {
        this.store = store;
    }

    /**
     * A new wrapper on each call, read-only; nothing here writes to the store.
     */
    public static PrefsManager getConfigStore(Context context) {
        return new PrefsManager(PreferenceStore.getConfigStore(context));
    }

    public boolean getBoolean(String key, boolean defVal) {
        return store.getBoolean(key, defVal);
    }

    public int getInt(String key, int defVal) {
        return store.getInt(key, defVal);
    }
}
