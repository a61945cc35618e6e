package unnamed;

/** App build keys and defaults read by the app's init, device and analytics code; values are kept hidden (empty). */
public final class Keys {
    /**
     * These non-final fields can be reassigned at run time, and every reader sees the change.
     */
    public static String channel = "";
    public static String key = "";
    public static String appKey = "";
    public static String baiduAppKey = "";
    public static String appDirName = "";
    public static String variantTag = "";
    public static String pathSuffix = "";
    public static int productCode = 0;
    public static String notificationTagKey = "";
    /**
     * Static final literals are compile-time constants copied into each class that reads them, so
     * changing one needs those classes rebuilt.
     */
    public static final String ENVIRONMENT = "";
    public static final String SDK_TYPE = "";
    public static final String PLATFORM = "";
    public static final String PRODUCT_ID = "";
    public static final String CHANNEL = "";
    public static final String APP_DIR = "";
    public static final String IDENTIFY_PREFIX = "";
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_SAVED_ID = "";
    public static final String DEFAULT_CARRIER = "";
    public static final int DEFAULT_NETWORK_TYPE = 0;
    public static final String PUSH_SECRET = "";
    public static final String PLACEMENTS = "";
    public static final String OAID = "";
    public static final String AD_TYPE = "";
    public static final String SPLASH_ID = "";
    public static final String BANNER_ID = "";
    public static final String HOST_ALLOWED = "";
    public static final String PAGE_NAME = "";
    public static final String LAYOUT_NAME = "";
    public static final String TT_ID = "";
    public static final String MAIN_TARGET = "";
    public static final String FEED_ID = "";
    public static final String NATIVE_ID = "";
    public static final String LOG_TAG = "";
    public static final String DEBUG_ON = "";
    public static final boolean ENABLED = false;
    public static final int BATCH_SIZE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_VERSION_CODE = 0;

    private Keys() {
    }
}
