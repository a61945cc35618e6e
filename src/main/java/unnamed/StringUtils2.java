package unnamed;

/**
 * Holds a static helper that treats both null and zero length as empty.
 */
public final class StringUtils2 {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
