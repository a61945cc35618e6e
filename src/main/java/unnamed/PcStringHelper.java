package unnamed;

/** Hidden-string decoder: decodes nothing (house rules). */
public final class PcStringHelper {

    /**
     * Static methods only; no instances.
     */
    private PcStringHelper() {
    }

    public static String decode(byte[] value, byte[] key) {
        return "";
    }
}
