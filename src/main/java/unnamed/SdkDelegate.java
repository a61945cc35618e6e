/*
 * Answers the SdkConfig queries of the host library by forwarding each one to static accessors on
 * SdkCore, to the cached ad configuration from AdConfigCache, or to PrivacyPolicyManager, or by
 * returning fixed values. The class declares no fields of its own and caches nothing between
 * calls, so each result reflects what SdkCore and the cache hold at that moment. Every method
 * wraps its work in the same timing guard: it reads System.currentTimeMillis before and after, and
 * prints the elapsed milliseconds with a decoded suffix only when that duration exceeds a fixed
 * constant. The two config-driven answers, privacy grant and blocked packages, also write a debug
 * line through TimedLog describing what was found.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Application storage is inherited from ApplicationHolder, and setApplication passes straight
 * through to it; none of the SdkConfig answers below read that stored application.
 */
public class SdkDelegate extends ApplicationHolder implements SdkConfig {
    @Override
    public String getRegion() {
        // Start timestamp for the elapsed-time guard repeated in every method below; the guard
        // only prints and never alters the returned value.
        long st = System.currentTimeMillis();
        // Region comes straight from SdkCore with no null handling here, so whatever SdkCore
        // returns, null included, reaches the caller unchanged.
        String region = SdkCore.getRegion();
        long cost = System.currentTimeMillis() - st;
        // Prints only when elapsed milliseconds exceed this constant; for any shorter call nothing
        // is written and the method simply returns.
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    @Override
    public String getUserId() {
        long st = System.currentTimeMillis();
        String userId = SdkCore.getOptions().getUserId();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public String getAppName() {
        long st = System.currentTimeMillis();
        String appName = SdkCore.getAppInfo().getAppName();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getAppId() {
        long st = System.currentTimeMillis();
        // App id is read from SdkCore directly, not from the app-info object that supplies app
        // name, channel and country.
        String appId = SdkCore.getAppId();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    public String getSlotId() {
        long st = System.currentTimeMillis();
        // Slot id is a fixed empty string; SdkCore is not consulted, so callers always get "" and
        // never null.
        String slotId = "";
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    @Override
    public JSONObject getConfigJson() {
        long st = System.currentTimeMillis();
        JSONObject object = SdkCore.getConfigJson();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isSupported() {
        long st = System.currentTimeMillis();
        // Support is decided solely by SdkCore.isFeatureEnabled, with no local checks added.
        boolean rs = SdkCore.isFeatureEnabled();

        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    @Override
    public String getChannel() {
        long st = System.currentTimeMillis();
        String channel = SdkCore.getAppInfo().getChannel();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return channel;

    }

    @Override
    public String getDeviceId() {
        long st = System.currentTimeMillis();
        // The context handed to getDeviceId is the one SdkCore itself returns.
        String result = SdkCore.getDeviceId(SdkCore.getContext());
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getVersionName() {
        long st = System.currentTimeMillis();
        // Starts as null so that, when SdkCore has no options object, the method returns null
        // instead of dereferencing it.
        String version = null;
        if (SdkCore.getOptions() != null) {
            version = SdkCore.getOptions().getVersionName();
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    @Override
    public boolean isPrivacyGranted() {
        long st = System.currentTimeMillis();
        // The cached ad config is loaded on every call; a null result means no config is available
        // and leads to a false answer below.
        AdConfig8 config = AdConfigCache.loadConfigList();
        if (config == null) {
            TimedLog.debug(null, StringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            // Picks one of two decoded log phrases depending on whether uploadMarkStatus equals 1.
            String tips = config.uploadMarkStatus == 1 ? StringCodec.decode(new byte[]{}, new byte[]{}) : StringCodec.decode(new byte[]{}, new byte[]{});
            TimedLog.debug(null, StringCodec.decode(new byte[]{}, new byte[]{}) + tips);
        }
        // Granted only for a loaded config whose uploadMarkStatus is exactly 1; for example status
        // 1 gives true, while 0, 2 or a missing config all give false.
        boolean result = (config != null) && (config.uploadMarkStatus == 1);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAdEnabled() {
        long st = System.currentTimeMillis();

        // Ad enablement mirrors the user's agreement held by the PrivacyPolicyManager singleton
        // rather than any SdkCore flag.
        boolean agreed = PrivacyPolicyManager.getInstance().isAgreed();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return agreed;
    }

    @Override
    public int getSDKVersionCode() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the constant 30042 regardless of SdkCore state.
        return 30042;
    }

    @Override
    public int getRetryCount() {
        long st = System.currentTimeMillis();
        int retryCount = SdkCore.getRetryCount();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    @Override
    public String getUserAgent() {
        long st = System.currentTimeMillis();
        // Same null guard as getVersionName: with no options object the user agent is null.
        String userAgent = null;
        if (SdkCore.getOptions() != null) {
            userAgent = SdkCore.getOptions().getUserAgent();
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    @Override
    public boolean isNetworkAvailable() {
        long st = System.currentTimeMillis();
        boolean result = SdkCore.getOptions().isNetworkAvailable();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getAdTimeout() {
        long st = System.currentTimeMillis();
        int timeout = SdkCore.getOptions().getAdTimeout();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    @Override
    public String getToken() {
        long st = System.currentTimeMillis();
        String token = SdkCore.getOptions().getToken();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public boolean isPersonalized() {
        long st = System.currentTimeMillis();
        boolean personalized = SdkCore.isPersonalized();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return personalized;
    }

    @Override
    public boolean isDebug() {
        long st = System.currentTimeMillis();
        // getTimeoutMillis also calls this to decide whether the SdkBridge override applies.
        boolean debug = SdkCore.isDebug();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    @Override
    public boolean isLogEnabled() {
        long st = System.currentTimeMillis();
        // result is true when an options object exists, and the method returns its negation, so
        // logging reports enabled only while SdkCore.getOptions() is null.
        boolean result = SdkCore.getOptions() != null;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return !result;
    }

    @Override
    public boolean isTestMode() {
        long st = System.currentTimeMillis();
        boolean testMode = SdkCore.isTestMode();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }

    @Override
    public Class<? extends JsonResultListener> getActivityClass() {
        long st = System.currentTimeMillis();
        // Returns the class registered in the options, typed as a JsonResultListener subclass.
        Class<? extends JsonResultListener> clazz = SdkCore.getOptions().getActivityClass();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return clazz;
    }

    @Override
    public void initSdk(Context context, String appId) {
        long st = System.currentTimeMillis();
        // Initialization hands the context and app id to IntentJsonHelper.dispatchPayload; nothing
        // is stored on this object.
        IntentJsonHelper.dispatchPayload(context, appId);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPackageName() {
        long st = System.currentTimeMillis();
        String packageName = SdkCore.getPackageName();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    @Override
    public String getOaid() {
        long st = System.currentTimeMillis();
        // The OAID is a decoded constant string, not read from the device or from SdkCore.
        String oaid = StringCodec.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    @Override
    public int getTimeoutMillis() {
        long st = System.currentTimeMillis();
        // Context is fetched up front because the version-code fallback needs both it and its
        // package name.
        Context ctx = SdkCore.getContext();
        // In debug mode a value supplied by SdkBridge can override the result, but only when it
        // parses to a positive integer.
        if (isDebug()) {
            String timeout = SdkBridge.fetchString();
            // The string is parsed twice, once to test and once to return; for example "5000"
            // returns 5000, while "0" or "-3" fall through to the version code. A non-numeric
            // string makes Integer.parseInt throw NumberFormatException to the caller.
            if (timeout != null && Integer.parseInt(timeout) > 0) {
                int rs = Integer.parseInt(timeout);
                long cost = System.currentTimeMillis() - st;
                if (cost > 1715053719087L){
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                // This early return repeats the timing guard so the debug path is measured like
                // the normal one.
                return rs;
            }
        }
        // Otherwise the result is the version code AppUtils3 reports for the context's own
        // package.
        int rs = AppUtils3.getVersionCode(ctx, ctx.getPackageName());
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    @Override
    public List<String> getBlockedPackages() {
        long st = System.currentTimeMillis();
        List<String> list = null;
        // Same cached config source as isPrivacyGranted; without it the method logs and returns
        // null rather than an empty list.
        AdConfig8 config = AdConfigCache.loadConfigList();
        if (config == null) {
            TimedLog.debug(null, StringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            // Hands back the config's filterEvents field itself, so the caller receives that list
            // reference, which may be null.
            list = config.filterEvents;
            // joinListToString only builds the debug text; the returned list is left as it is.
            TimedLog.debug(null, StringCodec.decode(new byte[]{}, new byte[]{}) + joinListToString(list));
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Renders a list for logging as a decoded opening marker, then every element's string form
     * followed by a decoded separator, then a decoded closing marker. Null and empty lists yield
     * just the two markers. For [a, b] the output is open + a + sep + b + sep + close, so the
     * separator also trails the last element, and a null element appears as the text "null".
     */
    private String joinListToString(List<?> list) {
        long st = System.currentTimeMillis();
        StringBuilder text = new StringBuilder();
        text.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object fil : list) {
                text.append(fil).append(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        text.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        String result = text.toString();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void updateConfig(JSONObject config) {
        long st = System.currentTimeMillis();
        // A fresh ErrorInfo is built per call; errorType is a fixed decoded label while the other
        // two fields come from the incoming JSON.
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.errorType = StringCodec.decode(new byte[]{}, new byte[]{});
        // optString yields an empty string instead of throwing when a key is absent, so missing
        // fields are reported as empty.
        String resultInfo = config.optString(StringCodec.decode(new byte[]{}, new byte[]{}));
        String errorSrc = config.optString(StringCodec.decode(new byte[]{}, new byte[]{}));
        errorInfo.resultInfo = resultInfo;
        errorInfo.erroSrc = errorSrc;
        // The populated record goes to ErrorReporter.reportObject; nothing from the JSON is kept
        // on this object.
        ErrorReporter.reportObject(errorInfo);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long st = System.currentTimeMillis();
        // Storage is delegated to ApplicationHolder; the override only adds the timing guard.
        super.setApplication(application);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCountry() {
        long st = System.currentTimeMillis();
        // Country comes from the same SdkCore app-info object as app name and channel.
        String country = SdkCore.getAppInfo().getCountry();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }

    @Override
    public void reportEvent(String eventName, JSONObject eventParams) {
        long st = System.currentTimeMillis();
        // Event name and parameters pass unchanged to ErrorReporter.sendObject.
        ErrorReporter.sendObject(eventName, eventParams);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCarrier() {
        long st = System.currentTimeMillis();
        // Carrier is taken directly from SdkCore, with no null handling here.
        String carrier = SdkCore.getCarrier();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715053719087L){
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return carrier;
    }

}
