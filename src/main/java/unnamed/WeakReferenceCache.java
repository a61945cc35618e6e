package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** The image loader's decoder: reads an image's stream from the load's downloader and decodes it with the load's options. */
public class WeakReferenceCache implements BitmapDecoder {
    private final boolean loggingEnabled;

    public WeakReferenceCache(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public Bitmap decodeBitmap(ImageLoadInfo info) throws IOException {
        InputStream stream = info.getDownloader().getStream(info.getUri(), info.getExtra());
        // No stream means no image: null is returned, and nothing is logged.
        if (stream == null) {
            return null;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, info.getDecodeOptions());
            // decodeStream gives null for data it cannot decode; this is logged by cache key only
            // when logging is on.
            if (bitmap == null && loggingEnabled) {
                TimedLog.error(null, info.getMemoryCacheKey());
            }
            return bitmap;
        } finally {
            // Closed in every case, even when decoding throws.
            stream.close();
        }
    }
}
