package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Custom {@link BitmapLruCache} which holds {@link Bitmap bitmaps} and counts its usages.
 *
 */
public class UsageCountingBitmapCache extends BitmapLruCache {

    private final Map<Bitmap, Integer> useCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public UsageCountingBitmapCache(int firstHalfCacheSize) {
        super(firstHalfCacheSize);
    }

    @Override
    public void clear() {
        useCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        final Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            Integer usageCount = useCounts.get(bitmap);
            if (usageCount != null) {
                useCounts.put(bitmap, usageCount + 1);
            }
        }
        return bitmap;
    }

    @Override
    public Bitmap removeLeastUsed() {
        final Set<Map.Entry<Bitmap, Integer>> entries = useCounts.entrySet();
        Bitmap leastUsedBitmap = null;
        Integer leastUsage = null;
        synchronized (useCounts) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (leastUsedBitmap == null) {
                    leastUsedBitmap = entry.getKey();
                    leastUsage = entry.getValue();
                } else {
                    Integer usageCount = entry.getValue();
                    if (usageCount < leastUsage) {
                        leastUsedBitmap = entry.getKey();
                        leastUsage = usageCount;
                    }
                }
            }
        }
        useCounts.remove(leastUsedBitmap);
        return leastUsedBitmap;
    }

    @Override
    public Reference<Bitmap> createValueReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public int sizeOf(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        if (super.put(key, bitmap)) {
            useCounts.put(bitmap, 0);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            useCounts.remove(bitmap);
        }
        return super.remove(key);
    }

}
