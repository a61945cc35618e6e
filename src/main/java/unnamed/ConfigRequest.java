package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Fetches the app config from the server with the device params. */
public class ConfigRequest {
    private final Context context;

    public ConfigRequest(Context context) {
        this.context = context;
    }

    public void fetch(Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback) {
        JSONObject params = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        try {
            NetRequest.post(false, StringDecoder.decode(new byte[]{}, new byte[]{}), params, successCallback, errorCallback);
        } catch (IllegalArgumentException e) {
            if (errorCallback != null) errorCallback.onError(new VolleyError(e));
        }
    }
}
