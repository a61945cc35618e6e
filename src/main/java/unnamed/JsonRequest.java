/*
 * Builds Volley requests that send a JSON body and unwrap a response envelope before the caller
 * sees it. JsonRequestBuilder collects params and url, and build2 turns them into a JsonRequest.
 * For each request, createRequest wraps the body and a per-request key into a JsonBodyRequest,
 * whose success and error lambdas lead back to deliverSuccess and deliverError. Volley calls
 * parseNetworkResponse to turn the response bytes into text, then deliverResponse hands that text
 * to parseResponse. parseResponse checks the envelope's code against expectedCode and either
 * forwards one field to the constructor's listener, which parses it into a JSONObject, or reports
 * a YGServerError or ParseError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request task whose result type is JSONObject and whose HTTP method is set to GET at
 * construction; the actual Volley request is made per call in createRequest.
 */
final public class JsonRequest extends JsonRequestTask<JsonRequest, JSONObject> {

    /**
     * Builder bound to a Context and RequestQueue; build2 is where its collected params and url
     * are checked before a JsonRequest is made.
     */
    public static class JsonRequestBuilder extends RequestTaskBuilder {

        public JsonRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Checks the builder state and constructs the request, throwing before construction when
         * no url has been set.
         */
        public JsonRequest build2() {
            long startTime = System.currentTimeMillis();
            // A missing params value is replaced with an empty JSONObject, so later code such as
            // the logging in deliverSuccess reads an object rather than null by default.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // The url is the one required field; a null url raises IllegalArgumentException here
            // instead of failing later inside Volley.
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715053719298L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            JsonRequest jsonRequest = new JsonRequest(this);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053719298L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonRequest;
        }

        /**
         * Overrides the base builder's build step by delegating to build2, so both entry points
         * apply the same params default and url check.
         */
        @Override
        public JsonRequestTask build3() {
            long startTime = System.currentTimeMillis();
            JsonRequest jsonRequest = build2();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053719298L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonRequest;
        }

    }

    /**
     * Runs when the response field has been parsed into a JSONObject; it logs the request state
     * and result when TimedLog is enabled, then passes the object to the success callback.
     */
    private void deliverSuccess(final String key, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (TimedLog.getEnabled()) {
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The callback field is read into a local once, so the null check and the call use the
        // same reference.
        Callbacks3.SuccessCallback<JSONObject> successCallback = callback;
        if (successCallback != null) {
            successCallback.onSuccess(response);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053719298L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The method is assigned after super(...), so GET is the value this instance holds when the
     * constructor returns.
     */
    public JsonRequest(RequestTaskBuilder<JsonRequest, JSONObject> requestTaskBuilder) {
        super(requestTaskBuilder);
        this.method = Request.Method.GET;
    }

    /**
     * Entry point for building a request; the builder is tied to the queue returned by
     * RequestQueues.getSmallQueue for this context.
     */
    public static RequestTaskBuilder<JsonRequest, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(context, RequestQueues.getSmallQueue(context));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053719298L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonRequestBuilder;
    }

    /**
     * Error counterpart of deliverSuccess; it logs the key and the error message when logging is
     * on, then forwards the VolleyError unchanged to errorListener if that is set.
     */
    private void deliverError(String str, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        if (TimedLog.getEnabled()) {
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Callbacks3.ErrorCallback callback = errorListener;
        if (callback != null) {
            callback.onError(volleyError);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053719298L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a fresh Volley request for one call, with jSONObject as the body and key captured by
     * both result lambdas so every log line for the call carries it.
     */
    @Override
    public Request<?> createRequest(final String key, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        // The lambdas route results through deliverSuccess and deliverError instead of straight to
        // the caller, so logging runs before the callback fields are read.
        Callbacks3.SuccessCallback<JSONObject> successCallback = (Callbacks3.SuccessCallback<JSONObject>) response -> deliverSuccess(key, response);
        Callbacks3.ErrorCallback errorCallback = volleyError -> deliverError(key, volleyError);
        // Arguments are matched to the JsonBodyRequest constructor by position, so key fills its
        // requestBody slot, which getHeaders sends as a header value, and shouldCache fills its
        // parseAsString slot.
        Request<String> jSONObjectBodyRequest = new JsonBodyRequest(maxRetries, url, jSONObject, key, shouldCache, successCallback, errorCallback, method);
        // A caller-supplied retryPolicy wins. Otherwise Volley's DefaultRetryPolicy(10000, 1,
        // 1.0f) gives a 10000 ms timeout and one retry with an unchanged 10000 ms timeout, so a
        // call can wait about 20 seconds before an error is delivered.
        if (retryPolicy != null){
            jSONObjectBodyRequest.setRetryPolicy(retryPolicy);
        }else{
            jSONObjectBodyRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (TimedLog.getEnabled()) {
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The log shows jsonArray when it is set and params otherwise; neither is the body,
            // which is the jSONObject argument.
            if (jsonArray != null) {
                TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            }
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053719298L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObjectBodyRequest;
    }

    /**
     * Volley request that sends a transformed JSON string, sets a header from requestBody, and
     * unwraps an envelope holding a code and a payload field.
     */
    public static class JsonBodyRequest extends com.android.volley.toolbox.JsonRequest<String> {

        /**
         * Default for expectedCode; the constructor replaces it with its expectCode argument.
         */
        public static final int SUCCESS_CODE = 0;

        /**
         * Envelope code that counts as success in parseResponse; any other code becomes a
         * YGServerError.
         */
        private int expectedCode = SUCCESS_CODE;
        /**
         * Text sent as a header value by getHeaders when it is non-empty, after the constructor
         * may have removed one key from it.
         */
        private String requestBody;
        /**
         * Chooses in parseNetworkResponse whether response text goes through Convert.li1llI1ll or
         * is used raw.
         */
        private boolean parseAsString;

        public JsonBodyRequest(int method, String url, JSONObject json, String requestBody, boolean parseAsString, Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback, int expectCode) {
            // The body handed to Volley is json.toString() passed through Convert.illIIl. The
            // listener receives the field chosen by parseResponse, not the raw response.
            super(method, url, Convert.illIIl(json.toString()), response -> {
                long startTime = System.currentTimeMillis();
                if (successCallback != null) {
                    try {
                        // The delivered field must itself be JSON object text. A plain value such
                        // as a bare number fails here and is sent to errorCallback as a
                        // VolleyError.
                        JSONObject jSONObject = new JSONObject(response);
                        successCallback.onSuccess(jSONObject);
                    } catch (JSONException e) {
                        errorCallback.onError(new VolleyError(e));
                    }
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715053719298L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorCallback);
            this.parseAsString = parseAsString;
            if (TimedLog.getEnabled()) {
                TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.illIIl(json.toString()));
            }
            this.expectedCode = expectCode;
            this.requestBody = requestBody;
            // When requestBody is JSON and has the named key, that key is removed and the object
            // re-serialized. Text that is not JSON makes the parse fail, so requestBody keeps the
            // value assigned just above.
            try {
                JSONObject o = new JSONObject(requestBody);
                if (o.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    o.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.requestBody = o.toString();
                }
            } catch (JSONException e) {

            }
        }

        /**
         * Unwraps the envelope and decides between success and error. It is reached through
         * deliverResponse, so its super.deliverResponse calls are what invoke the listener.
         */
        public void parseResponse(String response) {
            long startTime = System.currentTimeMillis();
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null response still counts as success and sends a fixed fallback string to the
            // listener.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                try {
                    JSONObject o = new JSONObject(response);
                    // optInt returns 0 when the code field is missing or not numeric, so such a
                    // response matches only when expectedCode is 0.
                    int errorCode = o.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (errorCode == expectedCode) {
                        String result = o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // An empty payload field is replaced with the fallback string instead of
                        // forwarding "".
                        if (result == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result) || "".equals(result)) {
                            super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            super.deliverResponse(result);
                        }
                    } else {
                        // On a code mismatch the server's message and code are wrapped in
                        // YGServerError and delivered through Volley's error path, which ends at
                        // errorCallback.
                        String errorMsg = o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        YGServerError ygServerError = new YGServerError();
                        ygServerError.setErrorCode(errorCode);
                        ygServerError.setMessage(errorMsg);
                        deliverError(ygServerError);
                    }
                } catch (Exception e) {
                    // Any failure while parsing the envelope, including non-JSON text, becomes a
                    // ParseError that keeps the original stack trace; the trace is printed only
                    // when logging is enabled.
                    if (TimedLog.getEnabled()) {
                        e.printStackTrace();
                    }
                    ParseError parseError = new ParseError(e);
                    parseError.setStackTrace(e.getStackTrace());
                    deliverError(parseError);
                }
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053719298L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Supplies the Content-Type for the body from a fixed decoded string instead of the
         * toolbox default.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053719298L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        /**
         * Turns raw bytes into the string later given to deliverResponse, with cache headers from
         * HttpHeaderParser.
         */
        @Override
        public Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                String parsed;
                // new String(byte[]) uses the platform default charset. With parseAsString, a null
                // result from Convert.li1llI1ll on non-empty data falls back to the raw text, so
                // content is kept. Empty data may still yield null, which parseResponse handles.
                if (parseAsString) {
                    parsed = Convert.li1llI1ll(new String(response.data));
                    if (response.data.length > 0 && parsed == null) {
                        parsed = new String(response.data);
                    }

                } else {

                    parsed = new String(response.data);
                }
                Response<String> success3 = Callbacks3.success(parsed, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715053719298L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return success3;
            } catch (Exception e) {
                // Exceptions during conversion are reported as a ParseError response instead of
                // being thrown out of Volley's parsing step.
                Response<String> error3 = Callbacks3.error(new ParseError(e));
                long cost2 = System.currentTimeMillis() - startTime;
                if (cost2 > 1715053719298L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error3;
            }
        }

        /**
         * A non-empty requestBody produces a map with that one header and skips super.getHeaders
         * entirely. Only an empty or null requestBody falls back to the inherited headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(requestBody)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715053719298L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }
            Map<String, String> headers = super.getHeaders();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053719298L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Diverts every successful delivery through parseResponse, which checks the envelope
         * before calling the inherited deliverResponse.
         */
        @Override
        public void deliverResponse(String response) {
            long startTime = System.currentTimeMillis();
            parseResponse((String) response);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053719298L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
