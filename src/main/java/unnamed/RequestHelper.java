/*
 * Sends a POST request over OkHttp and turns the server's JSON reply into a success or error
 * callback. execute builds the request: the body is the inherited buildParams JSON, and one header
 * carries buildBody(false) with the configured params merged in. The asynchronous callback goes
 * through handleResponse and parseResponse on success, or through handleFailure and deliverError
 * on failure. cancel aborts the current call and clears both listeners, so a reply that arrives
 * later reaches no listener. Since OkHttp runs enqueue callbacks on its own dispatcher thread,
 * both listeners are invoked there and not on the caller's thread.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHelper extends VolleyJsonRequest {


    /**
     * Holds the engine handed to the superclass and the extra params that buildBody merges into
     * the header body.
     */
    private RequestBuilder2 requestConfig;

    /**
     * Set by each execute and read by cancel; a second execute replaces it, so cancel can only
     * reach the most recent call.
     */
    private Call call;

    /**
     * The config must not be null, because its engine is read before anything else.
     */
    public RequestHelper(RequestBuilder2 requestConfig) {
        super(requestConfig.engine);
        this.requestConfig = requestConfig;
    }

    /**
     * Type erasure turns the cast into a no-op, so any Throwable, checked or not, is thrown
     * unchanged without being declared; the RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }

    /**
     * Static entry point used by the OkHttp failure callback, so transport errors go through the
     * same listener and conversion path as server errors.
     */
    public static void handleFailure(RequestHelper requestHolder, Exception e) {
        long currentTimeMillis = System.currentTimeMillis();
        requestHolder.deliverError(e);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053725625L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null body is reported as an error, and the method returns without parsing.
     */
    private void parseResponse(Response response) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            deliverError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053725625L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The body is gunzipped before JSON parsing, so a reply that is not gzip-compressed fails
        // here; IOException from reading or unzipping propagates to the caller rather than to
        // errorListener.
        String gunzipToString = FileUtils6.gunzipToString(responseBody.bytes());
        try {
            JSONObject jSONObject = new JSONObject(gunzipToString);
            // optInt yields 0 when the code field is missing or not numeric, so such a reply takes
            // the error branch unless SUCCESS_CODE is 0.
            int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On success the inner object is passed on, and it may be null if that field is
            // absent; when successListener was cleared by cancel, the reply is dropped silently.
            if (optInt == SUCCESS_CODE) {
                JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (this.successListener != null) {
                    this.successListener.onSuccess(optJSONObject);
                }
            } else {
                // The server's code and message are wrapped in a YGServerError so the error
                // listener receives them through the same conversion as other errors.
                String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError yGServerError = new YGServerError();
                yGServerError.setErrorCode(optInt);
                yGServerError.setMessage(optString);
                deliverError(yGServerError);
            }
        } catch (JSONException e) {
            deliverError(e);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053725625L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body is the inherited parameter JSON serialised as text; the header built by
     * buildHeaders carries a different, merged string.
     */
    private RequestBody buildRequestBody() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestBody create = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), buildParams().toString());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053725625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }

    /**
     * Static entry point used by the OkHttp response callback; IOException from parsing passes
     * straight through to that callback.
     */
    public static void handleResponse(RequestHelper requestHolder, Response response) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        requestHolder.parseResponse(response);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053725625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no listener, for example after cancel, the error is dropped.
     */
    private void deliverError(Exception e) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.errorListener == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053725625L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Delivery also depends on AdErrorUtils producing a VolleyError: a null conversion result
        // means the listener is not called.
        VolleyError volleyError = AdErrorUtils.toVolleyError(e);
        if (volleyError != null) {
            this.errorListener.onError(volleyError);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053725625L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * buildBody rethrows every failure, so this catch is what turns a failed body build into a
     * logged error and an empty header set.
     */
    private Headers buildHeaders() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        try {
            // false is forwarded unchanged to the superclass buildBody.
            str = buildBody(false);
        } catch (Exception e) {
            LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        // An empty or missing string yields no headers at all rather than a header with an empty
        // value.
        if (str == null || str.isEmpty()) {
            Headers of = Headers.of();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053725625L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return of;
        }
        // addUnsafeNonAscii lets the value hold non-ASCII characters, which the plain add method
        // rejects.
        Headers build = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), str).build();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715053725625L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * The URL is the inherited url field, and the method is always POST.
     */
    private Request buildRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        Request build = new Request.Builder().url(this.url).post(buildRequestBody()).headers(buildHeaders()).build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053725625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    public void setSuccessListener(Callbacks3.SuccessCallback<JSONObject> successCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.successListener = successCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053725625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorListener(Callbacks3.ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorListener = errorCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053725625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildParams() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildParams = super.buildParams();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053725625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildParams;
    }

    /**
     * Each call builds a fresh request from the current params and config and enqueues it on the
     * shared client; the method returns at once, and results arrive only through the listeners.
     */
    public final void execute() {
        long currentTimeMillis = System.currentTimeMillis();
        // The call is stored before enqueue so that cancel can reach it even while the request is
        // in flight.
        this.call = HttpClientHolder.getClient().newCall(buildRequest());
        this.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long currentTimeMillis = System.currentTimeMillis();
                RequestHelper.handleFailure(RequestHelper.this, e);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053725625L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                // A response to a cancelled call is ignored, so no listener fires after cancel.
                if (call.isCanceled()) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1715053725625L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                RequestHelper.handleResponse(RequestHelper.this, response);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1715053725625L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1715053725625L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Merges the configured params into the superclass body; keys already present in the body win,
     * so for body {"a":"1"} and params {a:"2", b:"3"} the result is {"a":"1","b":"3"}.
     */
    @Override
    public String buildBody(boolean z) {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            String buildBody = super.buildBody(z);
            Map<String, String> map = this.requestConfig.params;
            // An empty body or missing params leaves the superclass result unchanged, including a
            // null result.
            if (TextUtils.isEmpty(buildBody) || map == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715053725625L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return buildBody;
            }
            // Adds the configured params that the body does not already contain
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject(buildBody);
                for (String str : map.keySet()) {
                    if (!jSONObject.has(str)) {
                        jSONObject.put(str, map.get(str));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String jSONObject2 = jSONObject.toString();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053725625L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONObject2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Safe to call before execute or more than once: the call is touched only when it exists and
     * is not yet cancelled, and the listeners are cleared every time.
     */
    public final void cancel() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
            this.call = null;
        }
        // Clearing the listeners covers callbacks that are already running, since parseResponse
        // and deliverError check for null before notifying.
        this.errorListener = null;
        this.successListener = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053725625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
