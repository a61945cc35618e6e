package unnamed;

public final class KeyFormatter {
    /** Thread name prefix for a pool name. */
    public static String formatName(String name) {
        // E.g. "disk" gives "disk-thread-"; a null name gives "null-thread-".
        return name + "-thread-";
    }
}
