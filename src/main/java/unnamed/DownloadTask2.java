/*
 * Read-only view of one download task: URL, file name, length, offset, progress, status, retries
 * and error details.
 */
package unnamed;

public interface DownloadTask2 {

    long getLength();

    String getFileName();

    int getId();

    byte getStatus();

    long getOffset();

    boolean isFinished();

    boolean isPaused();

    String getUrl();

    Throwable getError();

    boolean isRunning();

    int getErrorCode();

    int getProgress();

    int getRetryCount();
}
