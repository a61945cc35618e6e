/*
 * Connects download-task callbacks to a TaskManager, which stores per-task status and progress
 * keyed by task id. Pending, paused, cancelled, completed and error events write the task's
 * status. Progress and retry events write its byte counts, and completed and error events also
 * refresh the updater the manager holds for that id. Cancellation additionally dispatches the
 * updater a subclass returns from getModel. Subclasses can override isIgnored to keep a task out
 * of all of this, and shouldSkip to stop only the refresh step.
 */
package unnamed;

public abstract class AbstractTaskListener extends PlaybackInfo {

    /**
     * Required collaborator that receives every status, progress and dispatch call made by this
     * listener.
     */
    private final TaskManager helper;

    public AbstractTaskListener(TaskManager helper) {
        super();
        // A null helper is rejected at construction, so the callbacks below dereference it without
        // checks.
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    @Override
    public void onPending(final DownloadTask5 task) {
        super.onPending(task);
        updateStatus(task);
    }

    public TaskManager getHelper() {
        return helper;
    }

    @Override
    public void onCompleted(final DownloadTask5 task) {
        refreshStatus(task);
    }

    /**
     * The status is written before shouldSkip is consulted, so a skipped task still has its status
     * recorded. Only the refresh of the updater fetched from the helper by id is suppressed.
     */
    public void refreshStatus(final DownloadTask5 task) {
        if (this.isIgnored(task)) return;
        helper.setTaskStatus(task.getId(), task.getStatus());
        BaseNotificationUpdater model = helper.getUpdater(task.getId());
        if (this.shouldSkip(task, model)) return;
        if (model != null) {
            model.refresh(false);
        }
    }

    /**
     * Supplies the updater that dispatchTask hands to the helper; returning null means nothing is
     * dispatched.
     */
    public abstract BaseNotificationUpdater getModel(DownloadTask5 task);

    /**
     * Gate checked first by every writing method; the default false lets all tasks through.
     */
    public boolean isIgnored(DownloadTask5 task) {
        return false;
    }

    public boolean shouldSkip(DownloadTask5 task, BaseNotificationUpdater model) {
        return false;
    }

    @Override
    public void onStarted(DownloadTask5 task) {
    }

    @Override
    public void onWarning(DownloadTask5 task) {

    }

    @Override
    public void onError(final DownloadTask5 task, Throwable e) {
        refreshStatus(task);
    }

    /**
     * Unlike refreshStatus, the updater here comes from the subclass via getModel, not from the
     * helper's lookup by id.
     */
    public void dispatchTask(final DownloadTask5 task) {
        if (this.isIgnored(task)) {
            return;
        }
        BaseNotificationUpdater model = this.getModel(task);
        if (model != null) {
            helper.dispatch(model);
        }
    }

    public void dispatchById(final int id) {
        // An id of 0 is treated as no task; an id the registry does not know also does nothing.
        if (id == 0) {
            return;
        }
        final DownloadTask5.Item item = TaskRegistry.getInstance().findById(id);
        if (item != null) {
            this.dispatchTask(item.getTask());
        }
    }

    @Override
    public void onProgress(final DownloadTask5 task, final int soFarBytes, final int totalBytes) {
        updateProgress(task, soFarBytes, totalBytes);
    }

    public void updateProgress(DownloadTask5 task, int soFarBytes, int totalBytes) {
        if (this.isIgnored(task)) {
            return;
        }
        // The parameters are not used; the values written are read from the task's own small-file
        // byte counts. Because of this, onRetry passing retry counts still stores byte counts.
        helper.setProgress(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    @Override
    public void onPaused(DownloadTask5 task, Throwable e, int soFarBytes, int totalBytes) {
        super.onPaused(task, e, soFarBytes, totalBytes);
        updateStatus(task);
    }

    @Override
    public void onRetry(DownloadTask5 task, int retryingTimes, int retryTimes) {
        updateProgress(task, retryingTimes, retryTimes);
    }

    @Override
    public void onCancelled(DownloadTask5 task, int soFarBytes, int totalBytes) {
        // Dispatch happens before the cancelled status is written to the helper.
        this.dispatchTask(task);
        updateStatus(task);
    }

    public void updateStatus(DownloadTask5 task) {
        if (this.isIgnored(task)) {
            return;
        }
        helper.setTaskStatus(task.getId(), task.getStatus());
    }


}
