/*
 * Sends single-property user-profile updates through AnalyticsHelper.setProfile with false as the
 * second argument. Each method builds a one-entry JSONObject under a decoded key. Most methods
 * swallow any Exception, but reportError and reportFlag catch only JSONException, so a failure
 * inside setProfile reaches their callers.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    public static void reportNetworkState() {
        try {
            String state;
            Application app = AppHelper.getApplication();
            // The risk check takes precedence; the SettingsManager2 feature flag is consulted only
            // when the environment check passes, choosing between two other states.
            if (DeviceRiskChecker.isEnvironmentUnsafe(app)) {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                boolean vpn = SettingsManager2.getInstance().isFeatureActive();
                state = vpn ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            AnalyticsHelper.setProfile(properties, false);
        } catch (Exception ignored) {
        }
    }

    public static void reportValue(String str) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            AnalyticsHelper.setProfile(properties, false);
        } catch (Exception ignored) {
        }
    }

    public static void reportError(String errorMsg) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            AnalyticsHelper.setProfile(properties, false);
        } catch (JSONException ignored) {
        }
    }

    public static void reportFlag(boolean flag) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            AnalyticsHelper.setProfile(properties, false);
        } catch (JSONException ignored) {
        }
    }

    public static void reportText(String text) {
        // Null or empty text sends nothing, whereas reportValue and reportError send whatever they
        // are given.
        if (TextUtils.isEmpty(text)) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
            AnalyticsHelper.setProfile(properties, false);
        } catch (Exception ignored) {
        }
    }
}
