/*
 * Fixed build constants: debugging off, a numeric version code, and three tag strings produced by
 * StringDecoder when the class initializes.
 */
package unnamed;

public final class BuildInfo2 {
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 5010311;
  public static final String TAG_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String TAG_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String TAG_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
