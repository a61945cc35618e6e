/*
 * Wraps one lazily built ProxyCacheServer shared by all callers and answers cache questions about
 * video URLs through it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class VideoCacheUtil {

    private VideoCacheUtil() {}

    /**
     * Calls getCacheServer first so cacheServer is non-null; returns true only when both the cache
     * file and the temp file for videoUrl exist on disk.
     */
    public static boolean isCached(Context context, String videoUrl) {
        getCacheServer(context);
        File cacheFile = cacheServer.getCacheFile(videoUrl);
        boolean cacheFileExits = cacheFile != null && FileStatusUtils.exists(cacheFile.getAbsolutePath());
        File tempFile = cacheServer.getTempFile(videoUrl);
        boolean tempFileExists = tempFile != null && FileStatusUtils.exists(tempFile.getAbsolutePath());
        return cacheFileExits && tempFileExists;
    }

    private static ProxyCacheServer cacheServer;

    private static ProxyCacheServer buildCacheServer(Context context) {
        return new ProxyCacheServer.Builder(context)
            .maxCacheSize(20 * 1024 * 1024 * 1024L) // 20 GB.
            .build();
    }

    public static ProxyCacheServer getCacheServer(Context context) {
        // Only the first call's context is used; later calls return the existing server.
        if (cacheServer == null) {
            cacheServer = buildCacheServer(context);
        }
        return cacheServer;
    }

    public static boolean isCacheComplete(Context c) {
        getCacheServer(c);
        return FileStatusUtils.isCacheValid(cacheServer.getCacheDirectory());
    }
}
