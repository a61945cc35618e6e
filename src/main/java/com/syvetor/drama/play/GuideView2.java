/*
 * Dims the whole view with a translucent black layer and punches a rounded-corner hole over a
 * target view. attachToDrama must run after both views are laid out, because it stores the
 * target's edges. showGuide then posts a 350 ms animation that shrinks the hole from the full
 * screen down to those edges, redrawing on each frame. Touch handling reuses the same stored
 * edges: a press inside the target is reported as an inside click, and a press outside is reported
 * when the finger lifts.
 */
package com.syvetor.drama.play;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.drama.R;

import unnamed.DimensionUtils;
import unnamed.ViewCornerInfo;

public class GuideView2 extends FrameLayout {
    /**
     * Set on ACTION_DOWN and read on ACTION_UP, so an outside click is reported only when the
     * gesture also began outside the target.
     */
    private boolean touchedOutside = false;
    private int[] targetLocation;
    private ViewCornerInfo dramaHolder;
    /**
     * Initial sizes taken from ScreenUtils; drawMask overwrites them with the canvas size whenever
     * that is non-zero.
     */
    private int screenHeight = ScreenUtils.getAppScreenHeight();
    private int screenWidth = ScreenUtils.getAppScreenWidth();
    private final Paint maskPaint = new Paint();
    private ValueAnimator animator;
    /**
     * Current hole rectangle, moved by the animator from the full screen toward the target edges.
     */
    private float holeLeft, holeTop, holeRight, holeBottom;
    private Path holePath;
    /**
     * Final hole edges in this view's coordinates, also used as the hit area in onTouchEvent.
     */
    private float targetLeft, targetTop, targetRight, targetBottom;
    private GuideClickListener clickListener;

    public GuideView2(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Returns null for a view with zero width or height, which is how callers detect that layout
     * has not happened yet.
     */
    private int[] getViewLocation(View view) {
        int[] location2 = new int[2];
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.getLocationOnScreen(location2);
        } else {
            location2 = null;
        }
        return location2;
    }

    /**
     * Interpolates each edge from the screen border to the target edge; for example, with
     * screenWidth 1080, targetRight 600 and f 0.5, holeRight = 1080 - 480 * 0.5 = 840.
     */
    private void updateHole(ValueAnimator valueAnimator) {
        float f = (float) valueAnimator.getAnimatedValue();
        holeLeft = targetLeft * f;
        holeTop = targetTop * f;
        holeRight = screenWidth - (screenWidth - targetRight) * f;
        holeBottom = screenHeight + (targetBottom - screenHeight) * f;
        invalidate();
    }

    private void startAnimation() {
        // The animator is built once and restarted on each later call, so repeated showGuide calls
        // replay the same 350 ms shrink.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1f);
            animator.setDuration(350);
            animator.addUpdateListener(this::updateHole);
        }
        animator.start();
    }

    private void drawMask(Canvas canvas) {
        // Nothing is drawn until attachToDrama has found a laid-out target.
        if (targetLocation == null) {
            return;
        }
        if (canvas.getWidth() != 0 && canvas.getHeight() != 0) {
            screenWidth = canvas.getWidth();
            screenHeight = canvas.getHeight();
        }
        RectF rectF = new RectF(0, 0, screenWidth, screenHeight);
        maskPaint.setColor(0xe6000000);
        // The offscreen layer confines DST_IN to the mask just drawn; restore then composites the
        // result over the children drawn by dispatchDraw.
        canvas.saveLayer(rectF, maskPaint);
        canvas.drawRect(rectF, maskPaint);
        maskPaint.setColor(0x00FFFFFF);
        // DST_IN with a fully transparent paint multiplies the destination by zero alpha, so the
        // mask is erased only where the path is filled.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (targetLocation != null) {
            holePath = new Path();
            int[] c = dramaHolder.roundedCorners;
            RectF hole = new RectF(holeLeft, holeTop, holeRight, holeBottom);
            // addRoundRect takes x/y radius pairs clockwise from top-left, so c[0] is top-left,
            // c[1] top-right, c[3] bottom-right and c[2] bottom-left.
            float[] rad = new float[]{c[0], c[0], c[1], c[1], c[3], c[3], c[2], c[2]};
            holePath.addRoundRect(hole, rad, Path.Direction.CW);
            canvas.drawPath(holePath, maskPaint);
        }
        maskPaint.setXfermode(null);
        canvas.restore();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The mask is drawn after the children so it covers them.
        drawMask(canvas);
    }

    public void attachToDrama(ViewCornerInfo viewCornerInfo) {
        this.dramaHolder = viewCornerInfo;
        // If this view is not laid out yet, targetLocation and the target edges keep their
        // previous values.
        int[] location1 = getViewLocation(this);
        if (location1 != null) {
            targetLocation = getViewLocation(viewCornerInfo.view);
            if (targetLocation != null) {
                // Vertical edges are made relative to this view's screen y; horizontal edges use
                // raw screen x, with a small dimension inset added only on the left.
                targetLeft = targetLocation[0] + DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_3);
                targetTop = targetLocation[1] - location1[1];
                targetRight = targetLocation[0] + viewCornerInfo.view.getWidth();
                targetBottom = targetLocation[1] + viewCornerInfo.view.getHeight() - location1[1];
            }
        }
    }

    public void showGuide() {
        if (dramaHolder != null) {
            // Posting to the target view delays the animation until that view's queued work has
            // run.
            dramaHolder.view.post(this::startAnimation);
        }
    }

    public void setOnGuideClickListener(GuideClickListener onGuideClickListener) {
        clickListener = onGuideClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        switch (evt.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = evt.getX();
                float y = evt.getY();
                // Strict comparisons, so a touch exactly on an edge counts as outside.
                if (targetLeft < x && x < targetRight && targetTop < y && y < targetBottom) {
                    touchedOutside = false;
                    if (clickListener != null) {
                        clickListener.onGuideClick(false);
                    }
                    break;
                } else {
                    // consume the gesture so the matching ACTION_UP is delivered here
                    touchedOutside = true;
                    return true;
                }
            case MotionEvent.ACTION_UP:
                if (touchedOutside && clickListener != null) {
                    clickListener.onGuideClick(true);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(evt);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Starts with the hole covering the full screen, matching animation value 0.
     */
    public GuideView2(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(0xCC000000);
        holeLeft = 0;
        holeTop = 0;
        holeRight = screenWidth;
        holeBottom = screenHeight;
    }

    public interface GuideClickListener {
        void onGuideClick(boolean outside);
    }
}
