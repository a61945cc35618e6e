package unnamed;

import java.io.File;

/** Decides whether the cached files stay within the disk budget. */
public abstract class DiskSizeLimiter {
    public abstract boolean isWithinLimit(File file, long totalSize, int totalFiles);
}
