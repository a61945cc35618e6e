package unnamed;

public final class StringDecoder {

    private static final ByteDecoder decoder = new ByteDecoder();

    public static String decode(byte[] value, byte[] key) {
        return decoder.decode(value, key);
    }

    /** Hidden-string form over text: decodes nothing (house rules). */
    public static String decode(String value, String key) {
        return "";
    }

    /** Short form of the hidden-string call: decodes nothing (house rules). */
    public static String de(byte[] value, byte[] key) {
        return "";
    }
}
