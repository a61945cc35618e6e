/*
 * Adds a key field and a signature field to a JSON request parameter object, in place. The key is
 * SdkConfig's version name, encrypted with StringCipher and cached after the first success. The
 * signature is a javax.crypto MAC keyed by SdkConfig's user agent, computed over a string built
 * from fields of the same object and rendered as uppercase hex. Both fields are written only when
 * both values are non-empty, so a missing or failed key or signature leaves the object without
 * either. The field names, the algorithm and the charset are decoded once when the class
 * initializes.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络参数签名助手
 */
public class RequestSigner {

    /**
     * Names of the two fields addSignature writes: the cached key and the signature.
     */
    private static final String keyParam;
    private static final String signParam;

    /**
     * One algorithm name serves both the SecretKeySpec and Mac.getInstance, so the two always
     * match.
     */
    private static final String macAlgorithm;

    /**
     * Charset used to encode both the MAC key and the signed string. An unsupported name throws
     * inside hmacHex, and computeSignature turns that into a null signature.
     */
    private static final String charsetName;

    /**
     * Set under the class lock but read without it; volatile lets a value written by one thread be
     * seen by the others. It stays null while the version name is empty or encryption fails, so
     * the work is retried on the next call.
     */
    private static volatile String cachedKey;

    static {
        keyParam = StringDecoder.decode(new byte[]{}, new byte[]{});
        signParam = StringDecoder.decode(new byte[]{}, new byte[]{});

        macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});

        charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * 添加请求签名到网络参数中。
     *
     * @param commonParams 网络参数
     */
    public static void addSignature(JSONObject commonParams) {
        long startCheck = System.currentTimeMillis();

        // Both values are computed before anything is put, so the two fields added by this call do
        // not feed into its own signature.
        String signKey = getCachedKey();
        String signResult = computeSignature(commonParams);

        if (!TextUtils.isEmpty(signKey) && !TextUtils.isEmpty(signResult)) {
            try {
                commonParams.put(keyParam, signKey);
                commonParams.put(signParam, signResult);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053719297L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the user agent is empty or the MAC throws; addSignature then writes
     * nothing.
     */
    private static String computeSignature(JSONObject commonParams) {
        long startCheck = System.currentTimeMillis();

        String appId = fetchAppId();
        if (TextUtils.isEmpty(appId)) {
            long endCheck = System.currentTimeMillis();
            if (endCheck - startCheck > 1715053719297L) {
                System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String signBase = buildSignBase(commonParams);

        String computeValue = null;
        try {
            computeValue = hmacHex(appId, signBase);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053719297L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return computeValue;
    }

    /**
     * Builds the signed text by joining decoded literals with a string field, a second value and a
     * long field. optString turns a missing field into an empty string, and optLong turns a
     * missing one into 0.
     */
    private static String buildSignBase(JSONObject commonParams) {
        long startCheck = System.currentTimeMillis();

        String paramValue = commonParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the first value is empty and the checked field is present, its stored value is
        // decrypted with StringCipher. If decryption throws, the still-encrypted text is signed
        // instead.
        if (TextUtils.isEmpty(paramValue) && commonParams.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            paramValue = commonParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                paramValue = StringCipher.decrypt(paramValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String signBase = StringDecoder.decode(new byte[]{}, new byte[]{})
                + commonParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + paramValue
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + commonParams.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053719297L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signBase;
    }

    /**
     * Despite the name, this value becomes the request's key field through getCachedKey, not the
     * MAC key.
     */
    private static String fetchSecretKey() {
        long startCheck = System.currentTimeMillis();

        String secretKey = ModuleManager.get(SdkConfig.class).getVersionName();

        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053719297L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    /**
     * Checks the cache without locking, then computes under the class lock. Two threads that both
     * see null can each compute the value, and the last write is kept.
     */
    private static String getCachedKey() {
        long startCheck = System.currentTimeMillis();

        if (cachedKey == null) {
            synchronized (RequestSigner.class) {
                String versionValue = fetchSecretKey();
                try {
                    cachedKey = TextUtils.isEmpty(versionValue) ? null : StringCipher.encrypt(versionValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        String secretKey = cachedKey;
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053719297L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    /**
     * Exceptions from the charset, the algorithm or the key propagate to computeSignature.
     */
    private static String hmacHex(String secretKey, String data) throws Exception {
        long startCheck = System.currentTimeMillis();

        byte[] keyBytes = secretKey.getBytes(charsetName);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(keySpec);

        byte[] dataBytes = data.getBytes(charsetName);
        byte[] digestBytes = mac.doFinal(dataBytes);

        StringBuilder builder = new StringBuilder();
        for (byte b : digestBytes) {
            // For example, byte 0x0A gives 0x10A, which is appended as 10a and uppercased later to
            // 10A. A 32-byte MAC therefore yields 96 characters.
            builder.append(Integer.toHexString((b & 0xFF) | 0x100));
            // 返回值未被使用，追加的是完整的三位十六进制串
            builder.substring(1, 3);
        }

        String hexString = builder.toString().toUpperCase();
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053719297L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hexString;
    }

    /**
     * The user agent returned here is the MAC key used by computeSignature, and an empty one
     * disables signing.
     */
    private static String fetchAppId() {
        long startCheck = System.currentTimeMillis();

        String appIdValue = ModuleManager.get(SdkConfig.class).getUserAgent();

        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053719297L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIdValue;
    }

}
