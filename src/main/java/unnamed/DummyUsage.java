package unnamed;

/** Hidden-string decoder: decodes nothing (house rule). */
public final class DummyUsage {
    /**
     * Neither argument is read, so the result never depends on data or key.
     */
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
