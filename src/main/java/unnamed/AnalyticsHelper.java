/*
 * Wraps the Sensors Analytics SDK. init starts it with a server URL chosen by the saved device id,
 * registers properties sent with each event, writes the user profile and tracks the install, in
 * that order. Every profile write passes through setProfile, which adds a
 * DateUtils2.formatNowShort() entry and then picks set-once or plain set. The other calls go
 * straight to the shared SDK instance and rely on init having run first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {
    /**
     * Tracks the event before building the extra JSON object, so a JSONException there, which is
     * ignored, cannot stop the event.
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        if (FeatureFlags.isPushEnabled()) {
            try {
                JSONObject event = new JSONObject();
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(event.toString());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Writes environment, SDK type, both channels and platform through the set-once path, then
     * version code and the reflective flag through the plain set path. Each block catches its own
     * JSONException, so the second still runs if the first fails.
     */
    public static void initUserProfile(Context context) {
        String currentChannel = ComponentManager.Companion.getInstance().getProvider().getCurrentChannel();
        String channel = ChannelUtils.getChannel(context);
        // TextUtils.isEmpty covers null and empty; either way both channel entries end up with the
        // ChannelUtils value.
        if (TextUtils.isEmpty(currentChannel)) {
            currentChannel = channel;
        }

        try {
            JSONObject onceProfile = new JSONObject();
            onceProfile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Keys.ENVIRONMENT);
            onceProfile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Keys.SDK_TYPE);
            onceProfile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            onceProfile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentChannel);
            onceProfile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Keys.PLATFORM);
            setProfile(onceProfile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(context, context.getPackageName()));
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectiveFlagChecker.isReflectiveFlagSet());
            setProfile(profile, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the set-once path, so a value already on the profile is kept.
     */
    public static void setProfileValue(String value) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            setProfile(profile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void enableWebViewTracking(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    /**
     * Adds an entry to the caller's object itself, then sends it. A null profile does nothing; a
     * JSONException is printed and nothing is sent.
     */
    public static void setProfile(JSONObject profile, boolean once) {
        if (profile != null) {
            try {
                profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatNowShort());
                if (once) {
                    SensorsDataAPI.sharedInstance().profileSetOnce(profile);
                } else {
                    SensorsDataAPI.sharedInstance().profileSet(profile);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * True only when Keys.ENVIRONMENT equals one of two decoded strings. The hash switch narrows
     * the candidates and equals confirms, since different strings can share a hash; anything else
     * leaves match at -1.
     */
    private static boolean isDebugChannel() {
        byte match = -1;
        switch (Keys.ENVIRONMENT.hashCode()) {
            case 1597327688:
                if (Keys.ENVIRONMENT.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    match = 0;
                }
                break;
            case 1597329609:
                if (Keys.ENVIRONMENT.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    match = 1;
                }
        }

        switch (match) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

    public static void trackAppInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    public static void init(Application application) {
        String savedId = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled());
        // The first decoded URL is used when the saved id differs from Keys.DEFAULT_ID, the second
        // when it matches.
        String serverUrl = !Keys.DEFAULT_ID.equals(savedId)
                ? StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )
                : StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        SAConfigOptions options = new SAConfigOptions(serverUrl);
        options.setAutoTrackEventType(3).enableLog(FeatureFlags.isPushEnabled());
        // Collection is disabled while getStoredFlagOff() returns false.
        if (!SettingsManager2.getInstance().getStoredFlagOff()) {
            options.disableDataCollect();
        }

        SensorsDataAPI.startWithConfigOptions(application, options);

        // Any exception while building super properties is ignored, so init still reaches the
        // profile and install calls.
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Keys.ENVIRONMENT);
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(application));
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(application, application.getPackageName()));
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Keys.PLATFORM);
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception e) {
        }

        // Runs after startWithConfigOptions, so these calls go to the instance configured above.
        initUserProfile(application);
        trackAppInstall();
    }

    public static void placeholder() {
    }

    /** The signed-in user: later events go under the user's id. */
    public static void login(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }

    /** The user signed out: events go under the anonymous id again. */
    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }
}
