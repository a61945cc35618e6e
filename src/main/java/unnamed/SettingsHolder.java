/*
 * Process-wide singleton that reads and writes a single string value under a fixed key in
 * MediaStoreKvCache. getSavedId and getStoredValue return the same value.
 */
package unnamed;

public class SettingsHolder {
    private static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile SettingsHolder instance;

    private SettingsHolder() {
    }

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible across
     * threads, and the second null check stops two threads from each creating one.
     */
    public static SettingsHolder getInstance() {
        if (instance == null) {
            synchronized (SettingsHolder.class) {
                if (instance == null) {
                    instance = new SettingsHolder();
                }
            }
        }
        return instance;
    }

    public String getSavedId() { return getStoredValue(); }

    public String getStoredValue() {
        // Returns "" when no value has been saved under the key.
        return MediaStoreKvCache.getInstance().getValue(KEY_NAME, "");
    }


    public void setStoredValue(String value) {
        MediaStoreKvCache.getInstance().saveValue(KEY_NAME, value);
    }
}
