/*
 * Static view helpers that detach a view from its parent, convert dp to pixels, and forward show
 * and hide to ViewUtils2. The first two measure their run time and print it if it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    /**
     * 把View从父容器中移除
     */
    public static void removeFromParent(View advertView) {
        long beginTime = System.currentTimeMillis();
        // A null view, or a parent that is not a ViewGroup such as none at all, leaves everything
        // unchanged.
        if (advertView != null) {
            ViewParent parent = advertView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup adParent = (ViewGroup) parent;
                adParent.removeView(advertView);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718063L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dp2px(Context context, float dp) {
        long beginTime = System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 5dp at density 2.75 is 13.75,
        // plus 0.5 gives 14.25, cast to 14 instead of truncating to 13.
        int retVal = (int) (dp * scale + 0.5f);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718063L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static void show(View view) {
        // Pure delegation, with no timing.
        ViewUtils2.show(view);
    }

    public static void hide(View view) {
        ViewUtils2.hide(view);
    }
}
