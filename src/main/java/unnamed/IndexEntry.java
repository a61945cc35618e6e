/*
 * Reads one index record, an offset and a size, from a byte source at a position derived from a
 * base address and an entry number.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends BinaryLayout.Block {

    public IndexEntry(ByteSource2 byteSource, BinaryLayout.Header header, long base, int i) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES);
        // The shared four-byte buffer takes the header's byte order, so both integer reads decode
        // in the file's endianness.
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 每个条目占 8 字节：前 4 字节为 offset，后 4 字节为 size
        long index = base + i * 8;
        this.offset = byteSource.readInt(buffer, index);
        // The size field sits four bytes after the offset field; for example base 100 and i 2 put
        // the offset at 116 and the size at 120.
        this.size = byteSource.readInt(buffer, (index + ((long) (Integer.BYTES))));
    }
}
