package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Helpers for moving a view between parents. */
public final class ViewParentUtils {
    private ViewParentUtils() {
    }

    /** Takes the view out of its parent, if it has one. */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
