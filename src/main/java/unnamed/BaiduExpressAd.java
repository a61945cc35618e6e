/*
 * Adapts the Baidu mobads express (template) feed ad to the BaseAdSource lifecycle. loadAd sends a
 * request through a BaiduNativeManager and keeps the first response returned. It reports the ad as
 * loaded only after that response renders. The SDK callbacks reach this instance's log tag,
 * listener and failure state through the public static accessors, and every load-side failure
 * records a message with setLoadFailMessage before calling notifyLoadFailed. The stored
 * expressResponse is the shared state: showAd puts its view into the container, exposure reports a
 * bidding win at the response's own ECPM level, and reportBiddingFail reports a loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduExpressAd extends BaseAdSource {
    /**
     * Style type that showAd checks on the response to choose a three-quarter-screen width instead
     * of matching the parent.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Created once per instance, so each loadAd call reuses the same manager for this ad unit.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until a load returns a non-empty list; each such load overwrites it with the list's
     * first element, and showAd, exposure handling and loss reporting all read it.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAd(
            Context context,
            BaseAdLoader baseAdLoader,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener4 listener,
            ViewState2 viewState,
            String adUnitId
    ) {
        super(context, baseAdLoader, configItem, listener, viewState, adUnitId);
        // Built after super, so it reads adUnitId as the base constructor left it.
        this.nativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    // 供匿名监听器访问本类成员的静态方法
    public static String getRenderFailLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    /**
     * Every log-tag getter here returns the same logTag, and every listener getter returns the
     * same adListener; the separate names only label the callback each one serves.
     */
    public static String getExposeLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    public static AdListener4 getClickListener(BaiduExpressAd ad) {
        return ad.adListener;
    }

    /**
     * The four set...Message helpers all store through setLoadFailMessage, and the four finish...
     * helpers all call notifyLoadFailed; they differ only in which callback uses them.
     */
    public static void setNoAdMessage(BaiduExpressAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static String getLoadLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    public static String getVideoSuccessLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    public static void finishLoadFailure(BaiduExpressAd ad) {
        ad.notifyLoadFailed();
    }

    public static String getClickLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    /**
     * Returns the value it stored, so a caller can assign it and use it in one expression.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd ad, ExpressResponse expressResponse) {
        ad.expressResponse = expressResponse;
        return expressResponse;
    }

    public static AdListener4 getLoadedListener(BaiduExpressAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getExposeListener(BaiduExpressAd ad) {
        return ad.adListener;
    }

    public static String getVideoFailLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    public static String getLpClosedLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    public static void finishRenderFailure(BaiduExpressAd ad) {
        ad.notifyLoadFailed();
    }

    public static void finishNoAd(BaiduExpressAd ad) {
        ad.notifyLoadFailed();
    }

    public static AdListener4 getClickCheckListener(BaiduExpressAd ad) {
        return ad.adListener;
    }

    public static void setRenderErrorMessage(BaiduExpressAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static ExpressResponse getExpressResponse(BaiduExpressAd ad) {
        return ad.expressResponse;
    }

    public static void setLoadErrorMessage(BaiduExpressAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    /**
     * The value comes from onNativeLoad, where the SDK's ECPM level string has already been
     * parsed.
     */
    public static void reportEcpm(BaiduExpressAd ad, Double ecpm) {
        ad.setEcpm(ecpm);
    }

    public static String getNativeFailLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    public static String getExposeCheckLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    public static void setEmptyLoadMessage(BaiduExpressAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static String getAdUnitId(BaiduExpressAd ad) {
        return ad.adUnitId;
    }

    public static String getNoAdLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    public static AdListener4 getLoadedCallbackListener(BaiduExpressAd ad) {
        return ad.adListener;
    }

    public static String getRenderSuccessLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    public static void finishEmptyLoad(BaiduExpressAd ad) {
        ad.notifyLoadFailed();
    }

    public static String getUnionClickLogTag(BaiduExpressAd ad) {
        return ad.logTag;
    }

    public static AdListener4 getExposeListenerCheck(BaiduExpressAd ad) {
        return ad.adListener;
    }

    @Override
    public boolean canLoad() {
        return super.canLoad();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always FEED, whatever style type the response later reports.
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        // 构造请求参数
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(SdkCore.getHostConfig().getStoredTime());
        // 发起信息流模板广告请求
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                TimedLog.info(getLpClosedLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                TimedLog.info(getLoadLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list counts as a load failure, and the message is stored before
                // notifyLoadFailed so the failure carries it.
                if (list == null || list.size() == 0) {
                    setEmptyLoadMessage(BaiduExpressAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishEmptyLoad(BaiduExpressAd.this);
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                setExpressResponse(BaiduExpressAd.this, list.get(0));

                // In bidding mode the ECPM level string is parsed into a price and stored through
                // setEcpm as soon as the ad loads, before rendering starts.
                if (isBidding()) {
                    double price = parsePrice(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                    reportEcpm(BaiduExpressAd.this, price);
                }
                // The interaction listener is attached before render() is called, so the render
                // success and failure callbacks below can take effect.
                getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        TimedLog.error(getClickLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // The null check and the call both read adListener, so a missing listener
                        // just skips the click notice.
                        if (getClickCheckListener(BaiduExpressAd.this) != null) {
                            getClickListener(BaiduExpressAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        TimedLog.error(getExposeCheckLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getExposeListenerCheck(BaiduExpressAd.this) != null) {
                            getExposeListener(BaiduExpressAd.this).onAdExposed();
                        }
                        // On exposure the response reports a bidding win, using its own ECPM level
                        // as the price, whether or not this source loaded in bidding mode.
                        if (getExpressResponse(BaiduExpressAd.this) != null) {
                            TimedLog.debug(getExposeLogTag(BaiduExpressAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            BaiduExpressAd.this.getViewState().getListener() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            getAdUnitId(BaiduExpressAd.this) +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            getExpressResponse(BaiduExpressAd.this).getECPMLevel()
                            );
                            // 曝光胜出
                            getExpressResponse(BaiduExpressAd.this).biddingSuccess(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        TimedLog.error(getUnionClickLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdRenderFail(View view, String reason, int code) {
                        // The code comes before the reason, joined by a decoded separator string.
                        String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                        TimedLog.error(getRenderFailLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        // A render failure is reported as a load failure, because onAdLoaded is
                        // sent only after a successful render.
                        setRenderErrorMessage(BaiduExpressAd.this, errorMsg);
                        finishRenderFailure(BaiduExpressAd.this);
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float w, float h) {
                        TimedLog.error(getRenderSuccessLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h);
                        // Success is reported to the listener only here, so a response that never
                        // renders never triggers onAdLoaded.
                        if (getLoadedListener(BaiduExpressAd.this) != null) {
                            getLoadedCallbackListener(BaiduExpressAd.this).onAdLoaded();
                        }
                    }
                });
                // Rendering starts only after the listener is in place; its outcome decides
                // between onAdLoaded and notifyLoadFailed.
                getExpressResponse(BaiduExpressAd.this).render();
            }

            @Override
            public void onNativeFail(int code, String reason) {
                // Request errors follow the same path as empty lists and render failures: the
                // message is stored first, then notifyLoadFailed is called.
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                TimedLog.error(getNativeFailLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                setLoadErrorMessage(BaiduExpressAd.this, errorMsg);
                finishLoadFailure(BaiduExpressAd.this);
            }

            @Override
            public void onNoAd(int code, String reason) {
                // A no-fill result is handled the same way as a request error and differs only in
                // its log tag.
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                TimedLog.error(getNoAdLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                setNoAdMessage(BaiduExpressAd.this, errorMsg);
                finishNoAd(BaiduExpressAd.this);

            }

            @Override
            public void onVideoDownloadSuccess() {
                // Both video download outcomes are only logged and leave the load state unchanged.
                TimedLog.info(getVideoSuccessLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                TimedLog.info(getVideoFailLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {

        // There is nothing to show if no load succeeded or the SDK says the ad is no longer
        // available; both cases report code -100.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        View adView = expressResponse.getExpressAdView();

        // A missing container or a missing express view is reported with the same -100 code.
        if (adContainer.getContainer() == null || adView == null) {
            notifyFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ViewGroup.LayoutParams adParams;

        // For this style the width is three quarters of the screen width in pixels, in integer
        // math with the multiply done first: a 1080-pixel screen gives 3240 / 4 = 810, and 1081
        // gives 3243 / 4 = 810 after truncation.
        if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
            // 信息流模板广告宽为屏幕宽度的 3/4，高度自适应
            adParams = new ViewGroup.LayoutParams(
                    ScreenUtils.getScreenWidth() * 3 / 4,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        } else {
            // Every other style fills the parent's width; in both branches the height wraps the
            // content.
            adParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        // The response is bound to the activity passed in before its view joins the container.
        expressResponse.bindInteractionActivity(activity);

        // ViewGroup.addView throws if adView already has a parent, so a second showAd for the same
        // response needs the view removed first.
        adContainer.getContainer().addView(adView, adParams);

    }

    @Override
    public Object getNativeField() throws Throwable {
        // Reads the response field whose name StringDecoder produces, through reflection; any
        // reflection error reaches the caller as the declared Throwable.
        return ReflectUtils.reflect(expressResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public void reportBiddingFail(AdLoader winLoader) {
        // The base class does its own loss handling first; the SDK is told about the loss only
        // when a response exists.
        super.reportBiddingFail(winLoader);
        if (expressResponse != null) {
            // The loss price comes from getPriceState and the report fields from buildLoaderReport
            // for the winning loader; both are logged and then passed to biddingFail.
            String unionPrice = BaiduExpressAd.this.getPriceState();
            HashMap<String, Object> params = BaiduExpressAd.this.buildLoaderReport(winLoader);
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getViewState().getListener() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    BaiduExpressAd.this.adUnitId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    unionPrice +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    params.toString()
            );
            expressResponse.biddingFail(unionPrice, params);
        }
    }
}
