/*
 * Reads one value from the ByteSource at blockReader.length + virtualAddress × blockReader.flags +
 * 28, in big-endian order when blockReader.closed is true and little-endian otherwise; length 100,
 * address 3 and flags 8 read at offset 152.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntryReader extends LongField {
    public OffsetEntryReader(ByteSource input, BlockReader blockReader, int virtualAddress) throws IOException {
        final ByteBuffer eightByte = ByteBuffer.allocate(4);
        eightByte.order(blockReader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        final long physicalAddress = blockReader.length + virtualAddress * blockReader.flags + 28L;
        value = input.readAt(eightByte, physicalAddress);
    }
}
