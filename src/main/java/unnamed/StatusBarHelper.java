/*
 * Sets the status-bar colour and its light or dark icon mode, using whichever Activity, View and
 * WindowManager.LayoutParams members it can find by reflection. The static block resolves those
 * members once; any that is missing stays null, or 0 for lightStatusBarFlag. The public methods
 * pick a path by checking them in order: the Activity int method, then the extra-flags field, then
 * the light-status-bar bit on the decor view. Where no Activity method takes the colour directly,
 * perceivedBrightness decides whether dark mode is applied.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 状态栏工具类
 */
public class StatusBarHelper {
    /**
     * Activity method taking an int, resolved by name in the static block; when present,
     * applyStatusBarTone passes the colour straight to it.
     */
    private static Method activitySetIntMethod;
    private static Method activitySetBoolMethod;
    /**
     * Public int field of WindowManager.LayoutParams; applyExtraFlags reads and writes it on the
     * window's attributes.
     */
    private static Field extraFlagsField;
    /**
     * Value of a static int field on View, used as one bit of the decor view's system UI
     * visibility; it stays 0 if the lookup fails, and then setSystemUiLightFlag changes nothing.
     */
    private static int lightStatusBarFlag;

    static {
        // Each lookup sits in its own try so that one missing member does not stop the others from
        // being resolved.
        try {
            activitySetIntMethod = Activity.class.getMethod(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    int.class
            );
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            activitySetBoolMethod = Activity.class.getMethod(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    boolean.class
            );
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            extraFlagsField = WindowManager.LayoutParams.class.getField(
                    StringDecoder.decode(
                            new byte[]{ },
                            new byte[]{}
                    )
            );
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // Passing null as the target reads the field as a static value.
            lightStatusBarFlag = View.class.getField(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            ).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarDark(Activity activity, boolean dark) {
        setDarkModeInternal(activity, dark, true);
    }

    /**
     * 颜色亮度判断
     */
    public static boolean isLuminanceBelow(int color, int threshold) {
        return perceivedBrightness(color) < threshold;
    }

    /**
     * Calls the reflected boolean method when it exists, otherwise uses the window
     * light-status-bar path only if fallback is true: setStatusBarDark always falls back, while
     * the extra-flags branch of applyStatusBarTone falls back only for dark colours.
     */
    private static void setDarkModeInternal(Activity activity, boolean dark, boolean fallback) {
        if (activitySetBoolMethod != null) {
            try {
                activitySetBoolMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (fallback) {
            setWindowLightStatusBar(activity.getWindow(), dark);
        }
    }

    /**
     * 状态栏着色
     */
    public static void applyStatusBarTone(Activity activity, int color) {
        if (activitySetIntMethod != null) {
            try {
                activitySetIntMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (extraFlagsField != null) {
            // Threshold 50 on the 0–255 brightness scale: 0x202020 gives 32 and counts as dark,
            // while 0xFFFFFF gives 255 and does not.
            boolean dark = isLuminanceBelow(color, 50);
            setDarkModeInternal(activity, dark, dark);
            // The colour value itself is passed as the new value for the reflected extra-flags
            // field.
            applyExtraFlagsSafely(activity.getWindow(), color);
        } else {
            boolean dark = isLuminanceBelow(color, 50);
            setStatusBarDark(activity, dark);
        }
    }

    /**
     * 设置状态栏浅色
     */
    public static void setWindowLightStatusBar(Window window, boolean dark) {
        // Below API 23 the bit is toggled in the window attributes through updateFlagBit; from API
        // 23 on it is set on the decor view and the extra-flags field is reset to 0.
        if (Build.VERSION.SDK_INT < 23) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            updateFlagBit(attrs, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), dark);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setSystemUiLightFlag(decorView, dark);
                applyExtraFlags(window, 0);
            }
        }
    }

    private static void applyExtraFlags(Window window, int flags) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (extraFlagsField != null) {
            try {
                int oldFlags = extraFlagsField.getInt(attrs);
                // Writing back and calling setAttributes only on a change avoids a window
                // attribute update when the value already matches.
                if (oldFlags != flags) {
                    extraFlagsField.set(attrs, flags);
                    window.setAttributes(attrs);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyExtraFlagsSafely(Window window, int flags) {
        try {
            applyExtraFlags(window, flags);
            // On API 23 and above the light bit is then set regardless of the colour.
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiLightFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 更新窗口属性标志
    private static boolean updateFlagBit(WindowManager.LayoutParams attrs,
                                         String fieldName, boolean on) {
        try {
            // The named field's int value serves as the bit mask, and a second declared field
            // holds the flags it is merged into.
            Field targetField = attrs.getClass().getDeclaredField(fieldName);
            targetField.setAccessible(true);
            int targetValue = targetField.getInt(attrs);

            Field layoutFlagsField = attrs.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutFlagsField.setAccessible(true);
            int flags = layoutFlagsField.getInt(attrs);
            int newFlags = flags;

            if (on) {
                newFlags = flags | targetValue;
            } else {
                newFlags = flags & ~targetValue;
            }

            // Returns true only when the flags actually changed; a bit already in the wanted
            // state, or any caught exception, yields false.
            if (flags != newFlags) {
                layoutFlagsField.setInt(attrs, newFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void setSystemUiLightFlag(View view, boolean light) {
        int vis = view.getSystemUiVisibility();
        int updated = light ?
                vis | lightStatusBarFlag :
                vis & ~lightStatusBarFlag;

        if (updated != vis) {
            view.setSystemUiVisibility(updated);
        }
    }

    /**
     * Weights 38, 75 and 15 sum to 128, and the final >> 7 applies to the whole sum because shift
     * binds looser than +, so the result stays in 0–255 with the alpha bits masked out. Example:
     * pure red 0xFF0000 gives 255 * 38 = 9690, and 9690 >> 7 = 75.
     */
    public static int perceivedBrightness(int color) {
        return ((0xFF0000 & color) >> 16) * 38 +
                ((0xFF00 & color) >> 8) * 75 +
                (0xFF & color) * 15 >> 7;
    }
}
