/*
 * Declares the operations of a download backend: binding and lifecycle, foreground notification
 * control, per-task queries and control addressed by an int id, and bulk pause and clear.
 * startTask is the only method that takes a url and a path instead of an id.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface FileDownloadService {

    void unbind(Context context);

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);

    void bindThen(Context context, Runnable runnable);

    boolean isAlive();

    /**
     * Status is returned as a raw byte code; this interface does not define its values.
     */
    byte getStatus(int id);

    long getSoFarBytes(int id);

    long getTotalBytes(int id);

    boolean isTaskRunning(int id);

    boolean startTask(String url, String path, boolean pathAsDirectory, int progressCallbackTimes, int progressIntervalMillis, int retryTimes, boolean forceRedownload, FileDownloadHeader header, boolean wifiRequired);

    boolean pause(int id);

    void pauseAllTasks();

    void clearAllTasks();

    boolean isDownloading(int id);

    boolean isIdle();

    boolean isPathOccupied(String url, String path);

    void init(Context context);

    boolean isConnected();
}
