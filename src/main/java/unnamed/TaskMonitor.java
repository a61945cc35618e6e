package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/** Knows the download tasks that run now: whether a task runs, and which task writes to the same file. */
public interface TaskMonitor {
    boolean isRunning(FileDownloadModel model);

    /** The id of another running task that downloads to the file of {@code url}, 0 if none. */
    int findConflictingTaskId(String url, int downloadId);
}
