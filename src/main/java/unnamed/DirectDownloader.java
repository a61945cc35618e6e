package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/** The download service run in the app's own process, over {@link DirectFileDownloader}. */
public class DirectDownloader implements FileDownloadService, DirectDownloaderApi.Downloader {
    /**
     * Only a flag; no service is bound. init and bindThen set it, and unbind clears it.
     */
    private boolean connected;

    @Override
    public void init(Context context) {
        connected = true;
    }

    @Override
    public void bindThen(Context context, Runnable runnable) {
        connected = true;
        // The runnable runs at once on the caller's thread, and null is allowed.
        if (runnable != null) runnable.run();
    }

    @Override
    public void unbind(Context context) {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isAlive() {
        // Reports the same flag as isConnected.
        return connected;
    }

    @Override
    public void startForeground(int id, Notification notification) {
        DirectFileDownloader.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        DirectFileDownloader.stopForeground(removeNotification);
    }

    @Override
    public byte getStatus(int id) {
        // Returns STATUS_INVALID for an id with no task.
        return DirectFileDownloader.getStatus(id);
    }

    @Override
    public long getSoFarBytes(int id) {
        return DirectFileDownloader.getSoFar(id);
    }

    @Override
    public long getTotalBytes(int id) {
        return DirectFileDownloader.getTotal(id);
    }

    @Override
    public boolean isTaskRunning(int id) {
        return DirectFileDownloader.isRunning(id);
    }

    @Override
    public boolean startTask(String url, String path, boolean pathAsDirectory, int progressCallbackTimes,
                             int progressIntervalMillis, int retryTimes, boolean forceRedownload,
                             FileDownloadHeader header, boolean wifiRequired) {
        // Returns false when a task for the same url and resolved target is still pending or in
        // progress.
        return DirectFileDownloader.start(url, path, pathAsDirectory);
    }

    @Override
    public boolean pause(int id) {
        return DirectFileDownloader.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        DirectFileDownloader.pauseAllTasks();
    }

    @Override
    public void clearAllTasks() {
        // Pauses running downloads, then forgets every task, so their statuses read as invalid
        // afterwards.
        DirectFileDownloader.clearAllTaskData();
    }

    @Override
    public boolean isDownloading(int id) {
        return DirectFileDownloader.isDownloading(id);
    }

    @Override
    public boolean isIdle() {
        return DirectFileDownloader.isIdle();
    }

    @Override
    public boolean isPathOccupied(String url, String path) {
        return DirectFileDownloader.isDownloading(url, path);
    }
}
