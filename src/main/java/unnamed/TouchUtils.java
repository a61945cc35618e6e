/*
 * Decides, for a touch point, whether the views under it are at their scroll limit.
 * findTouchedChild and canScrollAtPoint walk down to the child under the point and stop at a
 * visible view that can still scroll or at a child tagged "fixed". Along the way they shift the
 * shared PointF into child coordinates and back. canScrollUp and canScrollDown do the per-view
 * test, and isTouchInView does the hit test and the offset.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 触摸事件分发 判断是否需要下拉刷新
 */

public class TouchUtils {

//    先通过canScroll 判断 view是否能滚动
//        再对触摸点所在的子 view 递归判断
//    子 view 的 tag 为 "fixed" 时不再继续查找
    public static boolean findTouchedChild(@NonNull View view, PointF pointF) {
        // A visible view that can still scroll up blocks, and its children are not checked.
        if(canScrollUp(view) && view.getVisibility() == View.VISIBLE  ){
            return false;
        }

        if( view instanceof ViewGroup && pointF != null ){
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF p2 = new PointF();
            // The scan runs from the last child down, so the topmost drawn child under the point
            // decides; only that first hit is followed.
            for(int i = childCount; i > 0; i--){
                View child = viewGroup.getChildAt(i - 1);
                if(isTouchInView(viewGroup, child, pointF.x, pointF.y, p2)){
                    if( "fixed".equals(child.getTag()) ){
                        return false;
                    }

                    // The point moves into child coordinates for the recursion and back
                    // afterwards, because the caller's PointF is shared and mutated.
                    pointF.offset(p2.x, p2.y);
                    boolean result = findTouchedChild(child, pointF);
                    pointF.offset(-p2.x, -p2.y);
                    return result;
                }

            }

        }

        // Reached when no child contains the point, or when there is no group or point to descend
        // into.
        return true;
    }
    public static boolean   canScrollUp(@NonNull View view) {
        if(Build.VERSION.SDK_INT < 14){
            if(view instanceof AbsListView){
                AbsListView listView = (AbsListView) view;
                return listView.getChildCount() > 0
                        && (listView.getFirstVisiblePosition() > 0 || listView.getChildAt(0).getTop() < view.getPaddingTop());
            }
            return view.getScrollY() > 0;
        }else{
            // A direction of -1 asks whether there is content above the current position.
            return view.canScrollVertically(-1);
        }

    }
    public static boolean   canScrollDown(@NonNull View view) {
        if(Build.VERSION.SDK_INT<14){
            if(view instanceof AbsListView ){
                AbsListView listView = (AbsListView) view;
                int childCount = listView.getChildCount();
                if(childCount > 0){
                    int lastIndex = childCount - 1;
                    if(listView.getLastVisiblePosition() < lastIndex || listView.getChildAt(lastIndex).getBottom() > view.getPaddingBottom()){
                        return true;
                    }
                }
                return false;
            }else{
                return view.getScrollY() < 0;
            }

        }
        else {
            // A direction of 1 asks whether there is content below.
            return view.canScrollVertically(1);
        }
    }
    public static boolean canScrollAtPoint(@NonNull View v, PointF pos, boolean forceCheckDirect) {
        // Mirrors findTouchedChild, but a visible view that can still scroll down is what blocks
        // here.
        if(canScrollDown(v) && v.getVisibility() == View.VISIBLE){
            return false;
        }

        if(v instanceof ViewGroup && pos != null  ){

            // Children are searched only when ListViewUtils does not report v as scrollable.
            if( !ListViewUtils. isScrollable(v) ){
                ViewGroup vg = (ViewGroup) v;
                int childCount = vg.getChildCount();
                PointF p2 = new PointF();
                // Children are scanned from index 0, the reverse of findTouchedChild, and the
                // first hit is followed.
                for(int i = 0; i < childCount; i++){
                    View child = vg.getChildAt(i);

                    if(isTouchInView(vg, child, pos.x, pos.y, p2)){
                        if( "fixed".equals(child.getTag()) ){
                            return false;
                        }

                        pos.offset(p2.x, p2.y);
                        boolean result = canScrollAtPoint(child, pos, forceCheckDirect);
                        pos.offset(-p2.x, -p2.y);
                        return result;
                    }

                }

            }

        }

        // A true forceCheckDirect always returns true; otherwise the result is whether v can
        // scroll up.
        return forceCheckDirect || canScrollUp(v);
    }
    /**
     * P 点是否在 指定的子View 上
     * @return true 表示 P 在 指定的子 view 上
     */
    public static boolean isTouchInView(@NonNull View parent, @NonNull View child, float pX, float pY, PointF p2) {
        //如果不可见 false
        if(child.getVisibility() != View.VISIBLE){
            return  false;
        }
         float x = pX ;
        float y = pY;

        float[] xy = new float[]{x, y};
        // Example: parent scrollX 0, child left 50 and top 100, and point (60, 130) give (10, 30);
        // that is inside a 100×50 child, and p2 becomes (-50, -100).
        xy[0] += parent.getScrollX() - child.getLeft();
        xy[1] += parent.getScrollY() - child.getTop();
        //校验是否在child 区域内
        boolean isInner = xy[0] >= 0 && xy[1] >= 0 && xy[0] < child.getWidth() && xy[1] < child.getHeight();
        if( isInner && p2 != null ){
            // 将子 view 坐标相对原始坐标的偏移存储到结果点
            p2.set(xy[0] - pX, xy[1] - pY);
        }

        return isInner;
    }

}
