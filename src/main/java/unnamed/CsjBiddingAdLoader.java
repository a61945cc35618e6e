/*
 * Runs a server-to-server bid for one ad position on the TTAdSdk network and builds the AdSlot
 * that loads the won ad. requestBid sends the subclass's getRequestPayload through the shared
 * CsjBidder; the reply is handed to the main thread, where a success status with markup stores
 * adMarkup and binds price and notice URLs, and any other outcome goes through reportBidFailure to
 * sendBidResult. buildAdSlot later attaches adMarkup with withBid. After the auction, runBidFlow
 * writes the price into the markup, reportWinResult pings the reportTag URLs, and reportLowerBid
 * and pingBidUrls ping the reportKey URLs with placeholders filled in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CsjBiddingAdLoader extends BiddingAdLoader {
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; nothing in this class
     * sets it.
     */
    public boolean renderControlEnabled;
    /**
     * Bid markup from the last bid response; processResponse overwrites it with every response,
     * runBidFlow fills the price into it, and buildAdSlot passes it to withBid when non-empty.
     */
    public String adMarkup;
    /** The CSJ account's key and the secret its bid requests are signed with, as the server configures them for the loader's platform (null when it does not). */
    public String appKey;
    public String signKey;

    /**
     * super must run first because mPlatform, used for the account lookup, comes from the base
     * loader; with no account config appKey and signKey stay null and requestBid passes them on as
     * null.
     */
    public CsjBiddingAdLoader(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem item, AdListener4 listener, ViewState2 viewState, String posId) {
        super(context, baseAdLoader, item, listener, viewState, posId);
        AdSourceIDConfig account = AdSourceConfigManager.getInstance().getConfig(mPlatform);
        if (account != null) {
            appKey = account.appKey;
            signKey = account.appSecret;
        }
    }

    /**
     * Success callback for the win-result pings sent by reportWinResult; it only logs.
     */
    private void onUrlLoaded(String response) {
        long startTime = System.currentTimeMillis();
        TimedLog.debug(tag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread via reportBidFailure. If loading already finished it does nothing,
     * so a late bid failure cannot mark the loader failed again; otherwise it marks failure,
     * reports code and message joined by a fixed string, then sends loss notices through
     * reportLowerBid.
     */
    private void sendBidResult(String code, String msg) {
        long startTime = System.currentTimeMillis();
        if (loadFinished) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718068L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        markLoadFailed();
        reportLoadFailure(code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
        reportLowerBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the pings sent by pingBidUrls; logging only.
     */
    private void onBidUrlLoaded(String response) {
        long startTime = System.currentTimeMillis();
        TimedLog.debug(tag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the reportLowerBid pings; the failure is logged and the ping is not
     * retried.
     */
    private void onBidUrlError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        TimedLog.debug(tag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the pingBidUrls pings; logged only, no retry.
     */
    private void onBidUrlFailure(VolleyError error) {
        long startTime = System.currentTimeMillis();
        TimedLog.debug(tag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the reportWinResult pings; logged only, no retry.
     */
    private void onLoadUrlFailed(VolleyError error) {
        long startTime = System.currentTimeMillis();
        TimedLog.debug(tag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the bid callback: hands markup, parsed price and the win and loss URL
     * lists (already serialized as JSON array strings) to bindAdInfo.
     */
    public static void reportBidWin(CsjBiddingAdLoader loader, String adm, Double mPrice, String winNoticeUrls, String lossNoticeUrls) {
        long startTime = System.currentTimeMillis();
        loader.bindAdInfo(adm, mPrice, winNoticeUrls, lossNoticeUrls);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the reportLowerBid pings; logging only.
     */
    private void onPingSuccess(String response) {
        long startTime = System.currentTimeMillis();
        TimedLog.debug(tag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void runBidFlow() {
        long startTime = System.currentTimeMillis();
        // The cast applies before the divisions, so they are floating point: a bidPrice of 250000
        // gives 250000 / 1000 / 100 = 2.5, and 123456 gives 1.23456.
        double price = (double) bidPrice / 1000 / 100;
        // Unless ads are being skipped, a fixed placeholder in adMarkup is replaced by the price
        // text, which requires adMarkup to be non-null at this point; the rewrite happens before
        // super.runBidFlow is called.
        if (!AdConfigManager2.getInstance().isSkipAd()){
            this.adMarkup = this.adMarkup.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(price));
            TimedLog.debug(tag,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSourceName()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getPositionId()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + price + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }else{
            TimedLog.debug(tag,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSourceName()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getPositionId()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        super.runBidFlow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLowerBid() {
        long startTime = System.currentTimeMillis();
        if (reportKey != null && isServerBiddingType()) {
            // the loss reason depends on the source type of the next-lower loader
            String reportLoserLowerBid = "";
            // With no lower loader, or a source type matching none of the five fixed strings, the
            // reason stays empty and its placeholder is replaced by an empty string.
            if(this.lowerLoader != null) {
                // The source type is compared with equals on it, so the lower loader's settings
                // must return a non-null type.
                String sourceType = lowerLoader.getSettings().getSourceType();
                if (sourceType.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    reportLoserLowerBid = StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    reportLoserLowerBid = StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    reportLoserLowerBid = StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    reportLoserLowerBid = StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    reportLoserLowerBid = StringCipher.decrypt(new byte[]{}, new byte[]{});
                }
            }
            // Each URL gets three replacements in turn: one fixed substitution, then lowerPrice,
            // then the loss reason; a reportKey that parses to null sends nothing.
            List<String> urlList = JSON.parseArray(reportKey, String.class);
            if (urlList != null) {
                for (String url : urlList) {
                    url = url.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    url = url.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(lowerPrice));
                    url = url.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), reportLoserLowerBid);
                    TimedLog.debug(tag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + String.valueOf(lowerPrice) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + reportLoserLowerBid);
                    // Each ping is sent independently and not awaited; its outcome only reaches
                    // the logging callbacks.
                    AdRequestTask.newBuilder(SdkCore.getApp())
                            .setUrl(url)
                            .setCallback(this::onPingSuccess)
                            .setErrorListener(this::onBidUrlError)
                            .build3().send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718069L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With preload on, codeId is set as the prime rit and loadIndex as the load sequence; with
     * preload off the builder is left unchanged and only a log line is written.
     */
    public void configureSlotBuilder(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if(AdConfigManager2.getInstance().isPreloadOn()) {
            TimedLog.info(tag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + codeId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + codeId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loadIndex);
            builder.setPrimeRit(codeId)
                    .setAdloadSeq(loadIndex);
        } else{
            TimedLog.info(tag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + codeId + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the app screen size in pixels for images and in dp for express views; for
     * example, 1080 px at a display density of 3.0 becomes 360 dp.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
        .setCodeId(codeId)
        .setSupportDeepLink(true)
        .setAdCount(1)
        .setImageAcceptedSize(screenWidth,screenHeight)
        .setExpressViewAcceptedSize(SizeUtils.px2dp((float) screenWidth),SizeUtils.px2dp((float) screenHeight))
        .setUserID(this.getUserId())
        .setMediaExtra(getMediaExtra())
        .setOrientation(1);
        // The preload settings are applied before render control and bid markup, so all three end
        // up on the same builder.
        this.configureSlotBuilder(builder);
        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }
        // The markup is attached only when non-empty; otherwise the slot carries only codeId and
        // the size settings.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // Splash slots use the container's laid-out size when both sides are positive, e.g. a
        // 1080x1920 container; an unmeasured container falls back to the screen size, and a
        // missing view state or container keeps the screen size already set.
        if (this.getAdSourceType() == AdSourceType.SPLASH) {
            ViewState2 viewState = this.viewState;
            if (viewState != null) {
                ViewGroup container = viewState.getContainer();
                if (container != null) {
                    int containerWidth = container.getWidth();
                    int containerHeight = container.getHeight();
                    if (containerWidth > 0 && containerHeight > 0) {
                        builder.setImageAcceptedSize(containerWidth, containerHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) containerWidth), SizeUtils.px2dp((float) containerHeight));
                    } else {
                        builder.setImageAcceptedSize(screenWidth, screenHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) screenWidth), SizeUtils.px2dp((float) screenHeight));
                    }
                }
            }
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Looks up two entries by fixed keys; a String first entry is reported as a win notice and a
     * String second entry as a loss notice, while missing or non-String values are only logged,
     * and a null map does nothing.
     */
    public void reportExtraParams(Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        if (extraParams != null) {
            Object obj0 = extraParams.get(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Object obj1 = extraParams.get(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            TimedLog.debug(tag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + obj0);
            TimedLog.debug(tag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + obj1);
            if(obj0 instanceof String) {
                AdReporter.reportWinNotice((String)obj0);
            }
            if(obj1 instanceof String) {
                AdReporter.reportLossNotice((String)obj1);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718069L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pingBidUrls() {
        long startTime = System.currentTimeMillis();
        // super.pingBidUrls runs before the reportKey URLs are pinged, each after a single fixed
        // replacement.
        super.pingBidUrls();
        List<String> urlList = JSON.parseArray(reportKey, String.class);
        if (urlList != null) {
            for (String url : urlList) {
                url = url.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                TimedLog.debug(tag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + url);
                AdRequestTask.newBuilder(SdkCore.getApp())
                        .setUrl(url)
                        .setCallback(this::onBidUrlLoaded)
                        .setErrorListener(this::onBidUrlFailure)
                        .build3().send();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718069L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 请求竞价
     */
    @Override
    public void requestBid() {
        // Non-server-bidding loaders finish at once through reportLoadFinish without any network
        // call; an empty payload fails with code 504 before the bidder is reached.
        long startTime = System.currentTimeMillis();
        if (!isServerBiddingType()) {
            reportLoadFinish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718069L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(getRequestPayload())) {
            reportBidFailure(String.valueOf(504), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718069L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One bidder instance is shared by every loader through its holder.
        CsjBidder bidder = CsjBidder.Holder.INSTANCE;
        String payload = getRequestPayload();
        UpdateCallback callback = new UpdateCallback() {
            // Runs on the main thread. A response counts as a win only when its status equals a
            // fixed string and its markup is non-empty.
            private void processResponse(CSJS2SBiddingBean.Resp resp) {
                long startTime = System.currentTimeMillis();
                String statusCode = String.valueOf(resp.getStatusCode());
                if (TextUtils.isEmpty(statusCode)) {
                    statusCode = String.valueOf(512);
                }
                // Set before the status is checked, so a failed response still replaces any
                // earlier markup, possibly with null or empty text.
                adMarkup = resp.getAdm();
                if(StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(adMarkup)) {
                    try {
                        // The price goes through String.valueOf then parseDouble, so a null price
                        // ("null") or non-numeric text throws; that exception, or one from
                        // bindAdInfo, is caught and turned into status 512, then reported as a
                        // failure below.
                        Double mPrice = Double.parseDouble(String.valueOf(resp.getPrice()));
                        CsjBiddingAdLoader.reportBidWin(CsjBiddingAdLoader.this, adMarkup, mPrice, JSON.toJSONString(resp.getWinNoticeUrlList_2()), JSON.toJSONString(resp.getLossNoticeUrlList_2()));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053717981L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } catch (Exception e) {
                        statusCode = String.valueOf(512);
                    }
                }
                // An empty description is replaced by a fixed default message so the failure
                // report always carries text.
                String desc = resp.getDesc();
                reportBidFailure(statusCode, TextUtils.isEmpty(desc) ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : desc);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053717983L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }


            // Moves processing to the main thread, so the adMarkup write and the failure path run
            // there whatever thread the bidder calls back on.
            public void handleResponse(CSJS2SBiddingBean.Resp response) {
                long startTime = System.currentTimeMillis();
                HandlerUtils.postToMainThreadAlways(() -> processResponse(response));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053717983L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Transport-level failures are reported with code 510; an empty message gets a fixed
            // default.
            @Override
            public void onFailure(String errorMessage) {
                long startTime = System.currentTimeMillis();
                String errMsg = TextUtils.isEmpty(errorMessage) ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : errorMessage;
                reportBidFailure(String.valueOf(510), errMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053717983L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // The response object is cast to the bid response type; any other type throws
            // ClassCastException on the bidder's callback thread.
            @Override
            public void onSuccess(Object resp) {
                long startTime = System.currentTimeMillis();
                handleResponse((CSJS2SBiddingBean.Resp) resp);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053717983L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

        };
        // The config flag chooses the signed request, which also sends signKey, or the unsigned
        // one, which sends only appKey, codeId and the payload.
        if (AdConfigManager2.getInstance().isEnabled()) {
            bidder.updateBidInfo(payload, this.appKey, this.codeId, this.signKey, callback);
        } else {
            bidder.updateBidInfoUnsigned(payload, this.appKey, this.codeId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718069L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts sendBidResult to the main thread, so its loadFinished check and markLoadFailed run in
     * the same thread as processResponse.
     */
    public final void reportBidFailure(String code, String msg) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThreadAlways(() -> sendBidResult(code, msg));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718069L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new TTAdNative bound to this loader's context on every call.
     */
    public TTAdNative createTtAdNative() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    /**
     * Supplied by the subclass; requestBid calls it twice, once to check for empty and once to
     * send, so it should return the same value both times.
     */
    public abstract String getRequestPayload();
    
    @Override
    public void reportDeviceInfo() {
        // Reads getExtraData as a JSONObject; when it has a fixed key, that value is parsed as
        // nested JSON and two more top-level values are copied into it before five fields are
        // reported.
        long startTime = System.currentTimeMillis();
        JSONObject extraDataJson = null;
        try {
            JSONObject temp = (JSONObject) getExtraData();
            if (temp != null && temp.has(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                // A missing value falls back to a fixed string; text that is not valid JSON throws
                // a JSONException, handled by the catch below.
                extraDataJson = new JSONObject(temp.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{})));
                extraDataJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), temp.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
                extraDataJson.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), temp.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            TimedLog.error(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // This class's getAdInstance returns null, so the class name is reported only when a
            // subclass returns a real object.
            if (getAdInstance() != null) {
                AdReporter.reportAdClass(getAdInstance().getClass().getName());
            }
        } finally {
            // the ext fields are reported even when reading them failed part way
            if (extraDataJson != null) {
                AdReporter.reportField1(extraDataJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
                AdReporter.reportField2(extraDataJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
                AdReporter.reportField3(extraDataJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
                AdReporter.reportField4(extraDataJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
                AdReporter.reportField5(extraDataJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), null));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718069L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void reportWinResult() {
        long startTime = System.currentTimeMillis();
        // Win results go out only for server bidding with a non-null reportTag; each URL in that
        // JSON array is pinged as is, with no placeholder replacement.
        if (reportTag != null && isServerBiddingType()) {
            List<String> urlList = JSON.parseArray(reportTag, String.class);
            if (urlList != null) {
                for (String url : urlList) {
                    AdRequestTask.newBuilder(SdkCore.getApp())
                            .setUrl(url)
                            .setCallback(this::onUrlLoaded)
                            .setErrorListener(this::onLoadUrlFailed)
                            .build3().send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public Object getAdInstance() {
        // Returns null here; reportDeviceInfo reports a class name only when this returns
        // non-null.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718069L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean supportsBidding() {
        // Always reports that this loader takes part in bidding.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718068L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isBidAvailable() {
        // Always returns true, whether or not a bid has been won yet.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718069L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
