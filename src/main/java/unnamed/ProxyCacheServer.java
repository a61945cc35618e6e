package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The video cache's file layout: each URL maps to a file named by its hash in the cache directory (a
 * ".download" file while it is partial). Plain stand-in for a caching proxy: the proxy URL is the URL itself,
 * so players fetch directly.
 */
public class ProxyCacheServer {
    private final File cacheDirectory;
    private final long maxCacheSize;

    private ProxyCacheServer(Builder builder) {
        this.cacheDirectory = builder.cacheDirectory;
        this.maxCacheSize = builder.maxCacheSize;
    }

    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        // Only a complete file counts; while just the ".download" file exists, the network URL is
        // returned.
        return cached.exists() ? android.net.Uri.fromFile(cached).toString() : url;
    }

    public File getCacheFile(String url) {
        // The same URL always maps to the same file name.
        return new File(cacheDirectory, NameHasher.hash(url));
    }

    public File getTempFile(String url) {
        return new File(cacheDirectory, NameHasher.hash(url) + ".download");
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    public static class Builder {
        private final File cacheDirectory;
        /**
         * 512 MiB, 536,870,912 bytes; the L makes the last product long.
         */
        private long maxCacheSize = 512 * 1024 * 1024L;

        public Builder(Context context) {
            // Under the app cache directory, which Android may clear when storage runs low.
            this.cacheDirectory = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        public ProxyCacheServer build() {
            cacheDirectory.mkdirs();
            return new ProxyCacheServer(this);
        }
    }
}
