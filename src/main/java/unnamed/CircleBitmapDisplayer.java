/*
 * Shows a loaded bitmap as a circular drawable on an image view target, optionally outlined by a
 * stroked ring. display wraps each bitmap in a new CircleDrawable that carries the displayer's
 * border settings. The drawable sizes its circle from the bitmap at construction, then again from
 * its bounds whenever they change, and rescales the bitmap shader so the bitmap fills those
 * bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class CircleBitmapDisplayer implements BitmapDisplayer {
    public final Integer borderColor;
    public final float borderWidth;

    /**
     * Fills a circle with the bitmap through a shader and draws the optional border on top;
     * onBoundsChange recomputes radius and borderRadius.
     */
    public static class CircleDrawable extends Drawable {
        public float borderRadius;
        public final Paint bitmapPaint;
        public final BitmapShader bitmapShader;
        public final RectF srcRect;
        public final float borderWidth;
        public final Paint borderPaint;
        public float radius;
        public final RectF dstRect = new RectF();

        public CircleDrawable(Bitmap bitmap, Integer borderColor, float borderWidth) {
            // The division is done on integers before widening, so a 101x80 bitmap gives radius
            // 40.
            this.radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.bitmapShader = bitmapShader;
            this.srcRect = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
            Paint paint = new Paint();
            this.bitmapPaint = paint;
            paint.setAntiAlias(true);
            paint.setShader(bitmapShader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            // A null color leaves the border paint null, so draw skips the ring entirely.
            if (borderColor == null) {
                this.borderPaint = null;
            } else {
                Paint paint2 = new Paint();
                this.borderPaint = paint2;
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setColor(borderColor.intValue());
                paint2.setStrokeWidth(borderWidth);
                paint2.setAntiAlias(true);
            }
            this.borderWidth = borderWidth;
            // The stroke is centred on its path, so taking off half its width keeps it inside the
            // circle: radius 40 and width 4 give 38, painting from 36 to 40.
            this.borderRadius = this.radius - (borderWidth / 2.0f);
        }

        @Override
        public void draw(Canvas canvas) {
            // The centre sits at (radius, radius), so in 200x100 bounds the circle has radius 50
            // at (50, 50), touching the left edge.
            float f = this.radius;
            canvas.drawCircle(f, f, f, this.bitmapPaint);
            Paint paint = this.borderPaint;
            if (paint != null) {
                float f2 = this.radius;
                canvas.drawCircle(f2, f2, this.borderRadius, paint);
            }
        }

        @Override
        public int getOpacity() {
            // -3 is PixelFormat.TRANSLUCENT, because the corners outside the circle stay
            // transparent.
            return -3;
        }

        @Override
        public void onBoundsChange(Rect rect) {
            super.onBoundsChange(rect);
            this.dstRect.set(0.0f, 0.0f, (float) rect.width(), (float) rect.height());
            float min = (float) (Math.min(rect.width(), rect.height()) / 2);
            this.radius = min;
            this.borderRadius = min - (this.borderWidth / 2.0f);
            Matrix matrix = new Matrix();
            // FILL stretches the whole bitmap to the bounds separately on each axis, so a
            // non-square bitmap in square bounds is distorted, not cropped.
            matrix.setRectToRect(this.srcRect, this.dstRect, Matrix.ScaleToFit.FILL);
            this.bitmapShader.setLocalMatrix(matrix);
        }

        @Override
        public void setAlpha(int i) {
            // Only the bitmap paint changes here and in setColorFilter; the border keeps its own
            // alpha and color.
            this.bitmapPaint.setAlpha(i);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            this.bitmapPaint.setColorFilter(colorFilter);
        }
    }

    public CircleBitmapDisplayer() {
        this(null);
    }

    public CircleBitmapDisplayer(Integer borderColor) {
        // A zero stroke width makes Android draw the border as a one-pixel hairline.
        this(borderColor, 0.0f);
    }

    public CircleBitmapDisplayer(Integer borderColor, float borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any target other than ImageViewTarget is rejected before a drawable is built.
        if (!(imageAware instanceof ImageViewTarget)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new CircleDrawable(bitmap, this.borderColor, this.borderWidth));
    }
}
