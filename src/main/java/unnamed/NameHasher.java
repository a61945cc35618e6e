package unnamed;

import java.security.MessageDigest;

/** MD5 of a name, in hex: a file name for a URL or path. */
public final class NameHasher {

    private NameHasher() {
    }

    public static String hash(String value) {
        try {
            // MD5 gives 16 bytes, so the name is always 32 lowercase hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff stops sign extension: byte -1 prints "ff", not "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Fallback when MD5 or UTF-8 is unavailable: a decimal hash code, which may be
            // negative.
            return String.valueOf(value.hashCode());
        }
    }
}
