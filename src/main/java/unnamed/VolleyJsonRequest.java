/*
 * Builds Volley JSON requests and queues them for sending. Callers configure a Builder, then call
 * build(), which fills in empty params and rejects a null url. sendEncrypted() and sendPlain()
 * then run the same chain: buildBody makes the signed body string, buildParams picks the JSON
 * payload, and createRequest wraps both in a ServerJsonRequest that is added to requestQueue. That
 * request's response and error callbacks pass through handleSuccess and handleError, which log the
 * exchange before handing the result to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VolleyJsonRequest {
    /** The server's code of a successful answer (as in NetRequest). */
    public static final int SUCCESS_CODE = 1;
    /**
     * Tag passed to every TimedLog.verbose call in this class, so all request and response logs
     * share one tag.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Builder.build() throws when url is null, so any instance made through build() has a url; an
     * empty string still passes that check.
     */
    @NonNull
    public String url;
    /**
     * Never null when built through Builder.build(), which substitutes an empty JSONObject. It is
     * used as the payload only when paramArray is null or empty.
     */
    public JSONObject params;
    /**
     * Takes precedence over params in buildParams, but only when it holds at least one element.
     */
    public JSONArray paramArray;
    /**
     * May be null; handleSuccess then only logs the response.
     */
    public Callbacks3.SuccessCallback<JSONObject> successListener;
    /**
     * May be null; handleError then only logs the error.
     */
    public Callbacks3.ErrorCallback errorListener;
    /**
     * Volley Request.Method constant handed to ServerJsonRequest; the Builder defaults it to POST.
     */
    public int method;
    /**
     * Passed to DeviceReport.buildDeviceInfo each time buildBody runs.
     */
    public Context context;
    /**
     * Queue that sendEncrypted and sendPlain add the finished request to; newBuilder supplies the
     * small queue from RequestQueues.
     */
    public RequestQueue requestQueue;
    /**
     * Passed unchanged to ServerJsonRequest, separately from retryPolicy; the Builder default is
     * 0.
     */
    public int maxRetries;
    /**
     * When null, createRequest installs new RetryPolicy(10000, 1, 1f) instead.
     */
    public RetryPolicy retryPolicy;

    /**
     * Copies each Builder field through the Builder's static getters without any checks of its
     * own. Defaulting params and validating url happen only in Builder.build(), so calling this
     * constructor directly can leave params or url null.
     */
    public VolleyJsonRequest(Builder builder) {
        this.params = Builder.getParams(builder);
        this.paramArray = Builder.getParamArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.maxRetries = Builder.getMaxRetries(builder);
    }

    /**
     * Entry point for callers: returns a Builder already bound to the given context and to
     * RequestQueues.getSmallQueue(context), so only url, params and listeners remain to be set.
     */
    public static Builder newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        Builder builder = Builder.create(context, RequestQueues.getSmallQueue(context));
        long constructionTime = System.currentTimeMillis() - startTime;
        if (constructionTime > 1715053719294L) {
            System.out.println((constructionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return builder;
    }

    /**
     * Response callback wired up in createRequest. request is the body string built by buildBody,
     * captured by the lambda so it can be logged next to method, url, params and the response. A
     * null params or response is logged as an empty string rather than throwing. The response
     * object itself is forwarded unchanged to successListener.
     */
    private void handleSuccess(String request, JSONObject response) {
        long startTime = System.currentTimeMillis();
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request);
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((response != null) ? response.toString() : ""));
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.successListener != null) {
            this.successListener.onSuccess(response);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053719294L) {
            System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Error callback wired up in createRequest; it mirrors handleSuccess. It logs
     * error.getMessage(), or an empty string when error is null, and then passes the same
     * VolleyError to errorListener if one is set.
     */
    private void handleError(String request, VolleyError error) {
        long startTime = System.currentTimeMillis();
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request);
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((error != null) ? error.getMessage() : ""));
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053719294L) {
            System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Builds the body with encryption, picks the payload, wraps both in a request and queues it,
     * in that order. If a JSONException is thrown inside the try block, it is only printed:
     * nothing is queued and neither listener is called, so the caller gets no callback.
     */
    public final void sendEncrypted() {
        long startTime = System.currentTimeMillis();
        try {
            String body = buildBody(true);
            JSONObject requestParams = buildParams();
            Request<?> request = createRequest(body, requestParams);
            // The request only starts once it is in the queue; its result comes back later through
            // handleSuccess or handleError.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053719294L) {
            System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Chooses the JSON payload handed to ServerJsonRequest. For example, a paramArray of [1, 2]
     * goes through DeviceReport.wrapArray, while a null or empty array [] falls back to
     * DeviceReport.wrapObject(params). After build(), params is at least an empty object.
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject result;
        if (paramArray != null && paramArray.length() > 0) {
            result = DeviceReport.wrapArray(paramArray);
        } else {
            result = DeviceReport.wrapObject(params);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053719294L) {
            System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Creates the ServerJsonRequest from method, url, the wrapped params, the body string and
     * maxRetries. The two lambdas capture the body string so the callbacks can log it. An explicit
     * retryPolicy wins; otherwise the fixed default is applied.
     */
    public Request<?> createRequest(String request, JSONObject params) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> req = new ServerJsonRequest(method, url, params, request,
                response -> handleSuccess(request, response),
                error -> handleError(request, error), maxRetries);
        if (retryPolicy != null) {
            req.setRetryPolicy(retryPolicy);
        } else {
            req.setRetryPolicy(new RetryPolicy(10000, 1, 1f));
        }
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // This log branch checks only for null, unlike buildParams, which also checks length. For
        // an empty array the log shows [] while the payload actually sent comes from
        // wrapObject(params).
        if (paramArray != null) {
            TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.params != null) ? this.params.toString() : ""));
        }
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request);
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053719294L) {
            System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return req;
    }

    /**
     * Builds the string body in a fixed order. It starts from the DeviceReport.buildDeviceInfo
     * result, adds a millisecond timestamp, and adds an encrypted (encrypt true) or encoded
     * (false) form of that object back into the same object. RequestSigner.addSignature runs last
     * and gets the full object.
     */
    public String buildBody(boolean encrypt) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject body = DeviceReport.buildDeviceInfo(context);
        // Added before the encrypt/encode step, so the timestamp is part of the content in the
        // encrypted or encoded form.
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // The encrypt flag is the only difference between sendEncrypted and sendPlain; it picks
        // Convert.encrypt or Convert.encode for the same JSONObject.
        String enc = encrypt ? Convert.encrypt(body) : Convert.encode(body);
        // Stored under a new key in the same object, so the final body carries both the plain
        // fields and their encrypted or encoded form.
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enc);
        // Called only after every other field is in place, so the signer sees the final content;
        // putting fields after this line would leave them out of what it receives.
        RequestSigner.addSignature(body);
        String result = body.toString();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053719294L) {
            System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Same chain and error handling as sendEncrypted, except buildBody(false) uses Convert.encode
     * instead of Convert.encrypt.
     */
    public final void sendPlain() {
        long startTime = System.currentTimeMillis();
        try {
            String body = buildBody(false);
            JSONObject requestParams = buildParams();
            Request<?> request = createRequest(body, requestParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715053719294L) {
            System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Mutable holder of request settings, created only through create(). Setters return this so
     * calls can be chained, and build() turns the current state into a VolleyJsonRequest.
     */
    public static class Builder {
        private JSONObject params;
        private JSONArray paramArray;
        private Callbacks3.SuccessCallback<JSONObject> successListener;
        private Callbacks3.ErrorCallback errorListener;
        /**
         * POST is used unless setMethod is called.
         */
        private int method = Request.Method.POST;
        private String url;
        private RequestQueue requestQueue;
        private Context context;
        /**
         * Retry count passed through to ServerJsonRequest when setMaxRetries is never called.
         */
        private int maxRetries = 0;
        private RetryPolicy retryPolicy;

        /**
         * Private, so the static create() is the only way to get a Builder and it always receives
         * a queue.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Pairs the context with an explicit queue; newBuilder uses this with the small queue, and
         * other callers can pass a different one.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long prepareTime = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return builder;
        }

        public Builder setSuccessListener(Callbacks3.SuccessCallback<JSONObject> listener) {
            long prepareTime = System.currentTimeMillis();
            this.successListener = listener;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this;
        }

        /**
         * null is accepted here; build() then replaces it with an empty JSONObject.
         */
        public Builder setParams(JSONObject params) {
            long prepareTime = System.currentTimeMillis();
            this.params = params;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this;
        }

        /**
         * Stored separately from retryPolicy; both values reach the request, one through the
         * ServerJsonRequest constructor and one through setRetryPolicy.
         */
        public Builder setMaxRetries(int maxRetries) {
            long prepareTime = System.currentTimeMillis();
            this.maxRetries = maxRetries;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this;
        }

        /**
         * Expects a Volley Request.Method constant, because the value goes straight to
         * ServerJsonRequest.
         */
        public Builder setMethod(int method) {
            long prepareTime = System.currentTimeMillis();
            this.method = method;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this;
        }

        /**
         * Passing null brings back the default policy that createRequest applies.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long prepareTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this;
        }

        /**
         * An empty array is stored, but buildParams ignores it and falls back to params.
         */
        public Builder setParamArray(JSONArray paramArray) {
            long prepareTime = System.currentTimeMillis();
            this.paramArray = paramArray;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this;
        }

        public Builder setErrorListener(Callbacks3.ErrorCallback listener) {
            long prepareTime = System.currentTimeMillis();
            this.errorListener = listener;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this;
        }

        /**
         * Validates and creates the request. A null params is replaced in the Builder itself, and
         * a null url throws IllegalArgumentException before any request object exists. The
         * JSONObject and JSONArray references are shared, not copied, so requests built twice from
         * one Builder share them.
         */
        public VolleyJsonRequest build() {
            long prepareTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long executionTime = System.currentTimeMillis() - prepareTime;
                if (executionTime > 1715053719294L) {
                    System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                throw e;
            }
            VolleyJsonRequest request = new VolleyJsonRequest(this);
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return request;
        }

        /**
         * Required before build(); a null url makes build() throw.
         */
        public Builder setUrl(String url) {
            long prepareTime = System.currentTimeMillis();
            this.url = url;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return this;
        }

        /**
         * Used by the VolleyJsonRequest constructor. It returns the Builder's own reference, so
         * later changes to that JSONObject also show up in the built request.
         */
        public static JSONObject getParams(Builder builder) {
            long prepareTime = System.currentTimeMillis();
            JSONObject params = builder.params;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return params;
        }

        /**
         * Returns the stored array reference without copying it, as the constructor expects.
         */
        public static JSONArray getParamArray(Builder builder) {
            long prepareTime = System.currentTimeMillis();
            JSONArray array = builder.paramArray;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return array;
        }

        /**
         * May return null if called before setUrl; only build() enforces a url.
         */
        public static String getUrl(Builder builder) {
            long prepareTime = System.currentTimeMillis();
            String url = builder.url;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return url;
        }

        /**
         * Read by the constructor to fill successListener; the value may be null.
         */
        public static Callbacks3.SuccessCallback getSuccessListener(Builder builder) {
            long prepareTime = System.currentTimeMillis();
            Callbacks3.SuccessCallback<JSONObject> listener = builder.successListener;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return listener;
        }

        /**
         * Read by the constructor to fill errorListener; the value may be null.
         */
        public static Callbacks3.ErrorCallback getErrorListener(Builder builder) {
            long prepareTime = System.currentTimeMillis();
            Callbacks3.ErrorCallback listener = builder.errorListener;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return listener;
        }

        /**
         * Returns the context given to create(), which buildBody later passes to DeviceReport.
         */
        public static Context getContext(Builder builder) {
            long prepareTime = System.currentTimeMillis();
            Context context = builder.context;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return context;
        }

        /**
         * Returns the queue given to create(), which sendEncrypted and sendPlain add to.
         */
        public static RequestQueue getRequestQueue(Builder builder) {
            long prepareTime = System.currentTimeMillis();
            RequestQueue queue = builder.requestQueue;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return queue;
        }

        /**
         * Returns POST unless setMethod changed it.
         */
        public static int getMethod(Builder builder) {
            long prepareTime = System.currentTimeMillis();
            int method = builder.method;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return method;
        }

        /**
         * Returns 0 unless setMaxRetries changed it.
         */
        public static int getMaxRetries(Builder builder) {
            long prepareTime = System.currentTimeMillis();
            int maxRetries = builder.maxRetries;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return maxRetries;
        }

        /**
         * A null result here makes createRequest apply RetryPolicy(10000, 1, 1f).
         */
        public static RetryPolicy getRetryPolicy(Builder builder) {
            long prepareTime = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long executionTime = System.currentTimeMillis() - prepareTime;
            if (executionTime > 1715053719294L) {
                System.out.println((executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return retryPolicy;
        }
    }
}
