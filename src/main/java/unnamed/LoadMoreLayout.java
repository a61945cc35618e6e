/*
 * Declares what a load-more view must offer: its outer and content views, an offset with minimum
 * and maximum, binding to a RefreshLayoutApi with header and footer, a ViewFilter, a
 * content-fullness check, animator listeners and touch handling.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface LoadMoreLayout {
    boolean isLoadMoreEnabled();

    @NonNull
    View getView();

    @NonNull
    View getContentView();

    void setOffsets(int offset, int minOffset, int maxOffset);

    void bindScrollViews(RefreshLayoutApi nestScrollLayout, View header, View footer);

    void setScrollBoundaryDecider(ViewFilter scrollBoundaryDecider);

    void setEnableLoadMoreWhenContentNotFull(boolean enableLoadMoreWhenContentNotFull);

    boolean isContentFull();

    ValueAnimator.AnimatorUpdateListener createAnimatorListener(int targetOffset);

    void handleTouchEvent(MotionEvent event);
}
