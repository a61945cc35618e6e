/*
 * Static helpers for permission checks, system intents (app settings, package install, text
 * sharing), alert dialogs, device and installed-app lookups, and a locally stored identifier, most
 * of them reaching the Application through ConfigHolder. Each isPermissionGranted variant passes a
 * fixed name to checkPermission, which, when FeatureFlags reports push enabled, first looks for an
 * answer cached in MediaStoreKvCache and otherwise asks AppUtils2.hasPermission. The positive
 * button of the three-argument alert dialog leads into openAppSettings. getOrCreateUniqueId calls
 * generateRandomId only when the PreferenceStore holds no usable identifier, so later calls read
 * back the stored one. Dialog button handlers report each click to the analytics tracker after
 * their own logic has run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {

    private AppHelper() {
    }

    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI joins a fixed prefix with this app's package name, so the intent targets
        // this app rather than another package.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}) + context.getPackageName());
        intent.setData(uri);
        // The flag value is Intent.FLAG_ACTIVITY_NEW_TASK, which the platform requires when an
        // activity is started from the Application instead of from an Activity.
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Asks checkPermission about one fixed permission name, using the Application as the context.
     */
    public static boolean isPermissionGranted() {
        Application context = getApplication();
        return checkPermission(context, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Resolves its context through getApplication and asks checkPermission about its own fixed
     * name.
     */
    public static boolean isPermissionGrantedFor(Context context){
        Application context1 = getApplication();
        return checkPermission(context1, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Returns a two-slot array with the device id at index 0 and the MAC at index 1; a null
     * context leaves both null, a throw from the first lookup leaves both null, and a throw from
     * the second keeps the id already read.
     */
    public static String[] getDeviceIdAndMac(Context context) {
        String[] deviceIdAndMac = new String[2];
        if (context != null) {
            try {
                deviceIdAndMac[0] = DeviceConfig.getDeviceId(context);
                deviceIdAndMac[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
                // 获取失败时未取到的项保持为 null
            }
        }
        return deviceIdAndMac;
    }

    /**
     * Shorthand for the three-argument form with finishActivity false, so the host activity stays
     * open after either button.
     */
    public static void showAlertDialog(Context context, String message) {
        AppHelper.showAlertDialog(context, message, false);
    }

    /**
     * The helpers without a context parameter obtain theirs here, so ConfigHolder must already
     * hold a config before any of them is called.
     */
    public static Application getApplication() {
        return ConfigHolder.getInstance().getConfig().getApplicationContext();
    }

    /**
     * FileUriHelper sets both the data and the MIME type for the APK file on the intent, and the
     * launch goes through AppUtils2.startActivitySafely rather than a direct startActivity call.
     */
    public static void installApk(String filePath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435456);
        File apkFile = new File(filePath);
        FileUriHelper.setIntentDataAndType(context, intent, StringDecoder.decode(new byte[]{},
                new byte[]{}), apkFile, false);
        AppUtils2.startActivitySafely(context, intent);
    }

    /**
     * 显示权限解释dialog
     *
     * @param activity
     * @param message
     * @param listener
     */
    public static void showRationaleDialog(Activity activity, String message, final PermissionUtils.OnRationaleListener.ShouldRequest listener) {
        // Positive calls again(true) and negative calls again(false); setCancelable is never
        // called, so the dialog stays cancelable and backing out of it invokes neither branch,
        // leaving the listener without an answer.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{},
                        new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        listener.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{},
                        new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        listener.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * 获取缓存的唯一标识，如果没有就生成并存储在本地
     *
     * @return
     */
    public static String getOrCreateUniqueId() {
        String uuid;
        // The identifier lives in the config store; any stored value that TextUtils.isEmpty
        // rejects is treated as absent and replaced by a fresh one.
        PreferenceStore store = PreferenceStore.getConfigStore(getApplication());
        uuid = store.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateRandomId();
            store.putString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), uuid);
            // The new identifier is returned at once while commitAsync completes the write.
            store.commitAsync();
        }
        return uuid;
    }


    /**
     * Puts the title and the content under two separate extras, wraps the send intent in a chooser
     * with no title, and starts the chooser from the Application context.
     */
    public static void shareText(String contentStr, final String coneTitle) {
        Application appContext = getApplication();
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), coneTitle);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentStr);
        shareIntent.setType(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        //创建分享类型选择器
        Intent happySharingIntent = Intent.createChooser(shareIntent, null);
        // The chooser is started from the Application, so it needs the new-task flag just as
        // openAppSettings does.
        happySharingIntent.setFlags(268435456);
        //启动选择器
        appContext.startActivity(happySharingIntent);
    }

    /**
     * Another fixed-name query routed through checkPermission with the Application context.
     */
    public static boolean isPermissionGrantedLegacy() {
        Context context = getApplication();
        return checkPermission(context, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Both buttons dismiss the dialog and, when finishActivity is true, finish the Activity that
     * ActivityUtils finds behind the context, skipping that step if none is found; only the
     * positive button then goes on to openAppSettings.
     */
    public static void showAlertDialog(final Context context, String message, final boolean finishActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{},
                new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{},
                new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // This may run while the host activity is already finishing; openAppSettings
                // starts from the Application context, so it does not rely on that activity.
                AppHelper.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Not cancelable, so the user has to choose one of the two buttons to close it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 获取非系统应用的包名与应用名
     *
     * @param context
     * @return
     */
    public static Map<String, String> getUserAppLabels(Context context) {
        // A null context returns this empty map rather than null.
        Map<String, String> userAppLabels = new HashMap<>();
        if (context == null) {
            return userAppLabels;
        }

        PackageManager packageManager = context.getPackageManager();
        // Flag value 0 asks for basic PackageInfo only, which is enough for packageName and
        // applicationInfo.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); ++i) {
            PackageInfo packageInfo = packageInfos.get(i);
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM; when the masked result is zero the package is
            // not a system app and is considered.
            if ((packageInfo.applicationInfo.flags & 1) <= 0) {
                String packageName = packageInfo.packageName;
                CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfos.get(i).applicationInfo);
                // Packages whose label is the same as their package name are skipped, so each
                // entry kept maps a package name to a distinct label.
                if (!applicationLabel.equals(packageName)) {
                    userAppLabels.put(packageName, String.valueOf(applicationLabel));
                }
            }
        }

        return userAppLabels;
    }

    /**
     * With push enabled, the name is compared against four known names to pick one cached entry; a
     * cached value equal to the grant marker returns true, one equal to the deny marker returns
     * false, and any other value falls through to AppUtils2.hasPermission. A name matching none of
     * the four leaves traceId at -1, so no cache read happens. With push disabled only the live
     * check runs. The name must be non-null when push is enabled, because equals is called on it.
     */
    public static boolean checkPermission(Context context, String packageName) {

        if (FeatureFlags.isPushEnabled()) {
            int traceId = -1;

            if (packageName.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                traceId = 0;
            } else if (packageName.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                traceId = 1;
            } else if (packageName.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                traceId = 2;
            } else if (packageName.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                traceId = 3;
            }

            String RESPONSE = "";

            // Each case reads a different key pair from the cache; the default case leaves the
            // response as initialised.
            switch (traceId) {
                case 0:
                    RESPONSE = MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    RESPONSE = MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    RESPONSE = MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    RESPONSE = MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    break;

            }

            // The grant marker is tested first, then the deny marker; a response equal to neither
            // leaves the decision to the live check after this block.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(RESPONSE)) {
                //有权限
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(RESPONSE)) {
                //无权限
                return false;
            }

        }

        return AppUtils2.hasPermission(context, packageName);
    }

    /**
     * 生成唯一标示：当前时间戳加5位随机数
     */
    private static String generateRandomId() {
        StringBuilder uuid = new StringBuilder();
        //当前时间戳
        uuid.append(String.valueOf(System.currentTimeMillis()));

        //5个随机数
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            uuid.append(random.nextInt(10));
        }

        return uuid.toString();
    }

    /**
     * One more fixed-name permission query through checkPermission with the Application context.
     */
    public static boolean isPermissionGrantedCheck() {
        Application context = getApplication();
        return checkPermission(context, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }
}
