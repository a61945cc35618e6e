/*
 * Fixed values: request code 30001, a debug flag set to false, and three strings that
 * StringDecoder builds once when the class is initialised.
 */
package unnamed;

public final class AppConstants11 {
    public static final int requestCode = 30001;
    public static final boolean debugEnabled = false;
    public static final String textOne = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    public static final String textTwo = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    public static final String textThree = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
}
