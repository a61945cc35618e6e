package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to rounded corners (a given radius in px), or to a circle.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private boolean autoCircle;
    private int cusCorner;
    private float[] corners;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    /**
     * Setting one radius drops any per-corner radii set before.
     */
    public void setCusCorner(int cusCorner) {
        this.cusCorner = cusCorner;
        this.corners = null;
        invalidate();
    }

    /** Each corner with its own radius (px). */
    public void setCusCorner(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Path takes an x,y radius pair per corner, clockwise from top-left, so bottom-right comes
        // before bottom-left.
        this.corners = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A circle uses half the shorter side, so a 200×120 view gets radius 60. autoCircle
        // overrides both corner settings.
        float radius = autoCircle ? Math.min(getWidth(), getHeight()) / 2f : cusCorner;
        bounds.set(0, 0, getWidth(), getHeight());
        // A single radius above 0 wins over per-corner radii, and with neither nothing is clipped.
        // The path is rebuilt on every draw so it follows size changes.
        if (radius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        } else if (corners != null) {
            clipPath.reset();
            clipPath.addRoundRect(bounds, corners, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
