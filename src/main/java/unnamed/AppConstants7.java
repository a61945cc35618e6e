/*
 * Holds fixed build-time values: a debug switch, a numeric version code, and three log format
 * strings decoded once at class load.
 */
package unnamed;

public final class AppConstants7 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3020000;
    public static final String LOG_FORMAT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
