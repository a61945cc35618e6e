/*
 * Holds app-wide constants: a version code, a debug flag and three key strings produced by
 * StringDecoder when the class initializes.
 */
package unnamed;

public final class AppConstants12 {
    /**
     * Primitive static finals with constant initializers are compile-time constants, so callers
     * inline these values.
     */
    public static final int VERSION_CODE = 30042;
    public static final boolean DEBUG_MODE = false;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
