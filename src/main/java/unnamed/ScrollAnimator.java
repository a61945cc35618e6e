/*
 * Drives horizontal scrolling of the target view from a ValueAnimator. createAnimatorListener
 * accepts an offset only if the view can still scroll that way, and then returns itself as the
 * update listener. After that, onAnimationUpdate scrolls by the change in animated value since the
 * previous frame, which it tracks in lastOffset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollAnimator extends ViewScrollerBase {
    public ScrollAnimator(@NonNull View view) {
        super(view);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener createAnimatorListener(int offset) {
        View view = this.targetView;
        if (view != null && offset != 0) {
            if (offset < 0 && TouchHitUtils.canScrollRight(view) || offset > 0 && TouchHitUtils.canScrollLeft(this.targetView)) {
                // Seeding lastOffset with offset makes the first frame scroll by the animated
                // value minus offset. For example, offset 100 and a first value of 80 scroll by
                // -20.
                lastOffset = offset;
                return this;
            }
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int current = (Integer) animation.getAnimatedValue();
        try {
            View view = this.targetView;
            if (view instanceof AbsListView) {
                ListViewUtils.scrollBy((AbsListView) view, current - lastOffset);
            } else {
                view.scrollBy(current - lastOffset, 0);
            }
        } catch (Throwable e) {
        }
        lastOffset = current;
    }
}
