/*
 * MD5 helpers that hash a whole file through a read-only memory map, or hash a string's bytes into
 * hex. md5Short returns a 16-character slice from the middle of the 32-character digest. Every
 * exception is printed and then turned into a null result or, for the string helpers, a fallback
 * based on the input.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {
    private static final String HEX_DIGITS[] = {};

    public static String md5File(File file) {
        String diis = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the whole file in one step, so the digest covers bytes 0 to file.length()
            // without a read loop.
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            // Pads the output to twice the digest length so leading zero bytes are kept; a 16-byte
            // digest gives the format %032x.
            diis = String.format("%0" + md5.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return diis;
    }

    public static String md5Short(String url) {
        String hex = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] bytes = md5.digest(url.getBytes());
            hex = bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the middle 16 characters, indexes 8 to 23. Any other length, or null after an
        // exception, returns the url unchanged.
        if (hex != null && hex.length() == 32)
            return hex.substring(8, 24);
        return url;
    }

    private static String byteToHex(final byte b) {
        // Turns the signed byte into the range 0 to 255. For example, -1 becomes 255, which splits
        // into d1 = 15 and d2 = 15.
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String bytesToHex(final byte[] byteArray) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            sb.append(byteToHex(byteArray[i]));
        }
        return sb.toString();
    }

    public static String md5(String url) {
        String hex = null;
        try {
            // If hashing throws after this line, the method returns this copy of the input instead
            // of a digest.
            hex = new String(url);
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] bytes = md5.digest(hex.getBytes());
            hex = bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hex;
    }
}
