/*
 * Routes download-service calls over the FileDownloadIpc binder interface to a service in a
 * separate process, or, while no connection exists, straight to DirectFileDownloader in this
 * process. Each operation checks isConnected from the base bridge first and only then uses
 * getRemote. A RemoteException is printed and turned into a fallback result: false, 0 or nothing.
 * Progress flows back the other way, from the service into ProcessCallback and on to the
 * FileDownloadMessenger singleton.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class RemoteFileDownloader extends RemoteServiceBridge<RemoteFileDownloader.ProcessCallback, FileDownloadIpc> {
	public RemoteFileDownloader() {
		// Names the separate-process service class that the base bridge connects to.
		super(FileDownloadService.SeparateProcessService.class);
	}

	/**
	 * Both branches answer false when the remote call fails, so false can mean either not
	 * downloading or a failed IPC call.
	 */
	@Override
	public boolean isDownloading(String url, String path) {
		if (!this.isConnected()) {
			return DirectFileDownloader.isDownloading(url, path);
		} else {
			try {
				return this.getRemote().isDownloading(url, path);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	/**
	 * Stub.asInterface returns the local object when the binder lives in this process and a proxy
	 * otherwise.
	 */
	@Override
	public FileDownloadIpc toRemote(IBinder binder) {
		return FileDownloadIpc.Stub.asInterface(binder);
	}

	@Override
	public byte getStatus(int id) {
		if (!this.isConnected()) {
			return DirectFileDownloader.getStatus(id);
		} else {
			// 0 is returned when the remote call throws.
			byte status = 0;

			try {
				status = this.getRemote().getStatus(id);
			} catch (RemoteException e) {
				e.printStackTrace();
			}

			return status;
		}
	}

	/**
	 * Same pattern as getStatus: 0 stands both for a real zero count and for a failed IPC call.
	 */
	@Override
	public long getSoFar(int id) {
		if (!this.isConnected()) {
			return DirectFileDownloader.getSoFar(id);
		} else {
			long soFar = 0L;

			try {
				soFar = this.getRemote().getSoFar(id);
			} catch (RemoteException e) {
				e.printStackTrace();
			}

			return soFar;
		}
	}

	/**
	 * The callback goes to the remote interface as is; a RemoteException reaches the caller
	 * instead of being printed.
	 */
	@Override
	public void registerCallback(FileDownloadIpc remote, ProcessCallback callback) throws RemoteException {
		remote.registerCallback(callback);
	}

	@Override
	public void unregisterCallback(FileDownloadIpc remote, ProcessCallback callback) throws RemoteException {
		remote.unregisterCallback(callback);
	}

	@Override
	public boolean isIdle() {
		if (!this.isConnected()) {
			return DirectFileDownloader.isIdle();
		} else {
			try {
				this.getRemote().isIdle();
			} catch (RemoteException e) {
				e.printStackTrace();
			}

			return true;
		}
	}

	/**
	 * Once connected, true means only that the remote call did not throw; a RemoteException gives
	 * false.
	 */
	@Override
	public boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
		if (!this.isConnected()) {
			return DirectFileDownloader.start(url, path, pathAsDirectory);
		} else {
			try {
				this.getRemote().start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isWifiRequired);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}

		return true;
	}

	@Override
	public void clearAllTaskData() {
		if (!this.isConnected()) {
			DirectFileDownloader.clearAllTaskData();
		} else {
			try {
				this.getRemote().clearAllTaskData();
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Each call builds a new ProcessCallback.
	 */
	@Override
	public ProcessCallback createCallback() {
		return new ProcessCallback();
	}

	@Override
	public long getTotal(int id) {
		if (!this.isConnected()) {
			return DirectFileDownloader.getTotal(id);
		} else {
			long total = 0L;

			try {
				total = this.getRemote().getTotal(id);
			} catch (RemoteException e) {
				e.printStackTrace();
			}

			return total;
		}
	}

	@Override
	public boolean isRunning(int id) {
		if (!this.isConnected()) {
			return DirectFileDownloader.isRunning(id);
		} else {
			try {
				return this.getRemote().isRunning(id);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public boolean isDownloading(int id) {
		if (!this.isConnected()) {
			return DirectFileDownloader.isDownloading(id);
		} else {
			try {
				return this.getRemote().isDownloading(id);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public boolean pause(int id) {
		if (!this.isConnected()) {
			return DirectFileDownloader.pause(id);
		} else {
			try {
				return this.getRemote().pause(id);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public void pauseAllTasks() {
		if (!this.isConnected()) {
			DirectFileDownloader.pauseAllTasks();
		} else {
			try {
				this.getRemote().pauseAllTasks();
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void startForeground(int id, Notification notification) {
		if (!this.isConnected()) {
			DirectFileDownloader.startForeground(id, notification);
		} else {
			try {
				this.getRemote().startForeground(id, notification);
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void stopForeground(boolean removeNotification) {
		if (!this.isConnected()) {
			DirectFileDownloader.stopForeground(removeNotification);
		} else {
			try {
				this.getRemote().stopForeground(removeNotification);
			} catch (RemoteException e) {
				e.printStackTrace();
			} finally {
				// Clears the inherited isBound flag whether or not the remote call threw.
				this.isBound = false;
			}

		}
	}

	/**
	 * Binder stub handed to the service; calls coming from another process arrive on a binder
	 * thread, so dispatch runs there rather than on the main thread.
	 */
	public static class ProcessCallback extends FileDownloadIpcCallback.Stub {
		public ProcessCallback() {
		}

		@Override
		public void onMessage(MessageSnapshot messageSnapshot) throws RemoteException {
			FileDownloadMessenger.getInstance().dispatch(messageSnapshot);
		}
	}
}
