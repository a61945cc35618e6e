/*
 * Turns a string into a hexadecimal message digest using java.security.MessageDigest, in upper or
 * lower case.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtil {

    /**
     * 计算摘要(大写)
     *
     * @param strValue 明文字符串
     * @return 返回大写的十六进制摘要字符串
     */
    public static String hashUpper(String strValue) {
        return hash(strValue, true);
    }

    /**
     * 计算摘要，
     *
     * @param strValue 明文字符串
     * @param isUpper  是否大写，false小写
     * @return 返回对应大、小写的十六进制摘要字符串，失败时返回空字符串
     */
    public static String hash(String strValue, boolean isUpper) {
        String strTemp = "";
        try {
            MessageDigest algorithm = MessageDigest.getInstance("");
            byte[] value = algorithm.digest(strValue.getBytes());
            strTemp = toHex(value, isUpper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strTemp;
    }

    public static String toHex(byte[] bits, boolean isUpper) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bits.length; i++) {
            int value = bits[i];
            // Java bytes are signed; adding 256 maps e.g. -1 to 255 so it prints as ff.
            if (value < 0)
                value += 256;
            // Pads values below 16 so each byte is always two hex digits, e.g. 10 becomes 0a.
            if (value < 16)
                sb.append("0");
            sb.append(Integer.toHexString(value));
        }
        String str = null;
        if (isUpper)
            str = sb.toString().toUpperCase();
        else
            str = sb.toString().toLowerCase();
        return str;
    }

}
