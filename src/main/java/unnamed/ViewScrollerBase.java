/*
 * Adapts a content view to a refresh and load-more layout. It finds the view that really scrolls,
 * descending through nested-scrolling parents. It can also wrap the content in a FrameLayout that
 * holds pinned header and footer views, leaving Space placeholders in their old slots. Offsets
 * from the layout become translations in setOffsets, while overscroll animations scroll targetView
 * by the change between successive animated values, tracked in lastOffset. targetView is
 * reassigned by findNestedTarget and by each touch, and wrapperView is replaced once a header or
 * footer is bound.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class ViewScrollerBase implements LoadMoreLayout, StateListener3, ValueAnimator.AnimatorUpdateListener {

    /**
     * Scrolled by animations and returned by getContentView; it starts as the constructor
     * argument.
     */
    public View targetView;
    /**
     * Keeps the constructor argument; setOffsets translates it and searches it for header and
     * footer ids.
     */
    public View contentView;
    /**
     * Returned by getView; it becomes the new FrameLayout once bindScrollViews receives a header
     * or footer.
     */
    public View wrapperView;
    public View headerView;
    public View footerView;
    /**
     * Last animated value already applied, so each frame scrolls only by the difference.
     */
    public int lastOffset = 0;
    public boolean enableLoadMore = true;
    public boolean enableRefresh = true;
    /**
     * Gets the touch point from handleTouchEvent and decides isLoadMoreEnabled and isContentFull.
     */
    public DelegatingTouchFilter boundaryDecider = new DelegatingTouchFilter();

    public ViewScrollerBase(@NonNull View targetView) {
        this.targetView = targetView;
        contentView = targetView;
        wrapperView = targetView;
    }

    /**
     * Tests children from last to first, so the child drawn on top is checked first, and stops at
     * the first child under the touch. A scrollable child other than a ViewPager becomes the
     * result; anything else is searched recursively, so a pager's pages are checked instead of the
     * pager itself. The point is shifted by the offset that isTouchInView writes to outLocation
     * before recursing and shifted back afterwards, so the caller's point is unchanged. If no
     * child is hit, deepestChildView is returned as passed.
     */
    public View findDeepestChild(View currentContainer, PointF touchPoint, View deepestChildView) {

        if (!(currentContainer instanceof ViewGroup)) {
            return deepestChildView;
        }
        if (touchPoint == null) {
            return deepestChildView;
        }

        ViewGroup container = (ViewGroup) currentContainer;
        int childCount = container.getChildCount();
        PointF outLocation = new PointF();
        for (int i = childCount; i > 0; i--) {
            View child = container.getChildAt(i - 1);
            boolean touchInView = TouchUtils.isTouchInView(container, child, touchPoint.x, touchPoint.y, outLocation);
            if (!touchInView) {
                continue;
            }

            if ((!(child instanceof ViewPager)) && ListViewUtils.isScrollableView(child)) {
                deepestChildView = child;
            } else {
                touchPoint.offset(outLocation.x, outLocation.y);
                deepestChildView = findDeepestChild(child, touchPoint, deepestChildView);
                touchPoint.offset(-outLocation.x, -outLocation.y);
            }
            break;
        }
        return deepestChildView;
    }

    /**
     * 获取包装后的视图
     *
     * @return 返回实际被包装的视图对象。
     */
    @Override
    @NonNull
    public View getView() {
        return wrapperView;
    }

    /**
     * 在指定根视图中执行 BFS 搜索，查找第一个可滚动视图。
     * 如果未找到可滚动视图，则返回指定的根视图。
     *
     * @param currentContainer      需要搜索的根视图。
     * @param shouldIgnoreOriginal 为 true 时根视图本身也可作为结果。
     * @return 根视图或第一个可滚动子视图。
     */
    public View findScrollableChild(View currentContainer, boolean shouldIgnoreOriginal) {

        // The search is breadth-first, so a shallower scrollable view wins over a deeper one.
        // Because the root is also the fallback, a caller detects a failed search by comparing the
        // result with the root.
        Queue<View> queue = new LinkedList<>(Collections.singletonList(currentContainer));
        View bfsResultView = null;
        while (!queue.isEmpty() && bfsResultView == null) {
            View candidate = queue.poll();
            if (candidate == null) {
                continue;
            }

            boolean passedCheck = shouldIgnoreOriginal || candidate != currentContainer;
            if (passedCheck && ListViewUtils.isScrollableView(candidate)) {
                bfsResultView = candidate;
            } else if (candidate instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) candidate;
                for (int j = 0; j < group.getChildCount(); j++) {
                    queue.add(group.getChildAt(j));
                }
            }
        }
        return bfsResultView != null ? bfsResultView : currentContainer;
    }

    /**
     * 判断是否可以上拉加载
     *
     * @return 返回是否可以上拉加载。
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return enableLoadMore && boundaryDecider.isInteractive(wrapperView);
    }

    /**
     * 获取滚动动画的监听器。
     *
     * @param offset 滚动偏移量。
     * @return 可以滚动时返回自身，否则返回 null。
     */
    @Override
    public ValueAnimator.AnimatorUpdateListener createAnimatorListener(int offset) {
        // A negative offset needs the target to scroll down and a positive one needs it to scroll
        // up. When accepted, the offset is saved as lastOffset so the first frame moves only by
        // its change from it; for example, accepted at -30, a frame with value -20 scrolls by 10.
        if (targetView == null) {
            return null;
        }
        if (offset == 0) {
            return null;
        }
        if (offset < 0 && TouchUtils.canScrollDown(targetView)) {
            lastOffset = offset;
            return this;
        }
        if (offset > 0 && TouchUtils.canScrollUp(targetView)) {
            lastOffset = offset;
            return this;
        }
        return null;
    }

    /**
     * 上下滚动内容视图。
     *
     * @param offset       滚动偏移量。
     * @param headerViewId 头部视图的 id。
     * @param footerViewId 尾部视图的 id。
     */
    @Override
    public void setOffsets(int offset, int headerViewId, int footerViewId) {

        // 头部或尾部视图被平移时，内容视图保持原位
        boolean hasTranslatedView = false;
        // An id of -1 skips the lookup. For example, offset 40 with both ids found moves the
        // header by 40, resets a footer whose translation was below zero to 0, and keeps
        // contentView at 0 because the header moved.
        if (headerViewId != -1) {
            View headerViewWithId = contentView.findViewById(headerViewId);
            if (headerViewWithId != null) {
                // ------------------ 滚动提示 ------------------
                if (offset > 0) {
                    headerViewWithId.setTranslationY(offset);
                    hasTranslatedView = true;
                } else {
                    if (headerViewWithId.getTranslationY() > 0) {
                        headerViewWithId.setTranslationY(0);
                    }
                }
            }
        }


        if (footerViewId != -1) {
            View footerViewWithId = contentView.findViewById(footerViewId);
            if (footerViewWithId != null) {
                // ------------------ 滚动提示 ------------------
                if (offset < 0) {
                    footerViewWithId.setTranslationY(offset);
                    hasTranslatedView = true;
                } else {
                    if (footerViewWithId.getTranslationY() < 0) {
                        footerViewWithId.setTranslationY(0);
                    }
                }
            }
        }


        // ------------------ 完整滚动 ------------------

        if (!hasTranslatedView) {
            contentView.setTranslationY(offset);
        } else {
            contentView.setTranslationY(0);
        }

        // The bound header and footer follow only their own direction: offset 40 gives 40 and 0,
        // and offset -40 gives 0 and -40.
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, offset));
        }

        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, offset));
        }

    }

    /**
     * Finds the scroll target first. If a header or footer is given, it moves wrapperView from the
     * layout returned by refreshLayoutApi.getRefreshHeader().getLayout() into a new FrameLayout,
     * where it fills the frame with MATCH_PARENT in both directions, and puts the FrameLayout back
     * with the old params. Each bound view must already have a parent and layout params.
     */
    @Override
    public void bindScrollViews(RefreshLayoutApi refreshLayoutApi, View headerView, View footerView) {
        // 找到 nested target
        findNestedTarget(wrapperView, refreshLayoutApi);

        if (headerView != null || footerView != null) {
            this.headerView = headerView;
            this.footerView = footerView;
            ViewGroup newWrapperView = new FrameLayout(wrapperView.getContext());

            final ViewGroup header = refreshLayoutApi.getRefreshHeader().getLayout();
            header.removeView(wrapperView);
            ViewGroup.LayoutParams oldLayoutParams = wrapperView.getLayoutParams();
            newWrapperView.addView(wrapperView, -1, -1);
            header.addView(newWrapperView, oldLayoutParams);
            wrapperView = newWrapperView;

            if (headerView != null) {
                headerView.setClickable(true);
                ViewGroup.LayoutParams headerLayoutParams = headerView.getLayoutParams();
                ViewGroup targetParent = (ViewGroup) headerView.getParent();
                final int indexOfChild1 = targetParent.indexOfChild(headerView);
                targetParent.removeView(headerView);
                headerLayoutParams.height = ListViewUtils.measureViewHeight(headerView);
                // The Space holds the measured height at the header's old index, so the
                // surrounding content keeps its place, and the header, added after the content,
                // draws above it.
                targetParent.addView(new Space(wrapperView.getContext()), indexOfChild1, headerLayoutParams);
                newWrapperView.addView(headerView);
            }
            if (footerView != null) {
                footerView.setClickable(true);
                ViewGroup.LayoutParams footerLayoutParams = footerView.getLayoutParams();
                ViewGroup targetParent = (ViewGroup) footerView.getParent();
                final int indexOfChild1 = targetParent.indexOfChild(footerView);
                targetParent.removeView(footerView);
                // The params are copied before the height is overwritten, so the pinned footer
                // keeps its original height while only the Space gets the measured one; BOTTOM
                // gravity keeps the footer at the wrapper's lower edge.
                FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(footerLayoutParams);
                footerLayoutParams.height = ListViewUtils.measureViewHeight(footerView);
                targetParent.addView(new Space(wrapperView.getContext()), indexOfChild1, footerLayoutParams);
                newLayoutParams.gravity = Gravity.BOTTOM;
                newWrapperView.addView(footerView, newLayoutParams);
            }
        }
    }

    /**
     * The first pass may accept currentView itself. Later passes run only while the found view is
     * a nested-scrolling parent that is not also a child, and they search below it. A search that
     * returns the same view ends the loop. Outside edit mode, each view found is configured
     * through NestedScrollHelper, and the last one becomes targetView.
     */
    public void findNestedTarget(View currentView, RefreshLayoutApi refreshLayoutApi) {
        View outView = null;

        boolean isInEditMode = wrapperView.isInEditMode();
        while (outView == null ||
                outView instanceof NestedScrollingParent &&
                        !(outView instanceof NestedScrollingChild)) {
            View target = findScrollableChild(currentView, outView == null);
            if (target == outView) {
                break;
            }
            currentView = target;
            if (!isInEditMode) {
                NestedScrollHelper.configureNestedScroll(currentView, refreshLayoutApi, this);
            }
            outView = currentView;
        }

        if (outView != null) {
            targetView = outView;
        }
    }

    /**
     * 查找可以滚动的视图对象。
     *
     * @return 返回实际可以滚动的视图对象。
     */
    @Override
    @NonNull
    public View getContentView() {
        return targetView;
    }

    @Override
    public void onStateChanged(boolean enableLoadMoreWhenContentNotFull, boolean enableRefresh) {
        this.enableLoadMore = enableLoadMoreWhenContentNotFull;
        this.enableRefresh = enableRefresh;
    }

    @Override
    public void handleTouchEvent(MotionEvent event) {

        // Subtracts wrapperView's left and top to give the wrapper-local point that
        // findDeepestChild starts from.
        PointF touchPoint = new PointF(event.getX(), event.getY());
        touchPoint.offset(-wrapperView.getLeft(), -wrapperView.getTop());

        // Once targetView equals wrapperView it is no longer re-picked here and downPoint is
        // cleared; otherwise the current target is kept when nothing scrollable lies under the
        // touch.
        if (targetView != wrapperView) {
            targetView = findDeepestChild(wrapperView, touchPoint, targetView);
        }

        if (targetView == wrapperView) {
            boundaryDecider.downPoint = null;
        } else {
            boundaryDecider.downPoint = touchPoint;
        }

    }

    @Override
    public boolean isContentFull() {
        return enableRefresh && boundaryDecider.isVisible(wrapperView);
    }

    /**
     * 当滚动超过最底部或最顶部的时候，布局器会调用这个接口用于实现过度滑动。
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Scrolls by offset - lastOffset, so the frames add up to the total animated distance, and
        // list views go through ListViewUtils.scrollListBy. A throwable is swallowed and
        // lastOffset still advances, so a failed frame is skipped rather than replayed.
        int offset = (Integer) animation.getAnimatedValue();
        try {
            if (targetView instanceof AbsListView) {
                AbsListView listView = (AbsListView) this.targetView;

                ListViewUtils.scrollListBy(listView, offset - lastOffset);

            } else {
                targetView.scrollBy(0, offset - lastOffset);
            }
        } catch (Throwable t) {

        }
        lastOffset = offset;
    }

    /**
     * 设置是否支持自动上拉加载，前提是，内容没有超过一屏。
     *
     * @param isSupportHorizontalDrag 支持
     */
    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean isSupportHorizontalDrag) {
        boundaryDecider.strictMode = isSupportHorizontalDrag;
    }

    /**
     * 设置自己的 滚动判断器
     *
     * @param scrollBoundaryDecider 滚动判断器
     */
    @Override
    public void setScrollBoundaryDecider(ViewFilter scrollBoundaryDecider) {
        // A DelegatingTouchFilter replaces the decider, so the downPoint and strictMode values on
        // the old decider are not carried over; any other filter becomes the delegate of the
        // current decider, which keeps them.
        if (scrollBoundaryDecider instanceof DelegatingTouchFilter) {
            boundaryDecider = (DelegatingTouchFilter) scrollBoundaryDecider;
        } else {
            boundaryDecider.delegate = scrollBoundaryDecider;
        }
    }

}
