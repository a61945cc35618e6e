/*
 * Collects static screen and device helpers: unit conversion between dp, sp and pixels using
 * display density, real screen size read through Display with reflective fallbacks, and usable
 * width or height that subtract insets when RomDetector matches certain brands and the orientation
 * fits. getActivityUsableWidth and getViewUsableWidth pass ScreenUtils2's navigation-bar
 * visibility as withInset into getAvailableWidth, which starts from computeScreenSize; height
 * follows the same path through getUsableHeight. Navigation-bar height comes from a resource
 * lookup in findDimension, falling back to real height minus getFullScreenHeight. Several checks
 * read Settings.Secure or Settings.Global values under keys decoded once at class load, and
 * hasSpecialFeature caches its answer in a static field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    private static final String reservedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These four keys are decoded once at class load and each is read by one Settings reader
     * below: secureFlagKey by isSecureFlagSet, secureSwitchKey by isSecureSwitchOff,
     * globalSwitchKey by isGlobalSwitchOff, globalFlagKey by isGlobalFlagSet.
     */
    private static final String secureFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 屏幕密度
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null until hasSpecialFeature first runs; after that it holds the computed answer for the
     * rest of the process.
     */
    private static Boolean specialFeatureCache = null;

    /**
     * Uses the system-wide density captured at class load rather than a Context's metrics; adding
     * 0.5 before truncation rounds half up for positive input, e.g. 10 dp at density 2.75 gives
     * 27.5 + 0.5, truncated to 28.
     */
    public static int dp2px(int dp) {
        return (int) (dp * density + .5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Divides by the context's density and rounds: 100 px at density 3 gives 33.33 + 0.5,
     * truncated to 33; the cast truncates toward zero, so negative input does not round the same
     * way.
     */
    public static int px2dip(Context context, int pxValue) {
        float scale = getDensity(context);
        return (int) (pxValue / scale + 0.5);
    }

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * getDensity(context) + 0.5);
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, so sp results differ from dp
     * results when the font size setting is changed.
     */
    public static int px2sp(Context context, int pxValue) {
        return (int) (pxValue / getScaledDensity(context) + 0.5);
    }

    public static int sp2px(Context context, int spValue) {
        return (int) (spValue * getScaledDensity(context) + 0.5);
    }

    /**
     * A missing package throws NameNotFoundException, which is turned into false.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0) != null;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    /**
     * Inverse of dp2px with the same system density: 280 px at density 2.75 gives 101.8 + 0.5,
     * truncated to 102.
     */
    public static int px2dp(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Reads the context's DisplayMetrics width, which can be smaller than the real width from
        // computeScreenSize when system decorations are excluded.
        return getDisplayMetrics2(context).widthPixels;
    }


    /**
     * The navigation bar's visibility becomes the withInset flag of getAvailableWidth, which
     * selects the brand-specific deduction.
     */
    public static int getActivityUsableWidth(Activity activity) {
        return getAvailableWidth(activity, ScreenUtils2.isNavBarVisible(activity));
    }

    public static int getViewUsableWidth(View view) {
        return getAvailableWidth(view.getContext(), ScreenUtils2.isNavBarVisible(view));
    }

    public static int[] getRealScreenSize(Context context) {
        return computeScreenSize(context);
    }

    /**
     * 获取真实屏幕的宽度
     */
    private static int[] computeScreenSize(Context context) {
        // Starts from getMetrics values and overwrites them with each later source that succeeds;
        // every failure is swallowed so the previous values remain.
        int realWidth, realHeight;
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        realWidth = displayMetrics.widthPixels;
        realHeight = displayMetrics.heightPixels;
        try {
            // Both reflective getters share one try, so if the width call succeeds and the height
            // call throws, width comes from reflection and height stays from getMetrics.
            Method widthGetter = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            realWidth = (Integer) widthGetter.invoke(display);
            Method heightGetter = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            realHeight = (Integer) heightGetter.invoke(display);
        } catch (Exception ignored) {
        }

        // getRealSize exists from API 17; its result is applied only after the reflective call on
        // the same Point also returns, so a throw there discards the getRealSize values as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                Method sizeGetter = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                sizeGetter.invoke(display, realSize);
                realWidth = realSize.x;
                realHeight = realSize.y;
            } catch (Exception ignored) {
            }
        }
        // Index 0 holds the width and index 1 the height, both in pixels.
        int[] screenSize = new int[2];
        screenSize[0] = realWidth;
        screenSize[1] = realHeight;
        return screenSize;
    }

    /**
     * withInset false: in landscape on a brand matched by isBrandMatchTertiary below API 26,
     * subtracts twice the status-bar height, e.g. 2340 - 2 x 80 = 2180. withInset true: in
     * landscape on a brand matched by isBrandMatchSecondary with the secure switch not off,
     * subtracts the second element of ScreenUtils2.getScreenSize. In all other cases the real
     * width is returned unchanged.
     */
    public static int getAvailableWidth(Context context, boolean withInset) {
        int realWidth = getRealScreenSize(context)[0];
        int roundSize = 0;
        int orientation = context.getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!withInset) {
            //横屏状态下 减去左右 statusBarHeight
            if (isLandscape && RomDetector.isBrandMatchTertiary()) {
                if (Build.VERSION.SDK_INT < 26) {
                    roundSize = StatusBarUtils.getStatusBarHeight(context.getResources()) * 2;
                }
            }
            return realWidth - roundSize;
        } else {
            if (isLandscape && RomDetector.isBrandMatchSecondary() && !isSecureSwitchOff(context)) {

                roundSize = ScreenUtils2.getScreenSize(context)[1];
            }
            return realWidth - roundSize;

        }

    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    /**
     * 判断是否存在导航栏
     */
    public static boolean hasNoPermanentKeys(Context context) {
        // True only when the device reports neither a permanent menu key nor a back key, which
        // getNavigationBarHeight takes as the condition for measuring a bar.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    public static boolean isSecureSwitchOff(Context context) {
        // A missing setting reads as 0, so its absence counts as switched off and returns true.
        int value = Settings.Secure.getInt(context.getContentResolver(),
                secureSwitchKey, 0);
        return (value == 0);
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        //判断是否有导航栏
        if (!hasNoPermanentKeys(context))
            return 0;
        //如果有就直接用这个方法
        int stb = findDimension(context);
        // findDimension returns -1 only when the resource is not found, so a size of 0 is still
        // accepted as the answer.
        if (stb >= 0)
            return stb;
        //获取失败就自己计算
        int[] wholeSize = getRealScreenSize(context);
        int realHeight = wholeSize[1];
        int fullHeight = getFullScreenHeight(context);
        // Fallback difference, e.g. a real height of 2400 and a full-screen height of 2270 give
        // 130 px.
        return realHeight - fullHeight;

    }

    /**
     * 获取屏幕全屏高度
     */
    public static int getFullScreenHeight(Context context) {
        // findDimension's result is added only when RomDetector.isManufacturerMatch and
        // isGlobalFlagSet are both true.
        int screenHeight = getDisplayMetrics2(context).heightPixels;

        if (RomDetector.isManufacturerMatch() && isGlobalFlagSet(context)) {
            screenHeight += findDimension(context);
        }
        return screenHeight;
    }

    /**
     * The mask isolates FLAG_FULLSCREEN so other window flags do not affect the result.
     */
    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Mirrors getAvailableWidth for height: with withInset false, in portrait on a
     * tertiary-matched brand below API 26, it subtracts two status-bar heights; in every other
     * case the real height is returned.
     */
    private static int getUsableHeight(Context context, boolean withInset) {
        int realHeight = getRealScreenSize(context)[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        if (!withInset) {
            //竖屏状态下 减去上下 statusBarHeight
            if (isPortrait && RomDetector.isBrandMatchTertiary()) {
                if (Build.VERSION.SDK_INT < 26) {
                    realHeight -= StatusBarUtils.getStatusBarHeight(context.getResources()) * 2;
                }
            }
            return realHeight;
        } else {
            return realHeight;
        }
    }

    public static final boolean hasSpecialFeature(Context context) {
        // Computed once from two PackageManager features whose names are decoded on first use;
        // later calls return the cached value and ignore the context passed in.
        if (specialFeatureCache == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean hasFirstFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            specialFeatureCache = hasFirstFeature || hasSecondFeature;
        }
        return specialFeatureCache;
    }

    public static boolean isSecureFlagSet(Context context) {
        // A missing setting defaults to 0, which reads as not set.
        int value = Settings.Secure.getInt(context.getContentResolver(), secureFlagKey, 0);
        return value != 0;
    }

    /**
     * Settings.Global exists from API 17, hence the annotation; a missing value reads as 0 and so
     * returns true.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSwitchOff(Context context) {
        int off = Settings.Global.getInt(context.getContentResolver(), globalSwitchKey, 0);
        return off == 0;
    }

    public static int getViewUsableHeight(View view) {
        return getUsableHeight(view.getContext(), ScreenUtils2.isNavBarVisible(view));
    }

    /**
     * The reflective check must pass first; on brands matched by isBrandMatchPrimary the secure
     * flag must also be set, while other brands pass on the reflective check alone.
     */
    public static boolean isDeviceCheckPassed(Context context) {
        if (!checkByReflection()) {
            return false;
        }

        if (RomDetector.isBrandMatchPrimary()) {
            return isSecureFlagSet(context);
        } else {
            return true;
        }

    }

    // 反射调用一个静态工厂方法，再调用其返回对象上的布尔方法
    private static boolean checkByReflection() {

        // Any exception, from a missing class or method, a null instance or a non-Boolean result,
        // is printed and leaves ret false.
        boolean ret = false;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method factoryMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            factoryMethod.setAccessible(true);
            Object instance = factoryMethod.invoke(null);
            // getDeclaredMethod searches only the runtime class of the returned object, not its
            // superclasses, so the method must be declared on that exact class.
            Method checkMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkMethod.setAccessible(true);
            ret = (boolean) checkMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return ret;
    }

    /**
     * 是否有菜单键
     */
    public static boolean hasMenuKey(Context context) {
        // Below API 11 every device counts as having a menu key; API 11 to 13 always gives false;
        // from API 14 ViewConfiguration decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || (Build.VERSION.SDK_INT >= 14 && ViewConfiguration.get(context).hasPermanentMenuKey());
    }

    /**
     * 获取当前语言
     */
    public static String getLocaleTag(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale;
        // From API 24 the first entry of the locale list is the primary locale; older releases
        // expose a single config.locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }
        // Joins language and country with a decoded separator; a locale with no country leaves the
        // country part empty.
        return sysLocale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sysLocale.getCountry();
    }

    public static boolean isTargetCountry(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }
        // The comparison ignores case, so either case of the country code matches.
        return sysLocale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否非全屏
     */
    public static boolean isNotFullScreen(Context context) {
        // Only an Activity has a window to inspect; any other context is reported as not full
        // screen.
        if (context instanceof Activity) {
            return (((Activity) context).getWindow().getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    != WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            return true;
        }
    }

    public static boolean isExternalStorageReady() {
        // True only when the external storage state string equals the decoded constant exactly.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static int getSystemDimension(Context context) {
        // When the manufacturer matches, the size comes from a resource found by decoded name,
        // type and package, with 0 when no identifier exists.
        if (RomDetector.isManufacturerMatch()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
            return 0;
        } else {
            int dimension = 0;
            // Otherwise a decoded class is instantiated through its no-argument constructor and a
            // public field's value, turned to text and parsed as an int, serves as the resource
            // identifier; any failure, including a non-numeric value, is printed and 0 is
            // returned.
            try {
                Class<?> clazz;
                clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj;
                obj = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int resId = Integer.parseInt(field.get(obj).toString());
                if (resId > 0) {
                    return context.getResources().getDimensionPixelSize(resId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dimension;
        }
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // If the theme does not resolve actionBarSize, 0 is returned; otherwise the complex
        // dimension is converted with the context's metrics, e.g. 56 dp at density 3 becomes 168
        // px.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight2 = TypedValue.complexToDimensionPixelSize(tv.data,
                    context.getResources().getDisplayMetrics());
            actionBarHeight = actionBarHeight2;
        }
        return actionBarHeight;
    }

    public static int getActivityUsableHeight(Activity activity) {
        return getUsableHeight(activity, ScreenUtils2.isNavBarVisible(activity));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen decorations and
     * FLAG_FULLSCREEN hides the status bar; clearFullScreen removes the same two flags.
     */
    public static void setFullScreen(Activity activity) {
        Window win = activity.getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Clears both flags even when other code, not setFullScreen, set them.
     */
    public static void clearFullScreen(Activity activity) {
        Window win = activity.getWindow();
        win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Returns -1 when the decoded resource name has no identifier, so callers can tell a missing
     * resource from a zero size.
     */
    private static int findDimension(Context context) {
        int result = -1;
        int resourceId = context.getResources()
                .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isGlobalFlagSet(Context context) {
        // A missing value reads as 0, so getFullScreenHeight adds nothing unless the flag is
        // present and nonzero.
        int value = Settings.Global.getInt(context.getContentResolver(), globalFlagKey, 0);
        return value != 0;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        // Any non-null active network counts as connected; lint's permission check is suppressed,
        // and getActiveNetworkInfo needs ACCESS_NETWORK_STATE granted in the manifest.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cm.getActiveNetworkInfo() != null; // 若返回null，当前无网络
    }
}
