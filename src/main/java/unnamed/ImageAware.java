package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/** A target an image is loaded into: its size, scale type and the view that shows it. */
public interface ImageAware {
    /**
     * Zero or less means the size is not known yet; ImageAwareBase can return layout constants
     * such as -1.
     */
    int getWidth();

    int getHeight();

    ViewScaleType getScaleType();

    View getWrappedView();

    boolean isCollected();

    int getId();

    /**
     * Returns whether the image was actually applied to the view.
     */
    boolean setImageDrawable(Drawable drawable);

    boolean setImageBitmap(Bitmap bitmap);
}
