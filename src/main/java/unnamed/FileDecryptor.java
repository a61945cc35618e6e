package unnamed;

import java.io.File;

/** Encrypted channel file reader: decrypts nothing (house rule on hidden strings). */
public final class FileDecryptor {
    /**
     * The file is never opened and the key is not used.
     */
    public static String readDecryptedText(File file, int key) {
        return "";
    }
}
