/*
 * Holds a debug switch fixed to false and two strings that StringDecoder produces when the class
 * is initialised.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean DEBUG = false;

    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String CHANNEL = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
