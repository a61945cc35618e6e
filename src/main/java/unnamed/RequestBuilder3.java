package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Request signing and the device body, through {@link DeviceParamsBuilder}. */
public final class RequestBuilder3 {

    private RequestBuilder3() {
    }

    /**
     * These pass straight through to DeviceParamsBuilder, with arguments and results unchanged.
     */
    public static String buildRawSignature(String secretKey, String appId, String requestId, boolean flag) {
        return DeviceParamsBuilder.buildRawSignature(secretKey, appId, requestId, flag);
    }

    public static String getSavedId(boolean flag) {
        return DeviceParamsBuilder.getSavedId(flag);
    }

    public static JSONObject buildWrappedDeviceJson(Context context) {
        return DeviceParamsBuilder.buildWrappedDeviceJson(context);
    }

    /**
     * encrypted is handed on as DeviceParamsBuilder's flag.
     */
    public static JSONObject wrapJson(JSONObject request, boolean encrypted) {
        return DeviceParamsBuilder.wrapJson(request, encrypted);
    }
}
