/*
 * Compile-time build constants: build type, a debug flag, a library package name, and numeric and
 * dotted versions.
 */
package unnamed;

public final class BuildInfo {

    public static final String BUILD_TYPE = "release";

    public static final boolean IS_DEBUG = false;

    public static final String LIBRARY_PACKAGE = "com.danikula.videocache";

    public static final int VERSION_CODE = 1000008;


    public static final String VERSION_NAME = "1.0.0.8";

}
