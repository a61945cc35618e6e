package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Appends text to a file, in order, off the calling thread. */
public final class TextFileUtils {
    /**
     * With one thread, appends run in call order and never overlap one another.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private TextFileUtils() {
    }

    public static void writeTextAsync(final String path, final String text) {
        // A null path or text is dropped, and nothing is queued.
        if (path == null || text == null) {
            return;
        }
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                File dir = file.getParentFile();
                // Missing parent folders are made first, or the stream could not open the file.
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    // true opens the file for appending, so earlier text is kept.
                    out = new FileOutputStream(file, true);
                    out.write(text.getBytes("UTF-8"));
                } catch (IOException ignored) {
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }
}
