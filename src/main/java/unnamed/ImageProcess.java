package unnamed;

import android.graphics.Bitmap;

/** Processes a loaded bitmap before it is shown. */
public interface ImageProcess {
    /**
     * Returns the bitmap to be shown in place of the one passed in.
     */
    Bitmap process(Bitmap bitmap);
}
