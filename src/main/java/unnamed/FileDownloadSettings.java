package unnamed;

/** Settings of the download service: it runs in the app's own process unless set otherwise. */
public final class FileDownloadSettings {
    private static final FileDownloadSettings INSTANCE = new FileDownloadSettings();

    /**
     * Defaults to true. The field is public, so any caller can change it.
     */
    public boolean runInSameProcess = true;

    public static FileDownloadSettings getInstance() {
        return INSTANCE;
    }

    private FileDownloadSettings() {
    }
}
