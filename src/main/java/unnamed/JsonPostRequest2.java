/*
 * Sends a JSON body to the server through the BaseHttpApi request builder. postJson builds its URL
 * with getUrl from two segments. It then passes the caller's JSON object and callbacks to
 * requestBuilder with method code 1 and logging turned on, and executes the request. Results
 * arrive only through the callbacks.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 这是一个JSON格式的请求
 */
public class JsonPostRequest2 extends BaseHttpApi {

    private final String cachedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonPostRequest2(Context context) {
        super(context);
    }

    /**
     * Supplies this API's function name for the base class's URL handling.
     */
    @Override
    public String getFunName() {
        long __startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718273L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void postJson(@NonNull JSONObject requestJson,
                         Callbacks3.SuccessCallback<JSONObject> successCallback,
                         Callbacks3.ErrorCallback errorCallback) {
        long __startTime = System.currentTimeMillis();
        String newUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The builder chain must end with execute for the request to be sent. enableLog turns on
        // logging for this request only, and requestJson must not be null, as its @NonNull mark
        // requires.
        requestBuilder().setUrl(newUrl).setBody(requestJson).setSuccessCallback(successCallback).setErrorCallback(errorCallback).setMethod(1).enableLog().execute();
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718273L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithParams(int mode, String first, String second, String third, String fourth, Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback) {
        long __startTime = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718273L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
