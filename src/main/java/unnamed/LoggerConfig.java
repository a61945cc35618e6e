/*
 * Logger settings as constants: a package name, -1 as an invalid-value marker, debugging off, a
 * release build type, and prefix and suffix strings.
 */
package unnamed;

/**
 * Configuration for logger
 */
public final class LoggerConfig {

  public static final String LOGGER_PACKAGE = "com.orhanobut.logger";
  public static final int INVALID_VALUE = -1;

  public static final boolean DEBUG_ENABLED = false;

  public static final String BUILD_TYPE = "release";

  public static final String PREFIX = "";
  public static final String SUFFIX = "";
}
