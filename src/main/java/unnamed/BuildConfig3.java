/*
 * Compile-time build constants: package name, version code 13 with its version name, a release
 * build type with DEBUG false, and an empty-string constant.
 */
package unnamed;

public final class BuildConfig3 {
  public static final String PACKAGE_NAME = "com.vivo.identifier";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.0.0.12.jar";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String EMPTY = "";
}
