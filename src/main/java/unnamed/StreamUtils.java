/*
 * Stream helpers for copying with progress and an optional early stop, draining and closing an
 * input, and closing without exceptions. copyWithProgress estimates the total size, then asks the
 * listener before any read and after each write. A refusal ends the copy only below 75 percent.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static final int BUFFER_SIZE = 32 * 1024;
    public static final int DEFAULT_AVAILABLE_SIZE = 512000;
    public static final int MIN_PROGRESS_PERCENT = 75;

    private StreamUtils() {}

    /**
     * A refusal only counts below 75 percent. For example, with a total of 512000, copying 256000
     * gives 50 and stops, while 409600 gives 80 and copying goes on.
     */
    private static boolean shouldStopCopy(ProgressListener listener, int bytesCopied, int totalBytes) {
        if (listener != null && !listener.onBytesCopied(bytesCopied, totalBytes)) {
            int percent = (bytesCopied * 100) / totalBytes;
            if (percent < MIN_PROGRESS_PERCENT) {
                return true;
            }
        }
        return false;
    }

    public static boolean copyStream(InputStream in, OutputStream out, ProgressListener listener) throws IOException {
        // 32768 is the same value as BUFFER_SIZE.
        return copyWithProgress(in, out, listener, 32768);
    }

    /**
     * Reads to end of stream and discards the data; a read error just stops the loop, and the
     * finally block closes the stream either way.
     */
    public static void consumeAndClose(InputStream input) {
        byte[] buffer = new byte[32768];
        int bytesRead = 0;

        try {
            do {
                bytesRead = input.read(buffer, 0, buffer.length);
            } while (bytesRead != -1);
        } catch (IOException ignored) {
        } finally {
            closeQuietly(input);
        }
    }

    public static boolean copyWithProgress(InputStream in, OutputStream out, ProgressListener listener, int bufferSize) throws IOException {
        // available() is only an estimate; when it reports 0 or less, 512000 is used, so the
        // percent can pass 100 on longer streams.
        int totalBytes = in.available();
        if (totalBytes <= 0) {
            totalBytes = DEFAULT_AVAILABLE_SIZE;
        }

        int copied = 0;
        byte[] buffer = new byte[bufferSize];

        // A refusal at 0 bytes returns false before anything is read or written.
        if (shouldStopCopy(listener, 0, totalBytes)) {
            return false;
        }

        int read;
        while ((read = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, read);
            copied += read;

            // An early stop returns without flushing; the streams stay open and are the caller's
            // to close.
            if (shouldStopCopy(listener, copied, totalBytes)) {
                return false;
            }
        }

        // The flush happens only when the whole input has been copied to end of stream.
        out.flush();
        return true;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public interface ProgressListener {
        boolean onBytesCopied(int currentBytes, int totalBytes);
    }
}
