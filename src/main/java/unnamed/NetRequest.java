/*
 * Sends JSON POST requests asynchronously through one shared OkHttpClient and reports the outcome
 * to a success or error callback. When encode is set, the request body is passed through
 * GZEncodeUtils.aEn3 and the reply is decoded with aDe3 before parsing. A reply counts as success
 * only when its nested result object carries a status equal to SUCCESS_CODE and a business code of
 * zero. Every other outcome reaches the error callback as a CommonServerError: transport failure,
 * empty body, parse failure, or a non-success code. Both callbacks run on OkHttp's dispatcher
 * thread, not the caller's.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {

    /**
     * Created on first use by getHttpClient and reused by every later request, so all calls share
     * its connection pool and its ten-second connect timeout.
     */
    private static OkHttpClient httpClient;

    private static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Compared with the status read from the result object. A missing status reads as 0 through
     * optInt and so never matches.
     */
    public static final int SUCCESS_CODE = 1;


    /**
     * The status argument becomes the error's status. The error code and message are read from
     * fields of jsonObject, and the whole response text is kept as the response.
     */
    private static CommonServerError buildServerError(JSONObject jsonObject,
                                                      String responseText, int status) {
        int errorNo = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int errorCode = errorNo;
        String errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMsg);
        serverError.setResponse(responseText);
        return serverError;
    }

    /**
     * Same as post with encode set to true.
     */
    public static Call postCompressed(String url, JSONObject object, final Callbacks3.SuccessCallback<JSONObject> successCallback, final Callbacks3.ErrorCallback errorCallback) {
        return post(true, url, object, successCallback, errorCallback);
    }

    public static Call post(final boolean encode, String url, final JSONObject object, final Callbacks3.SuccessCallback<JSONObject> successCallback, final Callbacks3.ErrorCallback errorCallback) {
        Request.Builder builder = new Request.Builder()
                .url(url);

        // With a null object no body is attached, so OkHttp sends the request with its default GET
        // method instead of POST.
        if (object != null) {
            String data = object.toString();
            MediaType JSON = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody body = encode ? RequestBody.create(GZEncodeUtils.aEn3(data), JSON) : RequestBody.create(data, JSON);
            builder.post(body);
        }

        final Request request = builder.build();
        Call call = getHttpClient().newCall(request);
        // enqueue returns at once. The Call is handed back so the caller can cancel it. Cancelling
        // ends in onFailure, which still invokes the error callback.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A transport failure has no server reply, so the error carries only the exception
                // text as its response and no status or code.
                NetRequest.logError(call, object, e);

                if (errorCallback != null) {
                    CommonServerError serverError = new CommonServerError();
                    serverError.setResponse(e.toString());
                    errorCallback.onError(serverError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    JSONObject json = null;
                    int errorCode = 0;
                    int bizCode = 0;
                    JSONObject resultJson = null;
                    CommonServerError serverError = null;
                    try {
                        // The body is read fully as text, and it can be read only once, so every
                        // parse below works on this one string.
                        String text = body.string();
                        if (encode) {
                            // Text that already matches the expected framing is parsed directly.
                            // Anything else is first decoded with aDe3. If the decoded text is not
                            // valid JSON, the raw text is parsed as a last resort.
                            if (text.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && text.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                json = new JSONObject(text);
                            } else {
                                try {
                                    json = new JSONObject(GZEncodeUtils.aDe3(text));
                                } catch (JSONException e) {
                                    json = new JSONObject(text);
                                }

                            }
                        } else {
                            json = new JSONObject(text);
                        }

                        // getJSONObject throws if the result object is missing, which sends the
                        // reply to the catch below rather than to either code check.
                        resultJson = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = resultJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        bizCode = resultJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        serverError = new CommonServerError();
                        if (json != null) {
                            serverError.setMessage(json.toString());
                        } else {
                            serverError.setMessage(e.getMessage());
                        }
                    }

                    if (serverError != null) {
                        NetRequest.logError(call, object, serverError);
                        if (errorCallback != null) {
                            errorCallback.onError(serverError);
                        }
                    } else if (errorCode == SUCCESS_CODE && bizCode == 0) {
                        NetRequest.logSuccess(call, object, json);
                        if (successCallback != null) {
                            successCallback.onSuccess(json);
                        }
                    } else {
                        // A well-formed reply with a failing code goes through the response log,
                        // not the failure log. It is still reported to the error callback.
                        NetRequest.logSuccess(call, object, json);
                        if (errorCallback != null) {
                            // The status read from the result object is passed as the error's
                            // status. Fields of the result object supply the error code and
                            // message.
                            serverError = NetRequest.createServerError(resultJson, json.toString(), errorCode);

                            errorCallback.onError(serverError);
                        }
                    }
                } else {
                    // Reached when the response has no body, so no status or business code could
                    // be read.
                    CommonServerError serverError = new CommonServerError();
                    serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    NetRequest.logError(call, object, serverError);

                    if (errorCallback != null) {
                        errorCallback.onError(serverError);
                    }
                }
            }

        });

        return call;
    }

    /**
     * Public entry to the response log, also used by post for well-formed replies whatever their
     * codes.
     */
    public static void logSuccess(Call call, JSONObject jsonObject, JSONObject result) {
        logResponse(call, jsonObject, result);
    }

    public static void logError(Call call, JSONObject jsonObject, Exception e) {
        logFailure(call, jsonObject, e);
    }

    /**
     * Public wrapper over buildServerError, so other code can build errors the same way post does.
     */
    public static CommonServerError createServerError(JSONObject jsonObject,
                                              String responseText, int status) {
        return buildServerError(jsonObject, responseText, status);
    }

    /**
     * Does work only when Config.isDebug() is true. The method and URL are read back from the
     * Call, so they show what was actually sent.
     */
    private static void logFailure(@NonNull Call call, JSONObject jsonObject, Exception e) {
        if (Config.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String params = StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null ? "" : jsonObject.toString());
            String exception = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Like logFailure, but records the parsed reply instead of an exception, and only when
     * Config.isDebug() is true.
     */
    private static void logResponse(@NonNull Call call, JSONObject jsonObject, JSONObject result) {
        if (Config.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();

            String m = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String u = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String p = StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null ? "" : jsonObject.toString());

            String m2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
