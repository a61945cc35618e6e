/*
 * Decorates a wrapped Drawable by drawing it first and then stroking a yellow rectangle 8 px wide
 * over it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HighlightDrawable extends DrawableDecorator {
    public final Paint borderPaint;

    public HighlightDrawable(@Nullable Drawable content) {
        super(content);

        borderPaint = new Paint();
        borderPaint.setColor(Color.YELLOW);
        borderPaint.setStrokeWidth(8f);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        // A null wrapped drawable still gets the border drawn.
        Drawable it = this.wrapped;
        if (it != null) {
            it.draw(canvas);
        }

        // Uses the canvas size rather than the drawable's bounds. Because a stroke is centred on
        // the path, about half of its width lies outside the canvas edges.
        Rect clip = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRect(clip, borderPaint);
    }
}
