package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * A download service reached through a bound service: binds to the service class, turns its binder into the
 * remote interface, registers the callback that receives its messages, and runs what waits for the binding.
 * The subclass answers each call over the remote interface while connected.
 */
public abstract class RemoteServiceBridge<CALLBACK extends Binder, INTERFACE extends IInterface>
        implements FileDownloadService, ServiceConnection {
    private final Class<?> serviceClass;
    private final CALLBACK callback;
    private final List<Runnable> pendingRunnables = new ArrayList<>();
    /**
     * Volatile: the binder callbacks write it while other threads read it.
     */
    private volatile INTERFACE remote;
    protected boolean isBound;

    protected RemoteServiceBridge(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
        // Runs before the subclass constructor body, so createCallback must not rely on subclass
        // fields.
        this.callback = createCallback();
    }

    public abstract CALLBACK createCallback();

    public abstract INTERFACE toRemote(IBinder binder);

    public abstract void registerCallback(INTERFACE remote, CALLBACK callback) throws RemoteException;

    public abstract void unregisterCallback(INTERFACE remote, CALLBACK callback) throws RemoteException;

    public abstract boolean isDownloading(String url, String path);

    public abstract long getSoFar(int id);

    public abstract long getTotal(int id);

    public abstract boolean isRunning(int id);

    public abstract boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                                  int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                                  FileDownloadHeader header, boolean isWifiRequired);

    public abstract void clearAllTaskData();

    public INTERFACE getRemote() {
        return remote;
    }

    @Override
    public boolean isConnected() {
        // Connected means a remote interface is held, not that any download is running.
        return remote != null;
    }

    @Override
    public boolean isAlive() {
        return isConnected();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        remote = toRemote(binder);
        if (remote != null) {
            try {
                // Registered before the waiting runnables run, so their calls already reach the
                // callback.
                registerCallback(remote, callback);
            } catch (RemoteException e) {
                // A failed registration is only logged; the waiting runnables still run.
                e.printStackTrace();
            }
        }
        List<Runnable> runnables;
        synchronized (pendingRunnables) {
            // Copied and cleared under the lock, then run outside it, so a runnable that calls
            // bindThen adds to a fresh queue, not the one being run.
            runnables = new ArrayList<>(pendingRunnables);
            pendingRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            // Runs on the main thread, where Android delivers ServiceConnection callbacks, even
            // when toRemote gave null.
            runnable.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // No unregister, as the binder is already gone; waiting runnables stay queued for the next
        // connection.
        remote = null;
        isBound = false;
    }

    @Override
    public void init(Context context) {
        bindThen(context, null);
    }

    @Override
    public void bindThen(Context context, Runnable runnable) {
        // Queued before binding so the connection cannot come first and miss it.
        if (runnable != null) {
            synchronized (pendingRunnables) {
                pendingRunnables.add(runnable);
            }
        }
        Intent intent = new Intent(context, serviceClass);
        // Each call binds again; when bindService fails, the runnable waits for a later
        // connection.
        isBound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void unbind(Context context) {
        // Local copy, since onServiceDisconnected may clear remote meanwhile.
        INTERFACE current = remote;
        if (current != null) {
            try {
                // Unregistered while the binder still works, before unbinding.
                unregisterCallback(current, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // unbindService throws when not bound, hence the guard.
        if (isBound) {
            context.unbindService(this);
        }
        // Reset here because Android does not call onServiceDisconnected for an explicit unbind.
        remote = null;
        isBound = false;
    }

    @Override
    public long getSoFarBytes(int id) {
        return getSoFar(id);
    }

    @Override
    public long getTotalBytes(int id) {
        return getTotal(id);
    }

    @Override
    public boolean isTaskRunning(int id) {
        return isRunning(id);
    }

    @Override
    public boolean startTask(String url, String path, boolean pathAsDirectory, int progressCallbackTimes,
                             int progressIntervalMillis, int retryTimes, boolean forceRedownload,
                             FileDownloadHeader header, boolean wifiRequired) {
        return start(url, path, pathAsDirectory, progressCallbackTimes, progressIntervalMillis, retryTimes,
                forceRedownload, header, wifiRequired);
    }

    @Override
    public void clearAllTasks() {
        clearAllTaskData();
    }

    @Override
    public boolean isPathOccupied(String url, String path) {
        return isDownloading(url, path);
    }
}
