/*
 * Maps a file size in bytes to a level from 1 to 5 and ignores the channel ID, URL and file name.
 */
package unnamed;

public class SizeLevelRule implements ConnectionFactoryProvider.PathConflictHandler {

    /**
     * 1048576 bytes is 1024 × 1024; the larger thresholds are multiples of it.
     */
    private static final long SIZE_1_MB = 1048576L;
    private static final long SIZE_5_MB = 1048576L * 5L;
    private static final long SIZE_50_MB = 1048576L * 50L;
    private static final long SIZE_100_MB = 1048576L * 100L;


    /**
     * Ranges include the lower bound and exclude the upper one, so exactly 5 MB (5242880) gives 3,
     * not 2. Zero and negative sizes fall through to level 1.
     */
    @Override
    public int handle(int channelId, String url, String fileName, long fileSize) {
        int overrideLevel = 0;
        //2 1-5MB
        if (fileSize >= SIZE_1_MB && fileSize < SIZE_5_MB) {
            overrideLevel = 2;
        }
        //3 5-50MB
        else if (fileSize >= SIZE_5_MB && fileSize < SIZE_50_MB) {
            overrideLevel = 3;
        }
        //4 50-100MB
        else if (fileSize >= SIZE_50_MB && fileSize < SIZE_100_MB) {
            overrideLevel = 4;
        }
        //5 100MB+
        else if (fileSize >= SIZE_100_MB) {
            overrideLevel = 5;
        }
        //1 1MB-
        else {
            overrideLevel = 1;
        }
        return overrideLevel;
    }
}
