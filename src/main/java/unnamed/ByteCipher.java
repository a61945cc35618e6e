package unnamed;

/**
 * The byte cipher the API requests and the Alipay auth data go through. The real cipher is not in the code
 * (its algorithm is unknown and its keys are hidden strings), so this stand-in hands the bytes back unchanged.
 */
public final class ByteCipher {

    private ByteCipher() {
    }

    public static byte[] encode(byte[] data, int keyIndex) {
        return data;
    }

    public static byte[] encrypt(byte[] data, int keyIndex) {
        return data;
    }

    public static byte[] decrypt(byte[] data) {
        return data;
    }
}
