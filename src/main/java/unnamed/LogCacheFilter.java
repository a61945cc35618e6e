/*
 * Accepts files whose names start with the log-cache prefix; the directory is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 日志缓存过滤器
 */
public class LogCacheFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".logCache_");
    }
}
