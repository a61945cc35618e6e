package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A drawable that draws another one; subclasses add to its drawing. */
public abstract class DrawableDecorator extends Drawable {
    protected final Drawable wrapped;

    protected DrawableDecorator(Drawable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null wrapped drawable is allowed: nothing is drawn, and opacity reports TRANSLUCENT.
        if (wrapped != null) wrapped.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the inner drawable's bounds equal to this one's. Otherwise it would keep drawing
        // at its old bounds.
        if (wrapped != null) wrapped.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (wrapped != null) wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSLUCENT;
    }
}
