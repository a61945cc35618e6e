/*
 * Implements Settings as one boolean flag kept in the application's session PreferenceStore under
 * a decoded key. Reads default to false, and writes return the store's commit2 result. A single
 * shared instance comes from a nested holder class whose static initializer runs once, on first
 * access.
 */
package unnamed;

public class Preferences implements Settings {
    public static Preferences getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        // Returns false when the key has never been written.
        return PreferenceStore
                .getSessionStore(AppHelper.getApplication())
                .getBoolean(StringDecoder
                                    .decode(new byte[] {}, new byte[] {}),
                            false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        PreferenceStore store = PreferenceStore.getSessionStore(AppHelper.getApplication());
        store.putBoolean(StringDecoder
                              .decode(new byte[] {}, new byte[] {}), enabled);
        // The put is persisted only through this call; its boolean result is passed back to the
        // caller.
        return store.commit2();
    }

    /**
     * The JVM initializes this class once, on the first getInstance call, so INSTANCE is created
     * lazily without explicit locking.
     */
    public static class SingletonHolder {
        private static final Preferences INSTANCE;

        static {
            INSTANCE = new Preferences();
        }

        private SingletonHolder() {
        }

        public static Preferences getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

}
