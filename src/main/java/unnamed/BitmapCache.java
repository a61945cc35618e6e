/*
 * Contract for a cache of decoded Bitmaps keyed by URL string, with lookup, insert, remove, key
 * listing and clearing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * 图片缓存，存放已解码的Bitmap对象
 */
public interface BitmapCache {
    void clear();

    Bitmap get(String url);

    Bitmap remove(String url);

    Collection<String> keys();

    boolean put(String url, Bitmap bitmap);
}
