/*
 * Decides, for a touch point, whether a gesture stays with the view under it or goes to the
 * parent, by walking down the view tree. isTransformedTouchPointInView maps a point from a
 * parent's coordinates into a child's and tests the child's bounds. hitTestIgnoringFixed and
 * canScroll use it to recurse into the child that holds the point, shifting the caller's PointF in
 * place and restoring it afterwards. They return false as soon as a visible view can scroll in the
 * direction checked or the hit child is tagged "fixed". canScrollLeft and canScrollRight test
 * horizontal scrolling, with a fallback below API level 14.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class TouchHitUtils {

    public static boolean isTransformedTouchPointInView(
            @NonNull View parent,
            @NonNull View child,
            float x, float y, PointF outLocalPoint) {

        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        final float[] localXY = new float[]{x, y};

        // Converts into the child's frame. With x 100, parent scrollX 20 and child left 50, the
        // local x is 100 + 20 - 50 = 70.
        localXY[0] += parent.getScrollX() - child.getLeft();
        localXY[1] += parent.getScrollY() - child.getTop();

        final boolean isInView = localXY[0] >= 0 && localXY[1] >= 0
                && localXY[0] < child.getWidth()
                && localXY[1] < child.getHeight();
        if (isInView && outLocalPoint != null) {
            // This stores only the shift (scroll minus left, -30 in that example), not the local
            // point. Callers add it to their point to move it into the child's frame.
            outLocalPoint.set(localXY[0] - x, localXY[1] - y);
        }
        return isInView;
    }

    public static boolean hitTestIgnoringFixed(@NonNull View child, PointF globalEventPoint) {

        if (canScrollLeft(child)) {
            if (child.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        if (child instanceof ViewGroup && globalEventPoint != null) {
            ViewGroup vg = (ViewGroup) child;

            // Goes from the last child, which is drawn on top, so where children overlap the
            // topmost one wins.
            for (int i = vg.getChildCount(); i > 0; i--) {
                View curChild = vg.getChildAt(i - 1);
                // 判断触摸点是否在这个child view的范围内
                PointF localEventPoint = new PointF();
                if (!isTransformedTouchPointInView(vg, curChild, globalEventPoint.x, globalEventPoint.y, localEventPoint)) {
                    continue;
                }

                //判断这个child是否是fix的view，如果是则向父view冒泡事件
                if ("fixed".equals(curChild.getTag())) {
                    return false;
                }
                // Shifts the point into the child's frame for the recursive call, then undoes the
                // shift so the caller's point is unchanged. It returns after the first child that
                // contains the point, so no other sibling is checked.
                globalEventPoint.offset(localEventPoint.x, localEventPoint.y);
                boolean hitTestResult = hitTestIgnoringFixed(curChild, globalEventPoint);
                globalEventPoint.offset(-localEventPoint.x, -localEventPoint.y);

                return hitTestResult;
            }

        }
        return true;
    }


    /***
     * 判断view能不能滚动
     */
    public static boolean canScrollRight(@NonNull View child) {
        boolean canScroll;

        if (Build.VERSION.SDK_INT < 14) {
            if (child instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) child;
                final ViewGroup vg = (ViewGroup) child;
                final int childCount = vg.getChildCount();
                // The childCount > 0 test runs first, so an empty list gives false and getChildAt
                // is never called with -1.
                canScroll = childCount > 0
                        && (absListView.getLastVisiblePosition() < childCount - 1
                        || vg.getChildAt(childCount - 1)
                        .getBottom() > child.getPaddingBottom());
            } else {
                canScroll = child.getScrollY() < 0;
            }
        } else {
            // Direction 1 asks whether the content can still move toward its right edge.
            canScroll = child.canScrollHorizontally(1);
        }
        return canScroll;
    }

    /**
     * 判断view能不能滚动
     */
    public static boolean canScrollLeft(@NonNull View child) {
        boolean canScroll;

        if (Build.VERSION.SDK_INT < 14) {
            if (child instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) child;
                final ViewGroup vg = (ViewGroup) child;
                // An empty list gives false before getChildAt(0) is reached.
                canScroll = vg.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0
                        || vg.getChildAt(0)
                        .getTop() < child.getPaddingTop());
            } else {
                canScroll = child.getScrollY() > 0;
            }
        } else {
            // Direction -1 asks whether the content can still move toward its left edge.
            canScroll = child.canScrollHorizontally(-1);

        }
        return canScroll;
    }


    /***
     * 判断是否可以滑动
     * 1、正在向右拖动，先判断child能不能滑动
     * 2、如果不能滑动，再判断child的子view
     */
    public static boolean canScroll(@NonNull View child, PointF globalEventPoint, boolean ignoreOppsiteDriction) {
        if (canScrollRight(child) && child.getVisibility() == View.VISIBLE) {
            return false;
        }

        // Recursion stops at views that ListViewUtils.isListView accepts, so their rows are not
        // searched.
        if (child instanceof ViewGroup && globalEventPoint != null && !ListViewUtils.isListView(child)) {
            ViewGroup vg = (ViewGroup) child;
            int childCount = vg.getChildCount();
            // Unlike hitTestIgnoringFixed, this goes from the first child, so where children
            // overlap the lowest-drawn one containing the point is used.
            for (int i = 0; i < childCount; i++) {
                View curChild = vg.getChildAt(i);
                // 判断触摸事件点是否在这个child View的范围内
                PointF localEventPoint = new PointF();
                if (!isTransformedTouchPointInView(vg, curChild, globalEventPoint.x, globalEventPoint.y, localEventPoint)) {
                    continue;
                }

                //判断这个child是否是fix的view，如果是则向父view冒泡事件
                if ("fixed".equals(curChild.getTag())) {
                    return false;
                }

                globalEventPoint.offset(localEventPoint.x, localEventPoint.y);
                boolean canScrollResult = canScroll(curChild, globalEventPoint, ignoreOppsiteDriction);
                globalEventPoint.offset(-localEventPoint.x, -localEventPoint.y);
                return canScrollResult;

            }
        }

        // Reached when no child contains the point, or recursion was skipped. The result is true
        // if ignoreOppsiteDriction is set, and otherwise whether this view can scroll left.
        return ignoreOppsiteDriction || canScrollLeft(child);
    }
}
