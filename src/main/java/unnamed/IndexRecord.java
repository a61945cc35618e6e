/*
 * Reads the id, start, end and size of one index record at offsets 0, 4, 8 and 20 from where that
 * record begins.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexRecord

        extends BaseRecord {

    public IndexRecord(ByteSource byteSource, BlockReader dataize, long and) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(4);
        // A true closed flag selects big-endian reads; false selects little-endian.
        allocate.order(dataize.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 第 and 条记录的起始位置
        long baseOffset = dataize.offset + and * dataize.count;
        id = byteSource.readLong(allocate, baseOffset);
        start = byteSource.readLong(allocate, 4L + baseOffset);
        end = byteSource.readLong(allocate, 8L + baseOffset);
        size = byteSource.readLong(allocate, baseOffset + 20L);

    }

}
