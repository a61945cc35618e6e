/*
 * Adapts the KsAdSDK to the server-to-server bidding flow of BiddingAdLoader. requestBid gets a
 * buyer token from the SDK load manager using the scene from buildScene and sends it through
 * KuaiShouBiddingManager. On a successful response it stores the first bid as JSON in bidResponse
 * and hands its price and notice URLs to the four-argument bindAdInfo. Each failure path goes
 * through postRequest, which runs requestBidding on the main thread to mark the load failed and
 * report the lower bid. reportWinResult and reportLowerBid send notice requests built from the
 * reportTag and reportKey templates.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBidAd extends BiddingAdLoader {

    /**
     * Status values written into the lower-bid report: STATE_ONE when the lower loader's source
     * type matches the first decoded name in reportLowerBid, STATE_TWO otherwise.
     */
    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;

    /**
     * JSON form of the rebuilt bidding response, set in requestBid; buildScene passes it to the
     * scene only when it is non-empty.
     */
    public String bidResponse;

    public KsBidAd(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, ViewState2 viewState, String thirdId) {
        super(context, baseAdLoader, positionConfigItem, adListener, viewState, thirdId);
    }

    /**
     * These static wrappers let the anonymous callback in requestBid reach the private postRequest
     * and the inherited bindAdInfo through KsBidAd.this.
     */
    public static void reportError(KsBidAd ad, String code, String msg) {
        ad.postRequest(code, msg);
    }

    public static void reportBidResult(KsBidAd ad, String bidResponse, Double price, String winNoticeUrl, String lossNoticeUrl) {
        ad.bindAdInfo(bidResponse, price, winNoticeUrl, lossNoticeUrl);
    }

    @Override
    public void reportLowerBid() {
        if (reportKey != null) {
            // With no lowerLoader the platform name falls back to an empty string before the
            // comparisons below.
            String adPlatformName = lowerLoader != null ? lowerLoader.getSource().getSourceType() : "";
            int pyStatus = adPlatformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? STATE_ONE : STATE_TWO;
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The message is only refined for STATE_TWO; with STATE_ONE it keeps the value set
            // just above. Each branch picks a message by source type, with a final default for any
            // other platform.
            if (pyStatus == STATE_TWO) {
                if (adPlatformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (adPlatformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (adPlatformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }


            // Three tokens are replaced in turn by lowerPrice, the status number and the message;
            // reportKey itself is left unchanged, so repeated calls start from the same template.
            String newReportKey = reportKey
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(pyStatus))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

            TimedLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportKey);

            TimedLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newReportKey);
            // The callbacks only log the outcome; nothing retries or changes state.
            AdRequestTask requestTask = (AdRequestTask) AdRequestTask.newBuilder(SdkCore.getApp())
                    .setUrl(newReportKey)
                    .setCallback(response -> onBidSuccess(response))
                    .setErrorListener(error -> onBidFailure(error))
                    .build3();
            requestTask.send();
        }
    }

    private void requestBidding(String code, String msg) {
        // Returns early when loadFinished is already set, so a late failure is not reported a
        // second time.
        if (loadFinished) {
            return;
        }

        // Marks the failure, reports the code and message joined by a decoded string, then sends
        // the lower-bid notice.
        markLoadFailed();
        reportLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        reportLowerBid();
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public boolean isBidAvailable() {
        // Bidding is offered only for the server bidding type, matching the branch in requestBid.
        return isServerBiddingType();
    }

    public KsScene.Builder buildScene() {
        // positionId must be numeric, or Long.parseLong throws NumberFormatException, which
        // fetchBidToken does not catch.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> stringStringMap = new HashMap<>();

        // The reward callback trans id and user id go to the SDK as extra data under two decoded
        // keys.
        stringStringMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardCallbackTransId());
        stringStringMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardCallbackUserId());
        builder.rewardCallbackExtraData(stringStringMap);

        if (!TextUtils.isEmpty(bidResponse))
            builder.setBidResponse(bidResponse);

        return builder;
    }

    @Override
    public void bindAdInfo() {
        AdInfo adInfo;
        // A failed lookup or cast is logged and leaves the reporter untouched.
        try {
            adInfo = (AdInfo) getAdObject();
        } catch (Throwable e) {
            e.printStackTrace();
            TimedLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (null != adInfo) {
            if (null != adInfo.adBaseInfo) {


                // When appName is empty, productName is used instead and the corporation and
                // package names are not set; the description is set whenever adBaseInfo exists.
                if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                    AdReporter.setAppName(adInfo.adBaseInfo.appName);
                    AdReporter.setCorporationName(adInfo.adBaseInfo.corporationName);
                    AdReporter.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdReporter.setAppName(adInfo.adBaseInfo.productName);
                }
                AdReporter.setAdDescription(adInfo.adBaseInfo.adDescription);
            }
        }
    }

    @Override
    public void requestBid() {
        // For other bidding types nothing is requested and the load is reported finished at once.
        if (isServerBiddingType()) {
            String buyerToken = fetchBidToken();
            // A missing token, including when the SDK load manager is null, ends the attempt with
            // code 504 before any network call.
            if (TextUtils.isEmpty(buyerToken)) {
                postRequest(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            KuaiShouBiddingManager.getInstance().loadBidding(buyerToken, positionId, biddingParam, new UpdateCallback() {
                @Override
                public void onFailure(String errorMsg) {
                    // Transport failures are reported with code 510 and the manager's message.
                    reportError(KsBidAd.this, String.valueOf(510), errorMsg);
                }

                @Override
                public void onSuccess(Object o) {
                    handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                }

                public void handleResponse(KuaiShouS2SBiddingBean.Resp openApiResponse) {
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = openApiResponse.getKsOriginResponse();
                    String code = String.valueOf(ksOriginResponse.getResult());
                    String message = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    // Only a result of 1 with at least one bid counts, and only the first bid is
                    // used.
                    if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            // The ecpm value replaces a decoded token in the win notice URL and is
                            // also written into bidEcpm of the rebuilt first bid.
                            long bidEnp = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidEnp));
                            }
                            try {
                                KuaiShouS2SBiddingBean.KsOriginResponse originResponse = ksOriginResponse.toBuilder()
                                        .setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(bidEnp).setWinNoticeUrl(winNoticeUrl).build())
                                        .build();

                                bidResponse = new JsonFormat().printToString(originResponse);

                                // Price is ecpm divided by 100; for example, an ecpm of 1234 gives
                                // 12.34.
                                Double price = adBids.getEcpm() / 100D;
                                reportBidResult(KsBidAd.this, bidResponse, price, winNoticeUrl, adBids.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                // Any exception while rebuilding or printing is reported as code
                                // 512 with a decoded message instead of a bid.
                                code = String.valueOf(512);
                                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }

                    // Fills in code 512 and a decoded message when the response gives none, then
                    // reports the failure.
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(message)) {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    reportError(KsBidAd.this, code, message);
                }
            });
        } else {
            reportLoadFinish();
        }
    }

    /**
     * Returns null when the load manager is missing, which requestBid treats as an empty token.
     */
    private String fetchBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
    }

    private void postRequest(String code, String msg) {
        // Failures from any thread are posted so that requestBidding always runs on the main
        // thread.
        HandlerUtils.postToMainThreadAlways(() -> requestBidding(code, msg));
    }

    @Override
    public void reportWinResult() {
        // Sends the win notice only when reportTag is set; one token gets getEcpm and another gets
        // bidPrice, and reportTag itself stays unchanged.
        if (reportTag != null) {
            TimedLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm());
            String newReportTag = reportTag
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpm()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidPrice));
            TimedLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newReportTag);
            AdRequestTask requestTask = (AdRequestTask) AdRequestTask.newBuilder(SdkCore.getApp())
                    .setUrl(newReportTag)
                    .setCallback(msg -> onRequestSuccess(msg))
                    .setErrorListener(error -> onRequestError(error))
                    .build3();

            requestTask.send();
        }
    }

    /**
     * The win and lower-bid request callbacks below only write debug logs.
     */
    private void onRequestError(VolleyError error) {
        TimedLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onRequestSuccess(String msg) {
        TimedLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onBidSuccess(String response) {
        TimedLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onBidFailure(VolleyError error) {
        TimedLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void runWhenReady(Runnable runnable) {
        // The action runs only when the SDK load manager exists; otherwise the load is marked
        // failed and reported, and the action never runs.
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
    }

    public void applyExtras(Map<String, Object> extras) {
        if (extras != null) {
            // Only one decoded key is read from extras; if its value is present, it is passed to
            // the reporter as a string.
            Object ack = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (ack != null)
                AdReporter.setAdExtraInfo(ack.toString());
        }
    }
}
