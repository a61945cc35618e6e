/*
 * Draws a spinner of twelve capsule-shaped spokes around the drawable's center, each with a higher
 * alpha than the last, and turns it with a repeating ValueAnimator. draw builds the spoke path
 * again only when the bounds change, then draws it twelve times at 30-degree steps from the
 * current rotationAngle. start registers this object as the update listener, and each update snaps
 * the animated value down to a multiple of 30 and invalidates, so the spinner moves one spoke at a
 * time. The paint used comes from PlaceholderDrawable.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class CircleSpinnerDrawable extends PlaceholderDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    /**
     * Created in the constructor and only started or cancelled by start and stop.
     */
    public ValueAnimator animator;
    public Path arcPath = new Path();
    /**
     * Last bounds the path was built for; both start at 0, so the first draw with a nonzero width
     * builds the path.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotationAngle = 0;

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke thickness is a twentieth of the width, never below 1. For example, width 200 gives
        // radius 10, and the spoke's rectangle spans x 150 to 190, with round caps extending it to
        // 140 and 200 at the vertical middle.
        int radius = Math.max(1, width / 1 / 20);
        // The path is cached, so it is rebuilt only when the bounds change rather than on every
        // frame.
        if (lastWidth != width || lastHeight != height) {
            arcPath.reset();
            arcPath.addCircle((float) (width - radius), (float) (height / 2), (float) radius, Path.Direction.CW);
            arcPath.addRect((float) (width - radius * 5), (float) (height / 2 - radius), (float) (width - radius), (float) (height / 2 + radius), Path.Direction.CW);
            arcPath.addCircle((float) (width - radius * 5), (float) (height / 2), (float) radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        // Applies the animated angle first so every spoke below turns with it; restore undoes both
        // this rotation and the per-spoke ones.
        canvas.rotate((float) rotationAngle, (float) (width / 2), (float) (height / 2));
        int alpha = 85;

        // Twelve spokes, one per 30 degrees. The rotation comes before each draw, so the first
        // spoke sits 30 degrees past rotationAngle.
        for (int i = 0; i < 360 / 30; ++i) {
            paint.setAlpha(alpha);
            canvas.rotate(30.0F, (float) (width / 2), (float) (height / 2));
            canvas.drawPath(this.arcPath, paint);
            // Each following spoke is drawn 17 alpha steps more opaque than the one before it.
            alpha += 17;
        }

        canvas.restore();
    }

    public CircleSpinnerDrawable() {
        // Runs linearly from 30 to 3600 over 10 seconds, and a repeat count of -1 restarts it
        // without end.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer angle = (Integer) animation.getAnimatedValue();
        // Integer division snaps the angle to a spoke position, for example 47 becomes 30 and 359
        // becomes 330.
        rotationAngle = angle / 30 * 30;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void start() {
        // The listener is added only when the animator is idle, so calling start twice does not
        // register it twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }

    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removing the listeners here lets the next start add this object again exactly once.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }

    }
}
