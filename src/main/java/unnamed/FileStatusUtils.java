package unnamed;

import java.io.File;

public final class FileStatusUtils {
    public static boolean exists(String path) {
        // A null path counts as missing instead of throwing.
        return path != null && new File(path).exists();
    }

    /** A cache directory is valid when it exists and holds at least one file. */
    public static boolean isCacheValid(File dir) {
        // list() returns null on an I/O error. Any entry counts, a subdirectory as well.
        if (dir == null || !dir.isDirectory()) return false;
        String[] names = dir.list();
        return names != null && names.length > 0;
    }
}
