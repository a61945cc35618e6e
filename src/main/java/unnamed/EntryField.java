package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A section header entry of a 64-bit ELF file (the 64-bit form of {@link OffsetEntryReader}). */
public class EntryField extends LongField {
    public EntryField(ByteSource input, BlockReader blockReader, int index) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(blockReader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The cast to long comes before the multiply, so a large index times flags cannot overflow
        // int. Example: length 1000, index 2, flags 64 gives 1000 + 128 + 44 = 1172.
        final long physicalAddress = blockReader.length + (long) index * blockReader.flags + 44L;
        value = input.readAt(buffer, physicalAddress);
    }
}
