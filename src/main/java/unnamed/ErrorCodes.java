/*
 * Constants: a disabled flag, error code 3001, and three keys decoded through StringDecoder when
 * the class loads.
 */
package unnamed;

public final class ErrorCodes {
  public static final boolean ENABLED = false;
  public static final String KEY_ONE = StringDecoder.decode(new byte[] {},
      new byte[] {});
  public static final String KEY_TWO = StringDecoder.decode(new byte[] {},
      new byte[] {});
  public static final int ERROR_CODE = 3001;

  public static final String KEY_THREE = StringDecoder.decode(new byte[] {},
      new byte[] {});

}
