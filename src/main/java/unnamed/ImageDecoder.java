package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/** Decodes the image of a load into a bitmap sized for its target. */
public interface ImageDecoder {
    /**
     * Throws IOException when the image source cannot be read.
     */
    Bitmap decode(ImageLoadInfo info) throws IOException;
}
