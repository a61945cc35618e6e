/*
 * Callbacks for one download: progress, the downloaded file, an error, and completion.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback {
    void onFinish();

    void onDownloadProgress(long current, long max);

    void onDownloaded(File file);

    void onError(Throwable e);
}
