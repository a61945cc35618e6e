package unnamed;

/** Default value of the ad position's runtime flag. */
public final class RuntimeFlags {
    public static boolean defaultFlag() {
        return false;
    }
}
