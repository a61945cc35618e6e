package com.talratra.guang.convert;

/**
 * Stand-in for the native library's private-key decryption of the server's encrypted config texts;
 * its key is one of the code's hidden strings, so it decodes nothing and answers the empty string.
 */
public final class ConvertR {

    private ConvertR() {
    }

    /**
     * Neither argument is read, so every call gives the same result.
     */
    public static String decryptByPrivate(String ciphertext, String privateKey) {
        return "";
    }
}
