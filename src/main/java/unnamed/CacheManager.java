/*
 * Keeps one process-wide instance that maps string keys to AdPositionConfig objects. getInstance
 * creates it lazily; getEntry and putEntry read and write the map, which lives as long as that
 * instance.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class CacheManager {

    /**
     * volatile makes the double-checked lookup in getInstance see a fully built instance, not one
     * still being constructed.
     */
    private static volatile CacheManager instance;

    private LinkedTreeMap<String, AdPositionConfig> cache = new LinkedTreeMap<String, AdPositionConfig>();

    public static CacheManager getInstance() {
        long time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (CacheManager.class) {
                // Checked again inside the lock, so two threads that both saw null create only one
                // instance.
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1715053718898L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public AdPositionConfig getEntry(String cacheKey) {
        long time = System.currentTimeMillis();
        // A null or empty key returns null without touching the map, so a caller cannot tell it
        // apart from a missing entry.
        if (TextUtils.isEmpty(cacheKey)) {
            time = System.currentTimeMillis() - time;
            if (time > 1715053718898L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdPositionConfig positionConfig = cache.get(cacheKey);
        time = System.currentTimeMillis() - time;
        if (time > 1715053718898L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    public void putEntry(final String cacheKey, final AdPositionConfig AdPositionConfig) {
        long time = System.currentTimeMillis();

        // A second put with the same key replaces the earlier config. Unlike getEntry, the key is
        // not checked for null or empty.
        cache.put(cacheKey, AdPositionConfig);

        time = System.currentTimeMillis() - time;
        if (time > 1715053718898L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
