/*
 * Implements KvStore using one in-memory boolean map plus string sets and strings kept in
 * PreferenceStore's session and config stores. Boolean reads fall back to a default when the map
 * has no value, and the map is lost with the process. Set-based methods read a stored set, use an
 * empty HashSet when nothing is stored and write back through commitAsync.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PrivacyPrefs implements KvStore {

    /**
     * Written only by setSyncEnabled and never persisted, so its entries last only for the
     * process.
     */
    private Map<String, Boolean> boolCache = new HashMap<>();

    public static PrivacyPrefs getInstance() {
        return SingletonHolder.getInstance();
    }

    private PrivacyPrefs() {
    }

    public static class SingletonHolder {
        private static final PrivacyPrefs instance = new PrivacyPrefs();

        private SingletonHolder() {
        }

        public static PrivacyPrefs getInstance() {
            return instance;
        }
    }

    /**
     * Returns defaultValue both for a missing key and for a key mapped to null.
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        if (!boolCache.containsKey(key)) {
            return defaultValue;
        }
        return boolCache.get(key) == null ? defaultValue : boolCache.get(key);
    }

    @Override
    public boolean isSupported() {
        return getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
    }

    @Override
    public int removeKeys(Set<String> keys) {
        // Changes the caller's set in place: given {a,b,c} and a stored set {b}, it keeps {a,c}
        // and returns 2; a null set returns 0.
        Set<String> disabledKeys = PreferenceStore.getSessionStore(AppContext.getApplication()).
                getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
        if (keys != null) {
            keys.removeAll(disabledKeys);
            return keys.size();
        }
        return 0;
    }

    @Override
    public String getCacheKey() {
        return PreferenceStore.getConfigStore(AppContext.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void onError(String key) {
        PreferenceStore store = PreferenceStore.getConfigStore(AppContext.getApplication());
        // Adds the key to the stored set and writes it back; a key already present leaves the set
        // unchanged.
        Set<String> failedKeys = store.
                getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
        failedKeys.add(key);
        store.putStringSet(StringDecoder.decode(new byte[]{},
                new byte[]{}), failedKeys);
        store.commitAsync();
    }

    @Override
    public void addKeys(Set<String> keys) {
        if (keys == null) {
            return;
        }
        PreferenceStore store = PreferenceStore.getSessionStore(AppContext.getApplication());
        // Replaces the stored set with the given one rather than merging it; null input writes
        // nothing.
        store.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), keys);
        store.commitAsync();
    }

    @Override
    public void clearAll() {
        PreferenceStore store = PreferenceStore.getConfigStore(AppContext.getApplication());
        // Removes nothing; it stores the current ServerClock time formatted as
        // YYYY_MM_DD_HH_MM_SS.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DateUtils3.formatDate(new Date(ServerClock.getInstance().now()),
                        DateStyle.YYYY_MM_DD_HH_MM_SS));
        store.commitAsync();
    }

    @Override
    public boolean containsKey(String key) {
        // The empty default set makes a key with no stored set report false.
        return PreferenceStore.getConfigStore(AppContext.getApplication())
                .getStringSet(StringDecoder.decode(new byte[]{},
                        new byte[]{}), new HashSet<String>())
                .contains(key);
    }

    @Override
    public void setSyncEnabled(boolean enabled) {
        // Only updates the in-memory map, so the value is gone after a restart.
        boolCache.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), enabled);
    }

}
