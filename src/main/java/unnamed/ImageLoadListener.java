package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/** An image load listener that ignores every event; override the ones needed. */
public class ImageLoadListener implements ImageLoaderCallback {
    /**
     * ImageLoader.loadImage calls every event with a null view and reports each failure as
     * IO_ERROR with no cause.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
