/*
 * Drives app startup through a singleton in stages. onAppCreate sets up MMKV, pre-initializes
 * UMConfigure, fires the API config request and registers activity lifecycle tracking. start
 * stores the LaunchConfig, preloads in the background, pre-initializes the SDK service and calls
 * initSdks itself only when the stored settings flag is off. init is the other way into initSdks
 * and runs at most once per process through the static isInitizlied flag. trackLaunch dereferences
 * mLaunchConfig, so start must run before initSdks is reached from init.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer2 {

    /**
     * Static, so it covers the whole process; init checks and sets it, and start's stored-flag
     * branch sets it without checking it.
     */
    private static boolean isInitizlied = false;
    /**
     * Null until start runs; startMainActivity and trackLaunch write activityClass into it and
     * pass it to the SDK service.
     */
    private LaunchConfig mLaunchConfig;
    private final Application mApplication;
    /**
     * Filled by the static block from SingletonHolder, so both getInstance methods return the same
     * object.
     */
    private static final AppInitializer2 mInstance;

    private AppInitializer2() {
        // Runs when the holder class loads, so AppContext must already hold the Application by the
        // first getInstance call.
        mApplication = AppContext.getApplication();
    }

    static {
        mInstance = AppInitializer2.SingletonHolder.getInstance();
    }

    //内部类形式的单例模式
    public static class SingletonHolder {
        private static final AppInitializer2 instance = new AppInitializer2();

        private SingletonHolder() {
        }

        public static AppInitializer2 getInstance() {
            return instance;
        }
    }

    /**
     * 获取单例对象
     *
     * @return instance
     */
    public static AppInitializer2 getInstance() {
        return mInstance;
    }

    /**
     * Needs no LaunchConfig; MMKV is initialized first, then the UMConfigure pre-init, the API
     * config request and lifecycle registration.
     */
    public void onAppCreate() {
        // MMKV
        MmkvManager.getInstance().init();
        // 预初始化友盟
        preInitUmeng();
        // 初始化网络请求配置
        initApiConfig();
        // 注册生命周期
        ActivityLifecycleTracker.getInstance().registerLifecycle(mApplication);
    }

    /**
     * APP打开入口
     */
    public void init() {
        // Repeated calls do nothing; the flag is set before initSdks, so a call made while
        // initSdks is running also returns early.
        if (isInitizlied) {
            return;
        }
        isInitizlied = true;
        SettingsManager2.getInstance().setFlagTrue();
        initSdks();
        // 打开数据收集
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(Keys.IDENTIFY_PREFIX +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                DeviceParamsBuilder.getDeviceIdentifier(AppContext.getApplication()));
    }

    /**
     * 启动入口
     *
     * @param config 启动配置
     */
    public void start(final LaunchConfig config) {
        // Must come first, because startMainActivity and trackLaunch set activityClass on this
        // config.
        mLaunchConfig = config;
        ComponentManager.Companion.getInstance().getAppService().openApp();
        ImageScaler.ensureInitialized(mApplication);
        AnalyticsHelper.init(mApplication);
        // Opens all PreferenceStore stores on a worker thread and posts the app-info preload back
        // to the main thread; startMainActivity does not wait for either.
        ThreadHelper.executeTask(() -> {
            ThreadHelper.postToMainThread(() -> {
                ComponentManager.Companion.getInstance().getAppInfoService().preload();
            });
            PreferenceStore.openAllStores();
        });

        startMainActivity();

        // Registers the SDK version code and name as SensorsDataAPI super properties so later
        // events carry them; a JSONException only skips the registration.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ComponentManager.Companion.getInstance().getSdkService().getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ComponentManager.Companion.getInstance().getSdkService().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException exception) {
        }

        // When the stored flag is off, start runs the full init here and sets isInitizlied so a
        // later init call returns early.
        if (SettingsManager2.getInstance().getStoredFlagOff()) {
            isInitizlied = true;
            initSdks();
        }
        // Plugins start on every start call, whether or not initSdks ran here.
        initPlugins();
    }

    /**
     * Launches no activity here: it puts the SDK service in pre-init mode, pre-initializes it with
     * MainActivity as the launch activity and registers the report service.
     */
    private void startMainActivity() {
        // The test device id reaches the SDK only when FeatureFlags.isPushEnabled() holds and a
        // non-empty stored id exists.
        if (FeatureFlags.isPushEnabled()) {
            String deviceId = DeviceParamsBuilder.getStoredDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                ComponentManager.Companion.getInstance().getSdkService()
                        .setTestDeviceId(deviceId);
            }
        }
        // Pre-init mode is switched on here and off again in trackLaunch before the full init
        // call.
        ComponentManager.Companion.getInstance().getSdkService().setPreInitMode(mApplication, true);
        new FeatureFlags2().activateCore();
        mLaunchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().preInit(mApplication, mLaunchConfig);
        ComponentManager.Companion.getInstance().getReportService().register(mApplication);
    }


    /**
     * 上报应用渠道
     */
    private void trackLaunch() {
        // Prefers the channel from the app-info service and falls back to ChannelUtils when that
        // is null or empty.
        String channel = ComponentManager.Companion.getInstance().getAppInfoService().getChannel();
        if (TextUtils.isEmpty(channel)) {
            //默认渠道
            channel = ChannelUtils.getChannel(AppContext.getApplication());
        }
        // Any exception while building or sending the launch event is printed and ignored, so the
        // SDK init below still runs.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Besides tracking the launch, this leaves pre-init mode, runs the full SDK init with the
        // same config, reports the device and flushes queued reports, in that order.
        ComponentManager.Companion.getInstance().getSdkService().setPreInitMode(mApplication, false);
        mLaunchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().init(mApplication, mLaunchConfig);
        ComponentManager.Companion.getInstance().getDeviceService().report(AppContext.getApplication());
        flushEvents();
    }

    /**
     * 初始化部分插件
     */
    private void initPlugins() {
        ComponentManager.Companion.getInstance().getPluginService().start();
    }

    /**
     * 初始化各SDK
     */
    private void initSdks() {
        //神策数据统计分析
        trackLaunch();
        //crash
        initCrashReporting();
        // Activation is checked only for a non-empty token that isExpiredByDate reports as not
        // expired; an empty or expired token skips it.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAppInfoService().getToken())) {
            //判断是否过期
            if (SettingsManager2.getInstance().isExpiredByDate()) {
            } else {
                ComponentManager.Companion.getInstance().getAppService().checkActivation();
            }
        }

        // When initSdks runs from start, openApp is called a second time in the same launch.
        ComponentManager.Companion.getInstance().getAppService().openApp();
        ComponentManager.Companion.getInstance().getStatService().init();
        //生成device id
        String deviceId = DeviceParamsBuilder.getDeviceIdentifier(AppContext.getApplication());
        SensorsDataAPI.sharedInstance().identify(Keys.IDENTIFY_PREFIX
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        try {
            JSONObject jsonObject = new JSONObject();
            // The id fields are added only for a non-empty id, since charAt(length - 1) would
            // throw otherwise; for an id ending in "F", ch is 'f' before CodeChecker derives the
            // check digit from it.
            if (!TextUtils.isEmpty(deviceId)) {
                char ch = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int checkDigit = CodeChecker.charCheckDigit(ch);
                int hashCode = CodeChecker.computeCode(deviceId);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ch);
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), checkDigit);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashCode);
            }
            // The manufacturer is added even when the id fields are absent; any exception while
            // building the profile skips setProfile.
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.MANUFACTURER);
            AnalyticsHelper.setProfile(jsonObject, true);
        } catch (Exception e) {
        }

        ComponentManager.Companion.getInstance().getExtensionService().init(mApplication);
        OverScroller scroller = new OverScroller(AppContext.getApplication());
    }

    /**
     * 配置APIConfig
     */
    private void initApiConfig() {
        // Builds a non-debug config with mode 0 and timeout 7 and sends one request through
        // HttpClient with it.
        ConfigBuilder config = ConfigBuilder.builder().setDebug(false).setMode(0).setTimeout(7)
                .setKey(StringDecoder.decode(new byte[]{},
                        new byte[]{})).build();
        HttpClient.execute(new ResponseCallback(config) {
            @Override
            public boolean onFailure(int code, @Nullable String message) {
                return FeatureFlags.isPushEnabled();
            }
        });
    }

    /**
     * umeng预加载
     */
    private void preInitUmeng() {
        /**
         * 设置组件化的Log开关
         * 参数: boolean 默认为false，如需查看LOG设置为true
         */
        UMConfigure.setLogEnabled(FeatureFlags.isPushEnabled());
        /**
         * 第一步：预初始化接口，获取友盟+ AppKey
         */
        String metaDataInApp = MetaDataUtils.getMetaDataInApp(StringDecoder.
                decode(new byte[]{}, new byte[]{}));
        // String.valueOf turns a null channel into the text "null" instead of passing null to
        // preInit.
        String channel = String.valueOf(ChannelUtils.getChannel(mApplication));
        /**
         * 预初始化
         */
        UMConfigure.preInit(mApplication, metaDataInApp, channel);
        /**
         * 设置页面统计采集模式
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * 初始化crash管理组件
     */
    private void initCrashReporting() {

        String channel = String.valueOf(ChannelUtils.getChannel(AppContext.getApplication()));

        final String versionCode = Integer.toString(AppUtils2.getAppVersionCode(AppContext.getApplication(),
                AppContext.getApplication().getPackageName()));
        String versionName = AppUtils2.getAppVersionName(AppContext.getApplication(),
                AppContext.getApplication().getPackageName());

        // Uses the configured int when isPushEnabled holds, else Keys.DEFAULT_VERSION_CODE; the
        // version code above comes from the package instead.
        final String buildNumber = Integer.toString(FeatureFlags.isPushEnabled() ?
                SettingsManager2.getInstance().getConfiguredInt() : Keys.DEFAULT_VERSION_CODE);
        /**
         * 获取到AppKey
         */
        String metaDataInApp = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        /**
         * 第二步：正式初始化接口
         */
        UMConfigure.init(AppContext.getApplication(), metaDataInApp, channel, UMConfigure.DEVICE_TYPE_PHONE, Keys.PUSH_SECRET);
        /**
         * 设置应用版本号
         */
        UMCrash.setAppVersion(versionName, buildNumber, versionCode);
        /**
         * 自定义日志信息回调接口
         */
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Appends buildNumber, captured as a final local, to the custom crash log text.
                return StringDecoder.decode(new byte[]{},
                        new byte[]{}) + buildNumber;
            }
        });
        // Passes the same channel, version name and build number to ReportConfig.
        ReportConfig.getInstance().reportToServer(channel, versionName, buildNumber);
    }

    /**
     * Public so callers can push queued reports; trackLaunch calls it after the full SDK init.
     */
    public void flushEvents() {
        ComponentManager.Companion.getInstance().getReportService().flush();
    }

}
