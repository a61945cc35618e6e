/*
 * Overrides getFunName and getHost from BaseHttpApi and sends two kinds of JSON request. Each post
 * method fills a JSONObject from its arguments, resolves its URL through the inherited getUrl,
 * builds a JsonRequest against the application from SdkCore with the caller's listeners, then
 * calls send(). Results reach the caller only through those listeners. A failure while building
 * the body is reported to the error listener as a VolleyError, and no request is sent.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends BaseHttpApi {
    public ApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long ts = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long ts = System.currentTimeMillis();
        // The host is whatever DeviceReport.getCarrierName returns at call time, not a fixed
        // value, so it is read again on every call.
        String result = DeviceReport.getCarrierName();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * userId and token go into one JSON body as two fields; the method returns nothing, so the
     * outcome is only seen through success or error.
     */
    public void postPair(String userId, String token, Listeners.SuccessListener<JSONObject> success, Listeners.ErrorListener error) {
        long ts = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkCore.getApp())
                .setUrl(url)
                .setParams(params)
                .setCallback(success)
                .setErrorListener(error)
                .setMaxRetries(1)
                .setRetryPolicy(new RetryPolicy(15000, 1, 1.0f))
                .build3();
            request.send();
        } catch (JSONException e) {
            // Wrapping the JSONException in a VolleyError sends it to the same listener that
            // receives network failures; with a null error listener the failure is dropped
            // silently.
            if (error != null) error.onError(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postPair, but the body carries only key as a single field.
     */
    public void postSingle(String key, Listeners.SuccessListener<JSONObject> success, Listeners.ErrorListener error) {
        long ts = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkCore.getApp())
                .setUrl(url)
                .setParams(params)
                .setCallback(success)
                .setErrorListener(error)
                .setMaxRetries(1)
                .setRetryPolicy(new RetryPolicy(15000, 1, 1.0f))
                .build3();
            request.send();
        } catch (JSONException e) {
            if (error != null) error.onError(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
