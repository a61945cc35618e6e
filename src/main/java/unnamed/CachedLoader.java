/*
 * Wraps an AdLoader together with the elapsed-realtime moment it was cached, decides whether that
 * cached loader has outlived its lifetime, and orders wrappers for sorting. A wrapper is built
 * through create or createAt, which also stamps that time onto the loader itself, so
 * isLoaderExpired can later rebuild a wrapper from the loader alone. isExpired first picks a
 * lifetime in minutes from either a config list or the loader. It may then consult the loader's
 * managers and re-test against the loader's own minutes. compareWith ranks same-kind bidding
 * loaders by eCPM and other loaders by priority, weight and hash.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Raw Comparable, so compareTo accepts any Object and casts it; in an ascending sort, the wrapper
 * for which compareWith returns -1 comes first.
 */
public class CachedLoader implements Comparable {
    public final AdLoader loader;
    /**
     * Milliseconds on the SystemClock.elapsedRealtime clock, or whatever value was given to
     * createAt; every age in this class is that clock's current reading minus this value.
     */
    private final long loadTime;
    /**
     * Only set and read through setPaused and isPaused; no logic in this class depends on it.
     */
    private boolean paused;
    /**
     * Log tag for the TimedLog calls, made from a StringDecoder result followed by the loader's
     * position id.
     */
    private final String tag;

    /**
     * True only for a non-null loader whose priority is exactly 0; isExpired uses it to allow the
     * config lifetime, and compareWith uses it to switch to eCPM ordering.
     */
    private boolean isAvailable(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        boolean result = loader != null && loader.getPriority() == 0;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Private, so wrappers come only from createAt or create; the loader must be non-null, because
     * its methods are called right away.
     */
    private CachedLoader(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // Writes the same time back onto the loader, which is the value isLoaderExpired later
        // reads through getCacheTime.
        loader.setCacheTime(loadTime);
        this.paused = false;
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    public static CachedLoader createAt(AdLoader loader, long loadTime) {
        long startTime = System.currentTimeMillis();

        CachedLoader result = new CachedLoader(loader, loadTime);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stamps the loader with the current elapsed-realtime reading, so a fresh wrapper starts at
     * age zero.
     */
    public static CachedLoader create(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        CachedLoader result = createAt(loader, SystemClock.elapsedRealtime());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Age is measured against loadTime, and the test uses >=, so a loader at exactly its lifetime
     * already counts as expired.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();

        boolean result = false;
        boolean available = isAvailable(this.loader);
        // Config cacheMinutes replaces the loader's minutes only when the loader is available,
        // isSkipAd holds and the config list is non-null; with config 5 and loader 30 this picks
        // 5.
        int lifetimeMinutes = available && AdConfigManager2.getInstance().isSkipAd()
                ? (AdConfigCache.loadConfigList() != null
                ? AdConfigCache.loadConfigList().cacheMinutes
                : this.loader.getCacheMinutes())
                : this.loader.getCacheMinutes();
        // Example: loadTime 1,000,000 and a current reading of 1,600,000 give 600,000 ms, which is
        // ten minutes and is expired against a 10-minute lifetime.
        long elapsedTime = SystemClock.elapsedRealtime() - this.loadTime;

        result = elapsedTime >= TimeUnit.MINUTES.toMillis(lifetimeMinutes);

        TimedLog.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + available + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (elapsedTime / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + lifetimeMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoadManager3 manager = this.loader.getLoadManager();
        // The manager check runs only when the first test already says expired and the loader is
        // available, so it can turn an expiry into non-expiry but never the reverse.
        if (result && available) {
            // A missing load manager or any of these flags limits the cache check to the owner
            // load manager; otherwise the owner is tried first, and the load manager is used when
            // there is no owner.
            boolean shouldRemove = (manager == null || manager.hasFlagTwo() || manager.hasCacheFlag() || manager.isFlag512Set() || manager.hasShareFlag() || manager.hasPoolFlag() || manager.isFlag2048Set()) ? true : false;

            boolean callbackResult;
            if (shouldRemove) {
                callbackResult = (this.loader.getOwnerLoadManager() != null && this.loader.getOwnerLoadManager().isLoaderCached(this.loader)) ? true : false;
                TimedLog.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackResult);
            } else {
                AdLoadManager3 targetManager = this.loader.getOwnerLoadManager() != null ? this.loader.getOwnerLoadManager() : this.loader.getLoadManager();
                callbackResult = (targetManager != null && targetManager.isLoaderCached(this.loader)) ? true : false;
                TimedLog.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackResult);
            }

            // A manager still holding this loader makes it fall back to the loader's own cache lifetime
            if (callbackResult) {
                // Example: config 5 minutes, loader 30 minutes, age 10 minutes; the first test
                // gives true, this re-test gives false, and the loader stays cached.
                int callbackLifetimeMinutes = this.loader.getCacheMinutes();
                result = elapsedTime >= TimeUnit.MINUTES.toMillis(callbackLifetimeMinutes);
                TimedLog.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + callbackLifetimeMinutes + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + result);
            } else {
                TimedLog.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + lifetimeMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (result) {
            // Expired but not available: the result is only logged and returned, with no manager
            // check.
            TimedLog.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + lifetimeMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns false for a null loader or a cache time of 0, which is treated as never stamped;
     * otherwise it builds a throwaway wrapper at the stored time and returns that wrapper's
     * isExpired answer.
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        boolean result = false;
        if (loader != null && loader.getCacheTime() != 0) {
            // createAt writes the same cache time back, so the loader's stored value does not
            // change.
            result = createAt(loader, loader.getCacheTime()).isExpired();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();

        long elapsedTime = SystemClock.elapsedRealtime() - this.loadTime;
        long lifetimeMillis = TimeUnit.MINUTES.toMillis(this.loader.getCacheMinutes());
        // Uses only the loader's own cacheMinutes, not the config lifetime isExpired may apply,
        // and clamps at 0 once the lifetime has passed; 30 minutes with 25 elapsed gives 300,000
        // ms.
        long result = Math.max(0, lifetimeMillis - elapsedTime);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setPaused(boolean paused) {
        long startTime = System.currentTimeMillis();

        this.paused = paused;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLoadTime() {
        long startTime = System.currentTimeMillis();

        long result = this.loadTime;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();

        boolean result = this.paused;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();

        // Throws ClassCastException for anything that is not a CachedLoader.
        CachedLoader other = (CachedLoader) o;
        int result = compareWith(other);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();

        // Joins ad id, priority, weight, source name, source type, eCPM and the placement key,
        // with StringDecoder pieces between them; the placement key becomes an empty string when
        // there is no load manager.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.loader.getEcpm() + '}' + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (this.loader.getLoadManager() == null ? "" : this.loader.getLoadManager().getPlacementKey())
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * A negative result means this wrapper sorts before the other.
     */
    public int compareWith(CachedLoader other) {
        long startTime = System.currentTimeMillis();

        // Two wrappers around the same loader instance rank equal whatever their load times.
        if (this.loader == other.loader) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053718897L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        AdLoader loader1 = this.loader;
        AdLoader loader2 = other.loader;
        // Both loaders must share one of the three bidding kinds to enter this branch; a mixed
        // pair falls through to the rules below.
        if ((loader1.isBiddingType() && loader2.isBiddingType()) ||
                (loader1.isServerBiddingType() && loader2.isServerBiddingType()) ||
                (loader1.isSdkBiddingType() && loader2.isSdkBiddingType())) {
            // Higher eCPM goes first, and on a tie the earlier or equal loadTime goes first; eCPM
            // 12 against 8 gives -1.
            int result = loader1.getEcpm() > loader2.getEcpm() ? -1
                    : (loader1.getEcpm() < loader2.getEcpm() ? 1
                    : (this.loadTime <= other.getLoadTime() ? -1 : 1));

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053718897L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        int result = 0;
        // If either loader has priority 0, eCPM alone decides, and this wrapper goes first when
        // eCPM is equal.
        if (isAvailable(loader1) || isAvailable(loader2)) {
            if (loader1.getEcpm() >= loader2.getEcpm()) {
                result = -1;
            } else {
                result = 1;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053718897L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (loader1.getPriority() < loader2.getPriority()) {
            // Otherwise the lower priority value goes first and then the lower weight; priority 2
            // against 5 gives -1.
            result = -1;
        } else if (loader1.getPriority() > loader2.getPriority()) {
            result = 1;
        } else if (loader1.getWeight() < loader2.getWeight()) {
            result = -1;
        } else if (loader1.getWeight() > loader2.getWeight()) {
            result = 1;
        } else {
            // When priority and weight both tie, comparing the loaders' hash codes gives a fixed
            // order between them.
            result = Integer.compare(loader1.hashCode(), loader2.hashCode());
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718897L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
