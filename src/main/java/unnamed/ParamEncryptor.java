package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a request's parameters with the user's id and the request's nonce (DramaNetModel.encryptWithToken):
 * AES with a key made from both, the result Base64 text. The server's own scheme is not in the code; this one is
 * the counterpart of AesDecryptor's AES/Base64 form.
 */
public class ParamEncryptor {
    public static String encrypt(String source, String userId, String nonce) throws Exception {
        // The MD5 of userId followed by nonce gives a 16-byte key, so AES-128; the same pair
        // always gives the same key.
        byte[] key = MessageDigest.getInstance("MD5").digest((userId + nonce).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // NO_WRAP keeps the Base64 on one line, with no newline inside a request parameter.
        return Base64.encodeToString(cipher.doFinal(source.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
