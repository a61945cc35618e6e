/*
 * Reads fixed header fields from a ByteSource through an 8-byte buffer whose byte order follows
 * the constructor flag. It then builds records, blocks and ranges from helper types, each given
 * the same source and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends BlockReader {

    public final ByteSource reader;

    public ElfHeader(boolean x, ByteSource file) throws IOException {
        closed = x;
        reader = file;
        ByteBuffer bb = ByteBuffer.allocate(8);
        // true selects big-endian and false little-endian; the order is set before the first read
        // that takes this buffer.
        bb.order( (x)?(ByteOrder.BIG_ENDIAN):(ByteOrder.LITTLE_ENDIAN));
        // the reads at 16, 60 and 62 are not stored
        file.readShort(bb, 16L);
        // The stored fields come from the fixed byte offsets 32, 40, 54, 56 and 58 of the source.
        offset = file.readLong(bb, 32L);
        this.length = file.readLong(bb, 40L);
        count = file.readShort(bb, 54L);
        pageSize = file.readShort(bb, 56L);
        flags = file.readShort(bb, 58L);
        file.readShort(bb, 60L);
        file.readShort(bb, 62L);

    }

    @Override
    public BaseRecord seekRecord(long index) throws IOException {
        return new PositionedRecord(reader, this, index);
    }

    @Override
    public LongField readBlock(int index) throws IOException {
        return new EntryField(reader, this, index);
    }

    @Override
    public RangeHandle readRange(long position, int eno) throws IOException {
        return new HeaderRangeHandle(reader, this, position, eno);
    }

}
