/*
 * Computes digests of files and strings with the algorithm named by a decoded string and renders
 * them as text. fileMd5 formats the digest as zero-padded lowercase hex through BigInteger.
 * stringMd5 builds its text byte by byte through bytesToHex and byteToHex, which index the
 * HEX_DIGITS table. fileMd5 returns null on any exception.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {
    private static final String[] HEX_DIGITS = {};

    public static String bytesToHex(byte[] input) {
        final long start = System.currentTimeMillis();
        // Each input byte adds the two-part string from byteToHex, in input order; an empty array
        // gives an empty string.
        final StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < input.length; ++i) {
            buffer.append(byteToHex(input[i]));
        }
        String result = buffer.toString();
        final long end = System.currentTimeMillis();
        final long diff = end - start;
        if (diff > 1715053719317L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String fileMd5(File file) {
        long start = System.currentTimeMillis();
        FileInputStream fis = null;
        String resultStr = null;
        try {
            fis = new FileInputStream(file);
            // Maps the whole file read-only rather than reading it in chunks; the stream is closed
            // in the finally block.
            MappedByteBuffer byteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md.update(byteBuffer);
            // Signum 1 keeps the number non-negative. The width is twice the digest length, so a
            // 16-byte digest uses %032x and leading zero bytes survive.
            BigInteger bi = new BigInteger(1, md.digest());
            resultStr = String.format("%0" + md.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        long end = System.currentTimeMillis();
        long thisTime = end - start;
        if (thisTime > 1715053719317L) {
            System.out.println(thisTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultStr;
    }

    private static String byteToHex(byte input) {
        long start = System.currentTimeMillis();
        // Converts the signed byte to 0..255, then splits it into high and low halves; for
        // example, -1 becomes 255, giving indices 15 and 15.
        int value = input;
        if (value < 0) {
            value += 256;
        }
        int i = value / 16;
        int j = value % 16;
        String result = HEX_DIGITS[i] + HEX_DIGITS[j];
        long end = System.currentTimeMillis();
        long thisTime = end - start;
        if (thisTime > 1715053719317L) {
            System.out.println(thisTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String stringMd5(String str) {
        long start = System.currentTimeMillis();
        String md5 = null;
        try {
            // A null str throws here and is caught, so the result is null. If a later step throws,
            // md5 still holds this copy and the input text is returned. getBytes uses the platform
            // default charset.
            md5 = new String(str);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5 = bytesToHex(md.digest(md5.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long thisTime = end - start;
        if (thisTime > 1715053719317L) {
            System.out.println(thisTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return md5;
    }
}
