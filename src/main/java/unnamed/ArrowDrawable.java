/*
 * Draws a downward arrow filling the drawable's bounds with the inherited paint: a head whose tip
 * sits at the bottom centre and a shaft of fixed relative width running up to the top edge. The
 * path is cached in a field and rebuilt only when the bounds size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends PlaceholderDrawable {
    /**
     * Start at zero, so the first draw with non-zero bounds always builds the path.
     */
    private int mCachedW = 0;
    private int mCachedH = 0;
    private Path mPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();

        if (mCachedW != w || mCachedH != h) {
            // Shaft width scales with width, for example w = 225 gives 225 * 30 / 225 = 30.
            int strokeWidth = w * 30 / 225;

            mPath.reset();
            double alpha = Math.PI / 4;
            // With a 45 degree angle and a 30 pixel stroke, x = 30 * 0.707 ≈ 21.2 and y = 30 /
            // 0.707 ≈ 42.4, setting the inner corners of the head.
            float x = (float) (strokeWidth * Math.sin(alpha));
            float y = (float) (strokeWidth / Math.sin(alpha));
            mPath.moveTo(w / 2, h);
            mPath.lineTo(0, h / 2);
            mPath.lineTo(x, h / 2 - x);
            mPath.lineTo(w / 2 - strokeWidth / 2, h - y - strokeWidth / 2);
            // Rect
            mPath.lineTo(w / 2 - strokeWidth / 2, 0);
            mPath.lineTo(w / 2 + strokeWidth / 2, 0);
            // For w = h = 225 the shaft spans 97 to 127 across and ends at 225 - 42.4 - 15 ≈
            // 167.6, since w / 2 and strokeWidth / 2 use integer division.
            mPath.lineTo(w / 2 + strokeWidth / 2, h - y - strokeWidth / 2);
            mPath.lineTo(w - x, h / 2 - x);
            mPath.lineTo(w, h / 2);
            mPath.close();

            mCachedW = w;
            mCachedH = h;
        }
        canvas.drawPath(mPath, paint);
    }
}
