package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CommonUtils {
    /**
     * Swallows only IOException; runtime exceptions from close still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
