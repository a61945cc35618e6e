/*
 * Decrypts a Base64-encoded block with AES, using the second argument's raw bytes as the key, and
 * returns the text before the first '$'. Any decoding or decryption failure returns an empty
 * string.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static String decrypt(byte[] seed, String source) {
        byte[] decodedSource;
        String text = "";
        try {
            decodedSource = Base64.decode(seed, 0);
        } catch (Exception e) {
            return text;
        }
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(source.getBytes(), "AES");
            Cipher instance = Cipher.getInstance("AES/ECB/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE. ECB with NoPadding throws, and so returns "", unless
            // the key is 16, 24 or 32 bytes and the decoded block is a multiple of 16 bytes.
            instance.init(2, secretKeySpec);
            text = new String(instance.doFinal(decodedSource));
        } catch (Exception e2) {
            return text;
        }
        // The plain text ends at the first '$'
        try {
            int indexOf = text.indexOf("$");
            return indexOf != -1 ? text.substring(0, indexOf) : text;
        }catch (Exception de){

        }
    return text;

    }
}
