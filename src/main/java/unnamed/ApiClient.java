/*
 * Builds signed requests to a backend through one shared client. Each request method derives a
 * signed URL through DeviceParamsBuilder from a secret, the request path and the push flag. Most
 * methods also build a JSON body of device fields and wrap it with the same push flag. All but
 * reportStatus then queue an HttpRequest through AppFlags and return a RequestHandle. reportStatus
 * instead posts compressed through NetRequest. The context used for body building comes from the
 * base client, which is given the application.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient extends BaseVolleyClient {

    /**
     * Volatile so that, under double-checked locking, threads reading outside the lock see a fully
     * constructed client and never a partly initialised one.
     */
    private static volatile ApiClient instance;

    /**
     * Private, so instances come only from getInstance; the base client receives the application
     * object rather than any shorter-lived context.
     */
    private ApiClient() {
        super(AppHelper.getApplication());
    }

    /**
     * Returns a path decoded from constant bytes; the request methods read their path through
     * getRequestPath on the base class.
     */
    @Override
    public String buildRequestPath() {
        return StringDecoder.decode(new byte[]{},
                        new byte[]{});
    }

    /**
     * Posts the body compressed through NetRequest. Unlike the queued paths, it skips
     * setShouldCache and AppFlags and hands back the OkHttp Call.
     */
    private Call sendRequest(String url, JSONObject body,
                             Callbacks3.SuccessCallback<JSONObject> onSuccess,
                             Callbacks3.ErrorCallback onError) {
        return NetRequest.postCompressed(url, body, onSuccess, onError);
    }

    /**
     * The unsynchronised first check keeps later calls lock-free, and the second check inside the
     * lock stops two threads that both saw null from building two clients.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public RequestHandle fetchConfig(
            Callbacks3.SuccessCallback<JSONObject> onSuccess,
            Callbacks3.ErrorCallback onError) throws Exception {
        String secret = StringDecoder.decode(new byte[]{},
                        new byte[]{});
        // The decoded secret is combined with the saved id and the request path into the URL; the
        // push flag is passed both here and to wrapJson.
        String fullUrl = DeviceParamsBuilder.buildRawSignatureWithSavedId(secret, getRequestPath(), FeatureFlags.isPushEnabled());
        final boolean hasIds = false;
        // The body is built with the id flag set to false before being wrapped.
        JSONObject body = DeviceParamsBuilder.buildWrappedJson(context, hasIds);
        body = DeviceParamsBuilder.wrapJson(body, FeatureFlags.isPushEnabled());

        HttpRequest req = new HttpRequest(fullUrl, body, onSuccess, onError);
        // Every queued request in this class turns caching on the same way.
        req.setShouldCache(true);
        AppFlags.enqueue(req);
        return RequestHandle.from(req);
    }

    public RequestHandle reportDeviceInfo(
            Callbacks3.SuccessCallback<JSONObject> onSuccess,
            Callbacks3.ErrorCallback onError) throws Exception {
        String secret = StringDecoder.decode(new byte[]{},
                        new byte[]{});
        String fullUrl = DeviceParamsBuilder.buildRawSignatureWithSavedId(secret, getRequestPath(), FeatureFlags.isPushEnabled());
        JSONObject body = DeviceParamsBuilder.buildWrappedDeviceJson(context);

        // Every field added in this block is optional. Any exception is printed and swallowed, and
        // the request still goes out carrying whatever fields were put before the failure.
        try {
            String oaid = DeviceUtils.getDeviceId(context);
            if (!TextUtils.isEmpty(oaid)) {
                // The id's bytes, in the platform default charset, go through ByteCipher with
                // parameter 3 and are then Base64-encoded with NO_WRAP so the value has no line
                // breaks; a null or empty id skips the field.
                byte[] ci = ByteCipher.encode(oaid.getBytes(), 3);
                String base64 = new String(Base64.encode(ci, Base64.NO_WRAP), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), base64);
            }

            String oaidsupplier = ComponentManager.Companion.getInstance().getDeviceService()
                    .getSupplierName();
            body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), oaidsupplier);

            body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), SettingsManager2.getInstance().getDeviceState());
            // The refresh runs after the device state is read and before the system, hardware and
            // power states are read, so moving it changes which values follow a refresh.
            ComponentManager.Companion.getInstance().getDeviceInfoService().refresh();
            body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), SettingsManager2.getInstance().getSystemState());
            body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), SettingsManager2.getInstance().getHardwareState());
            body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), SettingsManager2.getInstance().getPowerState());
        } catch (Exception e) {
            e.printStackTrace();
        }

        body = DeviceParamsBuilder.wrapJson(body, FeatureFlags.isPushEnabled());

        HttpRequest req = new HttpRequest(fullUrl, body, onSuccess, onError);
        req.setShouldCache(true);
        AppFlags.enqueue(req);
        return RequestHandle.from(req);
    }

    public void reportStatus(
            boolean hasIds,
            int useStatus,
            Callbacks3.SuccessCallback<JSONObject> onSuccess,
            Callbacks3.ErrorCallback onError) throws Exception {
        // Unlike the other methods, the saved id and a decoded constant are passed separately to
        // buildRawSignature.
        String secret = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled());
        String sec = StringDecoder.decode(new byte[]{},
                        new byte[]{});
        String fullUrl = DeviceParamsBuilder.buildRawSignature(secret, sec, getRequestPath(), FeatureFlags.isPushEnabled());

        JSONObject body = DeviceParamsBuilder.buildWrappedDeviceJson(context);

        // The boolean is sent as the number 1 or 0, while useStatus goes in unchanged.
        body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), hasIds ? 1 : 0);
        body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), useStatus);

        body = DeviceParamsBuilder.wrapJson(body, FeatureFlags.isPushEnabled());

        // The outcome reaches the caller only through onSuccess and onError, since this method
        // returns nothing.
        sendRequest(fullUrl, body, onSuccess, onError);
    }

    public RequestHandle requestDefault(
            Callbacks3.SuccessCallback<JSONObject> onSuccess,
            Callbacks3.ErrorCallback onError) throws Exception {
        // The secret is a decoded prefix, the application's device identifier and a decoded suffix
        // joined together, so it differs per device.
        String sec = StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                DeviceParamsBuilder.getDeviceIdentifier(AppHelper.getApplication())
                + StringDecoder.decode(new byte[]{},
                        new byte[]{});
        String fullUrl = DeviceParamsBuilder.buildRawSignatureWithSavedId(sec, getRequestPath(), FeatureFlags.isPushEnabled());

        // No JSON body is passed; the request carries the signed URL and whatever HttpRequest adds
        // itself.
        HttpRequest req = new HttpRequest(fullUrl, null, onSuccess, onError);
        req.setShouldCache(true);
        AppFlags.enqueue(req);
        return RequestHandle.from(req);
    }

    public RequestHandle requestById(
            int Id,
            Callbacks3.SuccessCallback<JSONObject> onSuccess,
            Callbacks3.ErrorCallback onError) throws Exception {
        String Tag = AppHelper.getOrCreateUniqueId();

        String secret = StringDecoder.decode(new byte[]{},
                        new byte[]{});
        String fullUrl = DeviceParamsBuilder.buildRawSignatureWithSavedId(secret, getRequestPath(), FeatureFlags.isPushEnabled());
        JSONObject body;
        body = DeviceParamsBuilder.buildWrappedJson(context, false);

        // The tag from getOrCreateUniqueId and the numeric Id are both added under decoded keys
        // before wrapping.
        body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Tag);
        body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Id);
        body = DeviceParamsBuilder.wrapJson(body, FeatureFlags.isPushEnabled());


        HttpRequest req = new HttpRequest(fullUrl, body, onSuccess, onError);
        req.setShouldCache(true);
        AppFlags.enqueue(req);
        return RequestHandle.from(req);
    }

    public RequestHandle requestByToken(String kwo,
                                            Callbacks3.SuccessCallback<JSONObject> onSuccess,
                                            Callbacks3.ErrorCallback onError) throws Exception {
        String secret = StringDecoder.decode(new byte[]{},
                        new byte[]{});
        String fullUrl = DeviceParamsBuilder.buildRawSignatureWithSavedId(secret, getRequestPath(), FeatureFlags.isPushEnabled());

        JSONObject body = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        // The caller's string is stored as given, with no encoding, under a decoded key.
        body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), kwo);
        body = DeviceParamsBuilder.wrapJson(body, FeatureFlags.isPushEnabled());

        HttpRequest req = new HttpRequest(fullUrl, body, onSuccess, onError);
        req.setShouldCache(true);
        AppFlags.enqueue(req);

        return RequestHandle.from(req);
    }
}
