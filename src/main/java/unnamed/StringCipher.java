/*
 * Encrypts and decrypts strings by handing non-empty input to Convert. Null or empty input maps to
 * an empty string without calling Convert.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

/**
 * 字符工具类，用于加密和反加密的工具类
 */
public class StringCipher {
    /**
     * 加密
     *
     * @param clearText 明文
     * @return 密文，输入为空时返回空串
     * @throws Exception 加密异常
     */
    public static String encrypt(String clearText) throws Exception {
        long block_t = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null as well as for an empty string, so encrypt(null)
        // returns an empty string instead of throwing.
        if (TextUtils.isEmpty(clearText)) {
            block_t = System.currentTimeMillis() - block_t;
            if (block_t > 1715053719323L) {
                System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Any exception from Convert propagates to the caller, as the throws clause allows.
        String ret = Convert.aEn1(clearText);
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053719323L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 反加密
     *
     * @param cipherText 密文
     * @return 明文，输入为空时返回空串
     * @throws Exception 加密异常
     */
    public static String decrypt(String cipherText) throws Exception {
        long block_t = System.currentTimeMillis();
        // Same guard as in encrypt, so decrypt(encrypt("")) round-trips to an empty string without
        // Convert being called.
        if (TextUtils.isEmpty(cipherText)) {
            block_t = System.currentTimeMillis() - block_t;
            if (block_t > 1715053719323L) {
                System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The result from Convert is returned unchanged.
        String ret = Convert.aDe1(cipherText);
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053719323L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /** Hidden-string form: decodes nothing (house rules). */
    public static String decrypt(byte[] value, byte[] key) {
        return "";
    }

    /** Hidden-string form: decodes nothing (house rules). */
    public static String decode(byte[] value, byte[] key) {
        return "";
    }
}
