/*
 * Carries the settings an ad SDK reads: placement ids, app credentials, endpoints, switches,
 * handler objects and class references. AdConfigBuilder collects values through chained setters.
 * build() fills every field that has a Set flag from the static default methods when that field
 * was never set, passes all values positionally to the constructor, and then copies the builder's
 * launch settings onto the new instance. Many getters pass the stored value through resolveId,
 * which prefers a non-empty entry from AdSourceConfigManager's per-platform configs and otherwise
 * returns the field. toBuilder carries only the constructor's values back into a builder, so
 * fields outside the constructor start empty in a rebuilt instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The AdConfig12 overrides near the end read the same fields as the named getters; getPolicyHolder
 * and getPolicy, for example, both return policy. The constructor is public, so code can create an
 * instance without the builder. In that case no default method runs and each argument is used
 * exactly as passed, including null lists or maps.
 */
public class AdSettings implements AdConfig12 {

    /**
     * Source kinds as int codes: none is 0, self is 1 and third is 2. These are compile-time
     * constants, so any code that reads them has the value inlined and must be recompiled if a
     * value changes here.
     */
    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_THIRD = 2;
    public static final int SOURCE_SELF = 1;

    /**
     * Follows SOURCE_SELF, so it evaluates to 1; changing SOURCE_SELF changes the default with it.
     */
    public static final int SOURCE_DEFAULT = SOURCE_SELF;

    /**
     * When the builder never calls setPriority, priority comes from defaultPriority, which gives
     * 1. enabled has no default method and no Set flag, so it stays false unless setEnabled or
     * enabled(true) is called on the builder.
     */
    private int priority;
    private boolean enabled;
    /**
     * Placement ids per ad format. nativeId, interstitialId, rewardId and bannerId are read
     * through resolveId with type 0, so a non-empty appId in the matching platform entry replaces
     * them on read. splashId, feedId and drawId are returned exactly as stored.
     */
    private String splashId;
    private String bannerId;
    private String nativeId;
    private String interstitialId;
    private String rewardId;
    private String feedId;
    private String drawId;

    /**
     * App identity and transport values. getAppId and getAppSecret return the stored strings
     * without resolveId, so platform configs never replace them. getAppKey returns this same
     * appSecret.
     */
    private String appName;
    private String appId;
    private String appSecret;
    private String channel;
    private String version;
    private String userAgent;
    /**
     * Plain ints with no Set flag in the builder, so a builder that never sets them passes 0 for
     * both. No default method covers them.
     */
    private int timeout;
    private int retryCount;

    /**
     * Returned as stored, and null unless a builder setter or constructor argument supplied them.
     */
    private String cityCode;
    private String region;

    /**
     * Exposed by getPolicy and also by the AdConfig12 override getPolicyHolder, which return the
     * same reference.
     */
    private SdkCore.Callback2 policy;
    /**
     * privacyUrl, logUrl and imageUrl go through resolveId with type 0, while serviceUrl and
     * videoUrl use type 1. Each of these getters can therefore hand back a configured platform
     * value instead of the URL stored here.
     */
    private String privacyUrl;
    private String serviceUrl;
    private String logUrl;
    private String imageUrl;
    private String videoUrl;

    /**
     * deviceId is returned as stored, while oaid is read through resolveId with type 0.
     */
    private String deviceId;
    private String oaid;

    /**
     * sdkVersion and ttId resolve with type 1, the appKey of their platform entry, and gdtId
     * resolves with type 0, the appId. All three fall back to the stored string when the entry is
     * missing or its chosen field is empty.
     */
    private String sdkVersion;
    private String gdtId;
    private String ttId;

    /**
     * testMode defaults to true when the builder never sets it, and getAdDebugFlag returns the
     * same value as isTestMode. userId and extraId default to the strings returned by
     * defaultUserId and defaultExtraId. setUserId can replace userId after build.
     */
    private boolean testMode;
    private String userId;
    private String extraId;

    /**
     * Held by reference: getTags returns the list the caller passed in, so a change to that list
     * shows through every reader and through instances rebuilt with toBuilder.
     */
    private List<String> tags;
    private boolean secure;
    private boolean hostOverride;
    /**
     * Returned as stored, unlike most of the id-like fields, which resolve through platform
     * configs.
     */
    private String sourceId;

    /**
     * pageName is returned as stored, while layoutName and poolName resolve with type 0. slotCount
     * is a String and is returned unparsed.
     */
    private String pageName;
    private String layoutName;
    private String poolName;
    private String slotCount;

    /**
     * Read in two ways. getAdUnit resolves it with type 0, and the override getAdUnitValue returns
     * the stored string untouched, so the two can differ once a platform appId is configured.
     * proxyHost also resolves with type 0.
     */
    private String adUnit;
    private String proxyHost;
    private boolean bidEnabled;
    private boolean autoReload;

    /**
     * Deprecated here, on isLegacyFlag and on the builder setter. isLocalFlag returns the same
     * field without the mark. When it is unset in the builder, defaultLegacyFlag gives false.
     */
    @Deprecated
    private boolean legacyFlag;
    /**
     * May be null or empty, in which case getAdType returns a decoded fallback string instead.
     */
    private String adType;

    /**
     * backupId resolves with type 0 and pageTag with type 1. gateway and cdnHost are returned as
     * stored.
     */
    private String gateway;
    private String cdnHost;
    private String backupId;
    private String pageTag;
    /**
     * verbose has no Set flag and stays false unless set. extraUrl is a boolean that defaults to
     * false when unset and is read by both isExtraUrl and the getExtraUrl override.
     */
    private boolean verbose;
    private boolean extraUrl;

    /**
     * Defaults to -1 when the builder never sets it. retryCount has no such default and stays 0,
     * and the two have separate getters.
     */
    private int maxRetry;
    private boolean cacheEnabled;
    private boolean preloadEnabled;
    /**
     * thirdPartyKey is returned as stored. batchSize is a boolean that defaults to false when
     * unset.
     */
    private String thirdPartyKey;
    private boolean batchSize;

    /**
     * Class references rather than instances: the types are supplied by the caller, and nothing in
     * this class creates objects from them.
     */
    private Class<? extends JsonResultListener> mainTarget;
    private Class<? extends LoadTask> serviceTarget;
    /**
     * The two handler objects that can be swapped on a built instance through setListener and
     * setCallback. toBuilder carries the current ones.
     */
    private ResultCallback8 listener;
    private Runner callback;
    /**
     * Bounded to Activity subclasses by its type. options holds a RequestHandler instance.
     */
    private Class<? extends Activity> activityClass;
    private RequestHandler options;

    /**
     * debugOn defaults to false when unset. logConfigs defaults to null rather than an empty
     * array, so readers of getLogConfigs must handle null.
     */
    private String logTag;
    private String packageName;
    private boolean debugOn;
    private LogConfigE[] logConfigs;
    /**
     * hostAllowed has no Set flag, so it stays false unless the builder sets it. shownCount and
     * priorityLevel both default to 0.
     */
    private boolean hostAllowed;
    private int shownCount;
    /**
     * Stored by reference, like tags.
     */
    private List<String> placements;
    private int priorityLevel;
    /**
     * Returned by both getEventHandler and the eventHandler() override. shareable defaults to true
     * when unset, one of the two boolean defaults that are true.
     */
    private ParamSigner eventHandler;
    private boolean shareable;

    /**
     * Both default to false. muted alone can change after build, through setMuted.
     */
    private boolean muted;
    private boolean loggingEnabled;
    /**
     * Maps a key to a list of strings. build supplies a fresh empty HashMap when setSourceMap was
     * never called, and getSourceList reads from this map.
     */
    private Map<String, List<String>> sourceMap;

    /**
     * Stores every argument exactly as given, with no checks and no defaults, and keeps lists, the
     * array and the map by reference. Many neighbouring parameters share a type, so swapping two
     * arguments still compiles. A new field must be added in the same position to this signature,
     * to the call in build, to toBuilder and to the builder's toString.
     */
    public AdSettings(int priority, boolean enabled, String splashId, String bannerId, String nativeId, String interstitialId, String rewardId, String feedId, String drawId, String appName, String appId, String appSecret, String channel, String version, String userAgent, int timeout, int retryCount, String cityCode, String region, SdkCore.Callback2 policy, String privacyUrl, String serviceUrl, String logUrl, String imageUrl, String videoUrl, String deviceId, String oaid, String sdkVersion, String gdtId, String ttId, boolean testMode, String userId, String extraId, List<String> tags, boolean secure, boolean hostOverride, String sourceId, String pageName, String layoutName, String poolName, String slotCount, String adUnit, String proxyHost, boolean bidEnabled, boolean autoReload, boolean legacyFlag, String adType, String gateway, String cdnHost, String backupId, String pageTag, boolean verbose, boolean extraUrl, int maxRetry, boolean cacheEnabled, boolean preloadEnabled, String thirdPartyKey, boolean batchSize, Class<? extends JsonResultListener> mainTarget, Class<? extends LoadTask> serviceTarget, ResultCallback8 listener, Runner callback, Class<? extends Activity> activityClass, RequestHandler options, String logTag, String packageName, boolean debugOn, LogConfigE[] logConfigs, boolean hostAllowed, int shownCount, List<String> placements, int priorityLevel, ParamSigner eventHandler, boolean shareable, boolean muted, boolean loggingEnabled, Map<String, List<String>> sourceMap) {
        this.priority = priority;
        this.enabled = enabled;
        this.splashId = splashId;
        this.bannerId = bannerId;
        this.nativeId = nativeId;
        this.interstitialId = interstitialId;
        this.rewardId = rewardId;
        this.feedId = feedId;
        this.drawId = drawId;
        this.appName = appName;
        this.appId = appId;
        this.appSecret = appSecret;
        this.channel = channel;
        this.version = version;
        this.userAgent = userAgent;
        this.timeout = timeout;
        this.retryCount = retryCount;
        this.cityCode = cityCode;
        this.region = region;
        this.policy = policy;
        this.privacyUrl = privacyUrl;
        this.serviceUrl = serviceUrl;
        this.logUrl = logUrl;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.deviceId = deviceId;
        this.oaid = oaid;
        this.sdkVersion = sdkVersion;
        this.gdtId = gdtId;
        this.ttId = ttId;
        this.testMode = testMode;
        this.userId = userId;
        this.extraId = extraId;
        this.tags = tags;
        this.secure = secure;
        this.hostOverride = hostOverride;
        this.sourceId = sourceId;
        this.pageName = pageName;
        this.layoutName = layoutName;
        this.poolName = poolName;
        this.slotCount = slotCount;
        this.adUnit = adUnit;
        this.proxyHost = proxyHost;
        this.bidEnabled = bidEnabled;
        this.autoReload = autoReload;
        this.legacyFlag = legacyFlag;
        this.adType = adType;
        this.gateway = gateway;
        this.cdnHost = cdnHost;
        this.backupId = backupId;
        this.pageTag = pageTag;
        this.verbose = verbose;
        this.extraUrl = extraUrl;
        this.maxRetry = maxRetry;
        this.cacheEnabled = cacheEnabled;
        this.preloadEnabled = preloadEnabled;
        this.thirdPartyKey = thirdPartyKey;
        this.batchSize = batchSize;
        this.mainTarget = mainTarget;
        this.serviceTarget = serviceTarget;
        this.listener = listener;
        this.callback = callback;
        this.activityClass = activityClass;
        this.options = options;
        this.logTag = logTag;
        this.packageName = packageName;
        this.debugOn = debugOn;
        this.logConfigs = logConfigs;
        this.hostAllowed = hostAllowed;
        this.shownCount = shownCount;
        this.placements = placements;
        this.priorityLevel = priorityLevel;
        this.eventHandler = eventHandler;
        this.shareable = shareable;
        this.muted = muted;
        this.loggingEnabled = loggingEnabled;
        this.sourceMap = sourceMap;
    }

    // Every method measures its own run time and prints it only past a threshold that is never reached.
    private static boolean loggingEnabledValue() {
        // Supplies the false that build uses when setLoggingEnabled was never called. Being
        // private, it is reached only through defaultLoggingEnabled.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true. build does not call it: the enabled value of a built instance comes only from
     * the builder's enabled field, which is false unless set.
     */
    public static boolean isEnabledByDefault() {
        return true;
    }

    /**
     * Public wrapper around mutedValue. Each public default method has this shape: it times its
     * private value method and returns the result unchanged, so the private method is the one
     * place that fixes each default.
     */
    public static boolean defaultMuted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = mutedValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns true, so a built instance is in test mode unless setTestMode(false) was called.
     * Besides shareableValue, it is the only private boolean value method that returns true.
     */
    private static boolean testModeValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Gives the true that build uses for shareable when setShareable was never called.
     */
    public static boolean defaultShareable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = shareableValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives false through legacyFlagValue for builders that never called setLegacyFlag.
     */
    public static boolean defaultLegacyFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = legacyFlagValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives the true default for testMode through testModeValue.
     */
    public static boolean defaultTestMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = testModeValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives false through loggingEnabledValue.
     */
    public static boolean defaultLoggingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = loggingEnabledValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives 0 through shownCountValue for builders that never called setShownCount.
     */
    public static int defaultShownCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = shownCountValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false. Its only caller is defaultLegacyFlag.
     */
    private static boolean legacyFlagValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A fresh builder has every field at its Java default and every Set flag false. Calling build
     * on it yields the default-method values for the flagged fields, and 0, false or null for the
     * rest, including enabled.
     */
    public static AdConfigBuilder createBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigBuilder builder = new AdConfigBuilder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Gives false through cacheEnabledValue.
     */
    public static boolean defaultCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = cacheEnabledValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 1, the priority of any instance built without setPriority.
     */
    private static int priorityValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns true; reached only through defaultShareable.
     */
    private static boolean shareableValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Gives -1 through maxRetryValue.
     */
    public static int defaultMaxRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = maxRetryValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Looks up the id of the given ad source in the configured id map.
     * type: -1 keeps the value, 0 = appId, 1 = appKey, 2 = appSecret.
     * Falls back to the given value when nothing is configured.
     */
    private String resolveId(String value, String platform, int type) {
        long currentTimeMillis = System.currentTimeMillis();
        // Type -1 skips the lookup altogether: no config is read, nothing is logged and value
        // comes back unchanged. No getter shown here passes -1.
        if (type == -1) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718965L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        // Fetches the shared per-platform map from the AdSourceConfigManager singleton on every
        // call, so a config that appears there later affects the next read without rebuilding this
        // object.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        // The platform is upper-cased before the lookup, so it matches only if the map's keys are
        // stored in upper case. A platform given in lower or mixed case still finds an upper-case
        // key.
        String key = platform.toUpperCase();
        // containsKey followed by the null check means a key mapped to null falls through to the
        // fallback instead of throwing.
        if (configs.containsKey(key)) {
            AdSourceIDConfig config = configs.get(key);
            if (config != null) {
                String resolved;
                // Picks one field of the entry by type. Any type other than 0, 1 or 2 gives null,
                // which the emptiness test below treats like a missing value; type 3 with a full
                // entry still returns value.
                switch (type) {
                    case 0: {
                        resolved = config.appId;
                        break;
                    }
                    case 1: {
                        resolved = config.appKey;
                        break;
                    }
                    case 2: {
                        resolved = config.appSecret;
                        break;
                    }
                    default: {
                        resolved = null;
                        break;
                    }
                }
                // TextUtils.isEmpty is true for both null and the empty string, so a blank field
                // in the entry does not override. For example, with appKey "" and value "abc",
                // type 1 returns "abc".
                if (!TextUtils.isEmpty(resolved)) {
                    // Logs the platform and the chosen id at debug level before returning the
                    // configured value.
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715053718965L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return resolved;
                }
            }
        }
        // Reached when the platform has no entry, the entry is null or the chosen field is empty.
        // It logs the platform with the fallback and returns value unchanged, even when value is
        // null.
        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns a raw Map. Each call makes a new HashMap through sourceMapValue, so instances built
     * without setSourceMap never share one.
     */
    public static Map defaultSourceMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> map = sourceMapValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Gives 0 through priorityLevelValue.
     */
    public static int defaultPriorityLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = priorityLevelValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives null through logConfigsValue, not an empty array.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] configs = logConfigsValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Gives false through debugOnValue.
     */
    public static boolean defaultDebugOn() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = debugOnValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives false through autoReloadValue.
     */
    public static boolean defaultAutoReload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = autoReloadValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false; its only caller is defaultDebugOn.
     */
    private static boolean debugOnValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns false for batchSize; its only caller is defaultBatchSize.
     */
    private static boolean batchSizeValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns false; its only caller is defaultAutoReload.
     */
    private static boolean autoReloadValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns 0, the shownCount of any instance built without setShownCount.
     */
    private static int shownCountValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns false; its only caller is defaultPreloadEnabled.
     */
    private static boolean preloadEnabledValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Gives the string decoded by userIdValue. A later setUserId on a built instance replaces it.
     */
    public static String defaultUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = userIdValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives the string decoded by extraIdValue. extraId has no setter on the built instance, so
     * only the builder can change it.
     */
    public static String defaultExtraId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = extraIdValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives false through batchSizeValue.
     */
    public static boolean defaultBatchSize() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = batchSizeValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0, the priorityLevel of any instance built without setPriorityLevel.
     */
    private static int priorityLevelValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Gives 1 through priorityValue.
     */
    public static int defaultPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = priorityValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A built instance without setMaxRetry reports -1 here, so any reader that treats getMaxRetry
     * as a count must handle a negative value.
     */
    private static int maxRetryValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Returns false; its only caller is defaultCacheEnabled.
     */
    private static boolean cacheEnabledValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns false; its only caller is defaultMuted.
     */
    private static boolean mutedValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Gives false through preloadEnabledValue.
     */
    public static boolean defaultPreloadEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = preloadEnabledValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Makes a new mutable HashMap on each call. The instance that receives it owns it, and callers
     * can add entries through getSourceMap.
     */
    private static Map<String, List<String>> sourceMapValue() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns false; its only caller is defaultExtraUrl.
     */
    private static boolean extraUrlValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Decodes the default extraId on every call rather than caching it, so each built instance
     * gets its own string object.
     */
    private static String extraIdValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives false through extraUrlValue.
     */
    public static boolean defaultExtraUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = extraUrlValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The default is null, so getLogConfigs on an instance built without setLogConfigs returns
     * null.
     */
    private static LogConfigE[] logConfigsValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Decodes the default userId on every call, like extraIdValue.
     */
    private static String userIdValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Getters either return the field as stored, like this one, or pass it through resolveId. The
     * comments on the resolving getters give the type each one uses.
     */
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * false unless the builder called setHostAllowed(true); there is no default method.
     */
    public boolean isHostAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hostAllowed = this.hostAllowed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostAllowed;
    }

    /**
     * Returns the class reference as given to the builder, bounded to Activity subclasses.
     */
    public Class<? extends Activity> getActivityClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends Activity> activityClass = this.activityClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass;
    }

    /**
     * Reflects the latest setMuted call, because muted is one of the few constructor values that
     * can change after build.
     */
    public boolean isMuted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean muted = this.muted;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return muted;
    }

    /**
     * The built-in default, or the builder's value when setExtraId ran.
     */
    public String getExtraId() {
        long currentTimeMillis = System.currentTimeMillis();
        String extraId = this.extraId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraId;
    }

    public String getCdnHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String cdnHost = this.cdnHost;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cdnHost;
    }

    /**
     * Resolves with type 1, so a non-empty appKey in the matching platform entry is returned in
     * place of the stored sdkVersion. Otherwise the stored value comes back, even when it is null.
     */
    public String getSdkVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(sdkVersion, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Host switches and ids that the SDK reads; off (empty) unless set here.
    private boolean fetchDisabled;
    private boolean reportDisabled;
    private boolean sessionExpired;
    private boolean hostReady;
    /**
     * Both start as null, not empty strings, so readers must check for null.
     */
    private String productId;
    private String supportGroupPackages;

    /**
     * Replaces the userId chosen at build, including the default. getUserId and toBuilder then
     * carry the new value.
     */
    public void setUserId(String userId) { this.userId = userId; }

    public boolean isFetchDisabled() { return fetchDisabled; }

    public boolean isReportDisabled() { return reportDisabled; }

    public boolean isSessionExpired() { return sessionExpired; }

    public String getProductId() { return productId; }

    public String getSupportGroupPackages() { return supportGroupPackages; }

    /**
     * Overwrites the flag on each call, with no check of the previous value.
     */
    public void setHostReady(boolean hostReady) { this.hostReady = hostReady; }

    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String userId = this.userId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Resolves with type 0: the appId of the matching platform entry wins when it is non-empty,
     * otherwise the stored poolName.
     */
    public String getPoolName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(poolName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * When adType is null or empty, a decoded default is returned in its place. Any other value
     * passes through as is, so "x" returns "x".
     */
    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = TextUtils.isEmpty(adType)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned as stored, null unless set.
     */
    public String getCityCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String cityCode = this.cityCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cityCode;
    }

    /**
     * Resolves with type 0, like the other placement ids except splashId, feedId and drawId.
     */
    public String getNativeId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(nativeId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = this.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public boolean isLoggingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loggingEnabled = this.loggingEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggingEnabled;
    }

    /**
     * A URL field resolved like an id: with type 0, the platform entry's appId, when non-empty, is
     * returned instead of the stored URL.
     */
    public String getPrivacyUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(privacyUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves with type 0, unlike getAdUnitValue, which returns the field untouched.
     */
    public String getAdUnit() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(adUnit, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves with type 0: the non-empty appId of the platform entry, or the stored gdtId.
     */
    public String getGdtId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(gdtId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isVerbose() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean verbose = this.verbose;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return verbose;
    }

    public String getRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String region = this.region;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    public String getSourceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = this.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Resolves with type 0, falling back to the stored backupId.
     */
    public String getBackupId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(backupId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves with type 1: the non-empty appKey of the platform entry, or the stored ttId.
     */
    public String getTtId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(ttId, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored appId directly. Platform configs never replace it, even though several
     * getters read appId values from those configs.
     */
    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = this.appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public boolean isShareable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean shareable = this.shareable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shareable;
    }

    /**
     * getAppKey returns this same field, so the two always agree.
     */
    public String getAppSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        String appSecret = this.appSecret;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecret;
    }

    /**
     * Resolves with type 0, falling back to the stored oaid.
     */
    public String getOaid() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(oaid, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getThirdPartyKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String thirdPartyKey = this.thirdPartyKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return thirdPartyKey;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Changing it after build also changes what getAppKey reports, since both read appSecret.
     */
    public void setAppSecret(String appSecret) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appSecret = appSecret;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves with type 1, so a non-empty appKey of the platform entry replaces the stored
     * pageTag.
     */
    public String getPageTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(pageTag, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 0 unless set through setRetryCount; no default method covers it.
     */
    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * 0 unless set through setTimeout. The builder's timeout(String) writes a different field and
     * does not affect this value.
     */
    public int getTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        int timeout = this.timeout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    /**
     * Returned as the stored String; it is never parsed.
     */
    public String getSlotCount() {
        long currentTimeMillis = System.currentTimeMillis();
        String slotCount = this.slotCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotCount;
    }

    public boolean isExtraUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean extraUrl = this.extraUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraUrl;
    }

    /**
     * Not a field: asks SdkCore on every call, so the value can change between calls, and it is
     * neither held by the builder nor copied by toBuilder.
     */
    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sessionId = SdkCore.getSessionId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public Runner getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        Runner callback = this.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * The same reference that getPolicyHolder returns.
     */
    public SdkCore.Callback2 getPolicy() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkCore.Callback2 policy = this.policy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policy;
    }

    public String getUserAgent() {
        long currentTimeMillis = System.currentTimeMillis();
        String userAgent = this.userAgent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it reach the builder's caller
     * and any instance rebuilt from this one.
     */
    public List<String> getTags() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> tags = this.tags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    /**
     * Resolves with type 0, falling back to the stored rewardId.
     */
    public String getRewardId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(rewardId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String version = this.version;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Returned as stored; drawId never goes through resolveId.
     */
    public String getDrawId() {
        long currentTimeMillis = System.currentTimeMillis();
        String drawId = this.drawId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawId;
    }

    public boolean isAutoReload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean autoReload = this.autoReload;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoReload;
    }

    /**
     * true for any instance built without setTestMode.
     */
    public boolean isTestMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean testMode = this.testMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }

    /**
     * Returns the array itself, which is null when the builder never called setLogConfigs.
     */
    public LogConfigE[] getLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] logConfigs = this.logConfigs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    /**
     * Copies every constructor value into a new builder through the set methods, which also raise
     * their Set flags, so build on the result keeps these values instead of reapplying defaults; a
     * maxRetry of -1 stays -1 because setMaxRetry marks it set. Lists, the array and the map are
     * shared with the new builder by reference. Launch settings and fields outside the constructor
     * are not copied and start empty.
     */
    public AdConfigBuilder toBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigBuilder builder = new AdConfigBuilder()
                .setPriority(priority)
                .setEnabled(enabled)
                .setSplashId(splashId)
                .setBannerId(bannerId)
                .setNativeId(nativeId)
                .setInterstitialId(interstitialId)
                .setRewardId(rewardId)
                .setFeedId(feedId)
                .setDrawId(drawId)
                .setAppName(appName)
                .setAppId(appId)
                .setAppSecret(appSecret)
                .setChannel(channel)
                .setVersion(version)
                .setUserAgent(userAgent)
                .setTimeout(timeout)
                .setRetryCount(retryCount)
                .setCityCode(cityCode)
                .setRegion(region)
                .setPolicy(policy)
                .setPrivacyUrl(privacyUrl)
                .setServiceUrl(serviceUrl)
                .setLogUrl(logUrl)
                .setImageUrl(imageUrl)
                .setVideoUrl(videoUrl)
                .setDeviceId(deviceId)
                .setOaid(oaid)
                .setSdkVersion(sdkVersion)
                .setGdtId(gdtId)
                .setTtId(ttId)
                .setTestMode(testMode)
                .setUserId(userId)
                .setExtraId(extraId)
                .setTags(tags)
                .setSecure(secure)
                .setHostOverride(hostOverride)
                .setSourceId(sourceId)
                .setPageName(pageName)
                .setLayoutName(layoutName)
                .setPoolName(poolName)
                .setSlotCount(slotCount)
                .setAdUnit(adUnit)
                .setProxyHost(proxyHost)
                .setBidEnabled(bidEnabled)
                .setAutoReload(autoReload)
                .setLegacyFlag(legacyFlag)
                .setAdType(adType)
                .setGateway(gateway)
                .setCdnHost(cdnHost)
                .setBackupId(backupId)
                .setPageTag(pageTag)
                .setVerbose(verbose)
                .setExtraUrl(extraUrl)
                .setMaxRetry(maxRetry)
                .setCacheEnabled(cacheEnabled)
                .setPreloadEnabled(preloadEnabled)
                .setThirdPartyKey(thirdPartyKey)
                .setBatchSize(batchSize)
                .setMainTarget(mainTarget)
                .setServiceTarget(serviceTarget)
                .setListener(listener)
                .setCallback(callback)
                .setActivityClass(activityClass)
                .setOptions(options)
                .setLogTag(logTag)
                .setPackageName(packageName)
                .setDebugOn(debugOn)
                .setLogConfigs(logConfigs)
                .setHostAllowed(hostAllowed)
                .setShownCount(shownCount)
                .setPlacements(placements)
                .setPriorityLevel(priorityLevel)
                .setEventHandler(eventHandler)
                .setShareable(shareable)
                .setMuted(muted)
                .setLoggingEnabled(loggingEnabled)
                .setSourceMap(sourceMap);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returned as stored; splashId never goes through resolveId.
     */
    public String getSplashId() {
        long currentTimeMillis = System.currentTimeMillis();
        String splashId = this.splashId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashId;
    }

    /**
     * Resolves with type 0, falling back to the stored imageUrl.
     */
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(imageUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String pageName = this.pageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageName;
    }

    public boolean isPreloadEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean preloadEnabled = this.preloadEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadEnabled;
    }

    public ParamSigner getEventHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        ParamSigner eventHandler = this.eventHandler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventHandler;
    }

    public String getPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * Resolves with type 0, falling back to the stored bannerId.
     */
    public String getBannerId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(bannerId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Overwrites the built value; isMuted and toBuilder see the change.
     */
    public void setMuted(boolean muted) {
        long currentTimeMillis = System.currentTimeMillis();
        this.muted = muted;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Class<? extends LoadTask> getServiceTarget() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends LoadTask> serviceTarget = this.serviceTarget;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceTarget;
    }

    /**
     * Returns the map itself. Entries added through it become visible to getSourceList.
     */
    public Map<String, List<String>> getSourceMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> sourceMap = this.sourceMap;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceMap;
    }

    /**
     * Returned as stored; feedId never goes through resolveId.
     */
    public String getFeedId() {
        long currentTimeMillis = System.currentTimeMillis();
        String feedId = this.feedId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedId;
    }

    public String getAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = this.appName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    public boolean isHostOverride() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hostOverride = this.hostOverride;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostOverride;
    }

    public boolean isCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean cacheEnabled = this.cacheEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    public List<String> getPlacements() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> placements = this.placements;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placements;
    }

    public int getPriorityLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int priorityLevel = this.priorityLevel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priorityLevel;
    }

    /**
     * Resolves with type 0, falling back to the stored logUrl.
     */
    public String getLogUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(logUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getShownCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int shownCount = this.shownCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shownCount;
    }

    /**
     * Resolves with type 0, falling back to the stored interstitialId.
     */
    public String getInterstitialId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(interstitialId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves with type 1, so a non-empty appKey of the platform entry replaces the stored
     * videoUrl.
     */
    public String getVideoUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(videoUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * getAppId reads this field directly. Getters that use resolveId read their appId from
     * AdSourceConfigManager instead, so this setter does not change them.
     */
    public void setAppId(String appId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appId = appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves with type 1, falling back to the stored serviceUrl.
     */
    public String getServiceUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(serviceUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * -1 for any instance built without setMaxRetry.
     */
    public int getMaxRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        int maxRetry = this.maxRetry;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxRetry;
    }

    public String getDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String deviceId = this.deviceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Replaces the listener after build; getListener and toBuilder then return the new one.
     */
    public void setListener(ResultCallback8 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves with type 0, falling back to the stored proxyHost.
     */
    public String getProxyHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(proxyHost, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the callback after build; getCallback and toBuilder then return the new one.
     */
    public void setCallback(Runner callback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same field as isLocalFlag, which is not marked deprecated.
     */
    @Deprecated
    public boolean isLegacyFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean legacyFlag = this.legacyFlag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyFlag;
    }

    public String getGateway() {
        long currentTimeMillis = System.currentTimeMillis();
        String gateway = this.gateway;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gateway;
    }

    public boolean isSecure() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean secure = this.secure;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secure;
    }

    public boolean isDebugOn() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean debugOn = this.debugOn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugOn;
    }

    /**
     * A boolean that defaults to false when unset; builder.batchSize(int) writes batchSizeSetting
     * and does not change it.
     */
    public boolean isBatchSize() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean batchSize = this.batchSize;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batchSize;
    }

    /**
     * Returns the list stored under key, or null when the key is absent; with the default empty
     * map, every key gives null. If sourceMap is null, because null was passed to setSourceMap or
     * the constructor, the get call throws NullPointerException.
     */
    public List<String> getSourceList(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = sourceMap.get(key);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public RequestHandler getOptions() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestHandler options = this.options;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }

    /**
     * Resolves with type 0, falling back to the stored layoutName.
     */
    public String getLayoutName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveId(layoutName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        String channel = this.channel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Returns the class as stored; nothing here creates an instance from it.
     */
    public Class<? extends JsonResultListener> getMainTarget() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends JsonResultListener> mainTarget = this.mainTarget;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainTarget;
    }

    public ResultCallback8 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        ResultCallback8 listener = this.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public boolean isBidEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean bidEnabled = this.bidEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidEnabled;
    }

    /**
     * Collects every constructor value plus the launch settings. Each set method stores one field
     * and returns this for chaining, and some also raise a Set flag so build can tell an explicit
     * false, 0 or null from an untouched field. build reads fields without clearing them, so
     * calling it twice gives two instances with equal values that share the same lists, array and
     * map.
     */
    public static class AdConfigBuilder {
        /**
         * These fields mirror the AdSettings fields one to one and start at their Java defaults,
         * 0, false or null.
         */
        private int priority;
        private boolean enabled;
        private String splashId;
        private String bannerId;
        private String nativeId;
        private String interstitialId;
        private String rewardId;
        private String feedId;
        private String drawId;

        private String appName;
        private String appId;
        private String appSecret;
        private String channel;
        private String version;
        private String userAgent;
        private int timeout;
        private int retryCount;

        private String cityCode;
        private String region;
        private SdkCore.Callback2 policy;
        private String privacyUrl;
        private String serviceUrl;
        private String logUrl;
        private String imageUrl;
        private String videoUrl;

        private String deviceId;
        private String oaid;

        private String sdkVersion;
        private String gdtId;
        private String ttId;

        private boolean testMode;
        private String userId;
        private String extraId;

        private List<String> tags;
        private boolean secure;
        private boolean hostOverride;
        private String sourceId;

        private String pageName;
        private String layoutName;
        private String poolName;
        private String slotCount;

        private String adUnit;
        private String proxyHost;
        private boolean bidEnabled;
        private boolean autoReload;
        private boolean legacyFlag;
        private String adType;

        private String gateway;
        private String cdnHost;
        private String backupId;
        private String pageTag;
        private boolean verbose;
        private boolean extraUrl;

        private int maxRetry;
        private boolean cacheEnabled;
        private boolean preloadEnabled;
        private String thirdPartyKey;
        private boolean batchSize;

        private Class<? extends JsonResultListener> mainTarget;
        private Class<? extends LoadTask> serviceTarget;
        private ResultCallback8 listener;
        private Runner callback;
        private Class<? extends Activity> activityClass;
        private RequestHandler options;

        private String logTag;
        private String packageName;
        private boolean debugOn;
        private LogConfigE[] logConfigs;
        private boolean hostAllowed;
        private int shownCount;
        private List<String> placements;
        private int priorityLevel;
        private ParamSigner eventHandler;
        private boolean shareable;

        private boolean muted;
        private boolean loggingEnabled;
        private Map<String, List<String>> sourceMap;
        /**
         * Set flags become true once the matching set method runs, even when it is given a value
         * equal to the default; build uses them to choose between the field and the default
         * method. For example, setTestMode(false) keeps false, while leaving testMode untouched
         * gives true from defaultTestMode.
         */
        private boolean shownCountSet;
        private boolean maxRetrySet;
        private boolean priorityLevelSet;
        private boolean prioritySet;
        private boolean sourceMapSet;
        private boolean autoReloadSet;
        private boolean batchSizeSet;
        private boolean cacheEnabledSet;
        private boolean preloadEnabledSet;
        private boolean testModeSet;
        private boolean userIdSet;
        private boolean extraIdSet;
        private boolean legacyFlagSet;
        private boolean debugOnSet;
        private boolean loggingEnabledSet;
        private boolean logConfigsSet;
        private boolean mutedSet;
        private boolean extraUrlSet;
        private boolean shareableSet;

        public AdConfigBuilder setRegion(String region) {
            long currentTimeMillis = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setMainTarget(Class<? extends JsonResultListener> mainTarget) {
            long currentTimeMillis = System.currentTimeMillis();
            this.mainTarget = mainTarget;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises extraUrlSet so build keeps this value over defaultExtraUrl.
         */
        public AdConfigBuilder setExtraUrl(boolean extraUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.extraUrl = extraUrl;
            this.extraUrlSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises shownCountSet, so even setShownCount(0) is used as given rather than defaulted.
         */
        public AdConfigBuilder setShownCount(int shownCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.shownCount = shownCount;
            this.shownCountSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises shareableSet. Because the default is true, only an explicit setShareable(false)
         * yields a non-shareable instance.
         */
        public AdConfigBuilder setShareable(boolean shareable) {
            long currentTimeMillis = System.currentTimeMillis();
            this.shareable = shareable;
            this.shareableSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setServiceTarget(Class<? extends LoadTask> serviceTarget) {
            long currentTimeMillis = System.currentTimeMillis();
            this.serviceTarget = serviceTarget;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises preloadEnabledSet so build keeps this value over defaultPreloadEnabled.
         */
        public AdConfigBuilder setPreloadEnabled(boolean preloadEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.preloadEnabled = preloadEnabled;
            this.preloadEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the caller's list itself. No Set flag exists, so tags stays null unless this is
         * called.
         */
        public AdConfigBuilder setTags(List<String> tags) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tags = tags;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setImageUrl(String imageUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.imageUrl = imageUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPackageName(String packageName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setTtId(String ttId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.ttId = ttId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setOptions(RequestHandler options) {
            long currentTimeMillis = System.currentTimeMillis();
            this.options = options;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setEventHandler(ParamSigner eventHandler) {
            long currentTimeMillis = System.currentTimeMillis();
            this.eventHandler = eventHandler;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setDrawId(String drawId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.drawId = drawId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No Set flag: bidEnabled stays false unless this is called. bidEnabled(int) writes a
         * different field.
         */
        public AdConfigBuilder setBidEnabled(boolean bidEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.bidEnabled = bidEnabled;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPoolName(String poolName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.poolName = poolName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setNativeId(String nativeId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.nativeId = nativeId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPlacements(List<String> placements) {
            long currentTimeMillis = System.currentTimeMillis();
            this.placements = placements;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the caller's map itself and raises the flag even for null. A null map therefore
         * reaches the built instance in place of the default empty HashMap, and getSourceList on
         * that instance throws.
         */
        public AdConfigBuilder setSourceMap(Map<String, List<String>> sourceMap) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sourceMap = sourceMap;
            this.sourceMapSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises maxRetrySet so build keeps this value instead of the -1 default.
         */
        public AdConfigBuilder setMaxRetry(int maxRetry) {
            long currentTimeMillis = System.currentTimeMillis();
            this.maxRetry = maxRetry;
            this.maxRetrySet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises cacheEnabledSet so build keeps this value over defaultCacheEnabled.
         */
        public AdConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            this.cacheEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setThirdPartyKey(String thirdPartyKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.thirdPartyKey = thirdPartyKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAdUnit(String adUnit) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adUnit = adUnit;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPageName(String pageName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.pageName = pageName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No Set flag: secure stays false unless this is called.
         */
        public AdConfigBuilder setSecure(boolean secure) {
            long currentTimeMillis = System.currentTimeMillis();
            this.secure = secure;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setVersion(String version) {
            long currentTimeMillis = System.currentTimeMillis();
            this.version = version;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises legacyFlagSet; isLegacyFlag and isLocalFlag both read the result.
         */
        @Deprecated
        public AdConfigBuilder setLegacyFlag(boolean legacyFlag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.legacyFlag = legacyFlag;
            this.legacyFlagSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setListener(ResultCallback8 listener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises testModeSet; needed to turn test mode off, since the default is true.
         */
        public AdConfigBuilder setTestMode(boolean testMode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.testMode = testMode;
            this.testModeSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setDeviceId(String deviceId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises prioritySet so build keeps this value instead of 1. priority(String) writes
         * prioritySetting and leaves this flag alone.
         */
        public AdConfigBuilder setPriority(int priority) {
            long currentTimeMillis = System.currentTimeMillis();
            this.priority = priority;
            this.prioritySet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSourceId(String sourceId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sourceId = sourceId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises extraIdSet so build keeps this value, even null, over defaultExtraId.
         */
        public AdConfigBuilder setExtraId(String extraId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.extraId = extraId;
            this.extraIdSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setBackupId(String backupId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.backupId = backupId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setActivityClass(Class<? extends Activity> activityClass) {
            long currentTimeMillis = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises autoReloadSet so build keeps this value over defaultAutoReload.
         */
        public AdConfigBuilder setAutoReload(boolean autoReload) {
            long currentTimeMillis = System.currentTimeMillis();
            this.autoReload = autoReload;
            this.autoReloadSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises mutedSet so build keeps this value over defaultMuted.
         */
        public AdConfigBuilder setMuted(boolean muted) {
            long currentTimeMillis = System.currentTimeMillis();
            this.muted = muted;
            this.mutedSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSdkVersion(String sdkVersion) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setCityCode(String cityCode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cityCode = cityCode;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises debugOnSet so build keeps this value over defaultDebugOn.
         */
        public AdConfigBuilder setDebugOn(boolean debugOn) {
            long currentTimeMillis = System.currentTimeMillis();
            this.debugOn = debugOn;
            this.debugOnSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No Set flag: hostOverride stays false unless this is called.
         */
        public AdConfigBuilder setHostOverride(boolean hostOverride) {
            long currentTimeMillis = System.currentTimeMillis();
            this.hostOverride = hostOverride;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises batchSizeSet so build keeps this boolean over defaultBatchSize.
         */
        public AdConfigBuilder setBatchSize(boolean batchSize) {
            long currentTimeMillis = System.currentTimeMillis();
            this.batchSize = batchSize;
            this.batchSizeSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAdType(String adType) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adType = adType;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * enabled has no Set flag and build does not consult isEnabledByDefault, so a builder that
         * never calls this or enabled(true) yields an instance with enabled false.
         */
        public AdConfigBuilder setEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setLayoutName(String layoutName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.layoutName = layoutName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPageTag(String pageTag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.pageTag = pageTag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises userIdSet so build keeps this value, even null, over defaultUserId.
         */
        public AdConfigBuilder setUserId(String userId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.userId = userId;
            this.userIdSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPrivacyUrl(String privacyUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.privacyUrl = privacyUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId(String appId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppSecret(String appSecret) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appSecret = appSecret;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setProxyHost(String proxyHost) {
            long currentTimeMillis = System.currentTimeMillis();
            this.proxyHost = proxyHost;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFeedId(String feedId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.feedId = feedId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No Set flag and no default: retryCount is 0 unless this is called.
         * retryCount(RequestHandler) writes a different field.
         */
        public AdConfigBuilder setRetryCount(int retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Every default method is static, so build needs no AdSettings instance before it calls
         * the constructor.
         */
        public AdSettings build() {
            long currentTimeMillis = System.currentTimeMillis();
            // Each of these lines uses the builder's value when its Set flag is raised and
            // otherwise calls the AdSettings default method, so default methods run only for
            // fields that were never set.
            int priority = !prioritySet ? AdSettings.defaultPriority() : this.priority;
            boolean testMode = !testModeSet ? AdSettings.defaultTestMode() : this.testMode;
            String userId = !userIdSet ? AdSettings.defaultUserId() : this.userId;
            String extraId = !extraIdSet ? AdSettings.defaultExtraId() : this.extraId;
            boolean autoReload = !autoReloadSet ? AdSettings.defaultAutoReload() : this.autoReload;
            boolean legacyFlag = !legacyFlagSet ? AdSettings.defaultLegacyFlag() : this.legacyFlag;
            boolean extraUrl = !extraUrlSet ? AdSettings.defaultExtraUrl() : this.extraUrl;
            int maxRetry = !maxRetrySet ? AdSettings.defaultMaxRetry() : this.maxRetry;
            boolean cacheEnabled = !cacheEnabledSet ? AdSettings.defaultCacheEnabled() : this.cacheEnabled;
            boolean preloadEnabled = !preloadEnabledSet ? AdSettings.defaultPreloadEnabled() : this.preloadEnabled;
            boolean batchSize = !batchSizeSet ? AdSettings.defaultBatchSize() : this.batchSize;
            boolean debugOn = !debugOnSet ? AdSettings.defaultDebugOn() : this.debugOn;
            // When unset, logConfigs comes out null, not an empty array.
            LogConfigE[] logConfigs = !logConfigsSet ? AdSettings.defaultLogConfigs() : this.logConfigs;
            int shownCount = !shownCountSet ? AdSettings.defaultShownCount() : this.shownCount;
            int priorityLevel = !priorityLevelSet ? AdSettings.defaultPriorityLevel() : this.priorityLevel;
            boolean shareable = !shareableSet ? AdSettings.defaultShareable() : this.shareable;
            boolean muted = !mutedSet ? AdSettings.defaultMuted() : this.muted;
            boolean loggingEnabled = !loggingEnabledSet ? AdSettings.defaultLoggingEnabled() : this.loggingEnabled;
            // A raw Map because defaultSourceMap returns a raw type; it reaches the generic
            // constructor parameter through an unchecked conversion.
            Map sourceMap = !sourceMapSet ? AdSettings.defaultSourceMap() : this.sourceMap;
            // Arguments are positional and must follow the constructor's order exactly. The
            // resolved locals take the place of the flagged fields, and all other values come
            // straight from the builder.
            AdSettings settings = new AdSettings(priority, this.enabled, this.splashId, this.bannerId, this.nativeId, this.interstitialId, this.rewardId, this.feedId, this.drawId, this.appName, this.appId, this.appSecret, this.channel, this.version, this.userAgent, this.timeout, this.retryCount, this.cityCode, this.region, this.policy, this.privacyUrl, this.serviceUrl, this.logUrl, this.imageUrl, this.videoUrl, this.deviceId, this.oaid, this.sdkVersion, this.gdtId, this.ttId, testMode, userId, extraId, this.tags, this.secure, this.hostOverride, this.sourceId, this.pageName, this.layoutName, this.poolName, this.slotCount, this.adUnit, this.proxyHost, this.bidEnabled, autoReload, legacyFlag, this.adType, this.gateway, this.cdnHost, this.backupId, this.pageTag, this.verbose, extraUrl, maxRetry, cacheEnabled, preloadEnabled, this.thirdPartyKey, batchSize, this.mainTarget, this.serviceTarget, this.listener, this.callback, this.activityClass, this.options, this.logTag, this.packageName, debugOn, logConfigs, this.hostAllowed, shownCount, this.placements, priorityLevel, this.eventHandler, shareable, muted, loggingEnabled, sourceMap);
            // The launch settings are not constructor parameters, so they are copied field by
            // field onto the new instance; a nested class can write the outer class's private
            // fields directly. They are assigned after the constructor returns, so nothing in the
            // constructor can see them.
            settings.gdtIdSetting = this.gdtIdSetting;
            settings.bidEnabledSetting = this.bidEnabledSetting;
            settings.placementsSetting = this.placementsSetting;
            settings.timeoutSetting = this.timeoutSetting;
            settings.preloadEnabledSetting = this.preloadEnabledSetting;
            settings.appChannel = this.appChannel;
            settings.sdkVersionSetting = this.sdkVersionSetting;
            settings.hostAllowedSetting = this.hostAllowedSetting;
            settings.batchSizeSetting = this.batchSizeSetting;
            settings.mainTargetSetting = this.mainTargetSetting;
            settings.optionsSetting = this.optionsSetting;
            settings.prioritySetting = this.prioritySetting;
            settings.lazyLoad = this.lazyLoad;
            settings.packageNameSetting = this.packageNameSetting;
            settings.adUnitSetting = this.adUnitSetting;
            settings.activityClassSetting = this.activityClassSetting;
            settings.serviceTargetSetting = this.serviceTargetSetting;
            settings.verboseSetting = this.verboseSetting;
            settings.pageTagSetting = this.pageTagSetting;
            settings.gatewaySetting = this.gatewaySetting;
            settings.retryCountSetting = this.retryCountSetting;
            settings.imageUrlSetting = this.imageUrlSetting;
            settings.priorityLevelSetting = this.priorityLevelSetting;
            settings.eventHandlerSetting = this.eventHandlerSetting;
            settings.tagsSetting = this.tagsSetting;
            settings.meteorAppId = this.meteorAppId;
            // The timing here covers the default lookups, the construction and the launch-setting
            // copies together.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return settings;
        }

        public AdConfigBuilder setCallback(Runner callback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setChannel(String channel) {
            long currentTimeMillis = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setVerbose(boolean verbose) {
            long currentTimeMillis = System.currentTimeMillis();
            this.verbose = verbose;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setBannerId(String bannerId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.bannerId = bannerId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPolicy(SdkCore.Callback2 policy) {
            long currentTimeMillis = System.currentTimeMillis();
            this.policy = policy;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setGdtId(String gdtId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.gdtId = gdtId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No Set flag: hostAllowed stays false unless this is called. hostAllowed(String) writes
         * hostAllowedSetting instead.
         */
        public AdConfigBuilder setHostAllowed(boolean hostAllowed) {
            long currentTimeMillis = System.currentTimeMillis();
            this.hostAllowed = hostAllowed;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setLogUrl(String logUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logUrl = logUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setInterstitialId(String interstitialId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.interstitialId = interstitialId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setRewardId(String rewardId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rewardId = rewardId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setLogTag(String logTag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logTag = logTag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppName(String appName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises logConfigsSet, so even a null array is kept and defaultLogConfigs is not called.
         */
        public AdConfigBuilder setLogConfigs(LogConfigE[] logConfigs) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            this.logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises priorityLevelSet. priorityLevel(String) writes a different field and leaves this
         * flag alone.
         */
        public AdConfigBuilder setPriorityLevel(int priorityLevel) {
            long currentTimeMillis = System.currentTimeMillis();
            this.priorityLevel = priorityLevel;
            this.priorityLevelSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the int that getTimeout returns; timeout(String) writes timeoutSetting instead.
         */
        public AdConfigBuilder setTimeout(int timeout) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timeout = timeout;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSlotCount(String slotCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.slotCount = slotCount;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setOaid(String oaid) {
            long currentTimeMillis = System.currentTimeMillis();
            this.oaid = oaid;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises loggingEnabledSet so build keeps this value over defaultLoggingEnabled.
         */
        public AdConfigBuilder setLoggingEnabled(boolean loggingEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.loggingEnabled = loggingEnabled;
            this.loggingEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setSplashId(String splashId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.splashId = splashId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setServiceUrl(String serviceUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.serviceUrl = serviceUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setGateway(String gateway) {
            long currentTimeMillis = System.currentTimeMillis();
            this.gateway = gateway;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setVideoUrl(String videoUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.videoUrl = videoUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setUserAgent(String userAgent) {
            long currentTimeMillis = System.currentTimeMillis();
            this.userAgent = userAgent;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setCdnHost(String cdnHost) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cdnHost = cdnHost;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Joins a decoded label before each builder field and one after the last. logConfigs goes
         * through Arrays.deepToString, so a null array prints as null instead of throwing. Set
         * flags and launch settings are left out, so two builders that differ only there print the
         * same text.
         */
        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + feedId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + drawId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cityCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + region
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + policy
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + privacyUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + serviceUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + gdtId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ttId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tags
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secure
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hostOverride
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + layoutName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoReload
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + gateway
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cdnHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + verbose
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetry
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdPartyKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + batchSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mainTarget
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + serviceTarget
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + options
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugOn
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hostAllowed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placements
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityLevel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventHandler
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + shareable
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + muted
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loggingEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceMap
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }

        // the launch settings as SdkConfigManager passes them; a name this class already uses for another type gets "Setting"
        public AdConfigBuilder oaid(String oaid) {
            // These short-named methods return the matching set method's result, this builder, so
            // they chain and store exactly what the set call would.
            return setOaid(oaid);
        }

        public AdConfigBuilder channel(String channel) {
            return setChannel(channel);
        }

        public AdConfigBuilder adType(String adType) {
            return setAdType(adType);
        }

        public AdConfigBuilder splashId(String splashId) {
            return setSplashId(splashId);
        }

        public AdConfigBuilder bannerId(String bannerId) {
            return setBannerId(bannerId);
        }

        /**
         * Same as setEnabled. Along with setEnabled, it is the only way to make a built instance
         * enabled, since build has no default for enabled.
         */
        public AdConfigBuilder enabled(boolean enabled) {
            return setEnabled(enabled);
        }

        public AdConfigBuilder appName(String appName) {
            return setAppName(appName);
        }

        public AdConfigBuilder pageName(String pageName) {
            return setPageName(pageName);
        }

        public AdConfigBuilder layoutName(String layoutName) {
            return setLayoutName(layoutName);
        }

        public AdConfigBuilder ttId(String ttId) {
            return setTtId(ttId);
        }

        public AdConfigBuilder feedId(String feedId) {
            return setFeedId(feedId);
        }

        public AdConfigBuilder nativeId(String nativeId) {
            return setNativeId(nativeId);
        }

        public AdConfigBuilder logTag(String logTag) {
            return setLogTag(logTag);
        }

        /**
         * Launch settings use the short method names below. Where a short name such as gdtId or
         * timeout matches a constructor field, the method takes a different parameter type and
         * writes the Setting field, not the field with that name. For example, gdtId(true) leaves
         * gdtId null and sets gdtIdSetting.
         */
        private boolean gdtIdSetting;
        private int bidEnabledSetting;
        private String placementsSetting;
        private String timeoutSetting;
        private String preloadEnabledSetting;
        private String appChannel;
        private Supplier<String> sdkVersionSetting;
        private String hostAllowedSetting;
        private int batchSizeSetting;
        private String mainTargetSetting;
        private String optionsSetting;
        private String prioritySetting;
        /**
         * Bounded to Activity subclasses, unlike activityClassSetting, which takes any Class.
         */
        private Class<? extends Activity> lazyLoad;
        private boolean packageNameSetting;
        private boolean adUnitSetting;
        private Class<?> activityClassSetting;
        private boolean serviceTargetSetting;
        private int verboseSetting;
        private int pageTagSetting;
        private List<String> gatewaySetting;
        private RequestHandler retryCountSetting;
        private boolean imageUrlSetting;
        private String priorityLevelSetting;
        private String eventHandlerSetting;
        private LogConfigE[] tagsSetting;
        private String meteorAppId;

        /**
         * Takes a boolean and writes gdtIdSetting. The String gdtId that getGdtId resolves is set
         * only through setGdtId.
         */
        public AdConfigBuilder gdtId(boolean gdtId) {
            this.gdtIdSetting = gdtId;
            return this;
        }

        /**
         * Takes an int and writes bidEnabledSetting. The boolean bidEnabled changes only through
         * setBidEnabled.
         */
        public AdConfigBuilder bidEnabled(int bidEnabled) {
            this.bidEnabledSetting = bidEnabled;
            return this;
        }

        public AdConfigBuilder placements(String placements) {
            this.placementsSetting = placements;
            return this;
        }

        /**
         * Stores a String in timeoutSetting. The int timeout read by getTimeout is set only
         * through setTimeout.
         */
        public AdConfigBuilder timeout(String timeout) {
            this.timeoutSetting = timeout;
            return this;
        }

        public AdConfigBuilder preloadEnabled(String preloadEnabled) {
            this.preloadEnabledSetting = preloadEnabled;
            return this;
        }

        public AdConfigBuilder appChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        /**
         * Keeps the supplier without calling it; getSdkVersion still reads the String sdkVersion
         * field.
         */
        public AdConfigBuilder sdkVersion(Supplier<String> sdkVersion) {
            this.sdkVersionSetting = sdkVersion;
            return this;
        }

        public AdConfigBuilder hostAllowed(String hostAllowed) {
            this.hostAllowedSetting = hostAllowed;
            return this;
        }

        /**
         * Takes an int and writes batchSizeSetting, leaving the boolean batchSize and its Set flag
         * untouched.
         */
        public AdConfigBuilder batchSize(int batchSize) {
            this.batchSizeSetting = batchSize;
            return this;
        }

        public AdConfigBuilder mainTarget(String mainTarget) {
            this.mainTargetSetting = mainTarget;
            return this;
        }

        public AdConfigBuilder options(String options) {
            this.optionsSetting = options;
            return this;
        }

        /**
         * Does not raise prioritySet, so build still uses defaultPriority unless setPriority also
         * ran.
         */
        public AdConfigBuilder priority(String priority) {
            this.prioritySetting = priority;
            return this;
        }

        public AdConfigBuilder lazyLoad(Class<? extends Activity> lazyLoad) {
            this.lazyLoad = lazyLoad;
            return this;
        }

        public AdConfigBuilder packageName(boolean packageName) {
            this.packageNameSetting = packageName;
            return this;
        }

        public AdConfigBuilder adUnit(boolean adUnit) {
            this.adUnitSetting = adUnit;
            return this;
        }

        /**
         * Accepts any Class, with no Activity bound, and writes activityClassSetting. The value
         * returned by getActivityClass comes only from setActivityClass.
         */
        public AdConfigBuilder activityClass(Class<?> activityClass) {
            this.activityClassSetting = activityClass;
            return this;
        }

        public AdConfigBuilder serviceTarget(boolean serviceTarget) {
            this.serviceTargetSetting = serviceTarget;
            return this;
        }

        /**
         * Takes an int and writes verboseSetting; the boolean verbose changes only through
         * setVerbose.
         */
        public AdConfigBuilder verbose(int verbose) {
            this.verboseSetting = verbose;
            return this;
        }

        public AdConfigBuilder pageTag(int pageTag) {
            this.pageTagSetting = pageTag;
            return this;
        }

        /**
         * Takes a list and writes gatewaySetting; the String gateway changes only through
         * setGateway.
         */
        public AdConfigBuilder gateway(List<String> gateway) {
            this.gatewaySetting = gateway;
            return this;
        }

        /**
         * Stores a handler in retryCountSetting and does not touch the int retryCount.
         */
        public AdConfigBuilder retryCount(RequestHandler retryCount) {
            this.retryCountSetting = retryCount;
            return this;
        }

        public AdConfigBuilder imageUrl(boolean imageUrl) {
            this.imageUrlSetting = imageUrl;
            return this;
        }

        /**
         * Does not raise priorityLevelSet, so build still uses the 0 default unless
         * setPriorityLevel also ran.
         */
        public AdConfigBuilder priorityLevel(String priorityLevel) {
            this.priorityLevelSetting = priorityLevel;
            return this;
        }

        public AdConfigBuilder eventHandler(String eventHandler) {
            this.eventHandlerSetting = eventHandler;
            return this;
        }

        /**
         * Takes an array of LogConfigE, not a tag list. The list tags is set only by setTags, and
         * logConfigs only by setLogConfigs.
         */
        public AdConfigBuilder tags(LogConfigE[] tags) {
            this.tagsSetting = tags;
            return this;
        }

        /**
         * Stored as given and copied onto the instance by build.
         */
        public AdConfigBuilder meteorAppId(String meteorAppId) {
            this.meteorAppId = meteorAppId;
            return this;
        }
    }

    // the settings that the SDK parts read and the constructor does not take; set them before the SDK starts
    private List<String> shareableUsers;
    /**
     * None of these is a constructor parameter or a builder field, so build leaves them null or
     * false and toBuilder drops them. They are set on the built instance through the setters
     * below.
     */
    private String secondaryId;
    private boolean flagEnabled;
    private String secretKey;
    private String secretToken;
    private String lazyLoadValue;
    private boolean featureEnabled;
    private String sessionName;

    /**
     * Returns the list set through setShareableUsers, not the boolean shareable, and is null until
     * that setter runs.
     */
    @Override
    public List<String> shareable() {
        return shareableUsers;
    }

    /**
     * The same reference that getPolicy returns.
     */
    @Override
    public SdkCore.Callback2 getPolicyHolder() {
        return policy;
    }

    /**
     * Reads legacyFlag, false unless the builder set it.
     */
    @Override
    public boolean isLocalFlag() {
        return legacyFlag;
    }

    /**
     * Returns appSecret, the same value as getAppSecret, so setAppSecret changes both.
     */
    @Override
    public String getAppKey() {
        return appSecret;
    }

    @Override
    public String getSecondaryId() {
        return secondaryId;
    }

    @Override
    public ParamSigner eventHandler() {
        return eventHandler;
    }

    @Override
    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    /**
     * The same boolean that isExtraUrl returns, false by default.
     */
    @Override
    public boolean getExtraUrl() {
        return extraUrl;
    }

    /**
     * Null until setSecretKey runs on the built instance.
     */
    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getSecretToken() {
        return secretToken;
    }

    @Override
    public String getLazyLoadValue() {
        return lazyLoadValue;
    }

    @Override
    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    /**
     * Returns adUnit untouched, without the resolveId step that getAdUnit applies.
     */
    @Override
    public String getAdUnitValue() {
        return adUnit;
    }

    /**
     * The same value as isEnabled, false unless the builder enabled it.
     */
    @Override
    public boolean getEnabledFlag() {
        return enabled;
    }

    @Override
    public String getSessionName() {
        return sessionName;
    }

    /**
     * Reads testMode, so it is true for an instance built without setTestMode.
     */
    @Override
    public boolean getAdDebugFlag() {
        return testMode;
    }

    /**
     * Stores the caller's list by reference; shareable() returns that same list.
     */
    public void setShareableUsers(List<String> shareableUsers) {
        this.shareableUsers = shareableUsers;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public void setFlagEnabled(boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSecretToken(String secretToken) {
        this.secretToken = secretToken;
    }

    public void setLazyLoadValue(String lazyLoadValue) {
        this.lazyLoadValue = lazyLoadValue;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }
    // The Baidu app sid and the Kuaishou web key: ids the SDK parts read, empty unless the host sets them.
    private String storedTime;
    /**
     * Plain String fields with a getter and setter each. Both start null, and neither build nor
     * toBuilder touches them.
     */
    private String appWebKey;
    public String getStoredTime() {
        return storedTime;
    }
    public void setStoredTime(String storedTime) {
        this.storedTime = storedTime;
    }
    public String getAppWebKey() {
        return appWebKey;
    }
    public void setAppWebKey(String appWebKey) {
        this.appWebKey = appWebKey;
    }
    // SdkConfigManager's launch settings, as its builder calls pass them (see AdConfigBuilder)
    private boolean gdtIdSetting;
    private int bidEnabledSetting;
    private String placementsSetting;
    private String timeoutSetting;
    private String preloadEnabledSetting;
    private String appChannel;
    private Supplier<String> sdkVersionSetting;
    private String hostAllowedSetting;
    private int batchSizeSetting;
    private String mainTargetSetting;
    private String optionsSetting;
    private String prioritySetting;
    private Class<? extends Activity> lazyLoad;
    private boolean packageNameSetting;
    private boolean adUnitSetting;
    private Class<?> activityClassSetting;
    private boolean serviceTargetSetting;
    private int verboseSetting;
    private int pageTagSetting;
    private List<String> gatewaySetting;
    private RequestHandler retryCountSetting;
    private boolean imageUrlSetting;
    private String priorityLevelSetting;
    private String eventHandlerSetting;
    private LogConfigE[] tagsSetting;
    private String meteorAppId;

    // the host's login step, run with the content info before the config applies; none unless set
    private RequestHandler loginProvider;
    /**
     * Null until setLoginProvider runs. build and toBuilder do not touch it, so it must be set
     * again on each new instance.
     */
    public RequestHandler getLoginProvider() {
        return loginProvider;
    }
    public void setLoginProvider(RequestHandler loginProvider) {
        this.loginProvider = loginProvider;
    }
}
