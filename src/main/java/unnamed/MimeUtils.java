/*
 * Maps file extensions and URLs to MIME types through Android's process-wide MimeTypeMap. The URL
 * path first goes through a local parser that reduces the URL to the extension of its last path
 * segment.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {
    /**
     * The argument goes to MimeTypeMap unchanged, so it must be a bare extension such as jpg; an
     * unknown extension gives null.
     */
    public static String getMimeType(String type) {
        MimeTypeMap mineTypeMap = MimeTypeMap.getSingleton();
        return mineTypeMap.getMimeTypeFromExtension(type);
    }

    public static String getMimeTypeFromUrl(String url) {
        MimeTypeMap mineTypeMap = MimeTypeMap.getSingleton();
        String extensionFromUrl = getExtensionFromUrl(url);
        return mineTypeMap.getMimeTypeFromExtension(extensionFromUrl);
    }

    public static String getExtensionFromUrl(String url) {
        String extension = "";
        if (!TextUtils.isEmpty(url)) {
            url = url.toLowerCase();
            int fragment = url.lastIndexOf('#');
            // The test is > 0 rather than >= 0, so a '#' or '?' at index 0 is not cut off.
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }
            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }
            int filenamePos = url.lastIndexOf('/');
            String filename =
                    0 <= filenamePos ? url.substring(filenamePos + 1) : url;
            if (!filename.isEmpty()) {
                // Extract the extension.
                int dotPos = filename.lastIndexOf('.');
                // A filename with no dot returns "", and so does a trailing dot, as in "file.".
                if (0 <= dotPos) {
                    extension = filename.substring(dotPos + 1);
                }

            }
        }
        return extension;
    }

}
