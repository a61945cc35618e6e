/*
 * Sets up a Baidu mobads ad SDK for a loader that handles ad types 5 and 6. doLoad checks the app
 * id from the settings, then gives WebView a per-process data directory outside the main process.
 * It initializes the SDK and calls activate() only in processes named with the package prefix, and
 * starts MdidSdkHelper, whose OAID arrives in onOaidResult. On the first resume, onActivityResumed
 * sets the SDK's permission flags from the activity's permission state. Each method times itself
 * and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.List;

public class PermissionAdInitializer extends BaseAdLoader {

    private static final String PERMISSION_FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts true and is cleared on the first onActivityResumed whatever the API level, so the
     * permission pass runs at most once per instance.
     */
    private boolean pendingPermissionCheck = true;

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity ctx) {
        long start = System.currentTimeMillis();
        if (ctx.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (ctx.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        if (ctx.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED || ctx.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        SpStore sp = new SpStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = PermissionAdInitializer.PERMISSION_FLAG_KEY;
        // The first call reads the default false, stores true and enables the app-list flag; every
        // later call reads true and skips it, even across instances sharing the same store.
        if (!sp.getBooleanOr(key, false)) {
            sp.putBoolean(key, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1715053719251L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the running-process entry whose pid equals this process's pid and returns its name, or
     * null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1715053719251L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == android.os.Process.myPid()) {
                String ret = info.processName;
                long end = System.currentTimeMillis() - start;
                if (end > 1715053719251L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1715053719251L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds the SDK config with the app name from getLayoutName() and the appsid from
     * getStoredTime(), using the application context, then inits it and sets the read-device-id
     * flag to true.
     */
    private void initMobads(Context context, AdSettings config12) {
        long start = System.currentTimeMillis();
        BDAdConfig build = new BDAdConfig.Builder().setAppName(config12.getLayoutName()).setAppsid(config12.getStoredTime()).build(context.getApplicationContext());
        build.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long end = System.currentTimeMillis() - start;
        if (end > 1715053719251L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the MdidSdkHelper result, logging the OAID when a supplier is present; the boolean
     * argument is not used.
     */
    private static void onOaidResult(boolean z, IdSupplier idSupplier) {
        long start = System.currentTimeMillis();
        if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1715053719251L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        super.onActivityResumed(activity);
        // The API 23 check matches the @TargetApi on requestPermissions, because
        // checkSelfPermission only exists from that level.
        if (this.pendingPermissionCheck && Build.VERSION.SDK_INT >= 23) {
            requestPermissions(activity);
        }
        this.pendingPermissionCheck = false;
        long end = System.currentTimeMillis() - start;
        if (end > 1715053719251L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdSettings config12) {
        long start = System.currentTimeMillis();
        // An empty or null appsid stops the whole load: neither the ad SDK nor the OAID lookup is
        // started.
        if (TextUtils.isEmpty(config12.getStoredTime())) {
            TimedLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - start;
            if (end > 1715053719251L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String currentProcessName = AppUtils3.getProcessName(context);
        // From API 28, WebView cannot share one data directory between processes, so every process
        // other than the one named after the package gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28 && !context.getPackageName().equals(currentProcessName)) {
            WebView.setDataDirectorySuffix(currentProcessName);
        }
        // Matches the main process and its ":name" sub-processes, so the SDK is initialized and
        // activated only in this app's own processes.
        if (currentProcessName != null && currentProcessName.startsWith(context.getPackageName())) {
            initMobads(context, config12);
            activate();
        }
        // Catching Throwable keeps a missing or failing MDID library from aborting doLoad; the
        // SDK's return code is only logged.
        try {
            int InitSdk = MdidSdkHelper.InitSdk(SdkCore.getApp(), true, (z, idSupplier) -> onOaidResult(z, idSupplier));
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + InitSdk);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1715053719251L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsType(int t) {
        long start = System.currentTimeMillis();
        // Only types 5 and 6 are accepted; canShow below returns true for any index.
        boolean result = (t == 6 || t == 5);
        long end = System.currentTimeMillis() - start;
        if (end > 1715053719251L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String resolveType() {
        long start = System.currentTimeMillis();
        String type = PermissionAdInitializer.CHANNEL_NAME;
        long end = System.currentTimeMillis() - start;
        if (end > 1715053719251L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean canShow(int i) {
        long start = System.currentTimeMillis();
        boolean result = true;
        long end = System.currentTimeMillis() - start;
        if (end > 1715053719251L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
