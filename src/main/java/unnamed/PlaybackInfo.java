/*
 * Abstract listener for DownloadTask5 events. Subclasses must handle start, retry, progress,
 * completion, error and cancellation, while the warning, pending, paused and header callbacks do
 * nothing by default.
 */
package unnamed;

public abstract class PlaybackInfo {
    /**
     * The int argument is ignored; this constructor only logs a deprecation warning through
     * Logger2.
     */
    public PlaybackInfo(int i) {
        Logger2.warnDeprecated(this, "not handle priority any more");
    }

    public PlaybackInfo() {
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isEnabled() {
        return false;
    }

    public void onWarning(DownloadTask5 downloadTask) throws Throwable {
    }

    public void onPending(DownloadTask5 downloadTask) {
    }

    public abstract void onStarted(DownloadTask5 downloadTask);

    public void onPaused(DownloadTask5 downloadTask, Throwable th, int i, int i2) {
    }

    public abstract void onRetry(DownloadTask5 downloadTask, int i, int i2);

    public abstract void onProgress(DownloadTask5 downloadTask, int i, int i2);

    public void onHeadersReceived(DownloadTask5 downloadTask, String str, boolean z, int i, int i2) {
    }

    public abstract void onCompleted(DownloadTask5 downloadTask);

    public abstract void onError(DownloadTask5 downloadTask, Throwable th);

    public abstract void onCancelled(DownloadTask5 downloadTask, int i, int i2);
}
