package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** One 32-bit dynamic entry: its tag and value. */
public class ArchiveRange extends RangeHandle {
    public ArchiveRange(ByteSource source, ArchiveReader reader, long position, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(reader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long offset = position + index * 8L;
        start = source.readInt(buffer, offset);
        end = source.readInt(buffer, offset + 4L);
    }
}
