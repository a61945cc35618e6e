/*
 * Resizes an activity's content view so it fits above the soft keyboard, and restores the full
 * height when the keyboard goes away. The constructor takes the first child of the
 * android.R.id.content frame and registers a global-layout listener on it. On each layout pass the
 * listener calls triggerAdjust, which runs adjustContentHeight. That method compares the visible
 * window height with the last height it saw and rewrites the child's layout height. Call
 * detachListener when the view is no longer used so the callbacks stop.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {
    private final FrameLayout contentFrame;
    private View contentChild;
    private FrameLayout.LayoutParams contentParams;
    /**
     * Visible height from the last adjustment. It starts at 0, so the first layout pass with a
     * non-zero visible height always adjusts.
     */
    private int lastVisibleHeight;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyboardResizer(Activity activity) {
        // Requires the content frame to be a FrameLayout that already has a child, so the content
        // view must be set before this runs; otherwise the cast fails or the listener registration
        // below throws.
        contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        contentChild = contentFrame.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                triggerAdjust(SoftKeyboardResizer.this);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1715053718999L) {
                    System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // These are the child's own params, so setting height on them and then calling
        // requestLayout resizes the view.
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }


    private void adjustContentHeight() {
        long startTime = System.currentTimeMillis();

        int currentVisibleHeight = computeVisibleHeight();
        // Skipping unchanged heights matters: requestLayout triggers another global layout, and
        // without this check each pass would request yet another one.
        if (currentVisibleHeight != lastVisibleHeight) {
            int originalHeight = contentFrame.getMeasuredHeight();
            // Example: frame 2000 tall, visible 1200, so diff 800 > 500 and the height becomes
            // 1200 (plus the status bar height on KitKat and later). If visible is 1950, diff 50 ≤
            // 500 and the height goes back to 2000.
            int heightDiff = originalHeight - currentVisibleHeight;
            // a difference above a quarter of the height means the soft keyboard is shown
            if (heightDiff > (originalHeight / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = originalHeight - heightDiff + StatusBarUtils.readStatusBarHeight(contentFrame.getResources());
                } else {
                    contentParams.height = originalHeight - heightDiff;
                }
            } else {
                contentParams.height = originalHeight;
            }
            contentChild.requestLayout();
            // Recorded after the layout request, so the pass that request causes sees an equal
            // height and does nothing.
            lastVisibleHeight = currentVisibleHeight;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053718999L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * Height of the window area not covered by system bars or the keyboard, taken from the child's
     * visible display frame as bottom minus top.
     */
    private int computeVisibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect visibleFrame = new Rect();
        contentChild.getWindowVisibleDisplayFrame(visibleFrame);

        int result = visibleFrame.bottom - visibleFrame.top;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053718999L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Static entry point used by the listener; a null argument throws.
     */
    public static void triggerAdjust(SoftKeyboardResizer softKeyboardResizer) {
        long startTime = System.currentTimeMillis();
        softKeyboardResizer.adjustContentHeight();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719000L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * Clearing layoutListener makes later calls do nothing. The content keeps whatever height was
     * last set.
     */
    public void detachListener() {
        long startTime = System.currentTimeMillis();
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719000L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

}
