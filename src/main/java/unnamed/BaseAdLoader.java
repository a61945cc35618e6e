/*
 * Abstract base for an ad source. Subclasses supply only doLoad and resolveType, and every
 * identity getter returns resolveType(), so one string identifies the source everywhere. activate
 * and deactivate set a volatile active flag that getActive reads. loadAd runs doLoad synchronously
 * and then reports success to an optional callback, while the remaining hooks return fixed
 * defaults for subclasses to override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class BaseAdLoader {

    public boolean enabled = true;
    /**
     * volatile so that a change made by activate or deactivate on one thread is seen by getActive
     * on another.
     */
    private volatile boolean active;

    /**
     * Logs a warning built from resolveType() and a fixed suffix whatever isError is;
     * TimedLog.warn receives null as its first argument.
     */
    public void reportState(boolean isError) {
        long startTime = System.currentTimeMillis();
        TimedLog.warn(null, resolveType() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        long cost = System.currentTimeMillis() - startTime;
        // Elapsed time is only printed above a threshold that is never reached in practice
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Called only through loadAd here; it runs on the caller's thread.
     */
    public abstract void doLoad(Context context, AdSettings config);

    /**
     * The sole source of identity: getType and the getter group below all return its result, so it
     * should stay the same for the life of the instance.
     */
    public abstract String resolveType();

    /**
     * Empty hook; subclasses override it to react to an activity resuming.
     */
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public boolean getActive() {
        long startTime = System.currentTimeMillis();
        boolean result = active;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * getSource always returns null and setSource discards its argument, so a subclass must
     * override both to keep a source value.
     */
    public String getSource() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    public void setSource(String source) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public String getType() {
        long startTime = System.currentTimeMillis();
        String result = resolveType();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    @Deprecated
    public boolean supportsType(int type) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return false;
    }

    /**
     * Default priority is 0 for every source that does not override it.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return 0;
    }

    public boolean isCached() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return false;
    }

    public void activate() {
        long startTime = System.currentTimeMillis();
        active = true;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void deactivate() {
        long startTime = System.currentTimeMillis();
        active = false;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Deprecated
    public boolean canShow(int type) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return true;
    }

    /**
     * The callback gets (true, null) as soon as doLoad returns, whether or not any work doLoad
     * started has finished; if doLoad throws, the exception propagates and the callback is not
     * called.
     */
    public void loadAd(Context ctx, AdSettings config, LoadCallback listener) {
        long startTime = System.currentTimeMillis();
        doLoad(ctx, config);
        if (listener != null) {
            listener.onResult(true, null);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718920L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // A source is known by its type (ProviderRegistry keys the sources by resolveType()); the chain reads it under these names.
    public String getSourceType() { return resolveType(); }

    public String getSourceName() { return resolveType(); }

    public String getName() { return resolveType(); }

    public String getSourceId() { return resolveType(); }

    public String getKey() { return resolveType(); }

    public String getPlacementKey() { return resolveType(); }

    public String getCacheKeyValue() { return resolveType(); }

    public String getPrimaryId() { return resolveType(); }

    /**
     * A plain source has no request id (null) and an empty error code string rather than null.
     */
    public String getRequestId() { return null; }

    public String getErrorCodeString() { return ""; }

    public boolean hasReloadFlag() { return false; }

    /**
     * The loader argument is ignored, so overriding hasReloadFlag changes both answers.
     */
    public boolean isReloadFlagSet(com.talratra.guang.adcore.ad.loader.AdLoader loader) { return hasReloadFlag(); }

    /** How a cache treats this source's loaders once added: a plain source neither finishes, retries nor single-uses them. */
    public boolean hasFlagThirtyTwo() { return false; }

    public boolean isFlag16Set() { return false; }

    public boolean isRetryable() { return false; }

    public boolean isSingleUse() { return false; }

    /**
     * Only loadAd here invokes it, and always with success true and a null error.
     */
    public interface LoadCallback {
        void onResult(boolean success, String error);
    }
}
