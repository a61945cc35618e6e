package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** ReportManager's requester: posts a JSON body, wrapped the app's way, to a function of the app's API. */
public class JsonRequester extends BaseVolleyClient {

    public JsonRequester(Context context) {
        super(context);
    }

    /** The report function's path (hidden in the app: empty). */
    @Override
    public String buildRequestPath() {
        return "";
    }

    /**
     * request and post behave the same: both send to this requester's own path.
     */
    public void request(JSONObject body, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        send(getRequestPath(), body, onSuccess, onError);
    }

    public void post(JSONObject body, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        send(getRequestPath(), body, onSuccess, onError);
    }

    public void send(String path, JSONObject body, Callbacks3.SuccessCallback onSuccess, Callbacks3.ErrorCallback onError) {
        String url = DeviceReport.buildTimestampedId(ApiHosts.getApiHost(), getRequestPath(), path);
        // A null body is wrapped as an empty object.
        JSONObject wrapped = DeviceParamsBuilder.wrapJson(body == null ? new JSONObject() : body, FeatureFlags.isPushEnabled());
        HttpRequest request = new HttpRequest(url, wrapped, onSuccess, onError);
        // Without a request queue the request is dropped and neither callback runs.
        if (requestQueue != null) {
            requestQueue.add(request);
        }
    }
}
