/*
 * Lazily creates one shared helper that turns strings into Base64 ciphertext and back, using a
 * key, IV, transformation and key algorithm that the caller passes in on every call. Both
 * directions build a fresh Cipher per call, so the helper keeps no cipher state between calls.
 * Empty input short-circuits to "" before any cipher work. A failed decrypt is reported through
 * the SdkConfig found in ServiceLocator and yields null rather than throwing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoHelper {

    private CryptoHelper() {
    }

    private static CryptoHelper instance;

    /**
     * Creates the instance on first call and returns that same object afterwards.
     */
    public static CryptoHelper getInstance() {
        long v = System.currentTimeMillis();
        if (instance == null) {
            instance = new CryptoHelper();
        }
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719323L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    public String encrypt(String aesKeySrc, String password, String ivParameterStr, String aesAlgStr, String aesName) throws Exception{
        long v = System.currentTimeMillis();
        // Null or empty plaintext returns "" without validating the key or IV, so bad key material
        // only surfaces on non-empty input.
        if(TextUtils.isEmpty(aesKeySrc)){
            
            long v2 = System.currentTimeMillis() - v;
            if (v2 > 1715053719323L) {
                System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
        Cipher cipher = Cipher.getInstance(aesAlgStr);
        // Key bytes come from the platform default charset; their length must suit aesName (for
        // AES, 16, 24 or 32 bytes), or init throws.
        byte[] raw = password.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, aesName);
        IvParameterSpec iv = new IvParameterSpec(ivParameterStr.getBytes());
        // The IV bytes must match the cipher's block size (16 for AES) when aesAlgStr uses a mode
        // that takes an IV.
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(aesKeySrc.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP keeps the Base64 text on one line, so it can be embedded in JSON or URLs without
        // stray newlines; exceptions from any step above propagate to the caller.
        String encryptStr = new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719323L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return encryptStr;
    }

    public String decrypt(String aesKeySrc, String password, String ivParameterStr, String aesAlgStr, String aesName) throws Exception{
        long v = System.currentTimeMillis();
        // Mirrors encrypt: empty input gives "", while null from a failed decrypt lets callers
        // tell a failure apart from an empty input.
        if(TextUtils.isEmpty(aesKeySrc)){
            
            long v2 = System.currentTimeMillis() - v;
            if (v2 > 1715053719323L) {
                System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
        String decode = null;
        try {
            // The password is encoded with the charset name returned by StringDecoder.decode,
            // while the IV still uses the default charset.
            byte[] raw = password.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, aesName);
            Cipher cipher = Cipher.getInstance(aesAlgStr);  
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivParameterStr.getBytes()));
            
            // DEFAULT decoding accepts both wrapped and unwrapped Base64, so output from encrypt's
            // NO_WRAP round-trips.
            byte[] original = cipher.doFinal(Base64.decode(aesKeySrc, Base64.DEFAULT));

            decode = new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // On any failure, including bad Base64, a wrong key or bad padding, the exception
            // message and the original ciphertext are pushed into SdkConfig, if one is registered,
            // before null is returned.
            SdkConfig config = ServiceLocator.get(SdkConfig.class);
            if (config != null) {
                try {
                    JSONObject json = new JSONObject();
                    String message = e.getMessage();
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aesKeySrc);

                    config.updateConfig(json);
                } catch (JSONException ignored) {
                }
            }
            
            long v2 = System.currentTimeMillis() - v;
            if (v2 > 1715053719323L) {
                System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        
        long v3 = System.currentTimeMillis() - v;
        if (v3 > 1715053719323L) {
            System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return decode;
    }
}
