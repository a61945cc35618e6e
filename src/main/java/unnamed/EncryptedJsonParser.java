/*
 * Turns a JSON object whose values are ciphertexts into plaintext results by decrypting each value
 * with one static private key through ConvertR. parseEncryptedMap walks every key, decrypts its
 * value via decryptByPrivateKey and passes the plaintext to splitFourFields, which parses it as
 * JSON and returns four named fields as a list for that key. logDecryptedConfig instead replaces
 * each value with its decrypted JSON object and logs the whole object, but only in debug mode.
 * Each method measures its own elapsed milliseconds and prints them only when they exceed a fixed
 * threshold constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, so the key field is shared by every decryption call.
 */
public class EncryptedJsonParser {

    /**
     * 解密用的私钥
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 解析值为密文的配置json。
     *
     * @param unencryptedInfo json字符串，每个值为密文
     * @return 已解析Map，key:json中的key，value:解密后拆分出的4个字段
     */
    public static Map<String, List<String>> parseEncryptedMap(String unencryptedInfo) {

        long enterTime = System.currentTimeMillis();
        // This map is returned on every path, so callers get an empty map rather than null for
        // empty input or malformed JSON; if a JSON error stops the loop partway, keys already
        // processed stay in the map.
        Map<String, List<String>> unencryptedMap = new HashMap<>();
        if (TextUtils.isEmpty(unencryptedInfo)) {

            long endTime = System.currentTimeMillis();
            long total = endTime - enterTime;
            // Elapsed time is printed only above this threshold constant, and the same check ends
            // every method.
            if (total > 1715053718808L){

                System.out.println(total+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return unencryptedMap;
        }

        try {
            String nextKey;
            String unencryptedEntryPointStrontium;
            String outerLayerKey;
            JSONObject originJsonObj = new JSONObject(unencryptedInfo);
            Iterator<String> iterator = originJsonObj.keys();
            while (iterator.hasNext()) {

                nextKey = iterator.next();
                // optString yields an empty string for a null value, so such keys still reach the
                // put below.
                unencryptedEntryPointStrontium = originJsonObj.optString(nextKey);
                List<String> unencryptedInner;
                unencryptedInner = new ArrayList<>();
                // A key whose value is empty, or decrypts to empty, still maps to an empty list,
                // so the map gets one entry per input key.
                if (!TextUtils.isEmpty(unencryptedEntryPointStrontium)) {
                    outerLayerKey = decryptByPrivateKey(unencryptedEntryPointStrontium);
                    if (!TextUtils.isEmpty(outerLayerKey)) {

                        // On success this adds exactly four strings; if the plaintext is not valid
                        // JSON, splitFourFields returns an empty list and nothing is added.
                        unencryptedInner.addAll(splitFourFields(outerLayerKey));
                    }
                }

                unencryptedMap.put(nextKey, unencryptedInner);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        long endTime = System.currentTimeMillis();
        long total = endTime - enterTime;
        if (total > 1715053718808L){

            System.out.println(total+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return unencryptedMap;
    }

    /**
     * 输出解密后的配置日志，仅在调试模式下执行
     *
     * @param encryptedJson json字符串，每个值为加密的json
     */
    public static void logDecryptedConfig(String encryptedJson) {

        long enterTime = System.currentTimeMillis();
        // Outside debug mode the method returns before any parsing or decryption.
        if (!SdkCore.isDebugMode()) {

            long endTime = System.currentTimeMillis();
            long total = endTime - enterTime;
            if (total > 1715053718808L){

                System.out.println(total+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(encryptedJson)) {
            TimedLog.warn(null,StringDecoder.decode(new byte[]{},new byte[]{}));

            long endTime = System.currentTimeMillis();
            long total = endTime - enterTime;
            if (total > 1715053718808L){

                System.out.println(total+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        /*
         * 逐个解密json中的值，并替换为解密后的json对象
         * */
        JSONObject originJsonObj;
        try {
            originJsonObj = new JSONObject(encryptedJson);
            Iterator<String> iterator = originJsonObj.keys();
            while (iterator.hasNext()) {

                String key_config_1 = iterator.next();
                String ciphertext_1 = originJsonObj.optString(key_config_1);
                if (!TextUtils.isEmpty(ciphertext_1)) {

                    String decryptedJson = decryptByPrivateKey(ciphertext_1);
                    // The decrypted text must itself be a JSON object; otherwise the JSONException
                    // ends the loop and the catch below takes over.
                    originJsonObj.put(key_config_1, new JSONObject(decryptedJson));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Replacing the partly decrypted object means a failure logs {} rather than a mix of
            // ciphertext and plaintext values.
            originJsonObj = new JSONObject();
        }

        String log = originJsonObj.toString();
        TimedLog.info(null,StringDecoder.decode(new byte[]{},new byte[]{}) + log);

        long endTime = System.currentTimeMillis();
        long total = endTime - enterTime;
        if (total > 1715053718808L){

            System.out.println(total+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 从解密后的json中取出4个字段
     *
     * @param waitingDecrypt 明文json
     * @return 4个字段的值，缺失时为空字符串
     */
    private static List<String> splitFourFields(String waitingDecrypt) {
        long enterTime = System.currentTimeMillis();


        // Only the JSONObject constructor can throw here, so the list is either empty for invalid
        // JSON or holds four entries in fixed order; for example, plaintext that has only the
        // first field gives [value, "", "", ""].
        List<String> fields = new ArrayList<>();
        try {

            JSONObject decryptedInnerObject = new JSONObject(waitingDecrypt);
            String first = decryptedInnerObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            String second = decryptedInnerObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            String third = decryptedInnerObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            String fourth = decryptedInnerObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            fields.add(first);
            fields.add(second);
            fields.add(third);
            fields.add(fourth);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long total = endTime - enterTime;
        if (total > 1715053718808L){

            System.out.println(total+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return fields;
    }

    /**
     * 使用私钥解密密文
     *
     * @param ciphertext 密文
     * @return 明文
     */
    public static String decryptByPrivateKey(String ciphertext) {
        long enterTime = System.currentTimeMillis();
        // Decryption is delegated to ConvertR with the static key, and its result is returned
        // unchanged; both callers check it for emptiness before use.
        String decryptByPrivate = ConvertR.decryptByPrivate(ciphertext,privateKey);

        long endTime = System.currentTimeMillis();
        long total = endTime - enterTime;
        if (total > 1715053718808L){

            System.out.println(total+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return decryptByPrivate;
    }
}
