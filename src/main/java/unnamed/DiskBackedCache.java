package unnamed;

import java.io.File;

/** Disk cache without size or age limits. */
public class DiskBackedCache extends BasicDiskCache {
    public DiskBackedCache(File cacheDir, File reserveCacheDir, KeyMapper nameGenerator) {
        super(cacheDir, reserveCacheDir, nameGenerator);
    }
}
