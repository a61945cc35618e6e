package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/** Finds and reads the APK Signing Block (id-value pairs before the central directory). */
public final class SigningBlockParser {
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    private static final int EOCD_MIN_SIZE = 22;

    private SigningBlockParser() {
    }

    /** The signing block (without its leading size) and its offset in the file. */
    public static Pair<ByteBuffer, Long> findSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long cdOffset = findCentralDirOffset(channel);
        if (cdOffset < 32) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block");
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(cdOffset - 24);
        readFully(channel, footer);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        long sizeInFooter = footer.getLong(0);
        if (sizeInFooter < footer.capacity() || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = cdOffset - totalSize;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(blockOffset);
        readFully(channel, block);
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match");
        }
        return new Pair<>(block, blockOffset);
    }

    /** The id-value pairs of a signing block found by {@link #findSigningBlock}. */
    public static Map<Integer, ByteBuffer> parseSigningBlock(ByteBuffer block) throws SignatureNotFoundException {
        ByteBuffer pairs = slice(block.order(ByteOrder.LITTLE_ENDIAN), 8, block.capacity() - 24);
        Map<Integer, ByteBuffer> result = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry");
            }
            long len = pairs.getLong();
            if (len < 4 || len > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry size out of range: " + len);
            }
            int next = pairs.position() + (int) len;
            int id = pairs.getInt();
            result.put(id, slice(pairs, pairs.position(), next));
            pairs.position(next);
        }
        return result;
    }

    private static ByteBuffer slice(ByteBuffer source, int start, int end) {
        ByteBuffer copy = source.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        copy.position(0);
        copy.limit(end);
        copy.position(start);
        return copy.slice().order(ByteOrder.LITTLE_ENDIAN);
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long size = channel.size();
        int maxComment = (int) Math.min(0xffff, Math.max(0, size - EOCD_MIN_SIZE));
        ByteBuffer tail = ByteBuffer.allocate(maxComment + EOCD_MIN_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(size - tail.capacity());
        readFully(channel, tail);
        for (int i = tail.capacity() - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50 && (tail.getShort(i + 20) & 0xffff) == tail.capacity() - EOCD_MIN_SIZE - i) {
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("ZIP End of Central Directory record not found");
    }

    private static void readFully(FileChannel channel, ByteBuffer buffer) throws IOException {
        buffer.clear();
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        buffer.flip();
    }
}
