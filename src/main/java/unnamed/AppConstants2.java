/*
 * Holds fixed build values: a version number, a debug flag set to false, and three strings that
 * StringDecoder.decode produces when the class initializes.
 */
package unnamed;

public final class AppConstants2 {
    public static final int VERSION_CODE = 5010310;
    public static final boolean DEBUG = false;
    public static final String VALUE_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
