package unnamed;

/** A file download task as the download queue and its listeners see it. */
public interface DownloadTask5 {

    /** A registered task entry. */
    interface Item {
        DownloadTask5 getTask();
    }

    /** Listener added to every task of a queue. */
    interface TaskListener {
    }

    /** Listener attached to a task entry. */
    interface Listener {
    }

    /** The task once handed to the download queue. */
    interface QueueEntry {
        int enqueue();
    }

    int getId();

    byte getStatus();

    /**
     * The counts are int, so sizes past Integer.MAX_VALUE bytes do not fit.
     */
    int getSmallFileSoFarBytes();

    int getSmallFileTotalBytes();

    DownloadTask5 setListener(PlaybackInfo listener);

    DownloadTask5 setPriority(int priority);

    DownloadTask5 setAutoRetry(boolean autoRetry);

    DownloadTask5 setAutoRetryOnError(boolean autoRetryOnError);

    DownloadTask5 setMinPriority(int minPriority);

    DownloadTask5 setMaxRetry(int maxRetry);

    DownloadTask5 setTag(Object tag);

    DownloadTask5 addListener(TaskListener listener);

    DownloadTask5 setQueueTag(String queueTag, boolean unique);

    DownloadTask5 setSyncCallback(boolean syncCallback);

    boolean reset();

    QueueEntry toQueueEntry();
}
