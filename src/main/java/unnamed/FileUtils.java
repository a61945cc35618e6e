package unnamed;

import android.content.Context;

import java.io.File;

public final class FileUtils {
    /** The app's external files directory of that type, or its internal files directory when there is none. */
    public static String getExternalFilesDirOrInternal(Context context, String type) {
        // Returns null when external storage is not available.
        File dir = context.getExternalFilesDir(type);
        // With a null type, this falls back to the files directory itself.
        if (dir == null) dir = new File(context.getFilesDir(), type == null ? "" : type);
        // The result of mkdirs is ignored, so the path is returned even when creation failed.
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static long getFileSize(File file) {
        // Returns 0 for null, for a missing file and for a directory.
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        File file = path == null ? null : new File(path);
        // Only regular files are deleted. Returns false for a null path or a directory.
        return file != null && file.isFile() && file.delete();
    }
}
