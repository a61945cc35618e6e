package unnamed;

/** Hidden-string decoder: decodes nothing (house rules). */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(byte[] value, byte[] key) {
        return "";
    }
}
