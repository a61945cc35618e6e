/*
 * Holds build constants: a disabled debug flag, three keys decoded by StringDecoder when the class
 * loads, and a version code.
 */
package unnamed;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;

  public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final int VERSION_CODE = 3010307;
}
