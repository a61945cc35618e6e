package unnamed;

/** Switches of the ad features: whether idle cached ads are skipped when the cache is read. */
public final class AdFeatureConfig {
    private static final AdFeatureConfig INSTANCE = new AdFeatureConfig();
    private volatile boolean skipAd;

    private AdFeatureConfig() {
    }

    public static AdFeatureConfig getInstance() {
        return INSTANCE;
    }

    public boolean isSkipAd() {
        return skipAd;
    }

    public void setSkipAd(boolean skipAd) {
        this.skipAd = skipAd;
    }
}
