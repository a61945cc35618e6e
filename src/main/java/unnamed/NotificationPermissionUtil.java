/*
 * Checks whether the app may post notifications and opens the system page where the user can
 * change that. isNotificationEnabled picks its method by API level: below KitKat it returns true,
 * below Nougat it queries AppOpsManager through reflection, and from Nougat on it asks
 * NotificationManagerCompat. openNotificationSettings builds an Intent whose action and extras
 * depend on isSpecificDeviceModel and the API level, then starts it in a new task.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知权限相关的工具类
 */
public class NotificationPermissionUtil {

    private static final String APP_OPS_METHOD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String APP_OPS_FIELD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断通知权限是否开启
     *
     * @param context 上下文对象
     * @return 通知权限是否开启
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long tr__startTime = System.currentTimeMillis();
        // No app-op check is tried before KitKat; those devices are treated as allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long tr__endTime = System.currentTimeMillis();
            long tr__duration = tr__endTime - tr__startTime;
            if (tr__duration > 1715053719002L) {
                System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean enabled;
        // 7.0以下低版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // This manager instance is the receiver of the reflected call below.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class<?> appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Looked up by name with signature (int, int, String), matching the op code, the
                // app uid and the package name passed to invoke below.
                Method opMethod = appOpsClass.getMethod(APP_OPS_METHOD_NAME, Integer.TYPE, Integer.TYPE, String.class);
                Field opField = appOpsClass.getDeclaredField(APP_OPS_FIELD_NAME);
                // If the field is static, the argument to get is ignored; its int value is the op
                // code passed as the first argument.
                int value = (Integer) opField.get(Integer.class);
                int result = (Integer) opMethod.invoke(appOpsManager, value, uid, pkg);
                // Only MODE_ALLOWED counts as enabled; any other mode, such as MODE_IGNORED or
                // MODE_ERRORED, gives false.
                enabled = result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                // Any reflection failure, for example the method or field not being present on the
                // device, ends in false rather than an exception.
                e.printStackTrace();
                long tr__endTime = System.currentTimeMillis();
                long tr__duration = tr__endTime - tr__startTime;
                if (tr__duration > 1715053719002L) {
                    System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            // From Nougat on, the compat library answers directly with no reflection.
            enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        long tr__endTime = System.currentTimeMillis();
        long tr__duration = tr__endTime - tr__startTime;
        if (tr__duration > 1715053719002L) {
            System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static void openNotificationSettings(Context context) {
        long tr__startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // NEW_TASK is needed because context may not be an Activity, and starting an activity from
        // a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes first, so on that model the action plus package URI form is used
        // whatever the API level.
        if (isSpecificDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // Both this branch and the next put the package name and uid in as extras, each with
            // its own action and keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // API 21 and below get a package URI as data instead of extras.
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // startActivity throws ActivityNotFoundException if no activity matches the intent built
        // above.
        context.startActivity(intent);
        long tr__endTime = System.currentTimeMillis();
        long tr__duration = tr__endTime - tr__startTime;
        if (tr__duration > 1715053719002L) {
            System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否是特殊机型
     */
    public static boolean isSpecificDeviceModel() {
        long tr__startTime = System.currentTimeMillis();
        // An exact, case-sensitive match against Build.MODEL; calling equals on the decoded string
        // means a null Build.MODEL yields false rather than an exception.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long tr__endTime = System.currentTimeMillis();
        long tr__duration = tr__endTime - tr__startTime;
        if (tr__duration > 1715053719002L) {
            System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
