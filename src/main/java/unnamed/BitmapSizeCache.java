/*
 * Memory cache of bitmaps that, when eviction is needed, removes the bitmap with the largest byte
 * size. A synchronized side map records each cached bitmap's size, measured when put succeeds. The
 * remove and clear overrides keep that map in step with the base cache. Entries are held through
 * weak references.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Bitmap-based memory cache that evicts the largest bitmap first.
 */
public class BitmapSizeCache extends BitmapLruCache {

    /**
     * Keyed by the bitmap object itself, so it must be updated whenever the base cache gains or
     * loses that bitmap.
     */
    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapSizeCache(int maxSize) {
        super(maxSize);
    }

    @Override public void clear() {
        bitmapSizes.clear();
        super.clear();
    }

    @Override public Bitmap evictLargest() {
        // The loop runs while holding the map's own lock, so puts and removes through the
        // synchronized wrapper cannot change entries mid-iteration. For sizes 4000 and 16000, the
        // 16000-byte bitmap is returned. With an empty map, null is returned.
        Set<Map.Entry<Bitmap, Integer>> entrySet = bitmapSizes.entrySet();
        Bitmap largestBitmap;
        synchronized (bitmapSizes) {
            largestBitmap = null;
            Integer largestSize = null;
            for (Map.Entry<Bitmap, Integer> next : entrySet) {
                if (largestBitmap == null) {
                    largestBitmap = next.getKey();
                    largestSize = next.getValue();
                    continue;
                }

                Integer nextSize = next.getValue();

                if (nextSize > largestSize) {
                    largestBitmap = next.getKey();
                    largestSize = nextSize;
                }
            }
        }
        // Removing only from the size map; the base class is responsible for dropping the returned
        // bitmap from the cache itself.
        bitmapSizes.remove(largestBitmap);
        return largestBitmap;
    }

    @Override public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override public int sizeOf(Bitmap value) {
        // Bytes per row times row count. For example, 400 row bytes times a height of 50 gives
        // 20000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override public boolean put(String key, Bitmap value) {
        boolean putSuccessfully = super.put(key, value);
        // Sizes are recorded only for bitmaps the base cache actually accepted.
        if (putSuccessfully) {
            bitmapSizes.put(value, sizeOf(value));
        }
        return putSuccessfully;
    }

    @Override public Bitmap remove(String key) {
        // The bitmap is fetched before removal, because the size map is keyed by value and the key
        // alone cannot find its entry.
        Bitmap value = super.get(key);
        if (value != null) {
            bitmapSizes.remove(value);
        }
        return super.remove(key);
    }
}
