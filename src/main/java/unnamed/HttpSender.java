package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public final class HttpSender {
    public static Call postCompressed(String url, JSONObject json,
                                      Callbacks3.SuccessCallback<JSONObject> successListener,
                                      Callbacks3.ErrorCallback errorListener) {
        // The returned okhttp Call can be used to cancel the request.
        return NetRequest.postCompressed(url, json, successListener, errorListener);
    }
}
