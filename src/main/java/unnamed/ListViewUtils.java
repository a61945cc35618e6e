package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** List and scrollable view checks and scrolling helpers of the pull-to-refresh views. */
public final class ListViewUtils {
    public static boolean isListView(View view) {
        // RecyclerView counts as a list alongside AbsListView subclasses.
        return view instanceof AbsListView || view instanceof RecyclerView;
    }

    public static boolean isScrollableView(View view) {
        return isListView(view) || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof ViewPager;
    }

    public static boolean isScrollable(View view) {
        return isScrollableView(view);
    }

    /** Height of the view measured without limits when it has not been laid out. */
    public static int measureViewHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Width is left unconstrained; height is exact only for a fixed positive layout height, so
        // MATCH_PARENT and WRAP_CONTENT measure at content height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    public static void scrollBy(AbsListView listView, int dy) {
        // AbsListView.scrollListBy needs API 19 or later.
        listView.scrollListBy(dy);
    }

    public static void scrollListBy(AbsListView listView, int dy) {
        listView.scrollListBy(dy);
    }

    private ListViewUtils() {
    }
}
