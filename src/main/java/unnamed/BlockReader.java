/*
 * Abstract contract for readers that subclasses implement to fetch blocks by int index, records by
 * long index and ranges by start and length, with shared public state fields.
 */
package unnamed;

import java.io.IOException;

public abstract class BlockReader {
    public long offset;
    public int pageSize;
    public int flags;
    public boolean closed;
    public int count;
    public long length;

    public abstract LongField readBlock(int blockIndex) throws IOException;

    public abstract BaseRecord seekRecord(long recordIndex) throws IOException;

    public abstract RangeHandle readRange(long start, int length) throws IOException;
}
