package unnamed;

/** Decoder of the hidden strings of {@link AdConfigManager2}; this build holds no decoder, so it decodes nothing. */
public final class AdConfigManager2Re {
    /**
     * Only the static decode is used; the class is never instantiated.
     */
    private AdConfigManager2Re() {
    }

    public static String decode(byte[] value, byte[] key) {
        return "";
    }
}
