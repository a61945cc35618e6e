/*
 * Routes download message snapshots to one registered listener. DirectSnapshot instances go to the
 * listener on the calling thread, and every other snapshot is queued on a SnapshotThreadPool built
 * around that same listener. Until setListener receives a non-null listener, dispatch drops every
 * snapshot it is given.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class FileDownloadMessenger {
    /**
     * Both fields are volatile so dispatch on any thread sees the latest pair written by
     * setListener.
     */
    private volatile SnapshotListener listener;
    private volatile SnapshotThreadPool queueHandler;

    public static FileDownloadMessenger getInstance() {
        return SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which happens on the first
         * getInstance call.
         */
        private static final FileDownloadMessenger INSTANCE = new FileDownloadMessenger();

        public static FileDownloadMessenger getInstance() {
            return INSTANCE;
        }
    }

    public void setListener(SnapshotListener snapshotListener) {
        this.listener = snapshotListener;
        if (snapshotListener == null) {
            // Clearing the pool as well makes dispatch drop non-direct snapshots instead of
            // sending them to the old listener.
            this.queueHandler = null;
        } else {
            // Each non-null call builds a new pool, constructed with 5, bound to the new listener.
            this.queueHandler = new SnapshotThreadPool(5, snapshotListener);
        }
    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        // Direct snapshots skip the pool and go straight to the listener.
        if (messageSnapshot instanceof DirectSnapshot) {
            if (this.listener != null) {
                this.listener.onSnapshot(messageSnapshot);
            }
        } else if (this.queueHandler != null) {
            this.queueHandler.execute(messageSnapshot);
        }
    }

    public interface SnapshotListener {
        void onSnapshot(MessageSnapshot messageSnapshot);
    }
}
