package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/** Screen size, status bar, navigation bar and display cutout checks. */
public final class ScreenUtils2 {

    private ScreenUtils2() {
    }

    public static int getStatusBarHeight(Activity activity) {
        return ActivityHelper.getStatusBarHeight(activity);
    }

    public static boolean hasDisplayCutout(Activity activity) {
        // Display cutouts exist only from API 28. Before that, or with no activity, the answer is
        // false.
        if (Build.VERSION.SDK_INT < 28 || activity == null) {
            return false;
        }
        // Root insets are null until the decor view is attached, which also gives false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static boolean isNavBarVisible(Activity activity) {
        return activity != null && isNavBarVisible(activity.getWindow().getDecorView());
    }

    /** True when the window leaves room at the bottom for the navigation bar. */
    public static boolean isNavBarVisible(View view) {
        if (view == null) {
            return false;
        }
        // From API 23, a bottom stable inset above zero counts as a visible bar. Earlier versions
        // only check the hide-navigation flag.
        if (Build.VERSION.SDK_INT >= 23) {
            WindowInsets insets = view.getRootWindowInsets();
            return insets != null && insets.getStableInsetBottom() > 0;
        }
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
    }

    /** {width, height} of the whole display in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // Real metrics include the system bars, unlike the resources fallback used when there
            // is no window manager.
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
