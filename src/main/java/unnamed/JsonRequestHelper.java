package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public class JsonRequestHelper {

    public static Call postJson(
            String url,
            JSONObject jsonObject,
            final Listeners.SuccessListener<JSONObject> listener,
            final Listeners.ErrorListener errorListener
    ) {
        return NetRequest.post(false, url, jsonObject, listener, errorListener);
    }
}
