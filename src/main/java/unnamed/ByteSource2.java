package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads the numbers of an ELF file for the {@link BinaryLayout} readers: the same reads as {@link ByteSource}. */
public class ByteSource2 extends ByteSource {

    public ByteSource2(FileChannel channel) {
        super(channel);
    }

    /**
     * Always reads 4 bytes, unsigned, whatever the buffer's width.
     */
    public long readValue(ByteBuffer buffer, long offset) throws IOException {
        return readInt(buffer, offset);
    }
}
