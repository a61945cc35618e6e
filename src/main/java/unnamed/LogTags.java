package unnamed;

public final class LogTags {
    /**
     * A fixed logcat tag, shared under this one name.
     */
    public static final String TAG = "Logger";
}
