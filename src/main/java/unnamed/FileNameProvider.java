package unnamed;

/** Makes a cache file name from a URL. */
public interface FileNameProvider {
    String buildFileName(String url);
}
