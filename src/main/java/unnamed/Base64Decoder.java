package unnamed;

/** Decoder of hidden strings; this build holds no decoder, so it decodes nothing. */
public final class Base64Decoder {
    private Base64Decoder() {
    }

    public static String decode(byte[] value, byte[] key) {
        return "";
    }
}
