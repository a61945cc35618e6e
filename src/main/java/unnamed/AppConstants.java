package unnamed;

/**
 * 应用常量类
 *
 */

public final class AppConstants {
    public static final String SETTING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG_ENABLED = false;

    public static final String SETTING_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String SETTING_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int VERSION_CODE = 3010006;

    /** The route param that the encoded page urls carry (hidden like the other keys). */
    public static final String ROUTE_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});

}
