/*
 * A thin static entry point that posts a JSON body to a URL through NetRequest and returns the
 * OkHttp Call.
 */
package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public class JsonRequestHelper {

    public static Call postJson(
            String url,
            JSONObject jsonObject,
            final Callbacks3.SuccessCallback<JSONObject> listener,
            final Callbacks3.ErrorCallback errorListener
    ) {
        return NetRequest.post(false, url, jsonObject, listener, errorListener);
    }
}
