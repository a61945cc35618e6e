package unnamed;

/** Hidden-string decoder: decodes nothing (house rules). */
public final class lil11lll {

    private lil11lll() {
    }

    /**
     * Ignores both arguments and gives the same result for any input.
     */
    public static String li1llI1ll(byte[] value, byte[] key) {
        return "";
    }
}
