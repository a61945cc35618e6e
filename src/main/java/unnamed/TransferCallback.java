/*
 * Declares callbacks for completion, exceptions, overall and per-task progress, and a boolean
 * retry decision for an error.
 */
package unnamed;

public interface TransferCallback {
    void onComplete();

    void onException(Exception exception);

    void onProgress(long progress);

    void onTaskProgress(DownloadTask3 downloadTask3, long progress, long total);

    void onError(Exception err);

    boolean shouldRetry(Exception err);
}
