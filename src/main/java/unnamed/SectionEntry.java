package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** An ELF64 section header entry: its sh_info word. */
public class SectionEntry extends BinaryLayout.Section {
    public final long info;

    public SectionEntry(ByteSource2 source, Elf64File header, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // sh_info is a 4-byte word 0x2C into the entry, read in the file's byte order. For
        // example, offset 0x1000, index 2 and entry size 64 give 0x10AC.
        info = source.readInt(bb, header.sectionHeaderOffset + (long) index * header.sectionHeaderEntrySize + 0x2C);
    }
}
