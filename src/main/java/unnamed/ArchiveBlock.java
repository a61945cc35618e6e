package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The name offset of one 32-bit section header. */
public class ArchiveBlock extends LongField {
    public ArchiveBlock(ByteSource source, ArchiveReader reader, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(reader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        value = source.readInt(buffer, reader.length + (long) index * reader.flags + 28L);
    }
}
