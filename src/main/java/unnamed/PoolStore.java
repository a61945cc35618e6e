package unnamed;

/** The ad pool preloader ({@link AdPreloadManager}). */
public final class PoolStore {

    private PoolStore() {
    }

    /**
     * Returns whatever AdPreloadManager.getInstance gives, with no wrapping.
     */
    public static AdPreloadManager getInstance() {
        return AdPreloadManager.getInstance();
    }
}
