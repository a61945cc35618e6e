package unnamed;

/** Hidden-string decoder: decodes nothing (house rule). */
public final class DIXDecoder {
    /**
     * Neither argument is read; every call gives the same result.
     */
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
