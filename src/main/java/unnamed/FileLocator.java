/*
 * Resolves a path to a File, falling back to a depth-first search of the app cache directory for a
 * file whose name ends the path part of a URL. A single shared instance is created lazily under
 * double-checked locking.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileLocator {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile FileLocator instance;

    public static FileLocator getInstance() {
        if (instance == null) {
            synchronized (FileLocator.class) {
                if (instance == null) {
                    instance = new FileLocator();
                }
            }
        }
        return instance;
    }

    // 按路径取文件，不存在时按 url 在缓存目录中查找
    public File get(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file;
        }
        // A path that does not exist as a file is treated as a URL; the result is null when
        // nothing in the cache matches.
        return findFileByUrl(AppHelper.getApplication().getCacheDir(), path);
    }

    // 使用递归方式去寻找tempFile对应的源文件
    public File findFileByUrl(File tempFile, String tempFileNamePrefix) {
        // Example: a URL whose path is /a/b.png gives a/b.png, and a cached file named b.png
        // matches because matching is by suffix. The first match in listing order wins, and
        // subdirectories are searched as they are met.
        String fileName = extractUrlPath(tempFileNamePrefix);
        if (tempFile.isDirectory()) {
            File[] listFiles = tempFile.listFiles();
            for (int i = 0; i < listFiles.length; ++i) {
                File file = listFiles[i];
                if (file.isDirectory()) {
                    File result = findFileByUrl(file, tempFileNamePrefix);
                    if (result != null) {
                        return result;
                    }
                } else if (fileName.endsWith(file.getName())) {
                    return file;
                }
            }
        } else if (fileName.endsWith(tempFile.getName())) {
            return tempFile;
        }
        return null;
    }

    public String extractUrlPath(String urlStr) {
        String path = "";
        try {
            path = new URL(urlStr).getPath();
            // A bare slash is returned as is; otherwise the leading slash is dropped. A malformed
            // URL leaves the empty path.
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }
}
