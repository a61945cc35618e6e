/*
 * Adapts an ImageView as an image-loading target for Universal Image Loader. When the base class
 * reports no positive width or height, it falls back to the ImageView's max width or height read
 * by reflection. The scale type comes from the view itself while it is still held, and drawables
 * that are animations are started as soon as they are set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

public class ImageViewTarget extends ImageAwareBase {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    public ImageViewTarget(ImageView imageView, boolean smallSize) {
        super(imageView, smallSize);
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        // Only a zero or negative base size triggers the reflective fallback; if the view is gone,
        // the base value is returned as is.
        if (width <= 0) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null) {
                width = readMaxDimension(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        if (height <= 0) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null) {
                height = readMaxDimension(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) this.viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    @Override
    public ImageView getView() {
        return (ImageView) super.getView();
    }

    @Override
    public void setImage(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    public void setDrawable(Drawable drawable, View view) {
        ((ImageView) view).setImageDrawable(drawable);
        // An AnimationDrawable does not animate until start is called, so it is started right
        // after being set on the view.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    // Reads a private ImageView size field via reflection; returns 0 if unset or unreadable.
    private static int readMaxDimension(Object object, String fieldName) {
        int result = 0;
        try {
            // getDeclaredField looks only at ImageView itself, so the field must be declared there
            // and not in a superclass.
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = ((Integer) field.get(object)).intValue();
            // Only values strictly between 0 and Integer.MAX_VALUE are kept: a field of 300
            // returns 300, while 0 or Integer.MAX_VALUE leaves the result at 0.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                result = fieldValue;
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return result;
    }
}
