package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Disk cache of loaded images, by key. */
public interface DiskCache {
    File get(String key);

    boolean saveStream(String key, InputStream is, StreamUtils.ProgressListener listener) throws IOException;

    boolean save(String key, Bitmap bitmap) throws IOException;

    boolean remove(String key);

    void clear();
}
