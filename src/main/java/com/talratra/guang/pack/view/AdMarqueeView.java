package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A light border drawn round an ad. Style 2 draws one colour gradient; style 3 draws the first set of
 * colours on the border over the second set as a glow; other styles draw no border.
 */
public class AdMarqueeView extends FrameLayout {

    private static final float STROKE = 6f;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int style;
    private int[] colors;
    private int[] bgColors;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(STROKE);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(STROKE * 2);
        // The glow is drawn at alpha 96 of 255 (about 38%) and at twice the border width.
        glowPaint.setAlpha(96);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // Clearing bgColors makes style 3 fall back to drawing the border only.
        this.bgColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] bgColors) {
        this.colors = colors;
        this.bgColors = bgColors;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // At least two colours are needed because LinearGradient rejects fewer. A zero width means
        // the view is not laid out yet.
        if ((style != 2 && style != 3) || colors == null || colors.length < 2 || getWidth() == 0) {
            return;
        }
        // Inset by the stroke width, so on a 200x100 view the rect runs from 6,6 to 194,94. The
        // 12px glow centred there just reaches the edge.
        rect.set(STROKE, STROKE, getWidth() - STROKE, getHeight() - STROKE);
        // The glow is drawn first so the border lands on top. Style 3 with fewer than two bgColors
        // draws only the border.
        if (style == 3 && bgColors != null && bgColors.length >= 2) {
            // Gradients run corner to corner and are rebuilt on every draw, so new colours show at
            // the next invalidate.
            glowPaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), bgColors, null, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, STROKE * 2, STROKE * 2, glowPaint);
        }
        borderPaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), colors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, STROKE * 2, STROKE * 2, borderPaint);
    }
}
