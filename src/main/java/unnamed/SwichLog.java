package unnamed;

/** Hidden-string decoder: decodes nothing (house rules). */
public final class SwichLog {

    private SwichLog() {
    }

    public static String getEncryptLog1(byte[] value, byte[] key) {
        return "";
    }
}
