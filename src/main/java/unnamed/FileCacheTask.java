/*
 * Base for tasks tied to a cache file: setup stores the listener and file. isCacheValid returns
 * false for a null or missing file or for any exception, and otherwise returns the subclass's
 * readCache result.
 */
package unnamed;

import java.io.File;

public abstract class FileCacheTask {
    /**
     * 缓存文件
     */
    public File cacheFile;
    public AdConfig11 listener;

    public final boolean isCacheValid() {
        // Checked before readCache, so subclasses see a file that existed at this check.
        if (cacheFile == null || !cacheFile.exists()) {
            return false;
        }
        try {
            return readCache();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void setup(AdConfig11 listener, File cacheFile) {
        this.listener = listener;
        this.cacheFile = cacheFile;
    }

    // 缓存是否可以被使用
    public abstract boolean readCache() throws Exception;

    public abstract void prepare() throws Exception;
}
