package unnamed;

/** Hidden-string decoder: decodes nothing (house rules). */
public final class Util {

    private Util() {
    }

    /**
     * Ignores both arguments and gives the same result for any input.
     */
    public static String decode(byte[] value, byte[] key) {
        return "";
    }
}
