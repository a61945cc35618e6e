package unnamed;

/** Update package files in the app's cache directory. */
public class DefaultHttpManager extends CacheFileManager {
    public DefaultHttpManager() {
        // The name is fixed, so every instance passes the same "update".
        super("update");
    }
}
