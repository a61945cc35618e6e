package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/** Callback of the download service: receives the message snapshots of the tasks. */
public interface FileDownloadIpcCallback extends IInterface {
    void onMessage(MessageSnapshot snapshot) throws RemoteException;

    /** Local binder of the callback; a binder from another process is not supported. */
    abstract class Stub extends Binder implements FileDownloadIpcCallback {
        /**
         * Must match the string given to attachInterface, or asInterface finds nothing.
         */
        private static final String DESCRIPTOR = "unnamed.FileDownloadIpcCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder or for a binder from another process; no proxy exists.
         */
        public static FileDownloadIpcCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof FileDownloadIpcCallback ? (FileDownloadIpcCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }
    }
}
