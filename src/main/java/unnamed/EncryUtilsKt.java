package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryUtilsKt {
    /** Lower-case hex MD5 of the string's UTF-8 bytes. */
    public static String stringMd5(String text) {
        try {
            // Every Java platform must provide MD5, so the catch below is not expected to run. A
            // null text throws here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // The & 0xff stops negative bytes from sign-extending, and %02x pads to two digits
            // (0x0a gives "0a"), so the result is always 32 characters.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
