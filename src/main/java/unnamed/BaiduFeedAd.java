/*
 * Loads a single feed ad through the Baidu native manager, keeps the first response it returns,
 * and shows it once the host supplies a container. loadAd starts an asynchronous request. The
 * request's listener callbacks fill the nativeResponse and currentAd fields and report a price
 * when bidding. On failure or an empty result they end the load through completeLoad instead. show
 * relies on a prior successful load for currentAd: its ready callback reports a bidding win, while
 * reportBiddingFail reports a loss on the same response. The static helpers let the anonymous
 * listeners reach instance fields and base-class members, and every method times its own body with
 * the same elapsed-time check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告数据源
 * <p>
 * 每个方法都会为自身计时，仅当耗时超过阈值时才打印（该阈值实际上不会达到）。
 */

public class BaiduFeedAd extends BaseAdSource {

    /**
     * Bound to one slot for the object's lifetime, so every loadAd call reuses the same manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * The first response of the latest successful load, null until onNativeLoad stores one;
     * bidding calls check it before use.
     */
    private NativeResponse nativeResponse;
    /**
     * The view wrapper built from nativeResponse during load; show attaches a listener only when
     * it is non-null.
     */
    private BaseAdView currentAd;

    /**
     * The manager is built after super because Java runs the base constructor first and the
     * manager reads the inherited slotId field.
     */
    public BaiduFeedAd(Context context, BaseAdLoader adLoader, PositionConfigBean.PositionConfigItem adConfig, AdListener4 eventListener, ViewState2 viewState2, String spaceId) {
        super(context, adLoader, adConfig, eventListener, viewState2, spaceId);

        nativeManager = new BaiduNativeManager(context, slotId, true);
    }

    /**
     * Always reports FEED; the timing around the constant assignment does not affect the result.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long a = System.currentTimeMillis();
        AdSourceType adSourceType;
        adSourceType = AdSourceType.FEED;
        long b = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed this constant; the same check,
        // with this or a nearby constant, closes every method and callback below.
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adSourceType;
    }

    /**
     * Builds a request sized to the screen, sets the app sid and starts the feed request; results
     * arrive only through the listener callbacks, after this method may already have returned.
     */
    @Override
    public void loadAd() {
        long a = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        // Dividing by 16/9 yields a 16:9 height, truncated by the cast: a width of 1080 gives 1080
        // / 1.7777778 ≈ 607.5, stored as 607.
        int height = (int) (width / (16f / 9f));

        // Starts from the base class's request parameters and overrides only width and height.
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight(height)
                .build();

        // Set again on every load, so a changed value from the host config reaches the next
        // request.
        nativeManager.setAppSid(SdkCore.getHostConfig().getStoredTime());

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // Only logs; no load or show state changes when the landing page closes.
            @Override
            public void onLpClosed() {
                long a = System.currentTimeMillis();
                TimedLog.info(getAdTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long b = System.currentTimeMillis();
                if (b - a > 1715053719250L) {
                    System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

            // SDK failure path: the error text is recorded first, then the load ends through
            // completeFailure, which calls completeLoad.
            @Override
            public void onNativeFail(int errCode, String msg) {
                long a = System.currentTimeMillis();
                // The code comes first, so the logged and recorded text carries both the numeric
                // code and the SDK message.
                String errMsg = errCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg;
                TimedLog.error(getPlacementTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + errMsg);
                reportError(BaiduFeedAd.this, errMsg);
                completeFailure(BaiduFeedAd.this);
                long b = System.currentTimeMillis();
                if (b - a > 1715053719250L) {
                    System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

            // Success path: stores the response, reports a bidding price if needed, builds the
            // view, starts video preloading and then tells the listener.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long a = System.currentTimeMillis();
                TimedLog.info(getRequestTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the error is recorded and the load
                // ends through closeLoader without onAdLoaded being called.
                if (list == null || list.size() == 0) {
                    logLoadError(BaiduFeedAd.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    closeLoader(BaiduFeedAd.this);
                } else {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    setNativeResponse(BaiduFeedAd.this, list.get(0));
                    // Under bidding, the response's ECPM level is parsed into a price and passed
                    // to setEcpm before the view is built, so the price is set before onAdLoaded
                    // fires.
                    if (isBidding()) {
                        double price = parsePrice(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        reportEcpm(BaiduFeedAd.this, price);
                    }
                    // The view receives the load-time context here; show later swaps in the
                    // Activity.
                    setCurrentAd(BaiduFeedAd.this, new BaiduNativeAd4(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getFeedListener(BaiduFeedAd.this)));
                    ((XAdNativeResponse) (getNativeResponse(BaiduFeedAd.this))).preloadVideoMaterial();
                    // getCallback and getEventListener read the same listener field, so this only
                    // guards against a null listener.
                    if (getCallback(BaiduFeedAd.this) != null) {
                        getEventListener(BaiduFeedAd.this).onAdLoaded();
                    }
                }
                long b = System.currentTimeMillis();
                if (b - a > 1715053719250L) {
                    System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

            // No-fill path: shaped like onNativeFail, recording the text and ending through
            // finishLoad, which also calls completeLoad.
            @Override
            public void onNoAd(int errCode, String msg) {
                long a = System.currentTimeMillis();
                String errMsg = errCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg;
                TimedLog.error(getLogTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + errMsg);
                reportNoAd(BaiduFeedAd.this, errMsg);
                finishLoad(BaiduFeedAd.this);
                long b = System.currentTimeMillis();
                if (b - a > 1715053719250L) {
                    System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

            // Video download results are only logged; a failed download does not fail an ad that
            // was already loaded.
            @Override
            public void onVideoDownloadFailed() {
                long a = System.currentTimeMillis();
                TimedLog.info(getVideoTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long b = System.currentTimeMillis();
                if (b - a > 1715053719250L) {
                    System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

            // Only logs, as the failure callback above does.
            @Override
            public void onVideoDownloadSuccess() {
                long a = System.currentTimeMillis();
                TimedLog.info(getSlotTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long b = System.currentTimeMillis();
                if (b - a > 1715053719250L) {
                    System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        });
        // This timing covers only request setup, since loadFeedAd returns before the callbacks
        // run.
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

    /**
     * Needs a view state with a container; without one it takes the failure path at the end
     * instead of showing.
     */
    @Override
    public void show(Activity activity) {
        long a = System.currentTimeMillis();
        if (state != null && state.getContainer() != null) {
            if (currentAd != null) {
                // Only a BaiduNativeAd4 is given the Activity as its context; other BaseAdView
                // types keep theirs.
                if (currentAd instanceof BaiduNativeAd4) {
                    ((BaiduNativeAd4) currentAd).setContext(activity);
                }
                // Wraps the current listener, so super.onReady forwards to it before the bidding
                // step runs.
                currentAd.setListener(new CompositeAdListener(listener, null) {
                    @Override
                    public void onReady() {
                        long a = System.currentTimeMillis();
                        super.onReady();
                        // A win is reported at ready time, using the response's own ECPM level as
                        // the winning price, and only when bidding and a response exists.
                        if (BaiduFeedAd.this.isBidding() && getNativeResponse(BaiduFeedAd.this) != null) {
                            TimedLog.debug(getBidTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) +BaiduFeedAd.this.getPositionConfig().getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) +getSlotId(BaiduFeedAd.this) +StringCipher.decrypt(new byte[]{}, new byte[]{})+ getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                            getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        }
                        long b = System.currentTimeMillis();
                        if (b - a > 1715053719255L) {
                            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                });
            }

            // Runs whenever a container exists, even if currentAd is null; the return then skips
            // the failure path below.
            notifyShown();
            long b = System.currentTimeMillis();
            if (b - a > 1715053719259L) {
                System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return;
        }

        // Reached when state or its container is null: an error is recorded and the load is ended
        // through completeLoad.
        TimedLog.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        recordError(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        completeLoad();
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

    /**
     * Reads one field of the stored response by reflection, with the field name taken from
     * StringCipher.decrypt; reflection failures surface through the declared Throwable.
     */
    @Override
    public Object getNativeField() throws Throwable {
        long a = System.currentTimeMillis();
        Object var = ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long a = System.currentTimeMillis();
        // The base class's handling runs first; the SDK loss report follows only when a response
        // was loaded.
        super.reportBiddingFail(adLoader);
        if (nativeResponse != null) {
            // The loss reason is the price state, and the parameter map is built from the loader
            // passed in; both go to the log and to biddingFail.
            String failReason = getPriceState();
            HashMap failParams = buildLoaderReport(adLoader);
            TimedLog.debug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) +getPositionConfig().getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) +slotId + StringCipher.decrypt(new byte[]{}, new byte[]{})+ failReason + StringCipher.decrypt(new byte[]{}, new byte[]{})+failParams.toString());
            nativeResponse.biddingFail(failReason, failParams);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

    /**
     * Adds nothing beyond the base readiness check apart from the timing.
     */
    @Override
    public boolean isReady() {
        long a = System.currentTimeMillis();
        boolean var;
        var = super.isReady();
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }

    /**
     * Always true, so this source always declares bidding support.
     */
    @Override
    public boolean supportsBidding() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return true;
    }

    /**
     * finishLoad, completeFailure and closeLoader each only call completeLoad; they differ just in
     * which callback uses them.
     */
    public static void finishLoad(BaiduFeedAd x) {
        long a = System.currentTimeMillis();
        x.completeLoad();
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
    /**
     * reportError, reportNoAd and logLoadError each pass their text unchanged to recordError.
     */
    public static void reportError(BaiduFeedAd baiduFeedAd, String errMsg) {
        long a = System.currentTimeMillis();
        baiduFeedAd.recordError(errMsg);
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
    /**
     * Every tag getter in this class returns the same logTag field.
     */
    public static String getLogTag(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        String var = baiduFeedAd.logTag;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    /**
     * Returns the assigned value, as the chained assignment yields it.
     */
    public static BaseAdView setCurrentAd(BaiduFeedAd baiduFeedAd, BaseAdView baseAdView) {
        long a = System.currentTimeMillis();
        BaseAdView var = baiduFeedAd.currentAd = baseAdView;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    /**
     * Reads the same field as getCallback and getFeedListener.
     */
    public static AdListener4 getEventListener(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        AdListener4 var = baiduFeedAd.listener;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    public static Context getContext(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        Context var = baiduFeedAd.context;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    /**
     * Called from onNativeLoad; replaces any response kept from an earlier load.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse nativeResponse) {
        long a = System.currentTimeMillis();
        NativeResponse var = baiduFeedAd.nativeResponse = nativeResponse;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    public static String getAdTag(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        String var = baiduFeedAd.logTag;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    public static void logLoadError(BaiduFeedAd baiduFeedAd, String method) {
        long a = System.currentTimeMillis();
        baiduFeedAd.recordError(method);
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
    public static String getSlotTag(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        String var = baiduFeedAd.logTag;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    public static AdListener4 getCallback(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        AdListener4 var = baiduFeedAd.listener;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    public static String getPlacementTag(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        String var = baiduFeedAd.logTag;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    public static void completeFailure(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        baiduFeedAd.completeLoad();
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
    public static String getRequestTag(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        String var = baiduFeedAd.logTag;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    /**
     * May return null before the first successful load; the bidding check in onReady tests for
     * that.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        NativeResponse var = baiduFeedAd.nativeResponse;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    /**
     * The double from parsePrice is boxed into a Double on the way in, then handed to setEcpm.
     */
    public static void reportEcpm(BaiduFeedAd baiduFeedAd, Double price) {
        long a = System.currentTimeMillis();
        baiduFeedAd.setEcpm(price);
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
    public static void reportNoAd(BaiduFeedAd baiduFeedAd, String errMsg) {
        long a = System.currentTimeMillis();
        baiduFeedAd.recordError(errMsg);
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
    public static AdListener4 getFeedListener(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        AdListener4 var = baiduFeedAd.listener;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    public static String getBidTag(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        String var = baiduFeedAd.logTag;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    public static String getVideoTag(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        String var = baiduFeedAd.logTag;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    /**
     * Returns the inherited slotId, the same value the manager was built with, for the bid-win
     * log.
     */
    public static String getSlotId(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        String var = baiduFeedAd.slotId;
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}return var;
    }
    /**
     * Used only for the empty-list case in onNativeLoad.
     */
    public static void closeLoader(BaiduFeedAd baiduFeedAd) {
        long a = System.currentTimeMillis();
        baiduFeedAd.completeLoad();
        long b = System.currentTimeMillis();
        if (b - a > 1715053719259L) {
            System.out.println(b - a +StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

}
