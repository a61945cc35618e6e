/*
 * Wraps PackageManager, ActivityManager and Intent calls so callers can query installed apps
 * (icons, labels, versions, install time), start activities for packages, URIs and files, and find
 * the current process name. Every method is static, and the only shared state is the cached
 * install time used by getFirstInstallTime. Many lookups catch exceptions and return null, 0, ""
 * or false instead of throwing, while startSystemActivity and checkAndRequestPermission call
 * startActivity directly and let failures propagate. Several launchers go through
 * startActivitySafely, openFile builds its intent with createFileIntent, and getProcessName falls
 * back to readReflectedString. Each method times itself with System.currentTimeMillis, and intent
 * actions, URIs, paths and log text all come from StringDecoder.decode.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 获取APP信息工具类
 */
public class AppInfoUtil {

    /**
     * Cache for this app's first-install time in epoch milliseconds. A value of 0 means it has not
     * been read yet, so getFirstInstallTime keeps querying PackageManager until one lookup
     * succeeds and then returns this value without further calls.
     */
    private static long firstInstallTime = 0;

    /**
     * @return
     * @Description 获取SD卡所在目录
     */
    public static String getExternalStoragePath() {
        // Returns the external storage directory path only when the reported storage state equals
        // the decoded comparison string, ignoring case. Otherwise it returns null, so callers must
        // handle null.
        long currT = System.currentTimeMillis();
        String sdcardPath = null;
        boolean sdcardExist = Environment.getExternalStorageState().equalsIgnoreCase(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (sdcardExist) {
            sdcardPath = Environment.getExternalStorageDirectory().toString();
        }
        long currT2 = System.currentTimeMillis();
        // Elapsed milliseconds for this call. It is printed with a decoded suffix only when it
        // exceeds the fixed threshold, and the same check closes every method in this class.
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return sdcardPath;
    }

    /**
     * @param context
     * @param cn
     * @return
     * @Description 获取指定应用图标
     */
    public static Drawable getActivityIcon2(Context context, ComponentName cn) {
        // A null context or component gives null. Exceptions such as
        // PackageManager.NameNotFoundException are printed and give null, and an OutOfMemoryError
        // while loading the drawable is swallowed and also gives null. The finally block runs the
        // timing check on every exit, including the early return.
        long currT = System.currentTimeMillis();
        try {
            if (context == null || cn == null) {
                return null;
            }
            PackageManager pm = context.getPackageManager();
            return pm.getActivityIcon(cn);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        catch (OutOfMemoryError e) {
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return null;
    }

    /**
     * @param uriString
     * @return
     * @Description 打开指定Uri
     */
    public static boolean openUri(Context context, String uriString) {
        // Returns true only once startActivity has returned without throwing. A null string gives
        // false, and ActivityNotFoundException or any other exception is printed and yields false.
        long currT = System.currentTimeMillis();
        try {
            if (uriString == null) {
                return false;
            }
            Uri uri = Uri.parse(uriString);
            Intent it = null;
            if (uri != null) {
                it = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), uri);
                // FLAG_ACTIVITY_NEW_TASK lets the launch work when context is not an Activity,
                // such as an application or service context.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @param context
     * @param intent
     * @Description 安全启动Activity
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Shared launcher for openOwnPackageUri, openPackageUri, openFile and
        // startNewTaskActivity. It turns any exception from startActivity, for example when no
        // activity matches, into a printed stack trace and a false return instead of a crash.
        // Setting the intent's flags is left to the caller.
        long currT = System.currentTimeMillis();
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return false;
    }

    /**
     * @param context
     * @Description 用本应用包名拼成的Uri启动Activity，无法处理时换用另一个Uri
     */
    public static void openOwnPackageUri(Context context) {
        // Builds the data Uri as a decoded prefix followed by this app's package name and uses a
        // two-step fallback. The first Uri is used if some activity resolves it; otherwise the
        // data is replaced by a second prefix plus the package name, keeping the same action. If
        // neither resolves, the method does nothing and reports nothing.
        long currT = System.currentTimeMillis();
        Uri packageURI = Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
        intent.setData(packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving first means startActivitySafely is reached only for an intent that has a known
        // handler.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * @param context
     * @Description 用指定包名拼成的Uri启动Activity，无法处理时换用另一个Uri
     */
    public static void openPackageUri(Context context, String pkg) {
        // Runs the same resolve-then-fallback sequence as openOwnPackageUri, but for the given
        // package name. pkg is concatenated as is, so a null pkg becomes the text "null" in the
        // Uri instead of failing.
        long currT = System.currentTimeMillis();
        Uri packageUri = Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + pkg);
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
        intent.setData(packageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + pkg));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * @param context
     * @Description 在新任务中启动Activity
     */
    public static void startSystemActivity(Context context) {
        // Unlike startNewTaskActivity, this calls context.startActivity directly, so an
        // ActivityNotFoundException or other failure propagates to the caller.
        long currT = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * @param context
     * @return
     * @Description 判断是否有Activity能处理该Intent
     */
    public static boolean canHandleUri(Context context) {
        // Only checks resolution and launches nothing: the result is true when PackageManager
        // finds an activity for the decoded action and Uri. On Android 11 and later the answer can
        // depend on the app's package visibility declarations.
        long currT = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}));
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), uri);
        boolean r = intent.resolveActivity(context.getPackageManager()) != null;
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }


    /**
     * @param context
     * @Description 检测权限
     */
    public static void checkAndRequestPermission(Context context) {
        // When the decoded permission is already granted, the method starts an activity directly.
        // Otherwise it can only ask for the permission from an Activity, because
        // requestPermissions needs one; with any other context it silently does nothing. The
        // startActivity call is unguarded, so a missing handler throws.
        long currT = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[] {}, new byte[] {}))
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // The answer arrives asynchronously in the Activity's onRequestPermissionsResult with
            // request code 1001. This method does not wait for it or retry the launch.
            ActivityCompat.requestPermissions((Activity) context, new String[] {}, 1001);
        }
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * @param context
     * @return
     * @Description 获取当前进程名
     */
    public static String getProcessName(Context context) {
        // Tries three sources in order and returns the first non-empty answer. First
        // Application.getProcessName on API 28+, then the first line of a per-process file, then
        // ActivityManager's running-process list, or readReflectedString when that list is null.
        // Returns null when the list has no entry for this pid.
        long currT = System.currentTimeMillis();

        // Application.getProcessName exists only from API 28, so older devices go straight to the
        // file read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long currT2 = System.currentTimeMillis();
                long currT3 = currT2 - currT;
                if (currT3 > 1715053719315L) {
                    System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return processName;
            }
        }

        try {
            // The path is decoded text, the current pid, then more decoded text, so each process
            // reads its own entry.
            File file = new File(StringDecoder.decode(new byte[] {}, new byte[] {}) + Process.myPid()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // readLine returns null on an empty file, and trim then throws NullPointerException,
            // which the catch below turns into a fall-through to the next source. trim also strips
            // control characters at either end, so a line ending in NUL bytes loses them.
            String processName2 = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            //这里注意下空null值的场景检测
            if (!TextUtils.isEmpty(processName2)) {
                long currT2 = System.currentTimeMillis();
                long currT3 = currT2 - currT;
                if (currT3 > 1715053719315L) {
                    System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return processName2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ActivityManager
        int pid = Process.myPid();
        // The cast requires the decoded service name to yield an ActivityManager, and it sits
        // outside any try block.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
        if (list == null) {//这里是无法正常取出跨进程AMS的限制的时候，我们进行一次反射取出
            String processName = readReflectedString();
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return processName;
        }
        // Comparing pids means only the entry for this exact process is returned, and other
        // processes of the same app are skipped.
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
            if (appProcess.pid == pid) {
                long currT2 = System.currentTimeMillis();
                long currT3 = currT2 - currT;
                if (currT3 > 1715053719315L) {
                    System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return appProcess.processName;
            }
        }
        // Reached when the list holds no entry with this process's pid.
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * @return
     * @Description 获取图标资源
     */
    public static int getAppIconResId(Context context, String packageName) {
        // Returns the resource id of the package's application icon. The id belongs to that
        // package's own resources, so it must be resolved against that package's Resources, not
        // the caller's. A result of 0 covers null input, an unknown package, a swallowed error or
        // an app with no icon set.
        long currT = System.currentTimeMillis();
        try {
            if (context == null || packageName == null)
                return 0;
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info.icon;
        } catch (Exception e) {
            e.printStackTrace();
        }
        catch (OutOfMemoryError e) {
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return 0;
    }

    /**
     * @param packageName
     * @return
     * @Description 启动满足包名的App
     */
    public static boolean launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // entry. r becomes true only if startActivity returns without throwing, and any exception
        // is printed and leaves r false.
        long currT = System.currentTimeMillis();
        boolean r = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            context.startActivity(packageManager.getLaunchIntentForPackage(packageName));
            r = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return r;
    }

    /**
     * @param app_pkg
     * @return
     * @Description 判断App是否安装
     */
    public static boolean isPackageInstalled(Context context, String app_pkg) {
        // Installed means getPackageInfo returned a PackageInfo. An unknown package throws
        // NameNotFoundException, which is swallowed, so packageInfo stays null and the result is
        // false. A null context or name also gives false.
        long currT = System.currentTimeMillis();
        boolean r = false;
        if (context == null || app_pkg == null) {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(app_pkg, 0);
        } catch (Exception e) {
        }
        if (packageInfo != null) {
            r = true;
        }
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * @param context
     * @return
     * @Description 返回非系统应用包名
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        // A null context returns null rather than an empty list, so callers must tell the two
        // apart. Otherwise each installed package whose FLAG_SYSTEM bit is clear is kept, in
        // PackageManager's order, and the list is empty when no such package exists.
        long currT = System.currentTimeMillis();
        if (context == null) {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        List<PackageInfo> installed = context.getPackageManager()
                .getInstalledPackages(0);
        List<String> packages = new ArrayList<String>();
        for (PackageInfo pi : installed) {
            // Flags with the FLAG_SYSTEM bit set give a nonzero AND and the package is skipped.
            // Flags without that bit give 0 and the package name is added.
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(pi.packageName);
            }
        }
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return packages;
    }

    /**
     * @param context
     * @return
     * @Description 判断安装的Activity
     */
    public static boolean isActivityAvailable(Context context, ComponentName cn) {
        // An explicit intent naming only the component is resolved through queryIntentActivities,
        // and a non-empty result means the activity exists in an installed package. Null arguments
        // and exceptions give false, and the early return still passes through finally.
        long currT = System.currentTimeMillis();
        try {
            if (context == null || cn == null)
                return false;
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(cn);
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            if (list != null && !list.isEmpty()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return false;
    }

    /**
     * @return
     * @Description 获取应用安装时间
     */
    public static long getFirstInstallTime(Context context) {
        // The first call reads PackageInfo.firstInstallTime for this app, logs it together with
        // lastUpdateTime, and stores it in the static cache. Later calls return the cached value.
        // If the lookup throws, the cache stays 0, 0 is returned and the next call tries again.
        long currT = System.currentTimeMillis();
        if (firstInstallTime != 0) {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return firstInstallTime;
        }
        PackageManager mPackageManager = context.getPackageManager();
        try {
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime2 = mPackageInfo.firstInstallTime;
            TimedLog.debug(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + firstInstallTime2
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + mPackageInfo.lastUpdateTime);
            // Assigned last, after logging, so an exception anywhere above leaves the cache at 0.
            firstInstallTime = firstInstallTime2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return firstInstallTime;
    }

    /**
     * @param context
     * @return Drawable
     * @Description 获取应用图标
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // Unlike getAppIconResId, this loads the Drawable itself, and loadIcon falls back to the
        // default application icon when the package declares none. Null input, an unknown package
        // or an OutOfMemoryError give null.
        long currT = System.currentTimeMillis();
        try {
            if (context == null || packageName == null)
                return null;
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        catch (OutOfMemoryError e) {
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return null;
    }

    /**
     * @param context
     * @return
     * @Description 根据ApplicationInfo 获取APP名称
     */
    public static String getAppName(Context context, ApplicationInfo applicationInfo) {
        // Works from an ApplicationInfo the caller already holds, so no package lookup happens
        // here. Null inputs and a null label both give "" rather than null.
        long currT = System.currentTimeMillis();
        String r = "";
        if (context == null || applicationInfo == null) {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        PackageManager pm = context.getPackageManager();
        CharSequence c = applicationInfo.loadLabel(pm);
        if (c != null) {
            r = c.toString();
        }
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * @param packageName
     * @param context
     * @return
     * @Description 获取启动app Intent
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        // Returns PackageManager's launch intent, or null for null input or when the package has
        // no launcher activity. Unlike launchApp it starts nothing, so the caller can add flags
        // before launching.
        long currT = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return intent;
    }

    /**
     * @return String
     * @Description 获取应用版本号
     */
    public static String getVersionName(Context context, String packageName) {
        // For an unknown package the exception is printed and "" is returned. The finally block
        // runs before either return.
        long currT = System.currentTimeMillis();
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return "";

    }

    /**
     * @param context
     * @return int
     * @Description 获取应用VersionCode
     */
    public static int getVersionCode(Context context, String packageName) {
        // Reads the int versionCode field, which the platform deprecated from API 28 in favour of
        // a long version code. A result of 0 means the lookup failed.
        long currT = System.currentTimeMillis();
        int r = 0;
        try {
            r = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return r;
    }

    /**
     * @param context
     * @param file
     * @return Intent
     * @Description 返回指向该文件的Intent
     */
    public static Intent createFileIntent(Context context, File file) {
        // The action and flags are set before validation, so for a missing path, a directory or a
        // null context the caller still gets an intent, just with no data or type. file itself
        // must be non-null, since only context is null-checked.
        long currT = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The read-URI permission lets the receiving app open a content Uri from FileProvider.
        // NEW_TASK allows the launch from openFile's application context.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context == null || !file.exists() || !file.isFile()) {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return intent;
        }
        Uri uri;
        // Content Uris are used only when the app targets API 24+ and the device also runs API
        // 24+. For example, targetSdkVersion 23 on an API 29 device falls through to Uri.fromFile,
        // because the platform rejects exposed file Uris only for apps targeting API 24 or later.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus a decoded suffix. It must match a
            // FileProvider this app declares whose paths cover the file, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {}),
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return intent;
    }

    /**
     * @param context
     * @param packageName
     * @return
     * @Description 根据包名获取app名字
     */
    public static String getAppNameByPackage(Context context, String packageName) {
        // Looks the package up by name, then asks PackageManager for its label. An unknown package
        // or a null context throws inside the try, is printed, and gives "".
        long currT = System.currentTimeMillis();
        String r = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            r = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return r;
    }

    /**
     * @param context
     * @param mFile
     * @return
     * @Description 用文件Intent启动Activity
     */
    public static boolean openFile(Context context, File mFile) {
        // Goes through createFileIntent and startActivitySafely, so a missing file still causes a
        // launch attempt with an intent that has no data, and returns that attempt's result.
        // context must be non-null here even though createFileIntent accepts null. The application
        // context works only because the intent carries NEW_TASK.
        long currT = System.currentTimeMillis();
        Intent fileIntent = createFileIntent(context, mFile);
        boolean r = startActivitySafely(context.getApplicationContext(), fileIntent);
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * @param context
     * @Description 跳转系统其它activity
     */
    public static void startNewTaskActivity(Context context) {
        // startActivitySafely absorbs launch failures and its boolean is dropped, so callers
        // cannot tell whether anything opened.
        long currT = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long currT2 = System.currentTimeMillis();
        long currT3 = currT2 - currT;
        if (currT3 > 1715053719315L) {
            System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * @return
     * @Description 通过反射调用静态方法，返回其字符串结果
     */
    public static String readReflectedString() {
        // Loads a class by decoded name through Application's class loader without running its
        // static initializer (the false argument). It then finds a declared no-argument method by
        // decoded name and invokes it statically with a null receiver, and setAccessible allows
        // non-public methods. Any Throwable, including a missing class or method, yields null, as
        // does a result that is not a String.
        long currT = System.currentTimeMillis();
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}), false,
                    Application.class.getClassLoader());
            Method targetMethod = targetClass
                    .getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            targetMethod.setAccessible(true);
            Object objRet = targetMethod.invoke(null);
            return objRet instanceof String ? (String) objRet : null;
        } catch (Throwable e) {
            return null;
        } finally {
            long currT2 = System.currentTimeMillis();
            long currT3 = currT2 - currT;
            if (currT3 > 1715053719315L) {
                System.out.println(currT3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

}
