/*
 * Sends reporting requests to a server through one shared instance, building each URL from the
 * carrier name, a fixed function name and a caller-supplied identity. submitEvent posts a small
 * JSON event through the request builder inherited from BaseHttpApi and only logs the outcome.
 * fetchJson sends an AdRequestTask and hands a nested object from the response to the caller's
 * callbacks. Both read configuration from SdkCore each time they are called, and the constructor
 * reads the application from SdkCore.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest3 extends BaseHttpApi {

    /**
     * Holds the shared instance: the JVM creates INSTANCE when this class is first initialized,
     * which is on the first getInstance call, and class initialization runs only once even across
     * threads.
     */
    public static class InstanceHolder {
        private static final ApiRequest3 INSTANCE = new ApiRequest3();

        private InstanceHolder() {
        }
        public static ApiRequest3 getInstance() {
            long startTime = System.currentTimeMillis();
            ApiRequest3 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * The context passed to BaseHttpApi is read from SdkCore when the instance is built, so for
     * the shared instance that happens on the first getInstance call.
     */
    public ApiRequest3() {
        super(SdkCore.getApp());
    }

    /**
     * Returns the same object as InstanceHolder.getInstance on every call.
     */
    public static ApiRequest3 getInstance() {
        long startTime = System.currentTimeMillis();
        ApiRequest3 instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String identity) {
        long startTime = System.currentTimeMillis();
        String url = DeviceReport.buildTimestampedId(DeviceReport.getCarrierName(), getFunName(), identity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Posts one event made of group, an optional label and value; nothing is returned, and the
     * result is only written to the debug log.
     */
    public void submitEvent(String group, String label, String value) {
        long startTime = System.currentTimeMillis();
        // When the host configuration disables reporting, no URL or JSON is built and no request
        // is sent.
        if (SdkCore.getHostConfig().isReportDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), group);
            // TextUtils.isEmpty is true for null as well as an empty string, so the label key is
            // left out of the JSON in both cases.
            if (!TextUtils.isEmpty(label)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            }
            // With org.json, putting a null value removes the key, so a null group or value leaves
            // that key absent instead of sending a JSON null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            // The request uses Volley's method code 1, which is POST. The success and fail
            // handlers only log, so the caller gets no signal either way.
            this.requestBuilder()
                    .url(url)
                    .json(jsonObject)
                    .success(response -> {
                        long callbackStart = System.currentTimeMillis();
                        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1715053719140L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .fail(error -> {
                        long callbackStart = System.currentTimeMillis();
                        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1715053719140L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .method(1)
                    .build()
                    .request();

        } catch (Exception e) {
            // Exceptions thrown while building the JSON or starting the request are printed and
            // not rethrown.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches JSON for this product and app key, then passes either the nested result object to
     * onSuccess or an error to onError; the outcome arrives only through these callbacks.
     */
    public void fetchJson(String subPath, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        long startTime = System.currentTimeMillis();
        // An app key that is null or empty is replaced by the device identity, so the identity
        // string carries one of the two.
        String appKey = TextUtils.isEmpty(SdkCore.getAppKey()) ? SdkCore.getDeviceIdentity() : SdkCore.getAppKey();
        // The identity is a fixed prefix, the product id, a fixed separator and the app key; a
        // non-empty subPath is appended after another fixed separator.
        String identity = StringDecoder.decode(new byte[]{}, new byte[]{})  + SdkCore.getHostConfig().getProductId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey;
        if (!TextUtils.isEmpty(subPath)) {
            identity += StringDecoder.decode(new byte[]{}, new byte[]{})+ subPath;
        }

        ((AdRequestTask) AdRequestTask.newBuilder(SdkCore.getApp())
                .setUrl(getUrl(identity))
                .setCallback(response -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        // The response text is parsed as a JSON object, and only the object under
                        // one fixed key is passed on; if that key is missing or holds something
                        // other than an object, onError gets a VolleyError instead.
                        JSONObject json = new JSONObject(response);
                        JSONObject result = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (result != null) {
                            onSuccess.onSuccess(result);
                        } else {
                            onError.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (JSONException e) {
                        // Response text that is not valid JSON also ends in onError with a
                        // VolleyError.
                        onError.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1715053719140L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    long callbackStart = System.currentTimeMillis();
                    // Errors reported by the task are forwarded to onError unchanged.
                    onError.onError(e);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1715053719140L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build3())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
