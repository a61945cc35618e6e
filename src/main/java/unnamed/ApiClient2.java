/*
 * Sends JSON POST requests through one shared instance. Device parameters are built first, then
 * the caller's JSON fields are merged in. The merged object is wrapped and handed to
 * NetRequest.postCompressed, and the resulting OkHttp Call is returned to the caller.
 */
package unnamed;

import com.android.volley.RequestQueue;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient2 {
    private static final ApiClient2 INSTANCE = new ApiClient2();
    /**
     * Built once, when the class initializes, from the application context; postJson does not read
     * it.
     */
    public RequestQueue requestQueue = RequestQueueFactory.getContextQueue(AppHelper.getApplication());

    public static ApiClient2 getInstance() {
        return INSTANCE;
    }

    public Call postJson(String url, String jsonBody, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        JSONObject buildWrappedDeviceJson = DeviceParamsBuilder.buildWrappedDeviceJson(AppHelper.getApplication());
        // Copy the caller's fields over the device parameters; an unparsable body is ignored.
        try {
            JSONObject extraParams = new JSONObject(jsonBody);
            Iterator<String> keys = extraParams.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // A key present in both objects keeps the caller's value, because put replaces the
                // device value already stored under it.
                buildWrappedDeviceJson.put(next, extraParams.get(next));
            }
        } catch (Exception ignored) {
        }
        // The wrap flag is read from FeatureFlags on every call, so a change to it affects the
        // next request.
        return NetRequest.postCompressed(url, DeviceParamsBuilder.wrapJson(buildWrappedDeviceJson, FeatureFlags.isPushEnabled()), successListener, errorListener);
    }
}
