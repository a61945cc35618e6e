package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Memory cache of bitmaps bounded in bytes: the least recently used go first. */
public class LruMemoryCache implements BitmapCache {
    /**
     * Access order is on, so each get or put moves the entry to the end, and iteration starts at
     * the least recently used.
     */
    private final LinkedHashMap<String, Bitmap> map = new LinkedHashMap<>(0, 0.75f, true);
    private final int maxSize;
    private int size;

    public LruMemoryCache(int maxSize) {
        // A zero or negative limit is rejected.
        if (maxSize <= 0) throw new IllegalArgumentException("maxSize <= 0");
        this.maxSize = maxSize;
    }

    @Override
    public synchronized Bitmap get(String key) {
        return key == null ? null : map.get(key);
    }

    @Override
    public synchronized boolean put(String key, Bitmap value) {
        if (key == null || value == null) return false;
        // The new size is added and the replaced bitmap's size taken off, so replacing a key keeps
        // the total exact.
        size += sizeOf(value);
        Bitmap previous = map.put(key, value);
        if (previous != null) size -= sizeOf(previous);
        trimToSize(maxSize);
        return true;
    }

    @Override
    public synchronized Bitmap remove(String key) {
        if (key == null) return null;
        Bitmap previous = map.remove(key);
        if (previous != null) size -= sizeOf(previous);
        return previous;
    }

    @Override
    public synchronized Collection<String> keys() {
        return new ArrayList<>(map.keySet());
    }

    @Override
    public void clear() {
        // A limit of -1 is below any total, so every entry goes, even ones of size 0.
        trimToSize(-1);
    }

    private synchronized void trimToSize(int limit) {
        Iterator<Map.Entry<String, Bitmap>> it = map.entrySet().iterator();
        // Stops once under the limit or out of entries. A bitmap larger than maxSize is dropped
        // right after its own put.
        while (size > limit && it.hasNext()) {
            Map.Entry<String, Bitmap> eldest = it.next();
            size -= sizeOf(eldest.getValue());
            it.remove();
        }
    }

    private static int sizeOf(Bitmap bitmap) {
        // Bytes are row bytes times height: 100x100 ARGB_8888 gives 400 × 100 = 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
