package unnamed;

import android.content.Context;

/** Facts of installed packages and of the running process, as {@link AppUtils2} gives them. */
public final class AppUtils3 {
    private AppUtils3() {
    }

    public static String getProcessName(Context context) {
        return AppUtils2.getProcessName(context);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return AppUtils2.isPackageInstalled(context, packageName);
    }

    public static String getVersionName(Context context, String packageName) {
        return AppUtils2.getAppVersionName(context, packageName);
    }

    public static int getVersionCode(Context context, String packageName) {
        return AppUtils2.getAppVersionCode(context, packageName);
    }
}
