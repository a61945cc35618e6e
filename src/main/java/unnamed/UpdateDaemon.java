/*
 * Base for objects that ask an AdOwner to refresh on a fixed interval. start records the owner and
 * interval, and scheduleRestart posts a RestartRunnable on the shared main-thread handler. That
 * runnable calls requestUpdate once if the owner is still set. stop clears the owner, which blocks
 * new schedules and makes an already posted runnable do nothing. The listener callbacks are empty
 * so subclasses override only those they need.
 */
package unnamed;

import java.io.File;

public abstract class UpdateDaemon implements AdStateListener, DownloadCallback {
    /**
     * 通信的通道
     */
    public AdOwner listener;
    /**
     * 刷新的间隔
     */
    public long intervalSeconds;

    /**
     * Runnable 控制定时的自动刷新
     */
    private RestartRunnable restartTask;

    public final void start(AdOwner listener, long intervalSeconds) {
        this.listener = listener;
        // Intervals below one second are raised to one, so 0 or -5 become 1 and the delay is at
        // least 1000 ms.
        this.intervalSeconds = Math.max(1L, intervalSeconds);
    }

    public final void stop() {
        listener = null;
    }

    public final void scheduleRestart() {
        if (this.listener == null) {
            return;
        }
        if (restartTask == null) {
            restartTask = new RestartRunnable();
        }
        // Removing first keeps at most one pending restart per daemon. A second call restarts the
        // countdown instead of queuing another run.
        MainThreadHelper.getMainHandler().removeCallbacks(restartTask);
        MainThreadHelper.getMainHandler().postDelayed(restartTask, intervalSeconds * 1000L);
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onDownloadProgress(long downloaded, long total) {
    }

    @Override
    public void onAdLoaded(AdConfig11 adInfo) {
    }

    @Override
    public void onError2(Throwable error) {
    }

    @Override
    public void onDownloaded(File file) {
    }

    @Override
    public void onAdReady(AdConfig11 adInfo) {
    }

    @Override
    public void onAdStart() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onFinish() {
    }

    public class RestartRunnable implements Runnable {

        private RestartRunnable() {
        }

        @Override
        public void run() {
            // Checked again at run time, because stop may have cleared the owner after the post.
            if (UpdateDaemon.this.listener != null) {
                PluginLog.debug("Restart update for daemon");
                listener.requestUpdate(intervalSeconds);
            }
        }
    }
}
