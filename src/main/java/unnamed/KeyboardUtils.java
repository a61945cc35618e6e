/*
 * Estimates the soft keyboard height as the gap between the tallest window bottom seen and the
 * visible frame's bottom, and reports changes through a global layout listener on the content
 * view. maxWindowBottom and heightOffset are static, so every window shares them; a gap no larger
 * than the navigation plus status bar heights counts as no keyboard and is kept as the offset
 * later subtracted.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class KeyboardUtils {

    private static int heightOffset;
    private static int maxWindowBottom;

    /**
     * Tag key under which the content view keeps its layout listener, so
     * removeOnSoftInputChangedListener can find it.
     */
    private final static int KEY_LISTENER_TAG = -8;

    private KeyboardUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void addOnSoftInputChangedListener(@NonNull final Activity activity, @NonNull final OnSoftInputChangedListener listener) {
        Window window = activity.getWindow();
        attachSoftInputListener(window, listener);
    }

    private static int getNavigationBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        // A zero id means the lookup found nothing, so the bar counts as zero height.
        if (resourceId != 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static void attachSoftInputListener(@NonNull final Window window, @NonNull final OnSoftInputChangedListener listener) {
        // clear FLAG_LAYOUT_NO_LIMITS if it is set
        if ((window.getAttributes().flags & 0x200) != 0) {
            window.clearFlags(512);
        }
        FrameLayout contentView = window.findViewById(android.R.id.content);
        // One-element array lets the anonymous listener update the last reported height; seeding
        // it at attach time means only a real change fires.
        final int[] contentInvisibleHeightPre5 = {getKeyboardHeight(window)};
        OnGlobalLayoutListener onGlobalLayoutListener = new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                // E.g. 0 to 870 when the keyboard opens, then 870 to 0 when it closes, each
                // reported once.
                if (contentInvisibleHeightPre5[0] != height) {
                    listener.onSoftInputChanged(height);
                    contentInvisibleHeightPre5[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Attaching again overwrites this tag, so only the latest listener can be removed later.
        contentView.setTag(KEY_LISTENER_TAG, onGlobalLayoutListener);
    }

    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getKeyboardHeight(@NonNull final Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Set once, from the first call, and reused by every later call for any window.
        if (maxWindowBottom == 0) {
            maxWindowBottom = Math.max(decorView.getBottom(), rect.bottom);
        }
        int diff = maxWindowBottom - rect.bottom;
        // E.g. maxWindowBottom 2400, bars 130 plus 80: bottom 2270 gives diff 130, stored as
        // heightOffset with result 0; bottom 1400 gives diff 1000, returning 1000 - 130 = 870.
        if (diff <= getNavigationBarHeight() + getStatusBarHeight()) {
            heightOffset = diff;
            return 0;
        }
        return diff - heightOffset;
    }

    public static void removeOnSoftInputChangedListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(KEY_LISTENER_TAG);
        if (!(tag instanceof OnGlobalLayoutListener)) {
            return;
        }
        // The listener is removed only on API 16 and above; the tag stays on the view either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((OnGlobalLayoutListener) tag);
        }
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
