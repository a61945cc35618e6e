/*
 * Builds signed, encrypted JSON POST requests and queues them, from one lazily created shared
 * instance. Each post method builds a signed endpoint from a decoded string, getRequestPath() and
 * the FeatureFlags.isPushEnabled() flag, and starts from the device parameter JSON. It stores the
 * caller's payload in that JSON after buildPayload stamps and encrypts it, then wraps everything
 * and enqueues a cached HttpRequest. Both methods return a handle made from the queued request.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ApiRequestFactory extends BaseVolleyClient {

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ApiRequestFactory instance;

    private ApiRequestFactory() {
        super(AppHelper.getApplication());
    }

    @Override
    public String buildRequestPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle postRequest(JSONObject payload, Callbacks3.SuccessCallback<JSONObject> successListener, Callbacks3.ErrorCallback errorListener) throws Exception {
        String signedEndpoint = DeviceParamsBuilder.buildRawSignatureWithSavedId(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestPath(), FeatureFlags.isPushEnabled());
        JSONObject paramsJson = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        int clientType = SettingsManager2.getInstance().getStoredInt();
        // This changes the caller's payload object, and because it runs before buildPayload the
        // value ends up inside the encrypted body.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clientType);
        paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(payload));
        HttpRequest req = new HttpRequest(signedEndpoint, DeviceParamsBuilder.wrapJson(paramsJson, FeatureFlags.isPushEnabled()), successListener, errorListener);
        req.setShouldCache(true);
        AppFlags.enqueue(req);
        return RequestHandle.create(req);
    }

    public RequestHandle postRequestWithTimeout(JSONObject payload, Callbacks3.SuccessCallback<JSONObject> successListener, Callbacks3.ErrorCallback errorListener) throws Exception {
        String signedEndpoint = DeviceParamsBuilder.buildRawSignatureWithSavedId(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestPath(), FeatureFlags.isPushEnabled());
        JSONObject paramsJson = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(payload));
        HttpRequest req = new HttpRequest(signedEndpoint, DeviceParamsBuilder.wrapJson(paramsJson, FeatureFlags.isPushEnabled()), successListener, errorListener);
        req.setShouldCache(true);
        // Besides leaving out the stored client int, this retry policy is the only difference from
        // postRequest.
        req.setRetryPolicy(new RetryPolicy(5000, 0, 0));
        AppFlags.enqueue(req);
        return RequestHandle.create(req);
    }

    /**
     * 加密发送的数据，失败时返回原始JSON字符串
     */
    private String buildPayload(JSONObject params) {
        try {
            /*
             * 数据加上平台appKey,设备唯一标示符,还有时间戳
             * */
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Keys.appKey);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceParamsBuilder.getDeviceIdentifier(context));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // The JSON is taken after the three puts, so the app key, the device identifier and
            // the current time in milliseconds are inside the encrypted bytes.
            byte[] encryptData = ByteCipher.encrypt(params.toString().getBytes(), 3);
            // NO_WRAP keeps the Base64 text free of line breaks, so it fits as one JSON string
            // value.
            return new String(Base64.encode(encryptData, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the request is still sent, carrying plain JSON that holds whichever
            // fields were added before the exception.
            return params.toString();
        }
    }

    public static ApiRequestFactory getInstance() {
        if (null == instance) {
            synchronized (ApiRequestFactory.class) {
                if (null == instance) {
                    instance = new ApiRequestFactory();
                }
            }
        }
        return instance;
    }

}
