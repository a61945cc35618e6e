/*
 * Builds one settings object for the SDK and hands the same instance back on every later call.
 * getConfig fills an AdSettings builder from constant keys, fields of the given LaunchConfig,
 * environment and device checks, and log categories that buildLogConfigs derives from feature
 * flags. It then caches the built result. The single manager instance comes from the nested
 * SingletonHolder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class SdkConfigManager {

    private SdkConfigManager(){
    }

    /**
     * Resolved through SingletonHolder during class initialization, so getInstance and
     * SingletonHolder.getInstance return the same object.
     */
    private static final SdkConfigManager instance = SingletonHolder.getInstance();

    /**
     * Null until the first getConfig call builds it; after that it is returned as is, so
     * LaunchConfig arguments on later calls have no effect.
     */
    private AdSettings cachedConfig;

    public static SdkConfigManager getInstance(){
        return instance;
    }

    /**
     * Only the first call's launchConfig matters; its animated, activityClass, singleTop and
     * target fields feed the builder.
     */
    public AdSettings getConfig(@NonNull LaunchConfig launchConfig) {
        // 缓存初始化配置
        if (cachedConfig == null) {
            // bidEnabled gets 0 when DeviceParamsBuilder reports the id as not set, 2 when it
            // reports it as unknown, and 1 otherwise. verbose is 1 only when EnvChecker.isBlocked
            // returns true.
            AdSettings.AdConfigBuilder builder = AdSettings.createBuilder()
                    .gdtId(launchConfig.animated)
                    .bidEnabled(DeviceParamsBuilder.isIdNotSet() ? 0 : DeviceParamsBuilder.isIdUnknown() ? 2 : 1)
                    .placements(Keys.PLACEMENTS)
                    .oaid(Keys.OAID)
                    .channel(Keys.CHANNEL)
                    .timeout(Keys.CHANNEL)
                    .preloadEnabled(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .adType(Keys.AD_TYPE)
                    .appChannel(ChannelUtils.getChannel(AppHelper.getApplication()))
                    .splashId(Keys.SPLASH_ID)
                    .bannerId(Keys.BANNER_ID)
                    .enabled(Keys.ENABLED)
                    .appName(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .sdkVersion(() -> ComponentManager.Companion.getInstance().getAppComponent().getSdkVersion())
                    .hostAllowed(Keys.HOST_ALLOWED)
                    .pageName(Keys.PAGE_NAME)
                    .layoutName(Keys.LAYOUT_NAME)
                    .ttId(Keys.TT_ID)
                    .batchSize(Keys.BATCH_SIZE)
                    .mainTarget(Keys.MAIN_TARGET)
                    .feedId(Keys.FEED_ID)
                    .nativeId(Keys.NATIVE_ID)
                    .options(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{},new byte[]{})))
                    .logTag(Keys.LOG_TAG)
                    .priority(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .lazyLoad(launchConfig.activityClass)
                    .packageName(FeatureFlags.isPushEnabled())
                    .adUnit(true)
                    .activityClass(ReportEventHandler.class)
                    .serviceTarget(EnvChecker.isTrustedEnv())
                    .verbose(EnvChecker.isBlocked() ? 1 : 0)
                    .pageTag(0)
                    .gateway(EnvChecker.getWhitelist())
                    .retryCount(new RequestCallback())
                    .imageUrl(launchConfig.singleTop)
                    .priorityLevel(DeviceRiskChecker.resolveBrand(AppHelper.getApplication()))
                    .eventHandler(DeviceRiskChecker.resolveVendor())
                    .tags(buildLogConfigs(launchConfig.target));

            // meteorAppId runs in its own try block, so any Throwable it raises, including a
            // linkage error, is swallowed and build still runs with the other settings.
            try {
                builder.meteorAppId(Keys.DEBUG_ON);
            }catch (Throwable t){
                // ignore
            }

            // Caching happens only after a successful build, so if build throws, the next call
            // starts over from a new builder.
            cachedConfig = builder.build();
        }
        return cachedConfig;
    }

    /**
     * 构建日志配置
     * @param f featureFlags
     * @return 日志配置
     */
    private LogConfigE[] buildLogConfigs(FeatureFlags2 f) {
        // A null flags object selects the default pair AD_LOAD and AD_SOURCE rather than an empty
        // array.
        if (f == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        // Each true flag adds one category, in this fixed order. If every flag is false, the
        // result is an empty array, unlike the null case.
        List<LogConfigE> tags = new ArrayList<>();

        if(f.getNewUser()) tags.add(LogConfigE.USER_TAG);
        if(f.getDismissed()) tags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if(f.getAwardReceived()) tags.add(LogConfigE.AD_STATIST_LOG);
        if(f.getLoadingShown()) tags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if(f.getTipShown()) tags.add(LogConfigE.AD_LOAD);
        if(f.getTimberPaused()) tags.add(LogConfigE.HIGH_ECPM);
        if(f.getDialogShown()) tags.add(LogConfigE.NET_REQUEST);
        if(f.getUnlockShown()) tags.add(LogConfigE.INNER_SENSORS_DATA);
        if(f.getBuyPageOpened()) tags.add(LogConfigE.WIND_CONTROL);
        if(f.getFloatWindowShown()) tags.add(LogConfigE.BEHAVIOR);
        if(f.getTabsShown()) tags.add(LogConfigE.AD_SOURCE);
        if(f.getOpenTimber()) tags.add(LogConfigE.PUSH);
        if(f.getVisible()) tags.add(LogConfigE.AD_LOADER_INTERCEPT);

        // Passing a zero-length array makes toArray allocate a new array sized to the list.
        return tags.toArray(new LogConfigE[0]);
    }

    /**
     * Holds the one SdkConfigManager; the JVM initializes this class, and with it INSTANCE, only
     * once, on first access.
     */
    public static class SingletonHolder {
        private static final SdkConfigManager INSTANCE = new SdkConfigManager();

        private SingletonHolder(){
        }

        public static SdkConfigManager getInstance(){
            return INSTANCE;
        }
    }
}
