/*
 * Wraps the Baidu native feed ad manager as an ad source. The constructor creates a
 * BaiduNativeManager for positionId. loadAd requests a feed ad, keeps the first response and wraps
 * it in BaiduNativeAd4 (video style) or BaiduNativeAd3; showAd then attaches a listener to that
 * wrapper. The nativeResponse and nativeAd fields are set only in the load callback, so showAd,
 * the bidding reports and getNativeField depend on a successful load first. In bidding mode the
 * response's eCPM level becomes the price; it is reported as a win once the shown ad is ready, or
 * as a loss through reportBiddingFail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * description: 百度信息流广告对象
 */
public class BaiduFeedAd2 extends BaseAdSource {

    /**
     * Created once in the constructor and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load; null before that, and read by the bidding
     * reports and the reflection lookup.
     */
    private NativeResponse nativeResponse;
    /**
     * Wrapper chosen by style type; it stays null if loading fails, and then showAd skips the
     * listener setup.
     */
    private BaseAdView nativeAd;

    public BaiduFeedAd2(Context context, BaseAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 listener,
                        ViewState2 state, String codeId) {
        super(context, loader, positionConfigItem, listener, state, codeId);
        // positionId is inherited, so the super constructor call above must have set it before the
        // manager is built here.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public boolean isAdValid() {
        return super.isAdValid();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters params = buildRequestParameters().build();
        // The app id is set again before each request, from the host config's stored value.
        nativeManager.setAppSid(SdkCore.getHostConfig().getStoredTime());
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list takes the same path as a failure: the error is recorded,
                // onLoadError runs, and onAdLoaded is never called.
                if (list == null || list.size() == 0) {
                    recordLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onLoadError();
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                if (isBidding()) {
                    // parsePrice turns the SDK's eCPM level string into the number handed to
                    // setEcpm for bidding.
                    double priceCNY = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(priceCNY);
                }
                int styleType = nativeResponse.getStyleType();
                // 37 为视频样式，需预加载视频素材
                if (styleType == 37) {
                    TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The video wrapper keeps a context, which showAd replaces with the showing
                    // Activity.
                    nativeAd = new BaiduNativeAd4(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAd = new BaiduNativeAd3(nativeResponse, adListener);
                }
                // The response and wrapper are stored even when no listener is set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                // The fail and no-ad callbacks build the same message from the code and the text,
                // then follow the same error path.
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                TimedLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                recordLoadError(msg);
                onLoadError();
            }

            @Override
            public void onNoAd(int i, String s) {
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                TimedLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                recordLoadError(msg);
                onLoadError();
            }

            @Override
            public void onVideoDownloadSuccess() {
                TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // When nothing was loaded, no listener is attached, but the status and afterShow steps
        // below still run.
        if (nativeAd != null) {
            if (nativeAd instanceof BaiduNativeAd4) {
                ((BaiduNativeAd4) nativeAd).setContext(activity);
            }

            // The composite listener forwards events to adListener; only onReady is extended, to
            // add the win report.
            nativeAd.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onReady() {
                    super.onReady();
                    //上报胜出竞价
                    if (BaiduFeedAd2.this.isBidding() && nativeResponse != null) {
                        TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getViewState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        status = 2;
        afterShow();
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        super.reportBiddingFail(loader);
        // The loss is reported only when a response exists; the price state and the loader report
        // map go to the SDK together.
        if (null != nativeResponse) {
            String dict = getPriceState();
            HashMap<String, Object> params = buildLoaderReport(loader);
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getViewState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + dict + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            nativeResponse.biddingFail(dict, params);
        }
    }

    // 通过反射读取 SDK 广告对象内部的字段
    @Override
    public Object getNativeField() throws Throwable {
        // Any reflection failure is thrown to the caller, and the result depends on a response
        // having been loaded.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }
}
