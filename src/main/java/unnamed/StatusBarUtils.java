/*
 * Configures an Android window's status bar for the running API level and measures the status
 * bar's height in pixels. The styling methods branch on KitKat, Lollipop and Marshmallow. Below
 * KitKat the window can only go fullscreen, and KitKat uses the translucent-status flag plus a
 * StatusBarTintManager tint. Lollipop and later set the bar colour directly, and Marshmallow and
 * later can also request dark icons. setStatusBarDarkMode turns one boolean into an
 * applyStatusBarStyle call. Status bar height queries go through readStatusBarHeight, which fills
 * the static statusBarHeight cache and, once it holds a positive value, returns it without
 * repeating any lookup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils {

    public static void setTranslucentStatus(Window window) {
        long T = System.currentTimeMillis();
        // FLAG_TRANSLUCENT_STATUS only exists from KitKat, so older windows hide the status bar
        // entirely instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long cost = System.currentTimeMillis() - T;
        if (cost > 1715053719272L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources res) {
        long T = System.currentTimeMillis();
        int r = 0;
        // Below KitKat the result stays 0, since content is not drawn under the status bar there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            r = readStatusBarHeight(res);
        }
        long cost = System.currentTimeMillis() - T;
        if (cost > 1715053719272L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private static final int defaultHeightDp = 36;
    /**
     * Shared cache for readStatusBarHeight. A value of 0 or less means not yet resolved. It is
     * never reset, so whichever stage first yields a positive value, including the dp fallback, is
     * kept for all later calls.
     */
    private static int statusBarHeight = 0;

    private static int getFallbackStatusBarHeight() {
        long T = System.currentTimeMillis();
        // Only reached when both resource lookups fail or no Resources object is available.
        int h = DensityUtils.dpToPx(defaultHeightDp);
        long cost = System.currentTimeMillis() - T;
        if (cost > 1715053719272L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return h;
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        long T = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // This local shadows the static cache field but is read through it.
            int statusBarHeight = readStatusBarHeight(context.getResources());
            // A view that has no layout params yet is left untouched. Below KitKat nothing changes
            // either.
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
        long cost = System.currentTimeMillis() - T;
        if (cost > 1715053719272L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int getStatusBarHeightFromResources(Resources res) {
        long T = System.currentTimeMillis();
        int statusBarHeight = -1;
        int r;
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches. The -1 returned in that case makes
        // readStatusBarHeight move on to the dp fallback through its <= 0 tests.
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
            r = statusBarHeight;
        } else {
            r = statusBarHeight;
        }
        long cost = System.currentTimeMillis() - T;
        if (cost > 1715053719272L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static void setStatusBarDarkMode(Activity activity, boolean darkmode) {
        long T = System.currentTimeMillis();
        if (null == activity) {
            long cost = System.currentTimeMillis() - T;
            if (cost > 1715053719272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // For example, darkmode false becomes applyStatusBarStyle(activity, true, 0, 0x33000000).
        // On API 23+ the bar is transparent with dark icons. On API 21–22, which cannot darken the
        // icons, the bar gets the 0x33 alpha black tint, about 20% opaque. With darkmode true,
        // both colours are fully transparent and the icon flag is not set.
        applyStatusBarStyle(activity, !darkmode, 0, !darkmode ? 0x33000000 : 0x00000000);
        long cost = System.currentTimeMillis() - T;
        if (cost > 1715053719272L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int readStatusBarHeight(Resources res) {
        long T = System.currentTimeMillis();
        // A null Resources gets the dp fallback without touching the cache.
        if (res == null) {
            int h = getFallbackStatusBarHeight();
            long cost = System.currentTimeMillis() - T;
            if (cost > 1715053719272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return h;
        }
        // Tried in order: reflective resource lookup, identifier lookup, dp-based fallback; the result is cached.
        if (statusBarHeight <= 0) {
            // Any failure here, such as a missing class or field or an unparsable value, is
            // printed and swallowed, so the next stage runs.
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field value is converted through toString, so a boxed int field parses
                // directly into a resource id.
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = res.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (statusBarHeight <= 0) {
            statusBarHeight = getStatusBarHeightFromResources(res);
        }
        if (statusBarHeight <= 0) {
            statusBarHeight = getFallbackStatusBarHeight();
        }
        int r = statusBarHeight;
        long cost = System.currentTimeMillis() - T;
        if (cost > 1715053719272L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static void setTransparentStatusBar(Activity act) {
        long T = System.currentTimeMillis();
        // A null activity or window makes this a no-op.
        if (act != null) {
            Window w = act.getWindow();
            if (w != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setStatusBarColor has no effect while the translucent-status flag is set, so
                    // that flag is cleared first.
                    w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // This overwrites the decor view's visibility flags rather than OR-ing them
                    // in, which drops any earlier light-status-bar flag.
                    w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    // The window must draw the system bar backgrounds itself for the colour set
                    // next to show.
                    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    w.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - T;
        if (cost > 1715053719272L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStatusBarIcons(Activity activity) {
        long T = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // activity must be non-null and attached to a window on API 23+, or this throws.
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // The flag is OR-ed in so the layout flags set by the caller survive.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
        long cost = System.currentTimeMillis() - T;
        if (cost > 1715053719272L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * lightColor is used only on API 23+. fallbackColor is used on API 21–22 and for the KitKat
     * tint.
     */
    public static void applyStatusBarStyle(@NonNull Activity act, boolean light, int lightColor, int fallbackColor) {
        long T = System.currentTimeMillis();
        Window w = act.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Because this reset runs before the icon step, a call with light false leaves icons
            // light even if an earlier call had darkened them.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                w.setStatusBarColor(lightColor);
                if (light) {
                    setLightStatusBarIcons(act);
                }
            } else {
                w.setStatusBarColor(fallbackColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Tint failures are ignored, and the window keeps the translucent flag regardless.
            try {
                StatusBarTintManager tm = new StatusBarTintManager(act);
                tm.setStatusBarTintEnabled(true);
                tm.setStatusBarTintColor(fallbackColor);
            } catch (Exception ignore) {
            }
        }
        long cost = System.currentTimeMillis() - T;
        if (cost > 1715053719272L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The system navigation bar's height from the framework dimen; 0 where the system has none. */
    public static int getNavigationBarHeight(Resources res) {
        // Unlike the status bar height, this value is looked up on every call and never cached.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }
}
