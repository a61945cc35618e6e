package unnamed;

/** Maps a cache key (an image URI) to a file name. */
public interface KeyMapper {
    /**
     * Must give the same name for the same key so cached files are found again.
     */
    String mapKey(String key);
}
