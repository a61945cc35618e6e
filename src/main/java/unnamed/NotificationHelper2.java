/*
 * Reports whether the app may post notifications, both overall and for one channel, using a
 * different API for each Android version range, and opens the system notification settings for
 * this app. isChannelEnabled builds on areNotificationsEnabled2, so an app-level "off" always wins
 * over channel state. openNotificationSettings picks its intent by device model first and API
 * level second, and falls back to the app details screen if the first launch throws.
 * invokeSystemServiceMethod separately calls a no-argument method on a system service by
 * reflection. Service, method, field, action and extra names all come from StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知栏权限检测工具类
 */

public class NotificationHelper2 {

    /**
     * Name of the AppOpsManager method looked up with (int, int, String) parameters on API 19 to
     * 23.
     */
    private static final String appOpsMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of a static int field on AppOpsManager; its value is passed as the first argument of
     * that method.
     */
    private static final String appOpsFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断通知栏开关
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // AppOpsManager exists only from API 19, so older versions report enabled without
        // checking.
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 24) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method opMethod = appOpsClass.getMethod(
                        appOpsMethodName,
                        Integer.TYPE,
                        Integer.TYPE,
                        String.class);
                try {
                    Field opField = appOpsClass.getDeclaredField(appOpsFieldName);
                    // The argument to get is ignored for a static field. Any lookup, access or
                    // invocation failure is printed and falls through to false, so API 19 to 23
                    // reports disabled whenever reflection fails.
                    int value = (Integer) opField.get(Integer.class);
                    return (Integer) opMethod.invoke(appOpsManager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * 判断某个通道是否开启
     *
     * @param channelId 通道id
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        if (!areNotificationsEnabled2(context)) {
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager nTManager = (NotificationManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                NotificationChannel channel = nTManager.getNotificationChannel(channelId);
                // On API 26 and above, a channel that does not exist yet counts as enabled and
                // only IMPORTANCE_NONE disables one; below 26, the app-level answer alone decides.
                if (channel == null) {
                    return true;
                } else if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 跳转到系统通知设置页
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A matching model takes this branch whatever the API level.
        if (isModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
            intent.setData(uri);
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0及以上
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // android 5.1-7.1
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // android 5.0及以下
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
                intent.setData(uri);
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // This fallback launch is not guarded, so if it also fails, the exception reaches the
            // caller.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    public static boolean isModelMatch() {
        // Exact, case-sensitive comparison with Build.MODEL.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(android.os.Build.MODEL)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通过反射调用系统服务的无参方法
     */
    public static void invokeSystemServiceMethod(Context context) {
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns quietly when the service is unavailable.
        if (service == null) {
            return;
        }
        Class<?> serviceClass;
        try {
            serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = null;
            // The method name depends on the API level; getMethod finds only public methods, and
            // any failure is printed and ignored.
            if (Build.VERSION.SDK_INT <= 16) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
