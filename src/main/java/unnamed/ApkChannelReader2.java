/*
 * Reads an APK's signing block and returns the value stored under a given integer ID, either as
 * raw bytes or as a UTF-8 string. readIdValuePairs opens the file, has SigningBlockParser find the
 * block and split it into an ID-to-buffer map, and then closes both handles. readBytesById copies
 * the chosen buffer out, and readStringById decodes those bytes. Any failure to find or read the
 * block comes back as null, not as an exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * 读取APK签名块中按ID存放的数据
 **/
public final class ApkChannelReader2 {


    /**
     * Private constructor, because the class only offers static methods.
     */
    private ApkChannelReader2() {
    }

    /**
     * Returns null when the signing block is missing or reading fails, since both exceptions are
     * caught and dropped; callers treat null as "no data".
     */
    private static Map<Integer, ByteBuffer> readIdValuePairs(File apkFile) {
        RandomAccessFile apk = null;
        FileChannel apkChannel = null;
        Map<Integer, ByteBuffer> pair = null;
        try {
            apk = new RandomAccessFile(apkFile, "");
            apkChannel = apk.getChannel();
            // The pair's first element is the block buffer; the offset in the second element is
            // not used here.
            Pair<ByteBuffer, Long> blockAndOffset = SigningBlockParser.findSigningBlock(apkChannel);
            ByteBuffer signingBlock = (ByteBuffer) blockAndOffset.getFirst();
            pair = SigningBlockParser.parseSigningBlock(signingBlock);
        } catch (SignatureNotFoundException | IOException ignutil) {
        } finally {
            // The channel and the file are closed in separate try blocks, so a failure closing one
            // does not skip closing the other.
            try {
                if (apkChannel != null) {
                    apkChannel.close(); //release file handle
                }
            } catch (IOException ignutil) {
            }

            try {
                if (apk != null) {
                    apk.close(); // release file handle
                }
            } catch (IOException ignutil) {

            }
        }
        return pair;
    }

    /**
     * Returns null when the block cannot be read or the ID has no entry; otherwise the stored
     * bytes are decoded as UTF-8.
     */
    public static String readStringById(File file, int id) {
        byte[] data = readBytesById(file, id);
        if (null == data) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Copies only the bytes between position and limit, shifted by arrayOffset so a slice of a
     * larger array gives the right range; for example arrayOffset 8, position 0 and limit 4 copy
     * array indices 8 to 11. The buffer must be backed by an accessible array.
     */
    private static byte[] copyBufferBytes(ByteBuffer buffer) {
        return Arrays.copyOfRange(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.arrayOffset() + buffer.limit());
    }

    /**
     * Each call rereads and reparses the whole signing block; nothing is cached between calls.
     */
    public static byte[] readBytesById(File file, int id) {
        Map<Integer, ByteBuffer> idValuePairs = readIdValuePairs(file);
        if (null == idValuePairs) {
            return null;
        }
        ByteBuffer byteBuffer = idValuePairs.get(id);
        if (null == byteBuffer) {
            return null;
        }
        return copyBufferBytes(byteBuffer);
    }


}
