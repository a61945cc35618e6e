package unnamed;

import android.content.Context;


import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the app's server APIs: each names its function ({@link #getFunName()}) and host, builds its URLs
 * from them as {@link BaseRequest2} does, and sends JSON requests through {@link #requestBuilder()} (a
 * {@link JsonRequest} underneath).
 */
public abstract class BaseHttpApi {
    protected final Context mContext;

    public BaseHttpApi(Context context) {
        this.mContext = context;
    }

    public abstract String getFunName();

    public String getHost() {
        return DeviceReport.getNetworkOperator();
    }

    public String getUrl(String path) {
        return getUrl(getFunName(), path);
    }

    public String getUrl(String funName, String path) {
        return DeviceReport.buildTimestampedId(getHost(), funName, path);
    }

    public String getNewUrl(String path) {
        return DeviceReport.buildTimestampedId(DeviceReport.getAdId(), getFunName(), path);
    }

    public String getHostXmsensors(String path) {
        return DeviceReport.buildTimestampedId(DeviceReport.getPhoneNumber(), getFunName(), path);
    }

    public String getHostCommerceNew(String path) {
        return DeviceReport.buildTimestampedId(DeviceReport.getCarrierName(), getFunName(), path);
    }

    public RequestBuilder requestBuilder() {
        return new RequestBuilder(mContext);
    }

    /** One JSON request; its setters go by the several names that the APIs use. */
    public static class RequestBuilder {
        private final Context context;
        private String url;
        private JSONObject body;
        private JSONArray arrayBody;
        private Callbacks3.SuccessCallback<JSONObject> successCallback;
        private Callbacks3.ErrorCallback errorCallback;
        private int method = 1;
        private RetryPolicy retryPolicy;
        private boolean log;

        public RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder setUrl(String url) {
            return url(url);
        }

        public RequestBuilder requestData(JSONObject body) {
            this.body = body;
            return this;
        }

        public RequestBuilder json(JSONObject body) {
            return requestData(body);
        }

        public RequestBuilder setBody(JSONObject body) {
            return requestData(body);
        }

        public RequestBuilder setJsonArrayBody(JSONArray body) {
            this.arrayBody = body;
            return this;
        }

        public RequestBuilder success(Callbacks3.SuccessCallback<JSONObject> callback) {
            this.successCallback = callback;
            return this;
        }

        public RequestBuilder successListener(Callbacks3.SuccessCallback<JSONObject> callback) {
            return success(callback);
        }

        public RequestBuilder setSuccessCallback(Callbacks3.SuccessCallback<JSONObject> callback) {
            return success(callback);
        }

        public RequestBuilder fail(Callbacks3.ErrorCallback callback) {
            this.errorCallback = callback;
            return this;
        }

        public RequestBuilder failListener(Callbacks3.ErrorCallback callback) {
            return fail(callback);
        }

        public RequestBuilder setErrorCallback(Callbacks3.ErrorCallback callback) {
            return fail(callback);
        }

        public RequestBuilder method(int method) {
            this.method = method;
            return this;
        }

        public RequestBuilder setMethod(int method) {
            return method(method);
        }

        public RequestBuilder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public RequestBuilder enableLog() {
            this.log = true;
            return this;
        }

        public RequestBuilder build() {
            return this;
        }

        public void request() {
            if (log) {
                TimedLog.debug(JsonRequestTask.LOG_TAG, String.valueOf(url));
            }
            JsonRequestTask.RequestTaskBuilder<JsonRequest, JSONObject> builder = JsonRequest.newBuilder(context);
            builder.setUrl(url);
            builder.setParams(body);
            builder.setJsonArray(arrayBody);
            builder.setCallback(successCallback);
            builder.setErrorListener(errorCallback);
            builder.setMethod(method);
            if (retryPolicy != null) {
                builder.setRetryPolicy((unnamed.RetryPolicy) retryPolicy);
            }
            builder.build3().send();
        }

        public void execute() {
            request();
        }
    }
}
