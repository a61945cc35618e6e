/*
 * When the content view is a CoordinatorLayout, turns off nested scrolling on the refresh header
 * and reports each direct AppBarLayout child's expanded or collapsed state to a callback on every
 * offset change. Any Throwable during setup is swallowed, so setup simply stops at the point of
 * failure.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NestedScrollHelper {

    public static void configureNestedScroll(View content, RefreshLayoutApi layout, StateListener3 callback) {
        try {
            if (content instanceof CoordinatorLayout) {
                layout.getRefreshHeader().setEnableNestedScroll(false);
                attachOffsetListeners((ViewGroup) content, callback);
            }
        } catch (Throwable ignore) {
        }
    }

    private static void attachOffsetListeners(ViewGroup parent, StateListener3 callback) {
        // Only direct children are scanned, last to first; every AppBarLayout found gets its own
        // listener, and calling this again on the same parent adds more.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    // For example, with a scroll range of 200, offset 0 reports expanded, and
                    // offset -200 reports collapsed but not expanded.
                    @Override
                    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                        // first flag: fully expanded, second flag: fully collapsed
                        callback.onStateChanged(verticalOffset >= 0, layout.getTotalScrollRange() + verticalOffset <= 0);
                    }
                });
            }
        }
    }
}
