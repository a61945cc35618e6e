package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Shows a loaded bitmap in its image view (plain, round, faded in, ...). */
public interface BitmapDisplayer {
    /**
     * loadedFrom tells network, disk cache and memory cache loads apart for the displayer.
     */
    void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom);
}
