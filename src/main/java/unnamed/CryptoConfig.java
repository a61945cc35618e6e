package unnamed;

public final class CryptoConfig {
    public static boolean isPushEnabled() {
        return FeatureFlags.isPushEnabled();
    }
}
