/*
 * Draws a bitmap inline in text at a fixed height. Its width is derived from the bitmap's aspect
 * ratio. It is built only through Builder, which sets the bitmap before the height, because
 * setHeight reads the bitmap's size. Padding adds space after the image, and offsetY moves the
 * image down from the line top.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class BitmapSpan extends ReplacementSpan {


    private Bitmap bitmap;
    private int width;
    private int height;
    /*
     *偏移
     */
    private int padding;
    private int offsetY;

    private RectF drawRect = new RectF();
    private Rect srcRect = new Rect();//原图区域

    /**
     * 设置水平偏移
     *
     * @param padding 不能为负
     */
    private int setPadding(int padding) {
        this.padding = padding;
        return padding;
    }

    /**
     * 设置垂直偏移
     */
    private int setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return offsetY;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The destination box starts at x and at the line top plus offsetY. For example, top 10,
        // offsetY 4 and height 20 draw from y 14 to 34, however tall the text line is.
        drawRect.set(x, top + offsetY, x + width, top + offsetY + height);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, srcRect, drawRect, paint);
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The reserved advance is width plus padding. The image is drawn at x, so the padding sits
        // after it. fm is left unchanged, so the span does not alter the line metrics.
        return width + padding;
    }

    private BitmapSpan() {
    }

    private int setHeight(int height) {
        this.height = height;
        // Integer arithmetic keeps the aspect ratio: a 100×50 bitmap at height 20 gives width
        // 20*100/50 = 40. The multiplication happens before the division, so fractions are cut
        // only once.
        width = height * bitmap.getWidth() / bitmap.getHeight();
        return height;
    }

    private Bitmap setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return bitmap;
    }

    public static class Builder {
        private BitmapSpan span;

        private Builder(BitmapSpan span) {
            this.span = span;
        }

        /**
         * 设置垂直偏移
         *
         * @return this
         */
        public Builder setOffsetY(@IntRange(from = 0) int offsetY) {
            span.setOffsetY(offsetY);
            return this;
        }

        /**
         * 设置水平边距
         *
         * @param padding 不能为负数
         * @return this
         */
        public Builder setPadding(@IntRange(from = 0) int padding) {
            span.setPadding(padding);
            return this;
        }

        /**
         * It returns the same span instance each time, so setter calls made on the Builder after
         * build still change the span already returned.
         */
        public BitmapSpan build() {
            return span;
        }

        /**
         * @param bitmapResId 图片在drawable里面的id
         * @param height      高
         */
        public Builder(Context context, int bitmapResId, @IntRange(from = 0) int height) {
            // The bitmap is decoded and set before setHeight, because setHeight computes the width
            // from the bitmap's dimensions.
            this(new BitmapSpan());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bitmapResId);
            span.setBitmap(bitmap);
            span.setHeight(height);
        }

        /**
         * @param bitmap 图片
         * @param height 高
         */
        public Builder(Bitmap bitmap, @IntRange(from = 0) int height) {
            this(new BitmapSpan());
            span.setBitmap(bitmap);
            span.setHeight(height);
        }

    }
}
