package unnamed;

import java.io.IOException;

/** The parts of an ELF64 file that its readers fill: the header, program headers, sections and dynamic entries. */
public final class BinaryLayout {
    private BinaryLayout() {
    }

    public abstract static class Header {
        /**
         * Sets the byte order that every entry reader uses for this file.
         */
        public boolean bigEndian;
        public int type;
        /**
         * Entry k of the program header table starts at programHeaderOffset + k *
         * programHeaderEntrySize.
         */
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        public int sectionNameIndex;
        public long offset;
        public int entrySize;

        public abstract BinaryLayoutItem chunkAt(long offset) throws IOException;

        public abstract Section sectionAt(int index) throws IOException;

        public abstract Block segmentAt(long offset, int index) throws IOException;
    }

    /**
     * Fields hold values exactly as read from the file, with no range checks.
     */
    public abstract static class BinaryLayoutItem {
        public long id;
        public long type;
        public long length;
        public long dataOffset;
    }

    public abstract static class Section {
        public long nameOffset;
    }

    public abstract static class Block {
        public long offset;
        public long size;
        public long first;
        public long second;
    }
}
