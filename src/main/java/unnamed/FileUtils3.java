/*
 * Static file helpers for recursive folder deletion and for copying one stream into another.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils3 {
    /**
     * deleteThis is passed down to every level: with false, only files are removed and all
     * subfolders, now empty of files, stay in place.
     */
    public static void deleteFolder(String path, boolean deleteThis) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (!file.exists()) return;

        // An empty or null path, or one that does not exist, returns before this point, so nothing
        // is touched.
        File[] files = file.listFiles();
        // listFiles() is null for a plain file or an unreadable directory
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory())
                    FileUtils3.deleteFolder(f.getAbsolutePath(), deleteThis);
                else
                    f.delete();
            }
        }
        if (deleteThis) file.delete();
    }

    /**
     * Copies in 512-byte chunks until read returns -1, then closes input and output; if read or
     * write throws, neither stream is closed by this method.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[512];
        int count;
        while ((count = input.read(buffer)) != -1)
            output.write(buffer, 0, count);
        input.close();
        output.close();
    }
}
