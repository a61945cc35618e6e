/*
 * Declares one operation that builds a Bitmap from an ImageLoadInfo and may throw IOException.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapDecoder {
    Bitmap decodeBitmap(ImageLoadInfo param) throws IOException;
}
