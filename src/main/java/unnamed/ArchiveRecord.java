package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A 32-bit program header entry. */
public class ArchiveRecord extends BaseRecord {
    public ArchiveRecord(ByteSource source, ArchiveReader reader, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(reader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long offset = reader.offset + index * reader.count;
        id = source.readInt(buffer, offset);
        start = source.readInt(buffer, offset + 4);
        end = source.readInt(buffer, offset + 8);
        size = source.readInt(buffer, offset + 20);
    }
}
