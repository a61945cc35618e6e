/*
 * Constants fixed at compile time: debug off, the release build type, and a native key-value
 * package name.
 */
package unnamed;

public final class AppConstants10 {

    public static final boolean DEBUG_ENABLED = false;

    public static final String BUILD_TYPE = "release";

    public static final String NATIVE_KV_PACKAGE = "com.nativekv";
}
