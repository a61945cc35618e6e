package unnamed;

/** Hidden-string decoder: decodes nothing (house rules). */
public final class Stack8 {

    private Stack8() {
    }

    public static String decode(byte[] value, byte[] key) {
        return "";
    }
}
