/*
 * Declares one operation that turns an input Bitmap into a result Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransformer {
    Bitmap transform(Bitmap bitmap);
}
