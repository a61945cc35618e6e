/*
 * Describes a download task that SpeedTracker can sample: its id, status byte, byte counts, path
 * and error, plus pause, reset, free and start preparation. The nested interfaces cover starting a
 * task with a PlaybackInfo and handling FileDownloader MessageSnapshot events.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTask6 extends SpeedTracker.Sampler {
    boolean isRunning();
    long getTotalBytes() ;
    String getPath();
    byte getStatus();
    void reset();
   boolean isAttached();
    Throwable getError();
    boolean pause();

    boolean isTerminated();

    interface DownloadLauncher {
        void start();

        boolean attachContext(PlaybackInfo playbackInfo);
    }

    /**
     * Each handler takes a snapshot for one kind of event; createErrorSnapshot turns a Throwable
     * into a snapshot.
     */
    interface TaskListener {
        boolean handleProgress(MessageSnapshot taskSnapshot);

        DownloadCallback2 getChannel();

        boolean handleRetry(MessageSnapshot taskSnapshot);

        boolean handleCompleted(MessageSnapshot taskSnapshot);

        boolean handlePending(MessageSnapshot taskSnapshot);

        MessageSnapshot createErrorSnapshot(Throwable throwable);
    }

    int getId();
    void free();
    long getSoFarBytes();
    void prepareForStart();
}
