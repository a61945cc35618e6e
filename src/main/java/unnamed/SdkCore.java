package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The ad layer's core: the application, the host's config ({@link AdSettings}), the device and session ids.
 */
public class SdkCore {

    /** The host's privacy policy hook held by {@link AdSettings}. */
    public interface Callback2 {
        /** The user declined the privacy policy: the host app closes. */
        void onDismiss();
    }

    private static Application app;
    private static AdSettings hostConfig;
    private static boolean initializing;
    private static boolean started;
    /**
     * One id per process, made when the class loads and kept until the process ends.
     */
    private static final String sessionId = UUID.randomUUID().toString();
    private static final DataStore dataStore = new DataStore();
    private static final Options options = new Options();
    private static final AppInfo appInfo = new AppInfo();
    private static final SdkParams sdkParams = new SdkParams();
    private static final Params params = new Params();
    private static String userTag;

    protected SdkCore() {
    }

    /**
     * initializing is true only during this call, and started stays true once it has run. There is
     * no guard, so a second call replaces the application and config.
     */
    public static void init(Application application, AdSettings config) {
        initializing = true;
        app = application;
        hostConfig = config;
        started = true;
        initializing = false;
    }

    /**
     * When init has not run, this falls back to AppHelper's application and keeps it in app.
     */
    public static Application getApp() {
        if (app == null) {
            app = AppHelper.getApplication();
        }
        return app;
    }

    public static Context getContext() {
        return getApp();
    }

    /**
     * Every host-config getter falls back to false, 0, "" or null when init has not run.
     */
    public static AdSettings getHostConfig() {
        return hostConfig;
    }

    public static boolean isStarted() {
        return started;
    }

    public static boolean isInitializing() {
        return initializing;
    }

    public static boolean isDebugMode() {
        return hostConfig != null && hostConfig.isDebugOn();
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    public static boolean isTestMode() {
        return hostConfig != null && hostConfig.isTestMode();
    }

    /**
     * Always true; no setting changes it.
     */
    public static boolean isPersonalized() {
        return true;
    }

    public static boolean isFeatureEnabled() {
        return hostConfig != null && hostConfig.isEnabled();
    }

    /**
     * The main process is the one named exactly like the package, so a ":name" process gives
     * false. When the process list is unavailable or this pid is not in it, the process counts as
     * main.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /**
     * Background here means ActivityStackManager has no top activity; ScheduleManager's flag is
     * not consulted.
     */
    public static boolean isInBackground() {
        return getTopActivity() == null;
    }

    public static Activity getTopActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }

    public static String getSessionId() {
        return sessionId;
    }

    /** The Android id of this device. */
    public static String getDeviceIdentity() {
        return getDeviceId(getApp());
    }

    public static String getDeviceId(Context context) {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing context or Android id gives an empty string, never null.
        return id == null ? "" : id;
    }

    /** A random id kept in the app's preferences. */
    public static String getDeviceUuid(Context context) {
        // The id is made once and kept in the "sdk_core" preferences, so it lasts until the app's
        // data is cleared.
        SharedPreferences sp = context.getSharedPreferences("sdk_core", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getAppKey() {
        // The app key is the host config's app secret.
        return hostConfig == null ? "" : hostConfig.getAppSecret();
    }

    public static String getAppId() {
        return hostConfig == null ? "" : hostConfig.getAppId();
    }

    public static String getRegion() {
        return hostConfig == null ? "" : hostConfig.getRegion();
    }

    public static int getRetryCount() {
        return hostConfig == null ? 0 : hostConfig.getRetryCount();
    }

    public static String getPackageName() {
        return getApp().getPackageName();
    }

    public static String getCarrier() {
        TelephonyManager tm = (TelephonyManager) getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // An absent telephony service or a null operator name gives "".
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    public static JSONObject getConfigJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", getAppId());
            json.put("sessionId", sessionId);
            // A null userTag leaves the key out, because JSONObject.put removes a key whose value
            // is null.
            json.put("userTag", userTag);
        } catch (Exception ignored) {
        }
        return json;
    }

    /** 1 when a user id is set, else 0. */
    public static int getLoginStatus() {
        // A null or empty user id counts as logged out.
        return android.text.TextUtils.isEmpty(options.getUserId()) ? 0 : 1;
    }

    /** Keeps the OAID. */
    public static void addTag(String oaid) {
        dataStore.oaid = oaid;
    }

    /** Keeps the device id. */
    public static void addDataKey(String deviceId) {
        dataStore.deviceId = deviceId;
    }

    public static void setUserTag(String tag) {
        userTag = tag;
    }

    public static void reportEvent(String name, JSONObject data) {
        if (isDebugMode()) {
            // Events are only logged, and only in debug mode.
            Log.d("SdkCore", name + " " + data);
        }
    }

    public static DataStore getDataStore() {
        return dataStore;
    }

    public static Options getOptions() {
        return options;
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static SdkParams getSdkParams() {
        return sdkParams;
    }

    public static Params getParams() {
        return params;
    }

    public static final class DataStore {
        /**
         * Both fields start empty and change only through addTag and addDataKey.
         */
        private String oaid = "";
        private String deviceId = "";

        public String getOaid() {
            return oaid;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }

    public static final class Options {
        /**
         * Counts only an active network that reports itself connected.
         */
        public boolean isNetworkAvailable() {
            ConnectivityManager cm = (ConnectivityManager) getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }

        public String getVersionName() {
            try {
                // Any lookup failure gives an empty string.
                PackageInfo info = getApp().getPackageManager().getPackageInfo(getApp().getPackageName(), 0);
                return info.versionName;
            } catch (Exception e) {
                return "";
            }
        }

        public String getUserId() {
            return hostConfig == null ? "" : hostConfig.getUserId();
        }

        public String getUserAgent() {
            return hostConfig == null ? "" : hostConfig.getUserAgent();
        }

        public String getToken() {
            // Always empty.
            return "";
        }

        public int getAdTimeout() {
            return hostConfig == null ? 0 : hostConfig.getTimeout();
        }

        public Class<? extends JsonResultListener> getActivityClass() {
            return hostConfig == null ? null : hostConfig.getMainTarget();
        }
    }

    public static final class AppInfo {
        public String getCountry() {
            // Taken from the default locale, not the SIM or network, and it can be empty.
            return Locale.getDefault().getCountry();
        }

        public String getChannel() {
            return hostConfig == null ? "" : hostConfig.getChannel();
        }

        public String getAppName() {
            return hostConfig == null ? "" : hostConfig.getAppName();
        }
    }

    public static final class SdkParams {
        public String getDescription() {
            // Returns the host config's SDK version.
            return hostConfig == null ? "" : hostConfig.getSdkVersion();
        }
    }

    public static final class Params {
        public boolean isLogEnabled() {
            return hostConfig != null && hostConfig.isLoggingEnabled();
        }
    }
}
