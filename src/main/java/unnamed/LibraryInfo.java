package unnamed;

public final class LibraryInfo {

    /**
     * The build type.
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The library package name.
     */
    public static final String PACKAGE_NAME = "ren.yale.android.cachewebviewlib";
    /**
     * An empty string.
     */
    public static final String EMPTY = "";
    /**
     * The version code (build).
     */
    public static final int VERSION_CODE = 1;
    /**
     * The version name.
     */
    public static final String VERSION_NAME = "0.1";
    /**
     * Whether the build type is debug.
     */
    public static final boolean DEBUG = false;

}
