package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * SDK 配置接口
 */
public interface SdkConfig extends AdComponent {

    /**
     * 检查广告功能是否启用
     *
     * @return 是否启用
     */
    boolean isAdEnabled();

    /**
     * 检查是否为调试模式
     *
     * @return 是否为调试模式
     */
    boolean isDebug();

    /**
     * 检查是否为测试模式
     *
     * @return 是否为测试模式
     */
    boolean isTestMode();

    /**
     * 检查是否支持
     *
     * @return 是否支持
     */
    boolean isSupported();

    /**
     * 检查个性化设置
     *
     * @return 是否个性化
     */
    boolean isPersonalized();

    /**
     * 检查隐私授权
     *
     * @return 是否授权
     */
    boolean isPrivacyGranted();

    /**
     * 检查日志启用状态
     *
     * @return 是否启用日志
     */
    boolean isLogEnabled();

    /**
     * 检查网络可用性
     *
     * @return 网络是否可用
     */
    boolean isNetworkAvailable();

    /**
     * 获取 SDK 版本号
     *
     * @return SDK 版本号字符串
     */
    String getVersionName();

    /**
     * 获取应用唯一标识
     *
     * @return 应用的唯一标识符
     */
    String getAppId();

    /**
     * 获取应用包名
     *
     * @return 应用的包名
     */
    String getPackageName();

    /**
     * 获取应用名称
     *
     * @return 应用名称
     */
    String getAppName();

    /**
     * 获取SDK 版本号
     *
     * @return SDK 版本号
     */
    int getSDKVersionCode();

    /**
     * 获取广告超时时间
     *
     * @return 超时时间
     */
    int getAdTimeout();

    /**
     * 获取重试次数
     *
     * @return 重试次数
     */
    int getRetryCount();

    /**
     * 获取超时时间
     *
     * @return 超时时间
     */
    int getTimeoutMillis();

    /**
     * 获取用户 ID
     *
     * @return 用户 ID
     */
    String getUserId();

    /**
     * 获取设备 ID
     *
     * @return 设备 ID
     */
    String getDeviceId();

    /**
     * 获取地区
     *
     * @return 地区
     */
    String getRegion();

    /**
     * 获取国家
     *
     * @return 国家
     */
    String getCountry();

    /**
     * 获取运营商
     *
     * @return 运营商
     */
    String getCarrier();

    /**
     * 获取OAID
     *
     * @return OAID
     */
    String getOaid();

    /**
     * 获取渠道
     *
     * @return 渠道
     */
    String getChannel();

    /**
     * 获取令牌
     *
     * @return 令牌
     */
    String getToken();

    /**
     * 获取 User-Agent
     *
     * @return User-Agent
     */
    String getUserAgent();

    /**
     * 获取广告位 ID
     *
     * @return 广告位 ID
     */
    String getSlotId();

    /**
     * 获取被阻止的包列表
     *
     * @return 被阻止的包列表
     */
    List<String> getBlockedPackages();

    /**
     * 获取Activity 类
     *
     * @return Activity 类
     */
    Class<? extends JsonResultListener> getActivityClass();

    /**
     * 初始化 SDK
     *
     * @param context Context
     * @param appId 应用 ID
     */
    void initSdk(Context context, String appId);

    /**
     * 获取配置 JSON
     *
     * @return 配置 JSON 对象
     */
    JSONObject getConfigJson();

    /**
     * 更新配置
     *
     * @param config 新的配置 JSON
     */
    void updateConfig(JSONObject config);

    /**
     * 上报事件
     *
     * @param event 事件名称
     * @param params 事件参数
     */
    void reportEvent(String event, JSONObject params);

    /** Device ids (IMEI) stay unread until the user has granted privacy consent. */
    default boolean isDeviceIdRestricted() { return !isPrivacyGranted(); }

    static boolean isDebugMode() { return SdkCore.isDebugMode(); }
}
