package unnamed;

import android.os.Bundle;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;

/** Small helpers of the log writers: closing streams, a throwable's trace, a bundle's content. */
public final class BundleUtils {
    /** The native log writer, once the host has created one; null (nothing written) until then. */
    public static com.ad.android.alog.Alog alog;

    private BundleUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        // Any failure on close, runtime ones included, is swallowed.
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static String toStackTrace(Throwable throwable) {
        // Null gives an empty string, not the text "null".
        if (throwable == null) return "";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Example: keys a=1 and b=x give "Bundle[a=1, b=x]"; the order follows the bundle's key set.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) return "";
        StringBuilder sb = new StringBuilder("Bundle[");
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) sb.append(", ");
            // Values print through String.valueOf, so arrays show as type and hash, not as their
            // contents.
            sb.append(key).append('=').append(bundle.get(key));
            first = false;
        }
        return sb.append(']').toString();
    }
}
