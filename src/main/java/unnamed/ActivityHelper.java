/*
 * Static helpers that color the status bar, make it transparent, toggle its dark icons, and shift
 * or size views by its height. The height is measured once and cached in a static field, and every
 * layout helper reads it through getStatusBarHeight, which measures lazily. Color helpers branch
 * on API level: window flags from 5.0 on, LegacyStatusBarHelper on 4.4, nothing below. A null
 * activity makes most methods return at once.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class ActivityHelper {
    /**
     * Status bar height in pixels, shared by all callers; a value of 0 or less means not yet
     * measured, so the next getStatusBarHeight call measures again.
     */
    private static int statusBarHeight = 0;

    /**
     * 初始化状态栏高度
     */
    public static void initStatusBarHeight(Activity activity) {
        if (null == activity) {
            return;
        }
        // Measuring runs only while no positive height is cached, so once a value is found later
        // calls return immediately.
        if (statusBarHeight <= 0) {
            // 首先通过DecorView计算
            Rect rect = new Rect();
            // The visible display frame starts below the status bar, so its top edge is the bar
            // height; if this gives 0 or less, the resource lookup below is used.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;

            if (statusBarHeight <= 0) {
                Resources res = activity.getResources();
                // The fallback looks up a dimension resource by name, type and package (the three
                // decoded strings) and reads it as a pixel size.
                int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                statusBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     * The view's layout params must be MarginLayoutParams; otherwise the ClassCastException is
     * caught and printed and nothing changes.
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setTopMarginWithStatusBar(Activity activity, View view) {
        if (null == activity) {
            return;
        }
        try {
            int height = getStatusBarHeight(activity);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = height;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the view exactly as tall as the status bar, which is addStatusBarHeight with an offset
     * of 0.
     */
    public static void setHeightWithStatusBar(Activity activity, View view) {
        addStatusBarHeight(activity, view, 0);
    }

    public static void setViewPaddingTop(Activity activity, View view) {
        if (null == activity) {
            return;
        }
        try {
            int height = getStatusBarHeight(activity);
            view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On 6.0+ this applies colorKitKat and optionally dark icons, on 5.x colorSetOnly, and on 4.4
     * a translucent bar tinted with colorSetOnly.
     */
    public static void setStatusBarColor2(Activity activity, boolean setLightStatusBar, int colorKitKat, int colorSetOnly) {
        if (null == activity) {
            return;
        }
        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // These flags let content draw under the bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
            // required for setStatusBarColor to take effect.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(colorKitKat);
                // setSystemUiVisibility above replaced all earlier flags, including any dark-icon
                // flag, so that flag is set again only when requested.
                if (setLightStatusBar) {
                    ActivityHelper.setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(colorSetOnly);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                LegacyStatusBarHelper mTintManager = new LegacyStatusBarHelper(activity);
                // 状态栏
                mTintManager.setStatusBarTintEnabled(true);
                mTintManager.setStatusBarTintColor(colorSetOnly);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 不需要设置上边距。
     */
    public static void setStatusBarColorOnly(Activity activity, int colorStatusBar) {
        if (null == activity) {
            return;
        }

        // On 5.0+ only the color changes and layout flags stay as they are; 4.4 uses setTintColor
        // rather than setStatusBarTintColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(colorStatusBar);
            } else {
                try {
                    LegacyStatusBarHelper mTintManager = new LegacyStatusBarHelper(activity);
                    // 状态栏
                    mTintManager.setStatusBarTintEnabled(true);
                    mTintManager.setTintColor(colorStatusBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (null == activity) {
            return;
        }

        // On 5.0+ content can draw under a fully transparent bar. On 4.4 tinting is only switched
        // off, and no translucent flag is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    LegacyStatusBarHelper mTintManager = new LegacyStatusBarHelper(activity);
                    // 状态栏
                    mTintManager.setStatusBarTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The dark-icon bit is ORed into the existing flags, so other system UI flags survive; below
     * 6.0 the call does nothing.
     */
    public static void setLightStatusBar(Activity activity) {
        if (null == activity) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void clearLightStatusBar(Activity activity) {
        if (null == activity) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static boolean isLightStatusBar(Activity activity) {
        if (null == activity) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            return (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
       return false;
    }

    /**
     * With a null activity and nothing cached this returns 0, and callers apply that value as it
     * is.
     */
    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /**
     * 给指定视图（通常为居于头部顶部的视图，如标题栏）的高度设为状态栏高度加偏移。
     *
     * @param view     指定视图
     * @param offset   偏移高度，与状态栏高度相加
     */
    public static void addStatusBarHeight(Activity activity, View view, int offset) {
        if (null == activity) {
            return;
        }
        try {
            int statusH = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Example: with a 72 px bar and an offset of 48 the view becomes 120 px tall. A null
            // view or null params throws inside the try and is only printed.
            params.height = statusH + offset;
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subtracts the bar height from the top margin of the content frame's first child, but only
     * when the margin is at least that large. For example, with a 72 px bar a margin of 100
     * becomes 28, while a margin of 50 stays.
     */
    public static void removeTopMarginOffset(Activity activity) {
        if (null == activity) {
            return;
        }
        int statusH = getStatusBarHeight(activity);

        View fitSystemW = activity.findViewById(Window.ID_ANDROID_CONTENT);
        if (null != fitSystemW && fitSystemW instanceof ViewGroup) {
            ViewGroup contentParent = (ViewGroup) fitSystemW;
            View child = contentParent.getChildAt(0);
            if (null != child) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                if (null != params && params.topMargin >= statusH) {
                    params.topMargin -= statusH;
                    child.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Sets the margin rather than adding to it, so repeated calls still leave a margin of one bar
     * height.
     */
    public static void setContentTopMargin(Activity activity) {

        if (null == activity) {
            return;
        }
        int statusH = getStatusBarHeight(activity);

        View fitSystemW = activity.findViewById(Window.ID_ANDROID_CONTENT);
        if (null != fitSystemW && fitSystemW instanceof ViewGroup) {
            ViewGroup contentParent = (ViewGroup) fitSystemW;
            View child = contentParent.getChildAt(0);
            if (null != child) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                params.topMargin = statusH;
                child.setLayoutParams(params);
            }
        }
    }
}
