package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/** The download service interface handed over its binder. */
public interface FileDownloadIpc extends IInterface {
    void registerCallback(FileDownloadIpcCallback callback) throws RemoteException;

    void unregisterCallback(FileDownloadIpcCallback callback) throws RemoteException;

    boolean isDownloading(String url, String path) throws RemoteException;

    boolean isDownloading(int id) throws RemoteException;

    boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                  int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                  FileDownloadHeader header, boolean isWifiRequired) throws RemoteException;

    boolean pause(int id) throws RemoteException;

    void pauseAllTasks() throws RemoteException;

    boolean isRunning(int id) throws RemoteException;

    long getSoFar(int id) throws RemoteException;

    long getTotal(int id) throws RemoteException;

    byte getStatus(int id) throws RemoteException;

    boolean isIdle() throws RemoteException;

    void startForeground(int id, Notification notification) throws RemoteException;

    void stopForeground(boolean removeNotification) throws RemoteException;

    void clearAllTaskData() throws RemoteException;

    /** Local binder of the service; a binder from another process is not supported. */
    abstract class Stub extends Binder implements FileDownloadIpc {
        /**
         * Must match the string given to attachInterface, or asInterface finds nothing.
         */
        private static final String DESCRIPTOR = "unnamed.FileDownloadIpc";

        public Stub() {
            // Registers this object so that queryLocalInterface on its own binder returns it.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and for a binder from another process, because no proxy
         * is built. Callers must handle null.
         */
        public static FileDownloadIpc asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof FileDownloadIpc ? (FileDownloadIpc) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }
    }
}
