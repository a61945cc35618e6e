/*
 * Holds fixed build constants for the library package: version code 1, name "1.0", release build
 * type, debug off and no flavor.
 */
package unnamed;

public final class LibraryConfig {
  public static final int VERSION_CODE = 1;
  public static final String PACKAGE_NAME = "com.scwang.smartrefresh.layout";
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
