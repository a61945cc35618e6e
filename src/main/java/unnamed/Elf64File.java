/*
 * Reads the fixed-position fields of a 64-bit ELF header from a ByteSource2 and passes the same
 * source and header to each chunk, section or segment entry it creates.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64File extends BinaryLayout.Header {
    private final ByteSource2 source;

    // Reads the ELF64 file header fields at their fixed offsets.
    public Elf64File(boolean bigEndian, ByteSource2 source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;
        // One 8-byte buffer, wide enough for the long fields, is reused by every read, and its
        // order decides how each value is decoded.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Offsets follow the ELF64 header layout: type at 16, program and section header offsets
        // at 32 and 40, then sizes, counts and the section-name index from 54 to 62.
        this.type = source.readShort(buffer, 16L);
        this.programHeaderOffset = source.readLong(buffer, 32L);
        this.sectionHeaderOffset = source.readLong(buffer, 40L);
        this.programHeaderEntrySize = source.readShort(buffer, 54L);
        this.programHeaderCount = source.readShort(buffer, 56L);
        this.sectionHeaderEntrySize = source.readShort(buffer, 58L);
        this.sectionHeaderCount = source.readShort(buffer, 60L);
        this.sectionNameIndex = source.readShort(buffer, 62L);
    }

    @Override
    public BinaryLayout.BinaryLayoutItem chunkAt(long offset) throws IOException {
        return new ChunkEntry(this.source, this, offset);
    }

    @Override
    public BinaryLayout.Section sectionAt(int index) throws IOException {
        return new SectionEntry(this.source, this, index);
    }

    @Override
    public BinaryLayout.Block segmentAt(long offset, int index) throws IOException {
        return new SegmentEntry(this.source, this, offset, index);
    }
}
