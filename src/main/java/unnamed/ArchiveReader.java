/*
 * Reads an archive header from a ByteSource when constructed and hands out record, block and range
 * objects that read from the same source.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ArchiveReader extends BlockReader {
    public final ByteSource dataSource;

    /**
     * Decodes header fields at fixed byte offsets and reuses one 4-byte buffer for every read; the
     * buffer's byte order is set from bigEndian before the first read.
     */
    public ArchiveReader(boolean bigEndian, ByteSource byteSource) throws IOException {
        this.closed = bigEndian;
        this.dataSource = byteSource;
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(4);
        byteBufferAllocate.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        byteSource.readShort(byteBufferAllocate, 16L);
        this.offset = byteSource.readLong(byteBufferAllocate, 28L);
        this.length = byteSource.readLong(byteBufferAllocate, 32L);
        this.count = byteSource.readShort(byteBufferAllocate, 42L);
        this.pageSize = byteSource.readShort(byteBufferAllocate, 44L);
        this.flags = byteSource.readShort(byteBufferAllocate, 46L);
        byteSource.readShort(byteBufferAllocate, 48L);
        byteSource.readShort(byteBufferAllocate, 50L);
    }

    @Override
    public BaseRecord seekRecord(long position) throws IOException {
        return new ArchiveRecord(this.dataSource, this, position);
    }

    @Override
    public LongField readBlock(int i) throws IOException {
        return new ArchiveBlock(this.dataSource, this, i);
    }

    @Override
    public RangeHandle readRange(long position, int i) throws IOException {
        return new ArchiveRange(this.dataSource, this, position, i);
    }
}
