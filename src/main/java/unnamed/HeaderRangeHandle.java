package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A dynamic section entry of a 64-bit ELF file (the 64-bit form of {@link OffsetEntry}). */
public class HeaderRangeHandle extends RangeHandle {
    public HeaderRangeHandle(ByteSource data, BlockReader reader, long offsetValue, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(reader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry is 16 bytes: an 8-byte start followed by an 8-byte end. Example: index 3 at
        // offset 256 reads from 304 and 312.
        long offset = index * 16L + offsetValue;
        this.start = data.readLong(bb, offset);
        this.end = data.readLong(bb, offset + 8L);
    }
}
