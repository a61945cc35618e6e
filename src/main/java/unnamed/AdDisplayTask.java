/*
 * Ad task whose readiness comes from its current AdLoader or, when there is none, from the
 * loadRootItem token. When the loader can no longer be used, isReady asks findReplacementLoader
 * for another, swaps it in and repeats the whole check recursively. Showing is handed to
 * AdShowDispatcher with this task. isAdReady always returns false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdDisplayTask extends BaseAdTask {

    public AdDisplayTask(SyncConfig positionConfig, PositionConfigBean positionConfigBean) {
        super(positionConfig, positionConfigBean);
        // Builds the name from placeId, the position title and adUnitId; isReady uses it as the
        // prefix of its log lines.
        name = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        boolean result = (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findLoader(true);
        if (loader != null) {
            // && binds tighter than ||, so the loader is ready if it is unshown, unexpired and not
            // a cache copy, or if it is not replaceable and AdLoaderChecker does not flag it
            // invalid. Example: a loader already shown but not replaceable and valid still returns
            // true.
            if (!loader.isShown() && !loader.isExpired() && !loader.isCache() || !loader.isReplaceable() && !AdLoaderChecker.isInvalid(loader)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The current loader can no longer be used: swap in a replacement and check again
            AdLoader replacement = findReplacementLoader(loader.isCache());
            if (replacement != null) {
                TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getSourceId(), enabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The old loader is removed and the replacement inserted before the recursive
                // call; recursion ends when a loader passes or no replacement is returned.
                removeLoader(loader, false);
                insertLoader(replacement);
                boolean result = isReady();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // With no loader, readiness falls back to whether the load token has completed; with
        // neither, the task is not ready.
        AdDisplayToken adDisplayToken = this.loadRootItem;
        if (adDisplayToken != null) {
            boolean result = adDisplayToken.isCompleted();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int showType) {
        long startTime = System.currentTimeMillis();
        // Passes this task, the activity and the show type on unchanged.
        AdShowDispatcher.dispatchShow(this, activity, showType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
