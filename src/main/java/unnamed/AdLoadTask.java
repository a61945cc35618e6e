/*
 * Drives ad loading for a shared AbstractAdController host by reading and writing its fields
 * directly. buildTask wraps loadAd in a Runnable. loadAd sets filled from whether a loader is
 * available, then reschedules. release clears filled and reschedules the same way; load and a
 * pending isLoaded both reach it. The rescheduling step is postLoadTask when host.useNetwork is
 * set, otherwise scheduleLoad.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask implements AdStateController{

    /**
     * Owned elsewhere; this class only mutates its state and never replaces it.
     */
    private final AbstractAdController host;

    public AdLoadTask(AbstractAdController host) {
        this.host = host;
    }

    private void loadAd() {
        long b4 = System.currentTimeMillis();
        host.autoRefresh = true;
        TimedLog.infoWithFile(host.logTag, host.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + host.loadTime, host.enabled);
        // Network mode asks for the best loader, and filled is true only when findBestLoader
        // returns non-null; offline mode relies on hasLoader instead.
        if (host.useNetwork) {
            AdLoader loader = host.findBestLoader();
            host.filled = loader != null;
            host.postLoadTask();
        } else {
            host.filled = host.hasLoader();
            host.scheduleLoad();
        }
        long end = System.currentTimeMillis() - b4;
        if (end > 1715053718866L){
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaded() {
        long b4 = System.currentTimeMillis();
        // Without a delegate, the host is switched to allow fallback and bidding rather than being
        // prepared.
        if (host.delegate != null) {
            host.delegate.onPrepare();
        } else {
            host.allowFallback = true;
            host.biddingEnabled = true;
        }
        // A pending host is released, which clears filled and reschedules, and is reported as not
        // loaded; any other state reports loaded.
        if (host.isPending()) {
            release();
            long end = System.currentTimeMillis() - b4;
            if (end > 1715053718866L){
                System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis() - b4;
        if (end > 1715053718866L){
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void show() {
        long b4 = System.currentTimeMillis();
        // isFinished is set before posting, so once loaders were found not ready, later calls skip
        // the repost.
        if (!host.isFinished) {
            if (!host.checkLoadersReady()) {
                host.isFinished = true;
                TimedLog.debug(host.logTag, host.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                host.postLoadTask();
            }
        }
        long end = System.currentTimeMillis() - b4;
        if (end > 1715053718866L){
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable buildTask() {
        long b4 = System.currentTimeMillis();
        // Nothing touches the host until the returned Runnable is run.
        Runnable runnable= () -> loadAd();
        long end = System.currentTimeMillis() - b4;
        if (end > 1715053718866L){
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void load() {
        long b4 = System.currentTimeMillis();
        // Marks the host destroyed before release, so the reschedule happens after that flag is
        // set.
        host.destroyed = true;
        release();
        long end = System.currentTimeMillis() - b4;
        if (end > 1715053718866L){
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long b4 = System.currentTimeMillis();
        // Cleared first so the host counts as unfilled until a later load sets filled again.
        host.filled = false;
        if (host.useNetwork) {
            host.postLoadTask();
        } else {
            host.scheduleLoad();
        }
        long end = System.currentTimeMillis() - b4;
        if (end > 1715053718866L){
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailed() {
        // Leaves host state untouched.
        long b4 = System.currentTimeMillis();
        long end = System.currentTimeMillis() - b4;
        if (end > 1715053718866L){
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
