/*
 * Fetches the SDK's global configuration from the server in two encodings. One is a protobuf
 * request whose response is converted to AdConfig8; the other is a JSON request whose JSONObject
 * goes straight to the caller. Both build their URL through getNewUrl, which combines the
 * subscriber id, this API's fixed function name and a per-call suffix. Both send the same two
 * values: the privacy operation count and the host's supported group packages. Results arrive
 * through the supplied callbacks.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequest extends BaseHttpApi {
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    /**
     * Delegates URL construction to DeviceReport.buildTimestampedId, passing the subscriber id,
     * getFunName() and the given suffix in that order.
     */
    @Override
    public String getNewUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String unionUrl = DeviceReport.buildTimestampedId(DeviceReport.getSubscriberId(), getFunName(), str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unionUrl;
    }

    /**
     * Returns the same constant on every call; getNewUrl builds every URL of this class from it.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void requestGlobalConfig(Callbacks3.SuccessCallback<AdConfig8> successCallback, Callbacks3.ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        GlobalConfigBeanPb.Req.Builder newBuilder = GlobalConfigBeanPb.Req.newBuilder();
        // The privacy operation count is cast to int to fit the request field.
        newBuilder.setOperationCount((int) PrivacyConsent.getInstance().getCount());
        newBuilder.setSupportGroupPackages(SdkCore.getHostConfig().getSupportGroupPackages());
        ((ProtoRequest) ProtoRequest.newBuilder(SdkCore.getApp(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setResponsePrototype(newBuilder.build_2()).setUrl(newUrl).setMethod(1).setCallback(resp -> {
            // Runs when the response arrives. The response is cast to GlobalConfigBeanPb.Resp,
            // matching the default instance given to newBuilder, and converted by ConfigConverter.
            long callbackStart = System.currentTimeMillis();
            // With a null success callback the converted response is discarded; failures still go
            // to errorCallback exactly as passed in.
            if (successCallback != null) {
                successCallback.onSuccess(ConfigConverter.convertResp((GlobalConfigBeanPb.Resp) resp));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1715053718646L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(errorCallback).setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build3()).send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same kind of request as requestGlobalConfig but with a JSON body; the parsed JSONObject is
     * handed to successCallback without conversion.
     */
    public void requestJsonConfig(Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = null;
        // body is assigned before any put, so if a put throws, the partly filled object is still
        // sent rather than null.
        try {
            body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getHostConfig().getSupportGroupPackages());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrivacyConsent.getInstance().getCount());
        } catch (JSONException ignored) {
        }
        ((JsonRequest) JsonRequest.newBuilder(SdkCore.getApp()).setUrl(newUrl).setParams(body).setCallback(successCallback).setErrorListener(errorCallback).setMethod(1).setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build3()).send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
