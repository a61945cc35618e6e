/*
 * Adds expiry to BasicDiskCache. Each save stamps the file's write time both on disk and in an
 * in-memory map. get reads the map, falls back to the file's lastModified when the map has no
 * entry, and deletes files older than maxAgeMillis. remove and clear keep the map in step with the
 * underlying cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 继承自 {@link BasicDiskCache} 实现的超时磁盘缓存。使用文件保留时间和当前时间的差值来判断是否超时。
 */
public class ExpiringDiskCache extends BasicDiskCache {

    /**
     * Synchronized map from File to write time, shared by get, save and remove; files stamped
     * before this instance existed are added lazily on get.
     */
    private final Map<File, Long> modificationTimes = Collections.synchronizedMap(new HashMap<File, Long>());
    private final long maxAgeMillis;

    /**
     * @param cacheDir   缓存的磁盘路径
     * @param maxAgeSecond 文件过期时间（秒），如果文件超时，在调用 {@link #get(String)} 时会被删除
     */
    
    public ExpiringDiskCache(File cacheDir, long maxAgeSecond) {
        this(cacheDir, null, ImageLoaderDefaults.createNameGenerator(), maxAgeSecond);
    }

    private void markModified(String key) {
        File file = getFile(key);
        long currentTime = System.currentTimeMillis();
        // The time is also written to the file, so get can still read the age through lastModified
        // when the map has no entry.
        file.setLastModified(currentTime);
        modificationTimes.put(file, currentTime);
    }

    @Override
    public void clear() {
        super.clear();
        modificationTimes.clear();
    }

    @Override
    public File get(String key) {
        File file = super.get(key);

        if (file != null && file.exists()) {
            boolean cached;
            Long modifTime = modificationTimes.get(file);
            if (modifTime == null) {
                cached = false;
                modifTime = file.lastModified();
            } else {
                cached = true;
            }

            // Example: with maxAgeSecond 60, maxAgeMillis is 60000, so a file stamped 61000 ms ago
            // is deleted and dropped from the map, and the same File object is still returned.
            if (System.currentTimeMillis() - modifTime > maxAgeMillis) {
                file.delete();
                modificationTimes.remove(file);
            } else if (!cached) {
                modificationTimes.put(file, modifTime);
            }
        }

        return file;
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        boolean saved = super.save(key, bitmap);
        // The stamp is written after the save, whatever value super returns.
        markModified(key);
        return saved;
    }

    @Override
    public boolean saveStream(String key, InputStream is, StreamUtils.ProgressListener listener) throws IOException {
        boolean saved = super.saveStream(key, is, listener);
        markModified(key);
        return saved;
    }

    @Override
    public boolean remove(String key) {
        modificationTimes.remove(getFile(key));
        return super.remove(key);
    }

    /**
     * @param cacheDir   缓存的磁盘路径
     * @param reserveDir 缓存磁盘不可用时，使用的备用路径
     * @param maxAgeSecond 文件过期时间（秒），如果文件超时，在调用 {@link #get(String)} 时会被删除
     */
    public ExpiringDiskCache(File cacheDir, File reserveDir, long maxAgeSecond) {
        this(cacheDir, reserveDir, ImageLoaderDefaults.createNameGenerator(), maxAgeSecond);
    }

    /**
     * @param cacheDir   缓存的磁盘路径
     * @param maxAgeSecond 文件过期时间（秒），如果文件超时，在调用 {@link #get(String)} 时会被删除
     * @param nameGenerator KeyMapper
     */
    public ExpiringDiskCache(File cacheDir, File reserveDir, KeyMapper nameGenerator, long maxAgeSecond) {
        super(cacheDir, reserveDir, nameGenerator);
        // Seconds become milliseconds once here, so get compares against milliseconds directly.
        this.maxAgeMillis = maxAgeSecond * 1000;
    }

}
