/*
 * Reads one two-long entry from a ByteSource2 in the header's byte order. Entries are 16 bytes
 * apart, so entry n starts at entryOffset plus 16n.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SegmentEntry extends BinaryLayout.Block {
    public SegmentEntry(ByteSource2 byteSource, BinaryLayout.Header header, long entryOffset, int entryIndex) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long offset = entryOffset + entryIndex * (8 + 8);
        first = byteSource.readLong(bb, offset);
        second = byteSource.readLong(bb, offset + 8);
    }
}
