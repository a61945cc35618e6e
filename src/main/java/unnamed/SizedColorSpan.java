/*
 * A replacement span that draws its characters with its own color and text size, taken from a copy
 * of the line's paint. The text is centered vertically inside the line's top-to-bottom box.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SizedColorSpan extends ReplacementSpan {
    private int color;
    private float textSize;

    public SizedColorSpan(int color, float textSize) {
        this.color = color;
        this.textSize = textSize;
    }

    /**
     * Works on a copy of the paint, so the surrounding text keeps its own size and color.
     */
    private TextPaint createPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        return textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence drawText = text.subSequence(start, end);
        Paint drawPaint = createPaint(paint);
        Paint.FontMetricsInt metrics = drawPaint.getFontMetricsInt();

        // The baseline is chosen so the glyph centre meets the line centre. With top 0, bottom 40,
        // ascent -20, descent 6 and y 30, the baseline is 30-(36+10)/2+20 = 27, and the glyph
        // centre is 27-7 = 20.
        canvas.drawText(drawText.toString(), x, y - ((metrics.descent + y) + (y + metrics.ascent)) / 2
                + (top + bottom) / 2, drawPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        CharSequence drawText = text.subSequence(start, end);
        TextPaint textPaint = createPaint(paint);
        // The width uses the span's own text size. fm is left unchanged, so the line height still
        // follows the surrounding paint.
        return (int) textPaint.measureText(drawText.toString());
    }
}
