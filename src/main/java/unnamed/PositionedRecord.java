/*
 * Reads one record from a ByteSource at the byte position for a block index. It uses the reader's
 * base offset and per-block stride, then fills the inherited id, start, end and size fields.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 带位置的记录
 */
public class PositionedRecord extends BaseRecord {
    public PositionedRecord(ByteSource source, BlockReader reader, long
            blockIdx) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        if (reader.closed) {
            buffer.order(ByteOrder.BIG_ENDIAN);
        } else {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        // Example: offset 100, count 48, blockIdx 2 gives 196.
        long offset = reader.offset + blockIdx * reader.count;
        id = source.readIdValue(buffer, offset);
        start = source.readLongValue(buffer, offset + 8);
        end = source.readLongValue(buffer, offset + 16);
        // size is read at offset+40, so bytes 24 to 39 are skipped.
        size = source.readLongValue(buffer, offset + 24 + 16);
    }
}
