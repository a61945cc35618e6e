/*
 * Holds fixed settings: a debug flag, three configuration keys produced by Stack8.decode when the
 * class is initialized, and a numeric version code.
 */
package unnamed;

public final class Constants7 {

    public static final boolean DEBUG_ENABLED = false;

    public static final String CONFIG_KEY_PRIMARY = Stack8.decode(
            new byte[]{},
            new byte[]{});

    public static final String CONFIG_KEY_BACKUP = Stack8.decode(
            new byte[]{},
            new byte[]{});

    public static final String CONFIG_KEY_FALLBACK = Stack8.decode(
            new byte[]{},
            new byte[]{});
    public static final int VERSION_CODE = 30042;

}
