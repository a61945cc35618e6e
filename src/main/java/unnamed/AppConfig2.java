/*
 * Configuration constants: a version code, a debug flag fixed to false, and three strings that
 * StringDecoder produces when the class initializes.
 */
package unnamed;

/**
 * 配置
 */
public final class AppConfig2 {
    public static final int versionCode = 3001;
    public static final boolean DEBUG_MODE = false;

    public static final String primaryText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondaryText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String tertiaryText = StringDecoder.decode(new byte[]{}, new byte[]{});

}
