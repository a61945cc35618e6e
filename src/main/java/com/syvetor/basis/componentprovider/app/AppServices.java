package com.syvetor.basis.componentprovider.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.launch.LaunchComponent;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.AppHelper;
import unnamed.ChannelUtils;
import unnamed.ContentOptions;
import unnamed.LaunchConfig;
import unnamed.SdkBootstrap;
import unnamed.ThreadHelper;

/**
 * The app-level services that the start calls: app opens and activation, the app's channel and token, the SDK
 * start (pre-init, then init, which initializes the app's SDKs and video player through the main business service
 * and ends the launch), the event report and the plug-in, statistics and extension starts.
 */
public class AppServices {

    private static final String PREFS = "component_app";
    private static final String KEY_OPEN_COUNT = "open_count";
    private static final String KEY_LAST_OPEN = "last_open";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TEST_DEVICE = "test_device_id";

    private final LaunchComponent launch;
    private final IMainBusinessService mainService;
    private volatile String channel;
    private volatile boolean preInitMode;
    private volatile LaunchConfig launchConfig;
    private volatile boolean started;

    public AppServices(LaunchComponent launch, IMainBusinessService mainService) {
        this.launch = launch;
        this.mainService = mainService;
    }

    private static SharedPreferences prefs() {
        // Values survive restarts in the private file "component_app"; the file is looked up on
        // every call.
        return AppHelper.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- app service ----

    /** Counts an app open and remembers its time. */
    public void openApp() {
        SharedPreferences prefs = prefs();
        // apply updates the in-memory value at once and writes to disk in the background. The
        // count goes from 0 to 1 on the first open.
        prefs.edit().putInt(KEY_OPEN_COUNT, prefs.getInt(KEY_OPEN_COUNT, 0) + 1)
                .putLong(KEY_LAST_OPEN, System.currentTimeMillis()).apply();
    }

    public int getOpenCount() {
        return prefs().getInt(KEY_OPEN_COUNT, 0);
    }

    /** Activation check of a user with a token: the token stays while it is set. */
    public void checkActivation() {
        // Without a token nothing is recorded. With one, only the last-open time is refreshed and
        // the token is left as it is.
        if (TextUtils.isEmpty(getToken())) {
            return;
        }
        prefs().edit().putLong(KEY_LAST_OPEN, System.currentTimeMillis()).apply();
    }

    // ---- app info service / app provider ----

    /** Reads the channel once, off the first caller's path. */
    public void preload() {
        getChannel();
    }

    public String getChannel() {
        // null means the channel has not been read yet. volatile makes the cached value visible to
        // every thread.
        if (channel == null) {
            channel = ChannelUtils.getChannel(AppHelper.getApplication());
        }
        return channel;
    }

    public String getToken() {
        // Reads "" when no token was ever set; checkActivation treats that as no user.
        return prefs().getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        // A null token removes the entry, so getToken reads "" again.
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public AppInfo getAppInfo() {
        return new AppInfo(AppHelper.getApplication().getApplicationInfo());
    }

    /** The installed app: its name is the package (and main process) name. */
    public static final class AppInfo {
        private final ApplicationInfo info;

        AppInfo(ApplicationInfo info) {
            this.info = info;
        }

        public String getName() {
            return info.packageName;
        }

        public String getProcessName() {
            return info.processName;
        }
    }

    public void postTask(Runnable task) {
        // Not run at once: the task is queued until the launch finishes, then it runs on the main
        // thread.
        launch.postTask(task);
    }

    // ---- sdk service / app component ----

    public int getSDKVersionCode() {
        return SdkBootstrap.getVersionCode();
    }

    public String getSDKVersionName() {
        return SdkBootstrap.getVersionName();
    }

    public String getSdkVersion() {
        return getSDKVersionName();
    }

    public void setTestDeviceId(String deviceId) {
        prefs().edit().putString(KEY_TEST_DEVICE, deviceId).apply();
    }

    public void setPreInitMode(Application application, boolean preInit) {
        preInitMode = preInit;
    }

    public boolean isPreInitMode() {
        return preInitMode;
    }

    /** Keeps the launch configuration (the main activity) until the full init. */
    public void preInit(Application application, LaunchConfig config) {
        launchConfig = config;
    }

    /** Full SDK start: the app's SDKs and video player, then the launch ends. */
    public void init(Application application, LaunchConfig config) {
        // The config is kept even on a repeat call; only the start below runs once.
        launchConfig = config;
        if (started) {
            return;
        }
        started = true;
        if (mainService != null) {
            // initSdks runs on the calling thread, while the video player's init is posted to the
            // main thread.
            mainService.initSdks();
            ThreadHelper.postToMainThread(mainService::initVideoPlayer);
        }
        SdkBootstrap.init(application, ContentOptions.newBuilder().build());
        // Must come last: finishLaunch releases the work queued in LaunchComponent, which expects
        // the starts above to have happened.
        launch.finishLaunch();
    }

    public LaunchConfig getLaunchConfig() {
        return launchConfig;
    }

    // ---- report, plug-in, statistics, extension starts ----

    public void register(Application application) {
        if (mainService != null) {
            mainService.init(application);
        }
    }

    public void flush() {
    }

    /** Sends an event with its properties to the statistics (SensorsData). */
    public void trackEvent(String eventName, org.json.JSONObject args) {
        com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().track(eventName, args);
    }

    public void start() {
    }

    public void init() {
    }

    public void init(Application application) {
    }
}
