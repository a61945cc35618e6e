/*
 * Passes a package name and campaign id through intent extras, wraps an HTTP result in a JSON
 * payload, and dispatches such payloads. Dispatch first applies fields from a nested object: a
 * user tag, a text report, and an optional host activity launch. It then offers the whole string
 * to up to two handler methods found by reflection at class load. When neither returns true, the
 * string goes to AdFilterManager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentJsonHelper {

    // Optional handlers looked up by reflection; they stay null when absent
    private static Method primaryHandler;
    private static Method fallbackHandler;

    static {
        // Each lookup has its own try, so a missing class or method leaves only that handler null;
        // both are invoked with a null target, so they must be static and take a Context and a
        // String.
        try {
            primaryHandler = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignored) {
        }
        try {
            fallbackHandler = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignored) {
        }
    }

    public static void putIntentExtras(android.content.Intent intent, String pkg, String campId) {
        // Nothing is added without an intent and a package; the campaign id is optional and
        // skipped when empty.
        if (intent == null || TextUtils.isEmpty(pkg)) return;
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pkg);
        if (!TextUtils.isEmpty(campId)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), campId);
        }
    }

    public static String buildJsonPayload(String pkg, String httpResult) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pkg);
            // If httpResult is not a JSON object string, the exception is printed and the payload
            // holds only the package entry.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(httpResult));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public static void dispatchPayload(Context ctx, String jsonStr) {
        boolean found = false;
        // Any parse or launch failure here is swallowed, so the handler chain below still runs.
        try {
            JSONObject obj = new JSONObject(jsonStr);
            JSONObject extra = obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extra != null) {
                String tag = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(tag)) {
                    SdkCore.setUserTag(tag);
                }
                String pending = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter.reportText(pending);
                boolean flag = extra.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (flag) {
                    if (SdkCore.getHostConfig() != null) {
                        if (SdkCore.getHostConfig().getActivityClass() != null) {
                            android.content.Intent intent = new android.content.Intent(ctx, SdkCore.getHostConfig().getActivityClass());
                            intent.addFlags(268435456);
                            ctx.startActivity(intent);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            if (primaryHandler != null) {
                // A handler consumes the payload only by returning Boolean true; null, false or an
                // exception leave found false.
                Boolean result = (Boolean) primaryHandler.invoke(null, ctx, jsonStr);
                found = result != null && result;
            }
        } catch (Exception e) {
        }

        try {
            // The fallback is tried only when the primary handler did not consume the payload.
            if (!found && fallbackHandler != null) {
                Boolean result2 = (Boolean) fallbackHandler.invoke(null, ctx, jsonStr);
                found = result2 != null && result2;
            }
        } catch (Exception e) {
        }

        if (!found) {
            AdFilterManager.isFiltered(ctx, jsonStr);
        }
    }

    public static void putOptExtra(Intent intent, JSONObject extras) {
        // optString yields an empty string for a missing key, so the extra is set even then.
        if (intent == null || extras == null) return;
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
