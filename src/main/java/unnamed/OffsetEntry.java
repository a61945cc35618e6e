/*
 * Reads one 8-byte entry holding start and end ints, with the byte order chosen by reader.closed.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntry extends RangeHandle {

    public OffsetEntry(ByteSource data, BlockReader reader, long offsetValue, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(reader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // For example, index 3 with offsetValue 100 reads start at 124 and end at 128.
        long offset = index * 8 + offsetValue;
        this.start = data.readInt(bb, offset);
        this.end = data.readInt(bb, offset + 4L);
    }
}
