package unnamed;

/** A hidden-string decoder the code calls; it decodes nothing (house rules). */
public final class ShellUtils {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
