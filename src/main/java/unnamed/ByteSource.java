package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads the numbers of an ELF file at given offsets, in the byte order of the buffer it is handed.
 * A "long" is as wide as the buffer (4 bytes for ELF32 readers, 8 for ELF64).
 */
public class ByteSource {
    private final FileChannel channel;

    public ByteSource(FileChannel channel) {
        this.channel = channel;
    }

    /**
     * Fills exactly length bytes from offset, looping because a positional read may return fewer;
     * end of file throws EOFException. The channel's own position does not move.
     */
    protected void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        // The buffer's capacity must be at least length, or setting the limit throws.
        buffer.limit(length);
        long position = offset;
        while (buffer.remaining() > 0) {
            int read = channel.read(buffer, position);
            if (read == -1) throw new java.io.EOFException();
            position += read;
        }
        buffer.position(0);
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        // Masked to unsigned: the bytes FF FF read as 65535, not -1.
        return buffer.getShort() & 0xFFFF;
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        // An 8-byte buffer reads a 64-bit value; a smaller one reads 4 bytes, zero-extended.
        if (buffer.capacity() >= 8) {
            read(buffer, offset, 8);
            // Not masked: values above 2^63-1 come back negative.
            return buffer.getLong();
        }
        return readInt(buffer, offset);
    }

    public long readLongValue(ByteBuffer buffer, long offset) throws IOException {
        return readLong(buffer, offset);
    }

    public long readIdValue(ByteBuffer buffer, long offset) throws IOException {
        return readInt(buffer, offset);
    }

    public long readAt(ByteBuffer buffer, long offset) throws IOException {
        return readInt(buffer, offset);
    }
}
