/*
 * Holds fixed app-wide values: a debug switch, a version number, and three strings that
 * StringDecoder builds from byte arrays once, when the class is loaded.
 */
package unnamed;

public final class Constants6 {

    public static final boolean DEBUG = false;

    public static final int versionCode = 30042;

    public static final String secretKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String secretHeader = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static final String secretToken = StringDecoder.decode(
            new byte[]{}, new byte[]{});

}
