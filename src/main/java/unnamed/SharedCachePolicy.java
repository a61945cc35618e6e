package unnamed;

/** Whether an ad position may take a loader from the shared cache ({@link SharedPoolSwitch}). */
public final class SharedCachePolicy {
    private static final SharedCachePolicy INSTANCE = new SharedCachePolicy();

    private SharedCachePolicy() {
    }

    public static SharedCachePolicy getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed(String adPositionId, int positionType) {
        return positionType > 0 && SharedPoolSwitch.getInstance().isEnabled(adPositionId, AdConfigCache.getPositionConfig(adPositionId));
    }
}
