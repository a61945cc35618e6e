/*
 * Holds fixed build constants for a release build: debug off, version code 1, version name 1.0, an
 * empty channel, and a library package name.
 */
package unnamed;

public final class AppConfig4 {
    // Fields from default config.
    public static final boolean DEBUG = false;
    public static final int versionCode = 1;
    public static final String LIB_PACKAGE = "org.lzh.framework.updatepluginlib";
    public static final String VERSION_NAME = "1.0";
    public static final String CHANNEL = "";
    public static final String BUILD_TYPE = "release";
}
