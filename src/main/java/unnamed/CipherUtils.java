package unnamed;

/** Hidden-string decoder: decodes nothing (house rule). */
public final class CipherUtils {
    public static String decryptByKey(String data, String key) {
        return "";
    }
}
