package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Sends the app config's status reports and its config request. */
public class ReportClient extends BaseVolleyClient {

    public ReportClient(Context context) {
        super(context);
    }

    @Override
    public String buildRequestPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Caller fields are copied over the device JSON, so a field with the same key as a device
     * field replaces it. Any exception is only logged, and then neither callback is called.
     */
    private void post(JSONObject fields, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        try {
            String url = DeviceParamsBuilder.buildRawSignatureWithSavedId(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    getRequestPath(), FeatureFlags.isPushEnabled());
            JSONObject body = DeviceParamsBuilder.buildWrappedDeviceJson(context);
            java.util.Iterator<String> keys = fields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                body.put(key, fields.get(key));
            }
            HttpRequest request = new HttpRequest(url, DeviceParamsBuilder.wrapJson(body, FeatureFlags.isPushEnabled()), onSuccess, onError);
            AppFlags.enqueue(request);
        } catch (Exception e) {
            TimedLog.error(null, String.valueOf(e));
        }
    }

    /**
     * A field that fails to be put is dropped, and the report is still sent.
     */
    public void reportCode(int code) {
        JSONObject fields = new JSONObject();
        try {
            fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (Exception ignored) {
        }
        post(fields, null, null);
    }

    public void reportResult(int code, String message) {
        JSONObject fields = new JSONObject();
        try {
            fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (Exception ignored) {
        }
        post(fields, null, null);
    }

    public void requestConfig(Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        // An empty field set sends only the device body.
        post(new JSONObject(), onSuccess, onError);
    }
}
