package unnamed;

/** The default Downloader of {@link UpdateConfig}. */
public class DefaultDownloader extends Downloader {
}
