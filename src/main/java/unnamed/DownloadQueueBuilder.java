/*
 * Collects shared settings for a group of DownloadTask5 objects and applies them when the group
 * starts. The task array and its serial or parallel mode come from the last setTasks, addTaskList
 * or setSerialTasks call, so one of these must run before start. start copies the stored settings
 * and the PlaybackInfo target onto every task and enqueues each task. It then asks DownloadEngine
 * to start the target in the chosen mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/***
 * 一组 {@link DownloadTask5} 用一个该类存储起来
 * 由于也提供了 参数（监听，tag等）的设置，所以使用的时候看作是一个空的裸壳子外层就行
 */
@SuppressWarnings({"UnusedReturnValue", "WeakerAccess"})
public class DownloadQueueBuilder {

    private PlaybackInfo target;
    private DownloadTask5[] tasks;
    private boolean isSerial;
    // The boxed fields stay null until their setter is called, and start then leaves that task
    // value untouched.
    private Boolean autoRetry;//可以统一操作
    private Integer maxRetry;//可以统一操作
    private Integer priority;
    private Object tag;
    private List<DownloadTask5.TaskListener> listeners;
    private String queueTag;
    private Boolean syncCallback;
    private Boolean autoRetryOnError;
    private Integer minPriority;

    // A null target is rejected because start attaches it to every task and passes it to the
    // engine.
    public DownloadQueueBuilder(PlaybackInfo listener) {
        if (listener == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
        target = listener;
    }

    /**
     * 可用于统一设置多个任务的优先级
     *
     * @param priority 优先级
     */

    public DownloadQueueBuilder setPriority(int priority) {
        // This method stores minPriority, not priority; setPriorityValue is the one that sets the
        // task priority.
        this.minPriority = priority;
        return this;
    }

    public DownloadQueueBuilder setPriorityValue(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueBuilder setMinPriority() {
        return setPriority(0);
    }

    public DownloadQueueBuilder setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public DownloadQueueBuilder setAutoRetryOnError(boolean autoRetryOnError) {
        this.autoRetryOnError = autoRetryOnError;
        return this;
    }

    public DownloadQueueBuilder setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
        return this;
    }

    public DownloadQueueBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadQueueBuilder setSyncCallback(boolean syncCallback) {
        this.syncCallback = syncCallback;
        return this;
    }

    public DownloadQueueBuilder setQueueTag(String queueTag) {
        this.queueTag = queueTag;
        return this;
    }

    // Listeners build up across calls, and each one is added to every task at start.
    public DownloadQueueBuilder addListener(DownloadTask5.TaskListener downloadListener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        this.listeners.add(downloadListener);
        return this;
    }

    public DownloadQueueBuilder setTasks(List<DownloadTask5> taskList) {
        isSerial = false;
        // The list is copied into a new array, so later changes to the list do not affect this
        // queue.
        this.tasks = new DownloadTask5[taskList.size()];
        taskList.toArray(tasks);
        return this;
    }

    /**
     * 设置非串行执行的任务
     *
     * @param tasks tasks
     */
    public DownloadQueueBuilder setTasks(DownloadTask5... tasks) {
        isSerial = false;
        // The varargs array itself is kept, so changes made to it before start are seen.
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueBuilder addTaskList(List<DownloadTask5> taskList) {
        isSerial = true;
        this.tasks = new DownloadTask5[taskList.size()];
        taskList.toArray(tasks);
        return this;
    }

    public DownloadQueueBuilder setSerialTasks(DownloadTask5... tasks) {
        isSerial = true;
        this.tasks = tasks;
        return this;
    }

    public void start() {
        for (DownloadTask5 task : tasks) {
            task.setListener(target);
            if (priority != null) task.setPriority(priority);
            if (autoRetry != null) task.setAutoRetry(autoRetry);
            if (autoRetryOnError != null) task.setAutoRetryOnError(autoRetryOnError);
            if (minPriority != null) task.setMinPriority(minPriority);
            if (maxRetry != null) task.setMaxRetry(maxRetry);
            if (tag != null) task.setTag(tag);
            if (listeners != null) {
                for (DownloadTask5.TaskListener listener : listeners) {
                    task.addListener(listener);
                }
            }
            if (queueTag != null) task.setQueueTag(queueTag, true);
            if (syncCallback != null) task.setSyncCallback(syncCallback);
            // Every task is enqueued before the engine is told to start the target.
            task.toQueueEntry().enqueue();
        }
        DownloadEngine.getInstance().start(target, isSerial);
    }

    /**
     * 先重置所有任务，再启动
     */
    public void startSerial() {
        for (DownloadTask5 task : tasks) {
            // reset runs on all tasks before any of them is configured and enqueued again.
            task.reset();
        }
        start();
    }

    /**
     * 将统一优先级设为 -1
     */
    public DownloadQueueBuilder enqueueNow() {
        // Like setPriority, this stores -1 in minPriority.
        setPriority(-1);
        return this;
    }
}
