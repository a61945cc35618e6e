/*
 * Adjusts Android window layout for full-screen display. On API 28 and later it lets content
 * extend into the display cutout. On API 26 and 27 it makes a reflective Window call, but only
 * when the device brand and a reflected string lookup both match decoded strings.
 * applyFullscreenFlags runs the cutout step and then the legacy step, while applyWindowFlags runs
 * only the legacy step. The status bar height is computed once and kept in a static field.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class WindowFlagUtils {

    public static final int FLAG_LAYOUT_NO_LIMITS = 512;
    public static final int FLAG_LAYOUT_IN_SCREEN = 256;
    public static final int FLAG_FULLSCREEN = 1024;
    private static int cachedStatusBarHeight = -1;

    public static void applyWindowFlags(Window window) {
        applyLegacyFlags(window);
    }

    public static void enableCutoutForActivity(Activity activity) {
        enableCutoutForWindow(activity.getWindow());
    }

    public static void applyLegacyFlags(Window window) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == 26 || sdk == 27) {
            String brand = Build.BRAND;
            if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE).invoke(window, 768);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks up a static two-String method on a reflectively loaded class and returns its result;
     * on any failure it prints the error and returns the second argument unchanged.
     */
    private static String invokeStringMethod(String owner, String method) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            java.lang.reflect.Method m = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) m.invoke(clazz, owner, method);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return method;
    }

    public static void applyLegacyFlagsForActivity(Activity activity) {
        applyLegacyFlags(activity.getWindow());
    }

    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // A value of -1 means not yet computed; the first non-null activity fixes the height for
        // all later calls, and a null activity returns 0 without caching anything.
        if (cachedStatusBarHeight == -1) {
            cachedStatusBarHeight = ScreenUtils2.getStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }

    public static void enableCutoutForWindow(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The value 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; the params are written
            // back with setAttributes so the window applies the change.
            params.layoutInDisplayCutoutMode = 1;
            window.setAttributes(params);
        }
    }

    public static boolean hasDisplayCutout(Activity activity) {
        return ScreenUtils2.hasDisplayCutout(activity);
    }

    public static void applyFullscreenFlags(Activity activity) {
        enableCutoutForActivity(activity);
        applyLegacyFlagsForActivity(activity);
    }
}
