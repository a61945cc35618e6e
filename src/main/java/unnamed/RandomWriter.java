package unnamed;

import java.io.IOException;

/**
 * Interface for writing data to a random access file.
 */
public interface RandomWriter {

	/** Set the length of the file.
	 * @param newLength the new length
	 */
	public abstract void setLength(long newLength) throws IOException, IllegalAccessException;
	
	/**
	 * Move the file pointer to a position.
	 * @param position the new position
	 */
	public abstract void seek(long position) throws IOException, IllegalAccessException;

	/**
	 * Write bytes to a file at the current file pointer.
	 * @param theBytes the data bytes
	 * @param offset the start offset for the data
	 * @param length the length of the data
	 */
	public abstract void write(byte[] theBytes, int offset, int length) throws IOException;

	/**
	 * Close the file.
	 */
	public abstract void close() throws IOException;

	/**
	 * Flush any buffered data.
	 */
	public abstract void flush() throws IOException;

}
