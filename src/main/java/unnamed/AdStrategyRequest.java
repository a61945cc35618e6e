/*
 * Builds and sends the three ad-strategy network requests: two exchange protobuf messages and one
 * exchanges JSON. Each public request method first picks a path through getStrategyPath or
 * getStrategyUrlPath using a proto flag. getNewUrl then joins getHost, getFunName and that path
 * into a full URL. The method builds a request bound to the app context from SdkCore, passes
 * method code 1 and sends it. Results reach the caller only through the success and error
 * callbacks given to each method, and nothing is returned or kept on the instance.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 广告策略请求
 */
public class AdStrategyRequest extends BaseHttpApi {

    public AdStrategyRequest(Context context) {
        super(context);
    }

    /**
     * Supplies the path for requestStrategy. The flag chooses between a proto path and a non-proto
     * path, and this class only ever passes true.
     */
    private String getStrategyPath(boolean isProto) {
        long __startTime = System.currentTimeMillis();
        if (isProto) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __elapsed = System.currentTimeMillis() - __startTime;
            if (__elapsed > 1715053718643L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        } else {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __elapsed = System.currentTimeMillis() - __startTime;
            if (__elapsed > 1715053718643L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
    }

    /**
     * Supplies the path for the strategy file and config requests. requestStrategyFile passes true
     * and requestStrategyConfig passes false, so the two requests reach different endpoints under
     * the same host.
     */
    private String getStrategyUrlPath(boolean isProto) {
        long __startTime = System.currentTimeMillis();
        if (isProto) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __elapsed = System.currentTimeMillis() - __startTime;
            if (__elapsed > 1715053718643L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        } else {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __elapsed = System.currentTimeMillis() - __startTime;
            if (__elapsed > 1715053718643L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
    }

    /**
     * Supplies the function segment that getNewUrl places between the host and the path.
     */
    @Override
    public String getFunName() {
        long __startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718643L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long __startTime = System.currentTimeMillis();
        int retryCount = ModuleManager.get(SdkConfig.class).getRetryCount();
        // The host depends on the retry count read from SdkConfig. A count of zero selects the
        // first host and any other count selects the second, so a retried request can be sent to a
        // different host.
        if (retryCount == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __elapsed = System.currentTimeMillis() - __startTime;
            if (__elapsed > 1715053718643L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718643L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getNewUrl(String path) {
        long __startTime = System.currentTimeMillis();
        // getHost is evaluated on every call, so each request built here reads the current retry
        // count rather than a value fixed when the object was created.
        String url = DeviceReport.buildTimestampedId(getHost(), getFunName(), path);
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718643L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * 获取广告策略
     *
     * @param successCallback 成功的回调
     * @param errorCallback   失败的回调
     */
    public void requestStrategyFile(
            Callbacks3.SuccessCallback<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successCallback,
            Callbacks3.ErrorCallback errorCallback) {
        long __startTime = System.currentTimeMillis();
        // The file request uses the URL path with isProto true, which separates it from
        // requestStrategy, since that method uses getStrategyPath.
        String newUrl = getNewUrl(getStrategyUrlPath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileResponse defaultInstance;
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder newBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        Context app = SdkCore.getApp();
        defaultInstance = AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance();
        // The request is keyed to the response type's default instance, and the empty request
        // message is passed as its response prototype. The cast is needed because build3 does not
        // return the typed ProtoRequest. Method code 1 is the same code the other two requests
        // use.
        ProtoRequest<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> build = (ProtoRequest<AdAutoStrategyFileProto.AdAutoStrategyFileResponse>) ProtoRequest.newBuilder(app, defaultInstance).setResponsePrototype(newBuilder.build()).setUrl(newUrl).setMethod(1).setCallback(successCallback).setErrorListener(errorCallback).build3();
        // The outcome is delivered only to the callbacks set above, and this method returns
        // nothing.
        build.send();
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718643L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the strategy configuration as JSON, sending an empty JSON object as the params with
     * response caching turned off.
     */
    public void requestStrategyConfig(Callbacks3.SuccessCallback<JSONObject> successCallback,
                                      Callbacks3.ErrorCallback errorCallback) {
        long __startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(getStrategyUrlPath(false));
        JSONObject body = new JSONObject();
        Context app = SdkCore.getApp();
        JsonRequestTask.RequestTaskBuilder<JsonRequest, JSONObject> setUrl = JsonRequest.newBuilder(app).setUrl(newUrl).setParams(body).setCallback(successCallback).setShouldCache(false).setErrorListener(errorCallback).setMethod(1);
        // 初始化为30秒
        RetryPolicy retryPolicy = new RetryPolicy(30000, 3, 1.0f);
        // Of the three requests, only this one sets an explicit RetryPolicy. It must be set before
        // build3, because the built request is what gets sent.
        JsonRequest build = (JsonRequest) setUrl.setRetryPolicy(retryPolicy).build3();
        build.send();
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718643L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the strategy itself over protobuf. It differs from requestStrategyFile only in using
     * getStrategyPath and the AdAutoStrategy message types instead of the file types.
     */
    public void requestStrategy(
            Callbacks3.SuccessCallback<AdAutoStrategyProto.AdAutoStrategyResponse> successCallback,
            Callbacks3.ErrorCallback errorCallback) {
        long __startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(getStrategyPath(true));

        AdAutoStrategyProto.AdAutoStrategyResponse defaultInstance;
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder newBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        Context app = SdkCore.getApp();
        defaultInstance = AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance();
        ProtoRequest<AdAutoStrategyProto.AdAutoStrategyResponse> build = (ProtoRequest<AdAutoStrategyProto.AdAutoStrategyResponse>) ProtoRequest.newBuilder(app, defaultInstance).setResponsePrototype(newBuilder.build()).setUrl(newUrl).setMethod(1).setCallback(successCallback).setErrorListener(errorCallback).build3();
        build.send();
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718643L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
