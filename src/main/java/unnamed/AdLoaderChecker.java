package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Whether a loaded ad can no longer be shown. */
public final class AdLoaderChecker {
    private AdLoaderChecker() {
    }

    public static boolean isInvalid(AdLoader loader) {
        // Null counts as invalid, so callers need no null check of their own. A released loader is
        // reported before its expiry is even asked.
        return loader == null || loader.isReleased() || loader.isExpired();
    }
}
