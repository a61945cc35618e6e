package unnamed;

/** Hidden-string decoder: decodes nothing (house rules). */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] value, byte[] key) {
        return "";
    }
}
