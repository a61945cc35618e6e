package unnamed;

import android.util.SparseArray;

/** The download notifications by task id: each task's updater shows the task's progress and its state. */
public class TaskManager {
    private final SparseArray<BaseNotificationUpdater> updaters = new SparseArray<>();

    public BaseNotificationUpdater getUpdater(int id) {
        synchronized (updaters) {
            return updaters.get(id);
        }
    }

    /** Keeps the updater of a task (in place of the one it had). */
    public void dispatch(BaseNotificationUpdater updater) {
        synchronized (updaters) {
            updaters.put(updater.getNotificationId(), updater);
        }
    }

    /** Shows a task's progress. */
    public void setProgress(int id, int soFarBytes, int totalBytes) {
        BaseNotificationUpdater updater = getUpdater(id);
        if (updater != null) {
            updater.update(soFarBytes, totalBytes);
        }
    }

    /** Shows a task's state, without progress. */
    public void setTaskStatus(int id, int status) {
        BaseNotificationUpdater updater = getUpdater(id);
        if (updater != null) {
            updater.setTargetValue(status);
            updater.refresh(false);
        }
    }
}
