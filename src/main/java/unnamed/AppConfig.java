package unnamed;

public final class AppConfig {
    public static final String PACKAGE_NAME = "com.scwang.smartrefresh.horizontal";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String EMPTY_TAG = "";

    /** Where TimedLog writes the lines it is asked to keep; none is set, so nothing is written. */
    public static final class LogConfig {
        public static String logFilePath;
    }
}
