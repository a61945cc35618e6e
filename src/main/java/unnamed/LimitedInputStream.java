/*
 * Wraps another stream and forwards every read, skip, mark, reset and close call to it unchanged.
 * The only method with its own behavior is available, which returns the limit given to the
 * constructor no matter how many bytes the wrapped stream has left or has already delivered. The
 * limit is not used to cap how much can be read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
  private final int limit;
  private final InputStream wrapped;

  public LimitedInputStream(InputStream wrapped, int limit) {
    this.wrapped = wrapped;
    this.limit = limit;
  }

  // Reports the fixed length given at construction.
  @Override
  public int available() {
    return limit;
  }

  @Override
  public void close() throws IOException {
    this.wrapped.close();
  }

  @Override
  public void mark(int readlimit) {
    this.wrapped.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return this.wrapped.markSupported();
  }

  @Override
  public int read() throws IOException {
    return this.wrapped.read();
  }

  @Override
  public void reset() throws IOException {
    this.wrapped.reset();
  }

  @Override
  public long skip(long n) throws IOException {
    return this.wrapped.skip(n);
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return this.wrapped.read(buffer);
  }

  @Override
  public int read(byte[] buffer, int newOffset, int newByteCount) throws IOException {
    return this.wrapped.read(buffer, newOffset, newByteCount);
  }
}
