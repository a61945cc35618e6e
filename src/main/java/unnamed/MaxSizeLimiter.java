package unnamed;

import java.io.File;

/**
 * Accepts files as long as the total size does not exceed a given limit.
 */
public class MaxSizeLimiter extends DiskSizeLimiter {

    private final long maxSize;

    public MaxSizeLimiter(long val) {
        super();
        if (val <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        maxSize = val;
    }

    @Override
    public boolean isWithinLimit(File file, long totalSize, int totalFiles) {
        return totalSize <= maxSize;
    }
}
