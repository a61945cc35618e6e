/*
 * Base for a JSON request sent through a Volley RequestQueue and configured by a self-typed
 * builder. A subclass builder's build3 returns the concrete task, whose constructor copies the
 * builder's settings. send() then builds a signed body from device information plus a timestamp
 * and a converted form. It builds the params object from either the JSON array or the params
 * object, passes both to the subclass's createRequest, and queues the result. The callbacks, retry
 * policy, retry count, method and cache flag are stored but never read by this class; they stay
 * public for subclasses.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete task type and U is the success payload type; the recursive bound lets build
 * return the subclass's own task type.
 */
public abstract class JsonRequestTask<T extends JsonRequestTask<T, U>, U> {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @NonNull
    public String url;

    public Context mContext;

    public RetryPolicy retryPolicy;
    public JSONObject params;

    public RequestQueue requestQueue;

    public int maxRetries;
    public int method;
    public JSONArray jsonArray;

    public boolean shouldCache;

    public Callbacks3.SuccessCallback<U> callback;

    public Callbacks3.ErrorCallback errorListener;

    /**
     * Each field is assigned by reference, so later changes to the builder's JSONObject or
     * JSONArray are visible to the task.
     */
    public JsonRequestTask(RequestTaskBuilder<T, U> builder) {
        this.params = builder.params;
        this.jsonArray = builder.jsonArray;
        this.url = builder.url;
        this.callback = builder.callback;
        this.errorListener = builder.errorListener;
        this.mContext = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.requestQueue = builder.requestQueue;
        this.maxRetries = builder.maxRetries;
        this.method = builder.method;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Fluent builder: each setter stores one field and returns this so calls chain, and build
     * delegates to the subclass's build3.
     */
    public static abstract class RequestTaskBuilder<T extends JsonRequestTask<T, U>, U> {
        public JSONObject params;

        public Callbacks3.SuccessCallback<U> callback;

        public Callbacks3.ErrorCallback errorListener;

        public Context context;
        public RequestQueue requestQueue;
        public RetryPolicy retryPolicy;

        public String url;

        /**
         * Defaults to 1 unless setMaxRetries changes it; no range check is made, so zero or
         * negative values pass through unchanged.
         */
        public int maxRetries = 1;

        public boolean shouldCache;
        public int method;
        public JSONArray jsonArray;

        public RequestTaskBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;

            // Caching starts enabled; only setShouldCache(false) turns it off.
            this.shouldCache = true;
        }

        /**
         * Subclass hook that returns the concrete task; build is its only caller here.
         */
        public abstract T build3();

        public RequestTaskBuilder<T, U> setRetryPolicy(RetryPolicy policy) {
            long time = System.currentTimeMillis();
            this.retryPolicy = policy;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053719291L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestTaskBuilder<T, U> setShouldCache(boolean shouldCache) {
            long time = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053719291L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestTaskBuilder<T, U> setParams(JSONObject params) {
            long time = System.currentTimeMillis();
            this.params = params;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053719291L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestTaskBuilder<T, U> setCallback(Callbacks3.SuccessCallback<U> callback) {
            long time = System.currentTimeMillis();
            this.callback = callback;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053719291L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Alias of setParams: body and params are the same field.
         */
        public RequestTaskBuilder<T, U> setBody(JSONObject body) {
            return setParams(body);
        }

        /**
         * Alias of setCallback.
         */
        public RequestTaskBuilder<T, U> setSuccessListener(Callbacks3.SuccessCallback<U> listener) {
            return setCallback(listener);
        }

        public T build() {
            return build3();
        }

        public RequestTaskBuilder<T, U> setMaxRetries(int maxRetries) {
            long time = System.currentTimeMillis();
            this.maxRetries = maxRetries;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053719291L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestTaskBuilder<T, U> setJsonArray(JSONArray jsonArray) {
            long time = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053719291L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestTaskBuilder<T, U> setUrl(String url) {
            long time = System.currentTimeMillis();
            this.url = url;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053719291L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestTaskBuilder<T, U> setErrorListener(Callbacks3.ErrorCallback errorListener) {
            long time = System.currentTimeMillis();
            this.errorListener = errorListener;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053719291L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestTaskBuilder<T, U> setMethod(int method) {
            long time = System.currentTimeMillis();
            this.method = method;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053719291L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Receives the signed body string and the wrapped params from send, and must return a request
     * ready to be queued.
     */
    public abstract Request<?> createRequest(String body, JSONObject requestParams);

    public JSONObject buildParams() {
        long time = System.currentTimeMillis();
        // A non-empty jsonArray takes priority: an array of length 2 goes through wrapArray and
        // params is ignored. A null or empty array falls back to wrapObject on params, which may
        // itself be null.
        JSONObject result = (this.jsonArray == null || this.jsonArray.length() <= 0) ? DeviceReport.wrapObject(this.params) : DeviceReport.wrapArray(this.jsonArray);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719292L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds device info and adds a timestamp. It then stores a converted form of that object
     * under a second key and signs last, so the signer sees both added fields. alternate chooses
     * the conversion; send always passes false.
     */
    public String buildRequestBody(boolean alternate) throws JSONException {
        long time = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceReport.buildDeviceInfo(this.mContext);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Clock.getCurrentTime());
        // Conversion runs after the timestamp is added, so the converted form includes it.
        String converted = alternate ? Convert.convertAlternate(deviceInfo) : Convert.convertDefault(deviceInfo);
        // Added after conversion, so the converted value does not contain itself.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
        RequestSigner.addSignature(deviceInfo);
        String string = deviceInfo.toString();
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719292L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Final so subclasses customize only createRequest. If building the body throws a
     * JSONException, the trace is printed, nothing is queued and no callback is invoked.
     */
    public final void send() {
        long time = System.currentTimeMillis();
        try {
            // The body is built before the params, and both read the task's current field values.
            Request<?> request = createRequest(buildRequestBody(false), buildParams());

            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719292L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
