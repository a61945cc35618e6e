/*
 * Reads one fixed-size entry from a binary table at index times the header's entry size plus the
 * header offset, taking four fields through a 4-byte buffer in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EntryReader extends BinaryLayout.BinaryLayoutItem {
  public EntryReader(ByteSource2 byteSource, BinaryLayout.Header header, long index) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(4);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

    // Example: index 2, entrySize 24 and offset 100 give 148, so fields come from 148, 152, 156
    // and 168; bytes 12 to 19 of the entry are not read here.
    final long entryOffset = ((index * header.entrySize) + header.offset);

    id = byteSource.readValue(buffer, entryOffset);
    type = byteSource.readValue(buffer, entryOffset + 4);
    length = byteSource.readValue(buffer, entryOffset + 8);
    dataOffset = byteSource.readValue(buffer, entryOffset + 20);
  }
}
