/*
 * Volley JSON request that reads the body as gzip text, then checks a nested result object's codes
 * and delivers either success or a CommonServerError. Both constructors store the URL and body
 * text for logging and install a fixed retry policy. FileLogger2 records server errors and
 * responses. When FeatureFlags.isPushEnabled() is true, transport errors are also recorded and
 * messages go to the Android log.
 */
package unnamed;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggingJsonRequest extends JsonObjectRequest {
    public static final int SUCCESS_CODE = 1;
    private boolean logEnabled = false;
    private String url;
    private String requestBody;

    public LoggingJsonRequest(String url, JSONObject jsonRequest, Callbacks3.SuccessCallback<JSONObject> listener, Callbacks3.ErrorCallback errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.url = url;
        // Only this constructor substitutes an empty object for a null body before storing
        // requestBody.
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        requestBody = jsonRequest.toString();
        DebugLog.warn(jsonRequest.toString());
        applyRetryPolicy();
    }

    public LoggingJsonRequest(int method, String url, JSONObject jsonRequest, Callbacks3.SuccessCallback<JSONObject> listener, Callbacks3.ErrorCallback errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url = url;
        requestBody = jsonRequest.toString();
        applyRetryPolicy();
    }

    public static LoggingJsonRequest createLoggingRequest(String url, JSONObject jsonRequest, Callbacks3.SuccessCallback<JSONObject> listener, Callbacks3.ErrorCallback errorListener) {
        LoggingJsonRequest req = new LoggingJsonRequest(url, jsonRequest, listener, errorListener);
        req.setLogEnabled(true);
        return req;
    }

    private void applyRetryPolicy() {
        setRetryPolicy(new RetryPolicy(10000, 0, 0.0F));
    }

    /**
     * deliverResponse passes the error code itself as rcode, so status and errorCode match there.
     * Code 4 also shows the message as a toast.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject respJson, JSONObject resultJson, int rcode) {
        int errorCode = resultJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMsg = resultJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorCode == 4) {
            ToastHelper.show(AppHelper.getApplication(), errorMsg);
        }
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultJson.toString());
        error.setStatus(rcode);
        error.setErrorCode(errorCode);
        error.setMessage(errorMsg);
        if (FeatureFlags.isPushEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMsg + "   " + url);
        }

        FileLogger2.getInstance().logJsonDebug(url, requestBody, respJson);
        return error;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    @Override
    public void deliverResponse(JSONObject body) {
        try {
            DebugLog.warn(body.toString());
            if (FeatureFlags.isPushEnabled()) {
                String logMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, body.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String taggedMessage = "\n" + logMessage;
            }


            // A missing nested object throws JSONException, which the catch turns into a
            // ParseError.
            JSONObject resultJson = body.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorCode = resultJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorSubCode = resultJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // optInt gives 0 for a missing code, so such a result fails. For example, code 1 with
            // sub-code 0 succeeds, while code 1 with sub-code 2, or code 4, goes to
            // buildServerError.
            if (errorCode == SUCCESS_CODE && errorSubCode == 0) {
                super.deliverResponse(body);
            } else {
                // This calls the superclass deliverError directly, so this class's override and
                // its logging do not run for server errors.
                super.deliverError(LoggingJsonRequest.buildServerError(url, requestBody, body, resultJson, errorCode));
            }
            if (FeatureFlags.isPushEnabled()) {
                int delay = body.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (delay > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + "   " + toString());

                }
            }
            FileLogger2.getInstance().logIfLarge(url, requestBody, body);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // Both branches prepend a decoded prefix to the superclass URL, and logEnabled selects
        // which one.
        if (logEnabled) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener is notified first; logging follows only when the flag is on.
        super.deliverError(error);
        if (FeatureFlags.isPushEnabled()) {
            String logMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String taggedMessage = "\n" + logMessage;
            FileLogger2.getInstance().logDebug(url, logMessage);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure, whether in gzip reading or in JSON parsing, becomes a ParseError
            // response rather than a thrown exception.
            String gzipString = FileUtils5.readGzipText(response.data);
            return Callbacks3.success(new JSONObject(gzipString), CacheHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Callbacks3.error(new ParseError(e));
        }
    }
}
