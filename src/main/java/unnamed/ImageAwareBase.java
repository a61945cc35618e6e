package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** An {@link ImageAware} over a view held weakly; images are set on the main thread only. */
public abstract class ImageAwareBase implements ImageAware {
    /**
     * Held weakly so a pending load does not keep a destroyed view alive; every getter copes with
     * it being cleared.
     */
    protected final Reference<View> viewRef;
    protected final boolean checkActualViewSize;

    public ImageAwareBase(View view) {
        this(view, true);
    }

    public ImageAwareBase(View view, boolean checkActualViewSize) {
        if (view == null) throw new IllegalArgumentException("view must not be null");
        this.viewRef = new WeakReference<>(view);
        this.checkActualViewSize = checkActualViewSize;
    }

    @Override
    public int getWidth() {
        View view = viewRef.get();
        if (view == null) return 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = 0;
        // A wrap_content view's current size reflects its content, not its slot, so only the
        // layout param is used then.
        if (checkActualViewSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = view.getWidth();
        }
        // Falls back to the layout param, which may be MATCH_PARENT (-1) or WRAP_CONTENT (-2);
        // e.g. an unlaid MATCH_PARENT view gives -1.
        if (width <= 0 && params != null) width = params.width;
        return width;
    }

    @Override
    public int getHeight() {
        View view = viewRef.get();
        if (view == null) return 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = 0;
        // Same rule as getWidth, applied to height.
        if (checkActualViewSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = view.getHeight();
        }
        if (height <= 0 && params != null) height = params.height;
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        return ViewScaleType.CROP;
    }

    public View getView() {
        return viewRef.get();
    }

    @Override
    public View getWrappedView() {
        return getView();
    }

    @Override
    public boolean isCollected() {
        return viewRef.get() == null;
    }

    @Override
    public int getId() {
        View view = viewRef.get();
        // Once the view is collected, the id switches to this wrapper's identity hash and no
        // longer matches earlier ids.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        // Off the main thread nothing is posted; the call just returns false and the image is not
        // set.
        if (Looper.myLooper() != Looper.getMainLooper()) return false;
        View view = viewRef.get();
        if (view == null) return false;
        setDrawable(drawable, view);
        return true;
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        if (Looper.myLooper() != Looper.getMainLooper()) return false;
        View view = viewRef.get();
        if (view == null) return false;
        setImage(bitmap, view);
        return true;
    }

    protected abstract void setDrawable(Drawable drawable, View view);

    protected abstract void setImage(Bitmap bitmap, View view);
}
