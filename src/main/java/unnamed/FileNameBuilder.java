/*
 * Builds a cache file name from a URL: NameHasher's hash of the whole URL, plus the extension when
 * it comes after the last slash and is at most four characters.
 */
package unnamed;

import android.text.TextUtils;

public class FileNameBuilder implements FileNameProvider {

    private static final int MAX_EXTENSION_LENGTH = 4;

    private String getFileExtension(String filePath) {
        String fileExtension = "";

        int startIdx = filePath.lastIndexOf('.');
        int endIdx = filePath.lastIndexOf('/');

        if (startIdx == -1 || startIdx <= endIdx) {
            return fileExtension;
        }

        // E.g. "a/b.jpeg": dot at 3, length 8, 3+4+1 >= 8 keeps "jpeg"; "a/b.json5" has length 9,
        // so no extension.
        if (startIdx + MAX_EXTENSION_LENGTH + 1>= filePath.length()) {
            fileExtension = filePath.substring(startIdx + 1, filePath.length());
        }

        return fileExtension;
    }

    @Override
    public String buildFileName(String url) {
        String extension = getFileExtension(url);
        String file = NameHasher.hash(url);

        if (!TextUtils.isEmpty(extension)) {
            file += "." + extension;
        }

        return file;
    }
}
