package unnamed;

import java.io.File;

/** Files cached per key under the app cache directory. */
public final class FileCache2 {
    private static final FileCache2 INSTANCE = new FileCache2();

    public static FileCache2 getInstance() {
        return INSTANCE;
    }

    public File getKeyDir(String key) {
        // The directory is not created here. A key holding separators gives a nested path.
        return new File(AppHelper.getApplication().getCacheDir(), "file_cache" + File.separator + key);
    }

    public void removeKeyFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            // Children are removed first because File.delete fails on a directory that is not
            // empty.
            for (File child : children) removeKeyFile(child);
        }
        // The result of the delete is ignored, so a failed delete goes unreported.
        file.delete();
    }
}
