/*
 * Random-access file writer that buffers its writes and forces them to storage on flush. The
 * buffered stream and the RandomAccessFile share one file descriptor, so seek and setLength act on
 * the position where buffered bytes land. SyncedFileWriterFactory supplies these writers as a
 * ConnectionFactoryProvider.WriterFactory.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SyncedFileWriter implements RandomWriter {
    private final RandomAccessFile randomFile;
    private final FileDescriptor fileDescriptor;

    private final BufferedOutputStream bufferedStream;

    public SyncedFileWriter(File saveFilePath) throws IOException {
        this.randomFile = new RandomAccessFile(saveFilePath, "");
        this.fileDescriptor = randomFile.getFD();
        this.bufferedStream = new BufferedOutputStream(new FileOutputStream(randomFile.getFD()));
    }

    @Override
    public void close() throws IOException {
        bufferedStream.close();
        randomFile.close();
    }

    /**
     * Empties the buffer into the file, then sync blocks until the system has written the data to
     * the device.
     */
    @Override
    public void flush() throws IOException {
        bufferedStream.flush();
        fileDescriptor.sync();
    }

    /**
     * Bytes still in the buffer are written at the new position, so call flush before seek to keep
     * them at the old offset.
     */
    @Override
    public void seek(long offset) throws IOException {
        randomFile.seek(offset);
    }

    @Override
    public void setLength(long newLength) throws IOException {
        randomFile.setLength(newLength);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        bufferedStream.write(b, off, len);
    }

    public static class SyncedFileWriterFactory implements ConnectionFactoryProvider.WriterFactory {
        @Override
        public RandomWriter create(File file) throws IOException {
            return new SyncedFileWriter(file);
        }

        @Override
        public boolean isSupported() {
            return true;
        }
    }
}
