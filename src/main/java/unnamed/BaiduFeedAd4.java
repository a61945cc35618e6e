/*
 * Loads one Baidu feed ad through a BaiduNativeManager, turns it into a BaiduNativeAd2 view, and
 * reports the outcome to the AdListener4 held by the base class. loadAd starts the request. The
 * anonymous FeedAdListener then either stores the first NativeResponse, prices it when bidding and
 * notifies onAdLoaded, or records a failure message and calls notifyLoadFailed. showAd attaches
 * the Activity and a listener that reports a bidding win once the view is ready. reportBiddingFail
 * reports a loss back to the same response. The many static one-line helpers read or write this
 * instance's fields and inherited methods on behalf of the anonymous listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduFeedAd4 extends BaseAdSource {

    /**
     * Built once in the constructor and reused for every loadAd call on this instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, and each later successful load
     * overwrites it. showAd's onReady, reportBiddingFail and getNativeField all read it, and each
     * of those depends on a load having succeeded first.
     */
    private NativeResponse nativeResponse;

    /**
     * The SDK manager needs the context and appId, so it can only be created after the superclass
     * constructor has stored them.
     */
    public BaiduFeedAd4(Context context, BaseAdLoader adLoader,
                        PositionConfigBean.PositionConfigItem strategy,
                        AdListener4 adStrategy, ViewState2 viewType, String ttAppId) {
        super(context, adLoader, strategy, adStrategy, viewType, ttAppId);
        // Reads the inherited appId field after super(...) has run, so the manager gets whatever
        // value the base constructor left there.
        nativeManager = new BaiduNativeManager(context, appId);
    }

    /**
     * Used by onNoAd after recordNoAdMessage, so the failure notification goes out with the
     * message already stored.
     */
    public static void onNoAdFinish(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        adSource.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the combined code-and-text message built in onNativeFail before onNativeFailFinish
     * notifies the failure.
     */
    public static void recordLoadError(BaiduFeedAd4 adSource, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adSource.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag for the onNoAd error line; like the other tag getters it returns the
     * shared adTag field.
     */
    public static String getAdTag(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adSource.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Replaces any view from an earlier load and returns the same object it was given.
     */
    public static BaseAdView setAdObject(BaiduFeedAd4 adSource, BaseAdView adObject) {
        long currentTimeMillis = System.currentTimeMillis();
        adSource.adObject = adObject;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Returns the listener that is handed to the BaiduNativeAd2 constructor, so the view reports
     * to the same listener as this source.
     */
    public static AdListener4 getAdStrategy(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adStrategy = adSource.adStrategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategy;
    }

    /**
     * Called only from onNativeLoad with element 0 of the loaded list.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 adSource, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        adSource.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Supplies the tag for the bidding-success debug line in showAd.
     */
    public static String getLoadTag(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adSource.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used on the empty-list branch of onNativeLoad, where the SDK reported success but returned
     * no ads.
     */
    public static void recordLoadFailure(BaiduFeedAd4 adSource, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adSource.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the video-cached info log.
     */
    public static String getVideoTag(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adSource.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the same adStrategy field as getAdStrategyToCheck, so the null check in onNativeLoad
     * guards this call.
     */
    public static AdListener4 getAdStrategyToNotify(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adStrategy = adSource.adStrategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategy;
    }

    /**
     * Tag for the onNativeFail error log.
     */
    public static String getFailTag(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adSource.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Second step of the onNativeFail path, run after recordLoadError has stored the message.
     */
    public static void onNativeFailFinish(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        adSource.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the first log line in onNativeLoad, which is written before the list is inspected.
     */
    public static String getLoadSuccessTag(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adSource.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the context stored at construction; onNativeLoad passes it to the new view, and
     * showAd later swaps it for the Activity.
     */
    public static Context getContext(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = adSource.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Passes the parsed bidding price to the inherited applyEcpm; onNativeLoad calls it only when
     * isBidding() is true.
     */
    public static void setEcpm(BaiduFeedAd4 adSource, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        adSource.applyEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the onNoAd message before onNoAdFinish notifies the failure.
     */
    public static void recordNoAdMessage(BaiduFeedAd4 adSource, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adSource.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only as the null check before onAdLoaded is called.
     */
    public static AdListener4 getAdStrategyToCheck(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adStrategy = adSource.adStrategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategy;
    }

    /**
     * Supplies the appId for the bidding-success debug line.
     */
    public static String getAppId(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = adSource.appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Tag for the video-download-failed error log.
     */
    public static String getVideoFailTag(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adSource.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the current field value, which is null if no load has succeeded.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = adSource.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Notifies failure for a null or empty ad list, after recordLoadFailure has stored the
     * message.
     */
    public static void onLoadEmptyFinish(BaiduFeedAd4 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        adSource.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base readiness check; the result comes entirely from super.isReady().
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Reports this source as the FEED kind.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Builds the request from the inherited parameter builder and sets the app SID on every load.
     * The SID comes from the host configuration's getStoredTime() value, not from the appId the
     * manager was built with. The request is then started asynchronously, so this method returns
     * before any callback below runs.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // 构造广告请求参数
        RequestParameters requestParameters = buildRequestParameters()
                .build();
        // 设置广告 APPSID
        nativeManager.setAppSid(SdkCore.getHostConfig().getStoredTime());
        // 加载信息流广告
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Success path: the response is stored first, because setEcpm, the view
                // constructor and the later bidding calls all read it back through
                // getNativeResponse.
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(getLoadSuccessTag(BaiduFeedAd4.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a load failure. Otherwise only index 0 is
                // kept: with three responses, the second and third are dropped.
                if (list != null && list.size() != 0) {
                    setNativeResponse(BaiduFeedAd4.this, list.get(0));
                    // 判断是否是竞价广告，通过 getECPMLevel 获取价格
                    if (isBidding()) {
                        // Turns the SDK's ECPM level into the bidding price; when not bidding, the
                        // inherited ecpm is left as it was.
                        double ecpm = parsePrice(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        setEcpm(BaiduFeedAd4.this, ecpm);
                    }
                    // Wraps the response with the load-time context and the same listener,
                    // replacing any earlier view.
                    setAdObject(BaiduFeedAd4.this, new BaiduNativeAd2(getContext(BaiduFeedAd4.this), getNativeResponse(BaiduFeedAd4.this), getAdStrategy(BaiduFeedAd4.this)));
                    // Without a listener the ad is still stored and can be shown, but no
                    // onAdLoaded signal is sent.
                    if (getAdStrategyToCheck(BaiduFeedAd4.this) != null) {
                        getAdStrategyToNotify(BaiduFeedAd4.this).onAdLoaded();
                    }
                } else {
                    // The message is recorded before the notification so that failure handling can
                    // read it.
                    recordLoadFailure(BaiduFeedAd4.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                    onLoadEmptyFinish(BaiduFeedAd4.this);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719249L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The stored message is the numeric code, then a separator, then the SDK text, so
                // both code and text travel with the failure.
                long currentTimeMillis = System.currentTimeMillis();
                String msg = errorCode + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                TimedLog.error(getFailTag(BaiduFeedAd4.this), StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                // Message first, then notification, the same order as the other failure paths.
                recordLoadError(BaiduFeedAd4.this, msg);
                onNativeFailFinish(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719249L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int error, String message) {
                // Same shape as onNativeFail: the combined message is logged, stored, and then the
                // failure is notified.
                long currentTimeMillis = System.currentTimeMillis();
                String msg = error + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                TimedLog.error(getAdTag(BaiduFeedAd4.this), StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                recordNoAdMessage(BaiduFeedAd4.this, msg);
                onNoAdFinish(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719249L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The landing-page-closed event is received but triggers nothing here.
            @Override
            public void onLpClosed() {
                // 落地页关闭
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719249L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video caching success is only logged; it does not change readiness or notify the
            // listener.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(getVideoTag(BaiduFeedAd4.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719249L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A video download failure is only logged and does not mark the load as failed.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.error(getVideoFailTag(BaiduFeedAd4.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719249L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This runs right after the request is issued, not after a callback.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no loaded view, the listener setup is skipped but performShow still runs.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adObject != null) {
            // Replaces the load-time context with the showing Activity, which is done before the
            // listener is attached and before performShow.
            if (adObject instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adObject).setContext(activity);
            }
            ((BaseAdView) adObject).setListener(new CompositeAdListener(adStrategy, null) {

                // Wraps adStrategy so the normal ready notification happens first through
                // super.onReady(), and the bidding report follows it.
                @Override
                public void onReady() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onReady();
                    // Reports a win only in bidding mode and only when a response exists, so a
                    // non-bidding show sends nothing to the SDK.
                    if (isBidding() && getNativeResponse(BaiduFeedAd4.this) != null) {
                        // 判断是否是竞价广告
                        TimedLog.debug(getLoadTag(BaiduFeedAd4.this), StringCipher.decode(new byte[]{}, new byte[]{}) + getViewState().getListener() + StringCipher.decode(new byte[]{}, new byte[]{}) + getAppId(BaiduFeedAd4.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        // The win is reported at the response's own ECPM level, the same value
                        // that was parsed into the price at load time.
                        getNativeResponse(BaiduFeedAd4.this).biddingSuccess(getNativeResponse(BaiduFeedAd4.this).getECPMLevel()); // 参与竞价并竞价成功
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715053719255L) {
                        System.out.println(elapsed
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a view was prepared.
        performShow();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads an internal field of the stored response by reflection. Any reflection failure, such
     * as a missing field or no loaded response, reaches the caller through the declared Throwable.
     */
    @Override
    public Object getNativeField() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object rawAdObject = ReflectUtils.reflect(nativeResponse).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return rawAdObject;
    }

    @Override
    public void reportBiddingFail(AdLoader winAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.reportBiddingFail(winAdLoader);
        if (nativeResponse != null) {
            // The value passed as the winner's channel ID comes from getPriceState().
            String winChannelId = getPriceState();
            HashMap detal = buildLoaderReport(winAdLoader);
            // The debug line logs the same winner value and detail map that are passed to
            // biddingFail on the next line.
            TimedLog.debug(adTag, StringCipher.decode(new byte[]{}, new byte[]{}) + getViewState().getListener() + StringCipher.decode(new byte[]{}, new byte[]{}) + appId + StringCipher.decode(new byte[]{}, new byte[]{}) + winChannelId + StringCipher.decode(new byte[]{}, new byte[]{}) + detal.toString());
            nativeResponse.biddingFail(winChannelId, detal); // 竞价失败
        }
        // Timing ends here whether or not the loss was reported to the SDK.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719250L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
