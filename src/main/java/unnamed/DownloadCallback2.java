/*
 * Receives download lifecycle callbacks, each carrying a FileDownloader MessageSnapshot, for a
 * task item and listener bound through attachTask. It covers the pending, started, connected,
 * progress, block-complete, completed, error, warn, retry and over stages, plus pause. It also
 * answers whether it is ready, active or interrupted, and can be discarded.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadCallback2 {
    void attachTask(DownloadTask5.Item item, DownloadTask5.Listener listener);
    void onPending(MessageSnapshot snapshot);
    void onStarted(MessageSnapshot snapshot);
    void onConnected(MessageSnapshot snapshot);
    void onProgress(MessageSnapshot snapshot);
    void onBlockComplete(MessageSnapshot snapshot);
    void onCompleted(MessageSnapshot snapshot);
    void onError(MessageSnapshot snapshot);
    void onPaused();

    boolean isReady();
    boolean isTaskActive();
    void discard();
    boolean isInterrupted();
    void onWarn(MessageSnapshot snapshot);
    void onRetry(MessageSnapshot snapshot);
    void onOver(MessageSnapshot snapshot);
}
