package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A memory cache of bitmaps limited in total size: it keeps strong references up to the limit and
 * evicts the bitmap that the subclass picks ({@link #removeLeastUsed()} or {@link #evictLargest()}).
 */
public abstract class BitmapLruCache {
    private final int sizeLimit;
    private int cacheSize;
    private final List<Bitmap> hardCache = Collections.synchronizedList(new LinkedList<>());
    private final Map<String, Reference<Bitmap>> refs = Collections.synchronizedMap(new HashMap<>());

    public BitmapLruCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    public Bitmap get(String key) {
        Reference<Bitmap> ref = refs.get(key);
        return ref != null ? ref.get() : null;
    }

    public boolean put(String key, Bitmap value) {
        boolean kept = false;
        int valueSize = sizeOf(value);
        // A bitmap as large as the limit or larger is never held strongly, only weakly, and put
        // returns false.
        if (valueSize < sizeLimit) {
            // Evicts until the new bitmap fits, e.g. limit 100, held 80, new 30: evicts until at
            // most 70 is held. Stops when the pick is null or not in the hard list, and the value
            // is still added.
            while (cacheSize + valueSize > sizeLimit) {
                Bitmap evicted = removeLeastUsed();
                if (evicted == null || !hardCache.remove(evicted)) break;
                cacheSize -= sizeOf(evicted);
            }
            hardCache.add(value);
            cacheSize += valueSize;
            kept = true;
        }
        // Every put, kept or not, replaces the key's weak reference.
        refs.put(key, createValueReference(value));
        return kept;
    }

    public Bitmap remove(String key) {
        Reference<Bitmap> ref = refs.remove(key);
        Bitmap value = ref != null ? ref.get() : null;
        // Only a bitmap still in the hard list is subtracted from the held size.
        if (value != null && hardCache.remove(value)) {
            cacheSize -= sizeOf(value);
        }
        return value;
    }

    public List<String> keys() {
        // Copies under the map's lock, because iterating a synchronized map requires it.
        synchronized (refs) {
            return new ArrayList<>(refs.keySet());
        }
    }

    public void clear() {
        hardCache.clear();
        cacheSize = 0;
        refs.clear();
    }

    /** The bitmap to drop when the cache is full. */
    public Bitmap removeLeastUsed() {
        return evictLargest();
    }

    public Bitmap evictLargest() {
        return null;
    }

    public Reference<Bitmap> createValueReference(Bitmap value) {
        return createReference(value);
    }

    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    public abstract int sizeOf(Bitmap value);
}
