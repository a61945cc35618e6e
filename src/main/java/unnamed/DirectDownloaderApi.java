package unnamed;

/** The in-process side of the download service. */
public interface DirectDownloaderApi {
    /** A download service that runs in the app's own process. */
    interface Downloader {
    }
}
