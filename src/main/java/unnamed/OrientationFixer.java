/*
 * On API level 26 only, checks the activity's style attributes through ActivityInfo, read by
 * reflection. When that check reports true, it sets the activity's private ActivityInfo
 * screenOrientation to -1. Any reflection failure is printed and counted as false, so the activity
 * is then left unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {

    public static void fixOrientation(Activity activity) {
        // The level must equal 26 exactly, and the && short-circuits, so on other levels no
        // reflection runs at all.
        if (Build.VERSION.SDK_INT == 26 && shouldFixOrientation(activity)) {
            forceUnspecifiedOrientation(activity);
        }
    }

    private static boolean shouldFixOrientation(Activity activity) {
        boolean result = false;
        try {
            // 通过反射读取样式属性，交给 ActivityInfo 的静态方法判断
            Class<?> styleableClass = Class.forName(PcStringHelper.decode(new byte[]{}, new byte[]{}));
            Field fieldArray = styleableClass.getField(PcStringHelper.decode(new byte[]{}, new byte[]{}));
            // The field is static, so it is read with a null receiver and expected to hold an
            // int[] of attribute ids.
            int[] styleableAttrs = (int[]) fieldArray.get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(styleableAttrs);

            Method method = ActivityInfo.class.getMethod(PcStringHelper.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            // Invoked with a null receiver, so the looked-up method must be static and take a
            // TypedArray; a cast or lookup failure lands in the catch and gives false.
            result = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Works on the Activity's own ActivityInfo object in place; fixOrientation ignores the
     * returned success flag.
     */
    private static boolean forceUnspecifiedOrientation(Activity activity) {
        boolean isSuc = false;
        try {
            Field field = Activity.class.getDeclaredField(PcStringHelper.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            // 设置方向为 未指定
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = -1;
            field.setAccessible(false);
            isSuc = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuc;
    }
}
