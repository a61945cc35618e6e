package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * The splash "click eye": after the splash ad, its view shrinks into a small window in the corner of the next
 * screen. Holds the splash ad and view between the two screens.
 */
public class SplashAdHolder2 {
    private static final int MARGIN_PX = 32;
    private static final int ANIMATION_MS = 300;
    private static final SplashAdHolder2 INSTANCE = new SplashAdHolder2();

    public SoftReference<CSJSplashAd> splashAdRef;
    public View clickEyeView;
    public boolean ready;
    public int[] location = new int[2];
    public int viewWidth;
    public int viewHeight;
    public int clickEyeWidth;
    public int clickEyeHeight;

    /** Told when the small window starts to show (status: the animation's length in ms) and when it shows. */
    public interface SplashCallback {
        void onSplashShown();

        default void onSplashStatus(int status) {
            onSplashError(status);
        }

        default void onSplashError(int status) {
        }
    }

    private SplashAdHolder2() {
    }

    public static SplashAdHolder2 getInstance() {
        return INSTANCE;
    }

    /**
     * Moves the splash view into the container where it was on screen and shrinks it into the bottom-right
     * corner; returns the small window, or null.
     */
    public View attach(final View splashView, ViewGroup container, final SplashCallback callback) {
        if (splashView == null || container == null || viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }
        ViewGroup parent = (ViewGroup) splashView.getParent();
        if (parent != null) {
            parent.removeView(splashView);
        }
        final FrameLayout window = new FrameLayout(container.getContext());
        window.addView(splashView, new FrameLayout.LayoutParams(viewWidth, viewHeight));
        container.addView(window, new FrameLayout.LayoutParams(viewWidth, viewHeight));
        window.setPivotX(0);
        window.setPivotY(0);
        window.setX(location[0]);
        window.setY(location[1]);
        int width = clickEyeWidth > 0 ? clickEyeWidth : viewWidth / 3;
        int height = clickEyeHeight > 0 ? clickEyeHeight : viewHeight / 3;
        float targetX = container.getWidth() - width - MARGIN_PX;
        float targetY = container.getHeight() - height - MARGIN_PX;
        if (callback != null) {
            callback.onSplashStatus(ANIMATION_MS);
        }
        window.animate()
                .scaleX(width / (float) viewWidth)
                .scaleY(height / (float) viewHeight)
                .x(targetX)
                .y(targetY)
                .setDuration(ANIMATION_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSplashShown();
                        }
                    }
                })
                .start();
        return window;
    }

    /** The small window has closed. */
    public void dismiss() {
        ready = false;
        clickEyeView = null;
        splashAdRef = null;
    }

    /** The small window has finished showing. */
    public void notifyFinished() {
        ready = false;
    }

    public void reset() {
        dismiss();
        location = new int[2];
        viewWidth = 0;
        viewHeight = 0;
        clickEyeWidth = 0;
        clickEyeHeight = 0;
    }
}
