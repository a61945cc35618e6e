/*
 * Static helpers over Android system services and the package manager: posting a notification that
 * removes itself, checking whether this app's tasks or main process are in front, resolving the
 * current process name, starting or fronting activities, and reading installed or archived package
 * details. The class keeps no state, and each method queries the given Context afresh. Many
 * methods swallow failures and return false, null, 0 or an empty string instead of throwing.
 * Service names and reflective targets come from StringDecoder.decode rather than literals.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {

    /**
     * Posts a high-priority, auto-cancelling notification whose channel id, channel name and tag
     * are all the app name, with the fixed id 65670, then reports it to PushAutoTrackHelper.
     * Because the tag and id never vary, a later call replaces an earlier notification instead of
     * adding a second one. Any exception is swallowed, so the caller gets no sign of failure.
     */
    public static void showNotification(@DrawableRes int resId, Context context, String utc, String utc2) {
        try {
            final NotificationManager systemService = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String string = context.getString(R.string.app_name);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                systemService.createNotificationChannel(new NotificationChannel(string, string, NotificationManager.IMPORTANCE_HIGH));
            }
            // setPriority(1) is the high-priority value that devices before Android O use in place
            // of the channel importance.
            Notification build = new NotificationCompat.Builder(context, string).setSmallIcon(resId).setContentTitle(utc).setContentText(utc2).setPriority(1).setAutoCancel(true).build();
            systemService.notify(string, 65670, build);
            PushAutoTrackHelper.onNotify(systemService, string, 65670, build);
            final Context context2 = context;
            // Removes the notification again after two seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    systemService.cancel(context2.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception ex) {
        }
    }

    /**
     * Returns true as soon as any of up to 50 running tasks has a top activity from this package;
     * an empty list gives false.
     */
    public static boolean isAppInForeground(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppProcessForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            // Importance 100 is ActivityManager.IMPORTANCE_FOREGROUND, and the name is compared
            // with the application's default process name, so only the main process counts, not
            // other processes of the same app.
            if (runningAppProcessInfo.importance == 100 && runningAppProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getProcessName(final Context context) {
        // Tries up to four sources in turn and stops at the first non-empty name: the API 28
        // Application call, a file read keyed by pid, a scan of running processes by pid, and
        // finally reflection through getCurrentProcessName.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            String cmdlinePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            int myPid = android.os.Process.myPid();
            String cmdlineSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The path is two decoded pieces around the pid, and only the trimmed first line is
            // used; a missing file or a null first line lands in the catch and falls through.
            File file = new File(cmdlinePrefix + myPid + cmdlineSuffix);
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int myPid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        // A non-null list with no entry for this pid returns null without trying reflection;
        // getCurrentProcessName runs only when the list itself is null.
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.pid == myPid) {
                    return info.processName;
                }
            }
            return null;
        }
        return getCurrentProcessName();
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs
                // to start an activity; the flag is added to the caller's own Intent.
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the package's display label, or null when the package is not found or any step
     * throws.
     */
    public static String getAppLabel(Context context, String str) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationInfo(str, 0).loadLabel(packageManager).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks up a no-argument static method by decoded class and method names, loading the class
     * through Application's class loader without initializing it. Its result is returned only if
     * it is a String; any Throwable yields null.
     */
    public static String getCurrentProcessName() {
        String ret = null;
        try {
            Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object pn = method.invoke(null);
            if (pn instanceof String) {
                ret = (String) pn;
            }
        } catch (Throwable ignore) {

        }
        return ret;
    }

    /*App置于前台*/
    public static void bringAppToFront(Context context) {
        // Moves the first of up to 50 running tasks whose top activity is from this package to the
        // front with no extra flags, and does nothing when no task matches.
        Context context2 = context;
        ActivityManager activityManager = (ActivityManager) context2.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningContextTasks = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo task : runningContextTasks) {
            if (task.topActivity.getPackageName().equals(context2.getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                return;
            }
        }
    }

    public static String getAppVersionName(Context context, String packageName) {
        // A failed lookup returns this empty string, while a package that exists but has no
        // versionName returns null.
        String versionName = "";
        try {
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return versionName;
    }

    /**
     * Unlike startActivitySafely, this adds no FLAG_ACTIVITY_NEW_TASK; any exception from the
     * lookup or from startActivity gives false.
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /*是否存在应用*/
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or empty name gives false without a lookup; otherwise a package counts as
        // installed when the package manager returns info for it.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context
                        .getPackageManager()
                        .getPackageInfo(packageName, 0);
            } catch (Exception ignore) {
            }
            if (packageInfo != null) {
                return true;
            } else {
                return false;
            }
        }
    }
    /*获取versionCode*/
    public static int getAppVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Parses the archive at the path and counts it as valid when its application info yields a
     * non-empty package name; a null parse or any exception gives false, and the boxed result is
     * never null.
     */
    public static Boolean isArchivePackageValid(Context context, String archiveFilePath) {
        String packageName = "";
        try {
            PackageInfo pkgInfo = context
                    .getPackageManager()
                    .getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            if (pkgInfo != null) {
                ApplicationInfo appInfo = pkgInfo.applicationInfo;
                packageName = appInfo.packageName;
            }
        } catch (Exception ex) {

        }
        return !TextUtils.isEmpty(packageName);
    }
    /**
     * Returns the package's icon, or null for a null context, an empty name, or a failed lookup.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo packageInfo = packageManager.getApplicationInfo(packageName, 0);
            return packageInfo.loadIcon(packageManager);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Finds the first of up to 10 running tasks whose top or base activity is from this package
     * and returns that task's top activity class; for tasks [other, ours] the index is 1. If none
     * matches, index 0 is used, so another app's activity may be returned. An empty or null list
     * gives null.
     */
    public static String getTopActivityName(Context context) {
        String topActivityClassName = null;
        ActivityManager activityManager = (ActivityManager)(context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(10);
        String packageName = context.getPackageName();
        if ((runningTaskInfos != null) && !runningTaskInfos.isEmpty()){
            int top = 0;
            for (int i = 0, size = runningTaskInfos.size(); i < size; i++) {
                ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(i);
                if (runningTaskInfo.topActivity.getPackageName().equals(packageName)
                        || runningTaskInfo.baseActivity.getPackageName().equals(packageName) ){
                    top = i;
                    break;
                }
            }
            topActivityClassName = runningTaskInfos.get(top).topActivity.getClassName();
        }
        return topActivityClassName;
    }

    public static String getVersionName(Context context, String packageName) {
        return getAppVersionName(context, packageName);
    }

    public static int getVersionCode(Context context, String packageName) {
        return getAppVersionCode(context, packageName);
    }

    public static boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission checks the binder caller during an IPC call and otherwise
        // this app; a null context counts as not granted.
        return context != null && context.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
