/*
 * Sends signed, encoded JSON requests over one shared OkHttp client and reports each outcome to
 * Volley-style listeners on the main thread. postRequest builds a device-info JSON, adds the
 * current time and a value from Convert.sign, and sends that JSON text as a request header. The
 * caller's params, if present, are wrapped in an outer object, passed through Convert.encode and
 * sent as the POST body. The reply body is run through Convert.decode and parsed as JSON. An
 * integer code of zero goes to the success listener, any other code becomes a YGServerError, and
 * transport, empty-body and parsing failures become Volley errors.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkHelper {

    /**
     * Created on the first getClient call and reused by every later request.
     */
    private static OkHttpClient client;
    /**
     * Tag passed to every Logger.verbose call in the two detail logging methods.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 统一获取OkHttpClient对象
     *
     * @return OkHttpClient
     */
    public static OkHttpClient getClient() {
        long currentTime = System.currentTimeMillis();
        // The client is built only once, with a 30-second connect timeout, the event listener
        // factory from CallTimingListener and retry on connection failure; later calls return that
        // same instance.
        if (client == null) {
            client = (new OkHttpClient.Builder()).connectTimeout(30, TimeUnit.SECONDS).eventListenerFactory(CallTimingListener.get()).retryOnConnectionFailure(true).build();
        }

        OkHttpClient okHttpClient = client;
        long newTime = System.currentTimeMillis();
        long blockTime = newTime - currentTime;
        if (blockTime > 1715053719302L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }

    /**
     * Returns as soon as the call is enqueued, and every listener call happens later on the main
     * thread. Either listener may be null. A null listener drops that outcome, and nothing is
     * logged for it either, because logging runs inside the runnable that is posted only for a
     * non-null listener.
     */
    public static void postRequest(final Context context, final String url, final JSONObject params, final Listeners.SuccessListener<JSONObject> successListener, final Listeners.ErrorListener errorListener) {
        JSONObject bodyJson;
        long currentTimeMillis = System.currentTimeMillis();

        // The header payload starts from the JSON that ApiHosts.buildDeviceInfo returns for this
        // context.
        final JSONObject json = ApiHosts.buildDeviceInfo(context);
        // The time is put in before Convert.sign is called, so the object passed to it already
        // holds the time; the result is then put in the same object. A JSONException is swallowed,
        // and the request is still sent without the remaining fields.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String str = Convert.sign(json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException ignored) {
        }
        // This text is serialized once and reused as the header value and in every log line for
        // this call.
        final String postData = json.toString();
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii lets raw JSON text go into a header even when it has non-ASCII
        // characters, which Headers.Builder.add would reject.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), postData);
        final Request.Builder post = new Request.Builder().url(url).headers(builder.build());
        // With null params, no body is set and the builder keeps OkHttp's default GET method.
        if (params != null) {
            // The params object is nested under a single key in a new wrapper; if that put fails,
            // the error is only printed and the wrapper stays empty.
            bodyJson = new JSONObject();
            try {
                bodyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            post.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(bodyJson.toString())));
        }
        final Call newCall = getClient().newCall(post.build());
        // OkHttp runs these callbacks on a worker thread, so each listener call is posted to the
        // main thread through ThreadUtil.postToMainThreadAlways.
        newCall.enqueue(new Callback() {
            // Called when no HTTP response arrives; the IOException message is wrapped in a
            // VolleyError.
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long inTime = System.currentTimeMillis();
                if (errorListener != null) {
                    ThreadUtil.postToMainThreadAlways(new Runnable() {
                        @Override
                        public void run() {
                            long inTime = System.currentTimeMillis();
                            // On every path, the outcome is logged first and the listener runs
                            // afterwards, both on the main thread.
                            NetworkHelper.logError(call, postData, params, e);
                            errorListener.onError(new VolleyError(e.getMessage()));
                            long outTime = System.currentTimeMillis();
                            long blockTime = outTime - inTime;
                            if (blockTime > 1715053719302L) {
                                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
                long outTime = System.currentTimeMillis();
                long blockTime = outTime - inTime;
                if (blockTime > 1715053719302L) {
                    System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // OkHttp calls this for any HTTP status, so success or failure is decided only by the
            // decoded JSON, not by the status code.
            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                long inTime = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    // A null body is turned into a ParseError wrapping a NullPointerException in
                    // the else branch below.
                    if (body != null) {
                        // body.string() reads the whole body and closes it; a payload that fails
                        // in Convert.decode or in JSON parsing throws into the catch below.
                        final JSONObject responseJson = new JSONObject(Convert.decode(body.string()));
                        // optInt returns 0 when the key is missing or not numeric, so such a reply
                        // also counts as success; a code of 0 goes to onSuccess, while a code of 5
                        // becomes a YGServerError carrying 5.
                        final int optInt = responseJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (optInt == 0) {
                            if (successListener != null) {
                                ThreadUtil.postToMainThreadAlways(new Runnable() {
                                    @Override
                                    public void run() {
                                        long inTime = System.currentTimeMillis();
                                        NetworkHelper.logRequest(call, postData, params, responseJson);
                                        // The success listener gets only a nested object read with
                                        // optJSONObject, which is null when that key is absent or
                                        // does not hold an object.
                                        successListener.onSuccess(responseJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                        long outTime = System.currentTimeMillis();
                                        long blockTime = outTime - inTime;
                                        if (blockTime > 1715053719302L) {
                                            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });

                            }
                        } else {
                            // optString gives an empty message when the key is absent; the code
                            // and the message are copied into the YGServerError.
                            final String optString = responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(optInt);
                            serverError.setMessage(optString);
                            if (errorListener != null) {
                                ThreadUtil.postToMainThreadAlways(new Runnable() {
                                    @Override
                                    public void run() {
                                        long inTime = System.currentTimeMillis();
                                        // Server-reported errors are logged with logRequest and
                                        // the full reply, not with logError.
                                        NetworkHelper.logRequest(call, postData, params, responseJson);
                                        errorListener.onError(serverError);
                                        long outTime = System.currentTimeMillis();
                                        long blockTime = outTime - inTime;
                                        if (blockTime > 1715053719302L) {
                                            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // A NullPointerException is made to represent the missing body, and its
                        // stack trace is copied onto the ParseError.
                        final NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError volleyError = new ParseError(e);
                        volleyError.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtil.postToMainThreadAlways(new Runnable() {
                                @Override
                                public void run() {
                                    long inTime = System.currentTimeMillis();
                                    NetworkHelper.logError(call, postData, params, e);
                                    errorListener.onError(volleyError);
                                    long outTime = System.currentTimeMillis();
                                    long blockTime = outTime - inTime;
                                    if (blockTime > 1715053719302L) {
                                        System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e2) {
                    // Any exception from reading, decoding or parsing lands here; its trace is
                    // printed only when Logger is enabled.
                    if (Logger.getEnabled()) {
                        e2.printStackTrace();
                    }
                    final VolleyError volleyError2 = new com.android.volley.ParseError(e2);
                    volleyError2.setStackTrace(e2.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtil.postToMainThreadAlways(new Runnable() {
                            @Override
                            public void run() {
                                long inTime = System.currentTimeMillis();
                                NetworkHelper.logError(call, postData, params, e2);
                                errorListener.onError(volleyError2);
                                long outTime = System.currentTimeMillis();
                                long blockTime = outTime - inTime;
                                if (blockTime > 1715053719302L) {
                                    System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    }
                }
                long outTime = System.currentTimeMillis();
                long blockTime = outTime - inTime;
                if (blockTime > 1715053719302L) {
                    System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long outTime = System.currentTimeMillis();
        long blockTime = outTime - currentTimeMillis;
        if (blockTime > 1715053719302L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on the main thread for the success path and the server-error path of postRequest.
     */
    public static void logRequest(Call call, String postData, JSONObject requestJsonObject, JSONObject responseJsonObject) {
        long currentTime = System.currentTimeMillis();
        logRequestDetails(call, postData, requestJsonObject, responseJsonObject);
        long newTime = System.currentTimeMillis();
        long blockTime = newTime - currentTime;
        if (blockTime > 1715053719302L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on the main thread for transport, empty-body and parse failures.
     */
    public static void logError(Call call, String postData, JSONObject requestJsonObject, Exception exception) {
        long currentTime = System.currentTimeMillis();
        logErrorDetails(call, postData, requestJsonObject, exception);
        long newTime = System.currentTimeMillis();
        long blockTime = newTime - currentTime;
        if (blockTime > 1715053719302L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a block of verbose lines: method, URL, the caller's params (an empty string when
     * null), the header payload and the reply. It writes nothing unless Logger is enabled.
     */
    private static void logRequestDetails(@NonNull Call call, String postData, JSONObject requestJsonObject, JSONObject responseJsonObject) {
        long currentTime = System.currentTimeMillis();
        if (Logger.getEnabled()) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestJsonObject == null ? "" : requestJsonObject.toString()));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + postData);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJsonObject);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long newTime = System.currentTimeMillis();
        long blockTime = newTime - currentTime;
        if (blockTime > 1715053719302L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as logRequestDetails, but the last line is the exception message instead of the
     * reply, so exception must not be null.
     */
    private static void logErrorDetails(@NonNull Call call, String postData, JSONObject requestJsonObject, Exception exception) {
        long currentTime = System.currentTimeMillis();
        if (Logger.getEnabled()) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestJsonObject == null ? "" : requestJsonObject.toString()));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + postData);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long newTime = System.currentTimeMillis();
        long blockTime = newTime - currentTime;
        if (blockTime > 1715053719302L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
