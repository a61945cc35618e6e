/*
 * Provides one process-wide download service that forwards every FileDownloadService call
 * unchanged to a delegate chosen once, at construction. The delegate is a DirectDownloader when
 * FileDownloadSettings asks to run in the same process, otherwise a RemoteFileDownloader. Callers
 * reach the service through getInstance, and getDirectDownloader exposes the in-process API when
 * that variant is active.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloaderFacade implements FileDownloadService {

    /**
     * Keeps the singleton in a nested class, so it is built when Holder is first initialized,
     * normally on the first getInstance call. JVM class initialization runs once, so concurrent
     * first callers still get a single instance.
     */
    public static final class Holder {
        private static final FileDownloaderFacade INSTANCE = new FileDownloaderFacade();

        private Holder() {
        }

        public static FileDownloaderFacade getInstance() {
            return INSTANCE;
        }
    }

    private final FileDownloadService delegate;

    public static FileDownloaderFacade getInstance() {
        return Holder.getInstance();
    }

    public static DirectDownloaderApi.Downloader getDirectDownloader() {
        // Returns null when the delegate is the remote variant, so callers must check before use.
        return getInstance().delegate instanceof DirectDownloader ? (DirectDownloaderApi.Downloader) getInstance().delegate : null;
    }

    private FileDownloaderFacade() {
        // Reads FileDownloadSettings only here, so runInSameProcess must be set before the first
        // getInstance call. Changing it later has no effect on the delegate.
        delegate = FileDownloadSettings.getInstance().runInSameProcess ? new DirectDownloader() : new RemoteFileDownloader();
    }


    @Override
    public void init(Context context) {
        delegate.init(context);
    }

    @Override
    public boolean isPathOccupied(String path, String filename) {
        return delegate.isPathOccupied(path, filename);
    }

    @Override
    public byte getStatus(int id) {
        return delegate.getStatus(id);
    }

    @Override
    public boolean isAlive() {
        return delegate.isAlive();
    }

    @Override
    public long getSoFarBytes(int id) {
        return delegate.getSoFarBytes(id);
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public boolean isIdle() {
        return delegate.isIdle();
    }

    @Override
    public boolean startTask(String url, String savePath, boolean forceReDownload, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean isWifiRequired, FileDownloadHeader header, boolean isMinIntervalUpdateSpeed) {
        return delegate.startTask(url, savePath, forceReDownload, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, isWifiRequired, header, isMinIntervalUpdateSpeed);
    }

    @Override
    public void unbind(Context context) {
        delegate.unbind(context);
    }

    @Override
    public void clearAllTasks() {
        delegate.clearAllTasks();
    }

    @Override
    public void bindThen(Context context, Runnable bindIsCompleted) {
        delegate.bindThen(context, bindIsCompleted);
    }

    @Override
    public long getTotalBytes(int id) {
        return delegate.getTotalBytes(id);
    }

    @Override
    public boolean isDownloading(int id) {
        return delegate.isDownloading(id);
    }

    @Override
    public boolean isTaskRunning(int id) {
        return delegate.isTaskRunning(id);
    }

    @Override
    public boolean pause(int id) {
        return delegate.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        delegate.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        delegate.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean needRemoveNotification) {
        delegate.stopForeground(needRemoveNotification);
    }

}
