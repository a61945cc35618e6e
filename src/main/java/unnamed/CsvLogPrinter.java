/*
 * Writes log text to CSV files without doing file I/O in the caller's thread. CsvLogPrinter.log
 * posts each message to a Handler, using the log type as the message's what and the text as its
 * obj. When that handler is a WriteHandler, handleMessage runs on the handler's looper thread. It
 * picks a file named logs_N.csv in its directory and appends the text to it, moving to the next
 * index once the newest file has reached maxBytes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CsvLogPrinter implements Logger3 {

    @NonNull
    private final Handler handler;

    public CsvLogPrinter(@NonNull Handler handler) {
        this.handler = LogHandlerFactory.checkNotNull(handler);
    }

    @Override
    public void log(int type, @Nullable String tag, @NonNull String message) {
        LogHandlerFactory.checkNotNull(message);
        handler.sendMessage(handler.obtainMessage(type, message));
    }

    public static class WriteHandler extends Handler {
        /**
         * Compared with the file's length before each write, so a file can pass maxBytes by up to
         * one message. For example, with 1000 as the limit, a 50-byte message goes into a 990-byte
         * file, and the message after it goes to the next file.
         */
        private final int maxBytes;
        @NonNull
        private final String directory;

        public WriteHandler(@NonNull Looper looper, @NonNull String directory, int maxBytes) {
            super(LogHandlerFactory.checkNotNull(looper));
            this.directory = LogHandlerFactory.checkNotNull(directory);
            this.maxBytes = maxBytes;
        }

        private void appendText(@NonNull FileWriter writer, @NonNull String csv) throws IOException {
            LogHandlerFactory.checkNotNull(writer);
            LogHandlerFactory.checkNotNull(csv);

            writer.append(csv);
        }

        // returns the last existing log file, or the next free one once it has reached maxBytes
        private File nextLogFile(@NonNull String directory, @NonNull final String prefix) {
            LogHandlerFactory.checkNotNull(directory);
            LogHandlerFactory.checkNotNull(prefix);

            final File dir = new File(directory);
            if (! dir.exists()) {
                dir.mkdirs();
            }

            File logFile = new File(dir, String.format("%s_%s.csv", prefix, 0));
            File lastFile = null;
            int tryCount = 0;
            // For example, if logs_0 and logs_1 exist, the loop ends at logs_2; a 500-byte logs_1
            // below maxBytes is reused, otherwise logs_2 is returned. The scan stops at the first
            // missing index, so files beyond a gap are not seen.
            while (logFile.exists()) {
                lastFile = logFile;
                tryCount ++;

                logFile = new File(dir, String.format("%s_%s.csv", prefix, tryCount));
            }

            if (lastFile != null) {
                if (lastFile.length() >= maxBytes) {
                    return logFile;
                } else {
                    return lastFile;
                }
            }

            return logFile;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            FileWriter writer = null;
            final String content = (String)msg.obj;
            final File nextFile = nextLogFile(directory, "logs");

            try {
                // Append mode keeps earlier entries; an IOException anywhere here loses only this
                // message.
                writer = new FileWriter(nextFile, true);

                appendText(writer, content);

                writer.flush();
                writer.close();
            } catch (IOException e) {
                if (writer != null) {
                    try {
                        writer.flush();
                        writer.close();
                    } catch (IOException e1) {
                    }
                }
            }
        }
    }

}
