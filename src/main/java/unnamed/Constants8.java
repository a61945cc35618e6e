/*
 * Holds shared constants: a debug switch, three string keys decoded once when the class
 * initializes, and a fixed request code.
 */
package unnamed;

public final class Constants8 {
    public static final boolean DEBUG = false;

    public static final String TOKEN_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String APP_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECRET_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 3001;
}
