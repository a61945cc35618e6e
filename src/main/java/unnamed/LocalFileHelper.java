/*
 * Resolves a path through a FileLocator, then deletes the file or hands it back, treating a null
 * result and a missing file alike as absent.
 */
package unnamed;

import java.io.File;

public final class LocalFileHelper {

    private LocalFileHelper() {
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String path, FileLocator locator) {
        File f = locator.get(path);
        return f != null && f.exists() && f.delete();
    }

    /**
     * 获取可用文件
     */
    public static File getExistingFile(String path, FileLocator locator) {
        File f = locator.get(path);
        return f != null && f.exists() ? f : null;
    }
}
