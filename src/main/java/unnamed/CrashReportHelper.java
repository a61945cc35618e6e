/*
 * Wraps the Bugly CrashReport library. initCrashReport builds a UserStrategy from the caller's
 * device and app details and uses getProcessName to decide which process may upload. It also
 * routes the library's crash-start hook to the caller's CrashHandleCallback. The remaining static
 * methods read the app version, post a caught exception, or set off test crashes through the same
 * library.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {
    /**
     * 初始化Bugly崩溃上报
     */
    public static void initCrashReport(final Context context, final String appChannel, final String deviceId,
                                       final String deviceModel, final String appVersionName, final String appVersionCode,
                                       final boolean isDebugMode, final CrashHandleCallback crashHandleCallback) {
        try {
            String packageName = context.getPackageName();
            // A null name means the name could not be read; the upload check below still allows
            // uploads in that case.
            String processName = getProcessName(android.os.Process.myPid());

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploads are enabled only when the process name equals the package name, which is the
            // app's default process, or when the name is unknown.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(appChannel);
            // The version string comes from formatting versionName and then versionCode into a
            // decoded format string.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersionName, appVersionCode));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errType, String errMsg, String errStack) {
                    return crashHandleCallback.onCrashHandleStart2(crashType, errType, errMsg, errStack);
                }
            });

            // The app id is read from manifest meta-data. If there is no meta-data, metaData is
            // null; the call throws and falls into the catch, and the library is never
            // initialized.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            CrashReport.initCrashReport(context, applicationInfo.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), isDebugMode, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取当前app的版本
     */
    public static String getAppVersionName(Context context) {
        // This value is returned only after NameNotFoundException. A null PackageInfo returns null
        // instead.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return null;
            }
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取进程名字
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // Builds a file path from a decoded prefix, the pid and a decoded suffix; the first
            // line of that file is taken as the process name.
            String path = StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{});
            reader = new BufferedReader(new FileReader(path));
            String line = reader.readLine();
            // A line that is present is trimmed. A file with no lines gives null.
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
            return line;
        } catch (Throwable tr) {
            tr.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 触发Java崩溃
     */
    public static void triggerJavaCrash() {
        // Crashes the app on purpose through the library, to exercise crash reporting.
        CrashReport.testJavaCrash();
    }


    /**
     * 触发ANR崩溃
     */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * 上报被catch的异常
     */
    public static void reportCaughtException(Throwable tr) {
        // Reports a handled exception without ending the app.
        CrashReport.postCatchedException(tr);
    }

    /**
     * 触发Native崩溃
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Callers of initCrashReport implement this. Its return value becomes the result of the
     * library's onCrashHandleStart.
     */
    public interface CrashHandleCallback {
        Map<String, String> onCrashHandleStart2(int crashType, String errType, String errMsg, String errStack);
    }

}
