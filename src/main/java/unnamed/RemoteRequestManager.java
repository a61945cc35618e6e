/*
 * Lazily created process-wide request client, built on the application context. requestData signs
 * the request path into a URL, builds device parameters plus three caller values, wraps them, and
 * enqueues a cacheable request. It returns a handle for that request.
 */
package unnamed;

import org.json.JSONObject;

public class RemoteRequestManager extends BaseVolleyClient {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile RemoteRequestManager instance = null;

    private RemoteRequestManager() {
        super(AppHelper.getApplication());
    }

    public static RemoteRequestManager getInstance(){
        if(instance == null) {
            synchronized (RemoteRequestManager.class) {
                if(instance == null) {
                    instance = new RemoteRequestManager();
                }
            }
        }
        return instance;
    }

    public RequestHandle requestData(String data1, String data2, int data3, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        // The push flag controls both the URL signing here and the body wrapping below.
        String postUrl = DeviceParamsBuilder.buildRawSignatureWithSavedId(StringDecoder.decode(new byte[]{}, new byte[]{}),getRequestPath(), FeatureFlags.isPushEnabled());
        JSONObject params = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data1);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data2);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data3);
        HttpRequest request = new HttpRequest(postUrl,
                DeviceParamsBuilder.wrapJson(params,FeatureFlags.isPushEnabled()),
                successListener,errorListener);
        request.setShouldCache(true);
        requestQueue.add(request);
        // The request is already queued, so the handle refers to work in flight.
        return RequestHandle.create(request);
    }

    @Override
    public String buildRequestPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
