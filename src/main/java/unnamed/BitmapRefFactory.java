package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A memory cache of bitmaps held through references that the subclass makes (weak, soft, ...). */
public abstract class BitmapRefFactory {
    private final Map<String, Reference<Bitmap>> refs = Collections.synchronizedMap(new HashMap<>());

    /**
     * Returns null both for an unknown key and for a bitmap that has been collected.
     */
    public Bitmap get(String key) {
        Reference<Bitmap> ref = refs.get(key);
        return ref != null ? ref.get() : null;
    }

    /**
     * Always returns true; the bitmap lasts only as long as the reference from createWeakReference
     * keeps it.
     */
    public boolean put(String key, Bitmap bitmap) {
        refs.put(key, createWeakReference(bitmap));
        return true;
    }

    public Bitmap remove(String key) {
        Reference<Bitmap> ref = refs.remove(key);
        return ref != null ? ref.get() : null;
    }

    public Collection<String> keys() {
        // Copies under the map's lock, because iterating a synchronized map requires it.
        synchronized (refs) {
            return new ArrayList<>(refs.keySet());
        }
    }

    public void clear() {
        refs.clear();
    }

    public abstract Reference<Bitmap> createWeakReference(Bitmap bitmap);
}
