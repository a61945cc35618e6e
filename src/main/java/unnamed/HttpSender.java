package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public final class HttpSender {
    public static Call postCompressed(String url, JSONObject json,
                                      Listeners.SuccessListener<JSONObject> successListener,
                                      Listeners.ErrorListener errorListener) {
        return NetRequest.postCompressed(url, json, successListener, errorListener);
    }
}
