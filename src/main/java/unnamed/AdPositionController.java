/*
 * Drives one ad position's waterfall on top of AdWaterfall. onPrepare pauses the AdLoadManager2
 * and records events, then either stops early through the skip hook or an active loader, or asks
 * configSource for the loader list. The callback stores that list, hands it to the manager and
 * runs loadAllLoaders, which refreshes the manager and points the selection at the head loader.
 * Loader start callbacks are bracketed by manager calls, and validity and comparison checks are
 * delegated to the manager. The loaders list and loaderManager are the shared state that destroy
 * releases.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * AdWaterfall的子类，负责根据广告位置加载对应的广告加载器列表，并控制广告加载流程。
 */
public abstract class AdPositionController extends AdWaterfall {

    /**
     * Tag returned by getLogTag, built once at class load from two byte arrays; requestMore logs
     * under it, while the other methods log under the inherited logTag.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Source of the loader list; the constructor leaves it unset, so it must be assigned before
     * onPrepare, which calls recordEvent on it in resetLoaders and then loadItems.
     */
    public AdListProcessor configSource;
    /**
     * Created with this controller as its owner; most load, validity and comparison answers in
     * this class come from it.
     */
    public final AdLoadManager2 loaderManager;
    /**
     * Latest list delivered by configSource; null until the first callback and set back to null by
     * destroy, and a null or empty list makes isEmpty true.
     */
    public List<AdSlotState> loaders;
    /**
     * Position identifier used only in log text here; the constructor does not set it.
     */
    public String positionKey;

    /**
     * reportEnabled can only be set after super(tag), which Java requires first, and the manager
     * is then built with this controller as owner.
     */
    public AdPositionController(SyncConfig tag, PositionConfigBean otherMaxCount) {
        super(tag);
        reportEnabled = true;
        loaderManager = new AdLoadManager2(this);
    }

    /**
     * Callback target for configSource.loadItems; the list is stored first so isEmpty sees it,
     * then given to the manager, and only then does loading run.
     */
    private void onLoadersReady(List loaders) {
        // Elapsed wall-clock time is measured around the body and printed with a decoded suffix
        // only when it passes the fixed threshold; the same pattern wraps every method below.
        long entryTime = System.currentTimeMillis();


        this.loaders = loaders;
        loaderManager.setAdList(loaders);
        loadAllLoaders();

        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCountChanged() {

        long entryTime = System.currentTimeMillis();
        // True only while the manager is running and more than one count is allowed; with maxCount
        // 1 it is always false.
        boolean isCountChanged = loaderManager.isRunning() && maxCount > 1;
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isCountChanged;
    }

    /**
     * Hook run by onPrepare when a loader is already active, just before onReset; it does nothing
     * beyond timing here.
     */
    public void prepareLoad() {

        long entryTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checked by onPrepare right after resetLoaders; true ends preparation without loading. It
     * returns false here, so loading continues unless a subclass overrides it.
     */
    public boolean shouldSkipLoad() {

        long entryTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reads the global TimedLog flag; requestMore dumps the loader chain only when it is true.
     */
    public boolean isDebugEnabled() {

        long entryTime = System.currentTimeMillis();
        boolean b = TimedLog.getEnabled();
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public void loadAllLoaders() {

        long entryTime = System.currentTimeMillis();
        // A destroyed controller starts nothing and leaves loaderList as it was.
        if (destroyed) {
            long exitTime = System.currentTimeMillis();
            long executionTime = exitTime - entryTime;
            if (executionTime > 1715053718832L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Cleared before the empty check, so the old loader list is dropped even when there is
        // nothing new to load.
        loaderList.clear();
        // With no loaders, whether super reports empty or the list is null or empty, the position
        // resets through onReset instead of refreshing the manager.
        if (isEmpty()) {
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onReset();

            long exitTime = System.currentTimeMillis();
            long executionTime = exitTime - entryTime;
            if (executionTime > 1715053718832L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        log.append(positionKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // headLoader is read only after the refresh call, so firstLoader gets the head as it
        // stands once the manager has refreshed.
        loaderManager.refresh();
        selection.firstLoader = headLoader;
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoaderAsync(AdLoader loader) {

        long entryTime = System.currentTimeMillis();
        // The manager is told about the loader before and after the base start, with false marking
        // this async path; onLoaderStarted uses the same order with true.
        loaderManager.handleAdResult(loader, false);
        super.startLoaderAsync(loader);
        loaderManager.onLoaderChanged(loader, false);
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepare() {

        long entryTime = System.currentTimeMillis();
        TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // resetLoaders runs before any early return, so every path out of onPrepare leaves the
        // manager paused; resetState is the method here that starts it again.
        resetLoaders();
        if (shouldSkipLoad()) {

            long exitTime = System.currentTimeMillis();
            long executionTime = exitTime - entryTime;
            if (executionTime > 1715053718832L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An active loader, as judged by the subclass, blocks a new config load; prepareLoad and
        // onReset run instead.
        if (isLoaderActive()) {
            TimedLog.warn(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepareLoad();
            onReset();
            long exitTime = System.currentTimeMillis();
            long executionTime = exitTime - entryTime;
            if (executionTime > 1715053718832L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 加载配置
        configSource.loadItems(loaders -> {

            onLoadersReady(loaders);
        });



        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass rule that decides in onPrepare whether a new load has to wait.
     */
    public abstract boolean isLoaderActive();

    public abstract boolean isAdReady();

    @Override
    public boolean isLoaderReady(AdLoader loader) {

        long entryTime = System.currentTimeMillis();
        // Short-circuit or: loader.isReady() is asked only when the base check says not ready.
        boolean isLoaderReady = super.isLoaderReady(loader) || loader.isReady();
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaderReady;
    }

    @Override
    public void resetState() {


        long entryTime = System.currentTimeMillis();
        // Starts the manager that resetLoaders pauses.
        loaderManager.start();
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestMore() {

        long entryTime = System.currentTimeMillis();
        // Extra logging only; super.requestMore runs whether or not debugging is on.
        if (isDebugEnabled()) {
            TimedLog.debug(getLogTag(), name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader loader = headLoader;
            // Walks the chain from headLoader through getNextLoader until null, one debug line per
            // loader with source type, positionId and the manager's name for it.
            while (loader != null) {
                String adName =
                        loaderManager.getAdName(loader);
                String logMsg = name + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adName;
                TimedLog.debug(getLogTag(), logMsg);
                loader = loader.getNextLoader();
            }
            // The selected loader is logged separately at info level together with its status.
            if (selectedLoader != null) {
                String logMsg = name + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + selectedLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + selectedLoader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + selectedLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{});
                TimedLog.info(getLogTag(), logMsg);
            }
            TimedLog.debug(getLogTag(), name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.requestMore();
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogTag() {

        long entryTime = System.currentTimeMillis();
        String logTag = LOG_TAG;
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    @Override
    public void scheduleDelayedLoad() {

        // Overrides the base method with no action beyond timing.
        long entryTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logWaterfallState(AdLoader loader) {

        long entryTime = System.currentTimeMillis();
        // Nothing is logged unless hasCycle() is true. Example with maxCount 3: level 1 takes this
        // branch, level 3 takes the second. With maxCount 1, level 0 still takes this branch, so
        // the third runs only when level is at least 1.
        if (strategy.getLevel() < maxCount && hasCycle()) {
            String logMsg = name + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + strategy.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{});
            TimedLog.infoBanner(logTag, logMsg);
            // Only this branch reports the failure to the manager, passing the current level.
            loaderManager.onAdFailed(loader, strategy.getLevel());
        } else if (hasCycle() && maxCount > 1 && strategy.getLevel() >= maxCount) {
            String logMsg = name + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + strategy.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{});
            TimedLog.infoBanner(logTag, logMsg);
        } else if (hasCycle() && maxCount <= 1) {
            String logMsg = name + StringDecoder.decode(new byte[]{}, new byte[]{});
            TimedLog.info(logTag, logMsg);
        }

        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetLoaders() {

        long entryTime = System.currentTimeMillis();
        // Pauses the manager first, then reports to it and records on configSource using the same
        // name and getLogTag value.
        loaderManager.pause();
        loaderManager.reportEvent(logTag, name, getLogTag());
        configSource.recordEvent(getLogTag(), name);
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoadable(AdLoader loader) {

        long entryTime = System.currentTimeMillis();
        // Validity is decided entirely by the manager.
        boolean isLoadable = loaderManager.isValid(loader);
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoadable;
    }

    @Override
    public void releaseHead(boolean idleTimeoutLoaders) {

        // The idleTimeoutLoaders flag is ignored; the method does nothing beyond timing.
        long entryTime = System.currentTimeMillis();
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStarted(AdLoader loader) {

        long entryTime = System.currentTimeMillis();
        // Same bracketing as startLoaderAsync, but with true for a loader that has started.
        loaderManager.handleAdResult(loader, true);
        super.onLoaderStarted(loader);
        loaderManager.onLoaderChanged(loader, true);
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {

        long entryTime = System.currentTimeMillis();
        // Example: after destroy sets loaders to null this is true even if super reports items.
        boolean isEmpty = super.isEmpty() || loaders == null || loaders.size() == 0;
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    @Override
    public boolean isHigherPriced(AdLoader loader, AdLoader filteredLoader) {

        long entryTime = System.currentTimeMillis();
        // The result is the manager's isSameLoader answer for the pair; no price comparison is
        // made in this class.
        boolean isSameLoader = loaderManager.isSameLoader(loader, filteredLoader);
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSameLoader;
    }

    @Override
    public void destroy() {

        long entryTime = System.currentTimeMillis();
        // Base teardown runs first, then the manager is destroyed and the list dropped, so isEmpty
        // reports true afterwards.
        super.destroy();
        loaderManager.destroy();
        loaders = null;
        long exitTime = System.currentTimeMillis();
        long executionTime = exitTime - entryTime;
        if (executionTime > 1715053718832L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
