/*
 * Process-wide switches kept in private static fields, each with a plain getter and setter.
 * Nothing is saved, so on each process start every flag goes back to its initializer. Fields
 * without one start false. The four push methods all read or write the single pushEnabled field.
 */
package unnamed;

public class FeatureFlags {
    //是否Debug模式
    private static boolean debugEnabled;
    //是否启动页
    private static boolean splashEnabled;

    ////////////////////////////////////////////////////////
    // 广告
    ////////////////////////////////////////////////////////

    //是否支持Banner
    private static boolean bannerEnabled = true;
    //是否支持插屏
    private static boolean interstitialEnabled = true;
    //是否支持视频
    private static boolean videoEnabled = true;
    //是否支持激励视频
    private static boolean rewardEnabled = true;
    //是否开启原生广告
    private static boolean nativeEnabled;

    /**
     * push总开关
     */
    private static boolean pushEnabled = true;

    /**
     * 日志开关
     */
    private static boolean logEnabled = true;

    /**
     * 是否开启缓存
     */
    private static boolean cacheEnabled;

    /**
     * 是否开启数据跟踪
     */
    private static boolean trackingEnabled;

    //沙盒模式
    private static boolean sandboxEnabled = true;

    //离线模式
    private static boolean offlineEnabled;

    //开启重试
    private static boolean retryEnabled;

    /**
     * Starts false and changes only through setAutoPlayEnabled.
     */
    private static boolean autoPlayEnabled;
    private static boolean muteEnabled;
    /**
     * Unlike the three fields beside it, this one starts true. Skipping stays on until
     * setSkipEnabled(false) is called.
     */
    private static boolean skipEnabled = true;
    private static boolean closeEnabled;


    ////////////////////////////////////////////////////////
    // 预加载 混合模式 震动开关
    ////////////////////////////////////////////////////////
    private static boolean preloadEnabled = true;
    /**
     * Starts false, while the preload and vibrate flags around it start true.
     */
    private static boolean hybridEnabled;
    private static boolean vibrateEnabled = true;
    private static boolean shakeEnabled;

    // 全屏
    private static boolean fullscreenEnabled = true;
    // 横版竖版
    private static boolean landscapeEnabled = true;

    /**
     * Returns true until setSandboxEnabled(false) runs, since the field starts true.
     */
    public static boolean isSandboxEnabled() {
        return sandboxEnabled;
    }

    public static void setPreloadEnabled(boolean preloadEnabled) {
        FeatureFlags.preloadEnabled = preloadEnabled;
    }

    /**
     * True by default. It changes only through setSkipEnabled.
     */
    public static boolean isSkipEnabled() {
        return skipEnabled;
    }

    public static void setCacheEnabled(boolean cacheEnabled) {
        FeatureFlags.cacheEnabled = cacheEnabled;
    }

    public static void setHybridEnabled(boolean hybridEnabled) {
        FeatureFlags.hybridEnabled = hybridEnabled;
    }

    public static boolean isMuteEnabled() {
        return muteEnabled;
    }

    public static void setOfflineEnabled(boolean offlineEnabled) {
        FeatureFlags.offlineEnabled = offlineEnabled;
    }

    public static void setNativeEnabled(boolean nativeEnabled) {
        FeatureFlags.nativeEnabled = nativeEnabled;
    }

    /**
     * False until setNativeEnabled(true) is called, unlike the banner, interstitial, video and
     * reward flags, which start true.
     */
    public static boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public static boolean isCloseEnabled() {
        return closeEnabled;
    }

    public static void setSandboxEnabled(boolean sandboxEnabled) {
        FeatureFlags.sandboxEnabled = sandboxEnabled;
    }

    public static void setLogEnabled(boolean logEnabled) {
        FeatureFlags.logEnabled = logEnabled;
    }



    public static void setVideoEnabled(boolean videoEnabled) {
        FeatureFlags.videoEnabled = videoEnabled;
    }

    /**
     * False by default. Only setSplashEnabled changes it.
     */
    public static boolean isSplashEnabled() {
        return splashEnabled;
    }



    public static void setLandscapeEnabled(boolean landscapeEnabled) {
        FeatureFlags.landscapeEnabled = landscapeEnabled;
    }

    public static void setBannerEnabled(boolean bannerEnabled) {
        FeatureFlags.bannerEnabled = bannerEnabled;
    }


    /**
     * Reads the same field as isPushActive, so the two always agree.
     */
    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    public static void setMuteEnabled(boolean muteEnabled) {
        FeatureFlags.muteEnabled = muteEnabled;
    }

    public static void setSplashEnabled(boolean splashEnabled) {
        FeatureFlags.splashEnabled = splashEnabled;
    }

    public static void setRetryEnabled(boolean retryEnabled) {
        FeatureFlags.retryEnabled = retryEnabled;
    }

    public static void setShakeEnabled(boolean shakeEnabled) {
        FeatureFlags.shakeEnabled = shakeEnabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        FeatureFlags.debugEnabled = debugEnabled;
    }

    /**
     * Same effect as setPushActive. Whichever of the two runs last sets the value.
     */
    public static void setPushEnabled(boolean pushActive) {
        FeatureFlags.pushEnabled = pushActive;
    }

    public static void setVibrateEnabled(boolean vibrateEnabled) {
        FeatureFlags.vibrateEnabled = vibrateEnabled;
    }

    /**
     * Alias of isPushEnabled for the shared push field.
     */
    public static boolean isPushActive() {
        return pushEnabled;
    }

    public static boolean isRetryEnabled() {
        return retryEnabled;
    }



    public static void setFullscreenEnabled(boolean fullscreenEnabled) {
        FeatureFlags.fullscreenEnabled = fullscreenEnabled;
    }

    /**
     * Writes pushEnabled, just as setPushEnabled does.
     */
    public static void setPushActive(boolean pushEnable) {
        FeatureFlags.pushEnabled = pushEnable;
    }

    public static void setCloseEnabled(boolean closeEnabled) {
        FeatureFlags.closeEnabled = closeEnabled;
    }

    /**
     * False until setDebugEnabled(true) is called.
     */
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * True by default, like the banner, interstitial and video flags.
     */
    public static boolean isRewardEnabled() {
        return rewardEnabled;
    }



    public static boolean isAutoPlayEnabled() {
        return autoPlayEnabled;
    }


    public static boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    public static void setRewardEnabled(boolean rewardEnabled) {
        FeatureFlags.rewardEnabled = rewardEnabled;
    }

    public static void setTrackingEnabled(boolean trackable) {
        FeatureFlags.trackingEnabled = trackable;
    }

    /**
     * Starts true. Turn it off with setBannerEnabled(false).
     */
    public static boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public static boolean isVideoEnabled() {
        return videoEnabled;
    }

    /**
     * Starts true. It is changed only through setLandscapeEnabled.
     */
    public static boolean isLandscapeEnabled() {
        return landscapeEnabled;
    }

    public static boolean isHybridEnabled() {
        return hybridEnabled;
    }

    /**
     * Logging is on by default until setLogEnabled(false) is called.
     */
    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * True until setPreloadEnabled(false) is called.
     */
    public static boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public static void setAutoPlayEnabled(boolean autoPlayEnable) {
        FeatureFlags.autoPlayEnabled = autoPlayEnable;
    }

    /**
     * Starts true. Only setFullscreenEnabled changes it.
     */
    public static boolean isFullscreenEnabled() {
        return fullscreenEnabled;
    }

    public static boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    public static void setInterstitialEnabled(boolean interstitialEnabled) {
        FeatureFlags.interstitialEnabled = interstitialEnabled;
    }

    /**
     * True by default. It changes only through setInterstitialEnabled.
     */
    public static boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }

    public static void setSkipEnabled(boolean skipEnabled) {
        FeatureFlags.skipEnabled = skipEnabled;
    }

    /**
     * False until setTrackingEnabled(true) is called.
     */
    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public static boolean isShakeEnabled() {
        return shakeEnabled;
    }
}
