/*
 * Converts one byte to two characters from HEX_DIGITS, one per nibble, then left-pads the result
 * with '0' up to a requested length.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtil {
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    public static String toHex(byte b, int requiredLength) {
        byte[] bArr = new byte[2];
        // The mask removes sign extension, so byte -1 becomes 255 and both indices are 15 instead
        // of coming from a negative value.
        int i = b & 255;
        bArr[0] = HEX_DIGITS[i >>> 4];
        bArr[1] = HEX_DIGITS[i & 15];
        try {
            String str = new String(bArr, "ASCII");
            StringBuilder sb = new StringBuilder();

            int i2 = 0;
            // The string is always two characters long, so a requiredLength of 2 or less adds
            // nothing, and 4 prepends two zeros.
            if (str.length() < requiredLength) {
                for (i2 = requiredLength - str.length(); i2 > 0; i2--) {
                    sb.append('0');
                }
            }
            sb.append(str);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
