package unnamed;

/** Downloads the update package. */
public abstract class Downloader {
}
