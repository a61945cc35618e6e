/*
 * Sends ad-configuration POST requests to URLs built by getNewUrl, which joins a subscriber id
 * from DeviceReport, this client's getFunName value and a per-call segment chosen by whether
 * SdkCore's host config is in test mode. Four methods send JSON with RetryPolicy(15000, 3, 1.0F):
 * two post an empty object, postPositionData posts position, session, network, consent count and
 * optional cached-strategy fields, and reportOperationCount posts only the consent count.
 * requestAdConfig instead builds a protobuf AdConfigRequest and turns the AdConfigResp into a
 * PositionConfigBean. Results and failures reach the caller only through the callbacks passed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

import java.util.Objects;

/**
 * 广告配置请求
 */
public class AdConfigClient extends BaseHttpApi {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigClient(Context application) {
        super(application);
    }

    /**
     * Supplies the fixed segment that getNewUrl passes as the second argument to
     * DeviceReport.buildTimestampedId.
     */
    @Override
    public String getFunName() {
        // The elapsed-time check prints only when the measured milliseconds exceed the fixed
        // threshold; it never changes the returned value, and the same pattern repeats in every
        // method below.
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1715053718649L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the request URL from three parts in order: subscriber id, this client's getFunName
     * value and the caller's funName; each request method passes its own funName, picked by test
     * mode.
     */
    @Override
    public String getNewUrl(String funName) {
        long startTime = System.currentTimeMillis();
        String subscriberId = DeviceReport.getSubscriberId();
        String codeFunName = getFunName();
        String result = DeviceReport.buildTimestampedId(subscriberId, codeFunName, funName);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1715053718649L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts one JSON body for codePosition and adSessionId. Any exception while filling the JSON
     * or building or sending the request is caught and handed to errorListener wrapped in a
     * VolleyError, so errorListener must not be null.
     */
    public void postPositionData(String codePosition,
                                 String adSessionId,
                                 Callbacks3.SuccessCallback<JSONObject> successCallback,
                                 Callbacks3.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();

        boolean isTestHost = SdkCore.getHostConfig().isTestMode();
        String urlPath = isTestHost
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codePosition);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSessionId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkTypeName(SdkCore.getApp()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrivacyConsent.getInstance().getCount());

            // The cached strategy id is added only for positions AdConfigCache has registered;
            // otherwise the key is left out and a debug line naming the position is logged
            // instead.
            if (AdConfigCache.isRegistered(codePosition)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigCache.getStgIdIfUnlimited(codePosition));
            } else {
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + codePosition,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + codePosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdConfigManager.VersionConfig config = AdConfigManager.loadConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The flag is put only when a stored VersionConfig exists and its versionCode is at
            // least 220; for example, 219 or a missing config omits the key entirely rather than
            // sending false.
            if (Objects.nonNull(config) && config.versionCode >= 220) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            JsonRequest request = JsonRequest
                    .newBuilder(SdkCore.getApp())
                    .setUrl(urlPath)
                    .setParams(jsonObject)
                    .setCallback(successCallback)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                    .build3();

            // This method returns nothing; the outcome arrives later through successCallback or
            // errorListener.
            request.send();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1715053718649L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the position's configuration as protobuf, using the label as position, the key as
     * session id and the level as realtime-bid type, with realtime bidding always set to true.
     * There is no try/catch here, so an exception while building is thrown to the caller instead
     * of reaching errorListener.
     */
    public void requestAdConfig(AdRequest3 request,
                                Callbacks3.SuccessCallback<PositionConfigBean> successCallback,
                                Callbacks3.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();

        boolean isTestHost = SdkCore.getHostConfig().isTestMode();
        String urlPath = isTestHost
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The consent count is cast to int, so if getCount returns a wider type, values beyond int
        // range are truncated.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(Strings.orEmpty(request.getLabel()))
                .setSessionId(Strings.orEmpty(request.getKey()))
                .setRealtimeBid(true)
                .setNetworkType(Strings.orEmpty(NetworkTypeHelper.getNetworkTypeName(SdkCore.getApp())))
                .setOperationCount((int) PrivacyConsent.getInstance().getCount())
                .setRealTimeBidType(request.getLevel());

        if (AdConfigCache.isRegistered(request.getLabel())) {
            builder.setPreStgId(Strings.orEmpty(AdConfigCache.getStgIdIfUnlimited(request.getLabel())));
        } else {
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getLabel(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdConfigManager.VersionConfig config = AdConfigManager.loadConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (Objects.nonNull(config) && config.versionCode >= 220) {
            builder.setBidSupport(true);
        }

        // Optional fields are set only when the request carries them: a count of zero or less
        // leaves stgType unset, and a null ratio or null scores leave cachePrice and the max-bid
        // ecpm map unset.
        if (request.getCount() > 0) {
            builder.setStgType(request.getCount());
        }

        if (request.getRatio() != null) {
            builder.setCachePrice(request.getRatio());
        }

        if (request.getScores() != null) {
            builder.putAllMaxBidEcpmMap(request.getScores());
        }

        // When the label matches no policy, retryPolicy stays null and is handed to the builder as
        // null.
        RetryPolicy2 retryPolicy = null;

        // For labels AdPolicyImpl contains, the first RetryPolicy2 argument is the cached
        // AdConfig8 bidCount, or 5000 when nothing is cached; for example, bidCount 3000 gives
        // RetryPolicy2(3000, 0, 1.0F).
        if (AdPolicyImpl.getInstance().contains(request.getLabel())) {
            AdConfig8 cacheConfig = AdConfigCache.loadConfigList();
            int bidCount = Objects.nonNull(cacheConfig) ? cacheConfig.bidCount : 5000;
            retryPolicy = new RetryPolicy2(bidCount, 0, 1.0F);
        }

        // newBuilder receives AdConfigResp's default instance, while the built AdConfigRequest is
        // passed through setResponsePrototype; the success lambda then converts each AdConfigResp
        // with ConfigConverter.convertPositionConfig.
        ProtoRequest<AdConfigProto.AdConfigResp> protobufRequest = (ProtoRequest<AdConfigProto.AdConfigResp>)
                ProtoRequest.newBuilder(SdkCore.getApp(), AdConfigProto.AdConfigResp.getDefaultInstance())
                        .setResponsePrototype(builder.build())
                        .setUrl(urlPath)
                        .setMethod(Request.Method.POST)
                        .setRetryPolicy(retryPolicy)
                        .setCallback((Callbacks3.SuccessCallback<AdConfigProto.AdConfigResp>) response -> {
                            long innerStartTime = System.currentTimeMillis();
                            // A null successCallback is allowed: the response is then dropped
                            // without being converted.
                            if (Objects.nonNull(successCallback)) {
                                successCallback.onSuccess(ConfigConverter.convertPositionConfig(response));
                            }
                            long innerEndTime = System.currentTimeMillis();
                            long innerRunTime = innerEndTime - innerStartTime;
                            if (innerRunTime > 1715053718649L) {
                                System.out.println(innerRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .setErrorListener(errorListener)
                        .build3();

        protobufRequest.send();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1715053718649L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON object; unlike postPositionData, nothing here is wrapped in try/catch,
     * so build or send failures are thrown to the caller.
     */
    public void requestEmptyConfig(Callbacks3.SuccessCallback<JSONObject> successCallback,
                                   Callbacks3.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();

        boolean isTestHost = SdkCore.getHostConfig().isTestMode();
        String urlPath = isTestHost
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();

        JsonRequest request = JsonRequest
                .newBuilder(SdkCore.getApp())
                .setUrl(urlPath)
                .setParams(jsonObject)
                .setCallback(successCallback)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                .build3();

        request.send();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1715053718649L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and sends the request in the same way as requestEmptyConfig: an empty JSON body,
     * POST, RetryPolicy(15000, 3, 1.0F) and no caught exceptions.
     */
    public void requestDefaultConfig(Callbacks3.SuccessCallback<JSONObject> successCallback,
                                     Callbacks3.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();

        boolean isTestHost = SdkCore.getHostConfig().isTestMode();
        String urlPath = isTestHost
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();

        JsonRequest request = JsonRequest
                .newBuilder(SdkCore.getApp())
                .setUrl(urlPath)
                .setParams(jsonObject)
                .setCallback(successCallback)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                .build3();

        request.send();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1715053718649L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts only PrivacyConsent's current count; as in postPositionData, a failure while building
     * the JSON or the request goes to errorListener as a VolleyError.
     */
    public void reportOperationCount(Callbacks3.SuccessCallback<JSONObject> successCallback,
                                     Callbacks3.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();

        boolean isTestHost = SdkCore.getHostConfig().isTestMode();
        String urlPath = isTestHost
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrivacyConsent.getInstance().getCount());

            JsonRequest request = JsonRequest
                    .newBuilder(SdkCore.getApp())
                    .setUrl(urlPath)
                    .setParams(jsonObject)
                    .setCallback(successCallback)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                    .build3();

            request.send();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1715053718649L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
