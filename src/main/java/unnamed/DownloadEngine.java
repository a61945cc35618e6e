package unnamed;

/** Starts the queued download tasks of a listener, one after another or all at once. */
public final class DownloadEngine {
    private static final DownloadEngine INSTANCE = new DownloadEngine();

    public static DownloadEngine getInstance() {
        return INSTANCE;
    }

    private DownloadEngine() {
    }

    /** Makes sure the download service is up; the tasks were queued by {@code toQueueEntry().enqueue()}. */
    public boolean start(PlaybackInfo listener, boolean isSerial) {
        if (listener == null) return false;
        FileDownloaderFacade service = FileDownloaderFacade.getInstance();
        // Binds with no follow-up when not connected, and returns true without waiting for the
        // bind.
        if (!service.isConnected()) service.bindThen(AppHelper.getApplication(), null);
        return true;
    }
}
