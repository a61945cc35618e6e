package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A program header entry of a 64-bit ELF file (the 64-bit form of {@link EntryReader}). */
public class ChunkEntry extends BinaryLayout.BinaryLayoutItem {
    public ChunkEntry(ByteSource2 byteSource, BinaryLayout.Header header, long index) throws IOException {
        // Eight bytes, so readLong reads full 64-bit fields.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Example: a table at 64 with 56-byte entries puts entry 2 at 64 + 2 * 56 = 176.
        final long entryOffset = header.programHeaderOffset + index * header.programHeaderEntrySize;

        id = byteSource.readValue(buffer, entryOffset);
        // The fields sit at fixed offsets 0x8, 0x10 and 0x28 from the entry's start.
        type = byteSource.readLong(buffer, entryOffset + 0x8);
        length = byteSource.readLong(buffer, entryOffset + 0x10);
        dataOffset = byteSource.readLong(buffer, entryOffset + 0x28);
    }
}
