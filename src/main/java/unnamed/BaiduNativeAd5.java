/*
 * Adapts a Baidu native feed ad to the shared ad-source base class. loadAd asks BaiduNativeManager
 * for feed ads. On success it keeps the first NativeResponse; in bidding mode it parses and stores
 * that response's ECPM level, then wraps the response in a BaiduNativeAd2 show session before
 * telling the listener the ad is loaded. The fail and no-ad callbacks record an error and call
 * finishLoad instead. showAd relies on that earlier load: it rebinds the session to the Activity,
 * reports a bidding win to the same response once the ad is ready, and then calls afterShow, while
 * reportBiddingFail reports a loss to that response.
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
 * Holds one loaded ad at a time: nativeResponse and showSession stay null until onNativeLoad
 * receives a non-empty list, and each later successful load overwrites both.
 */
public class BaiduNativeAd5 extends BaseAdSource {

    /**
     * Built once in the constructor and reused by every loadAd call; its app id is reset before
     * each request.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load; read by getRawAd, by the onReady win report
     * and by reportBiddingFail, which skips its SDK call while this is null.
     */
    private NativeResponse nativeResponse;
    /**
     * Created in onNativeLoad; when still null, showAd attaches no listener but still calls
     * afterShow.
     */
    private BaseAdView showSession;

    public BaiduNativeAd5(Context context, BaseAdLoader loader, PositionConfigBean.PositionConfigItem slotConfig, AdListener4 listener, ViewState2 viewState, String appSid) {
        super(context, loader, slotConfig, listener, viewState, appSid);
        // Passes the appSid field as left by the base constructor, not the constructor parameter
        // directly.
        nativeManager = new BaiduNativeManager(context, this.appSid);
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness is decided entirely by the base class; nativeResponse is not checked here.
        boolean result = super.isReady();
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // A fixed value; the type never depends on the loaded response.
        AdSourceType result = AdSourceType.INTERACTION;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the base-class builder, so every load uses the same request
        // shape.
        RequestParameters requestParameters = buildRequestParameters().build();
        // Before each request, overwrites the manager's app id with the value from the host
        // config's getStoredTime, replacing the appSid given at construction.
        nativeManager.setAppSid(SdkCore.getHostConfig().getStoredTime());
        // The load is asynchronous: loadAd returns right after this call, and load state changes
        // only inside the callbacks below.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getLoadTag(BaiduNativeAd5.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null or empty list counts as a failed load: the error is recorded and
                // finishLoad runs, and the listener's onAdLoaded is never called.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    setLoadError(BaiduNativeAd5.this, StringDecoder.decode(new byte[]{},new byte[]{}));
                    finishEmptyLoad(BaiduNativeAd5.this);
                    long endTime = System.currentTimeMillis();
                    if (((endTime - startTime) > 1715053719256L)) {
                        System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                setNativeResponse(BaiduNativeAd5.this, nativeResponses.get(0));
                // In bidding mode the SDK's ECPM level string goes through parsePrice into
                // setEcpm, so the price is stored before onAdLoaded fires.
                if (isBidding()) {
                    reportEcpm(BaiduNativeAd5.this, parsePrice(getNativeResponse(BaiduNativeAd5.this).getECPMLevel()));
                }
                // The session is built with the load-time Context and the current listener; showAd
                // later swaps in the Activity.
                setShowSession(BaiduNativeAd5.this, new BaiduNativeAd2(getContext(BaiduNativeAd5.this), getNativeResponse(BaiduNativeAd5.this), getListenerForMix(BaiduNativeAd5.this)));
                // The listener may be null, so it is checked first; getListenerIfSet and
                // getListener read the same field.
                if (getListenerIfSet(BaiduNativeAd5.this) != null) {
                    getListener(BaiduNativeAd5.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if (((endTime - startTime) > 1715053719256L)) {
                    System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
                }
            }


            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                // The message puts the numeric reason first and the SDK message last, joined by a
                // decoded separator.
                String errorMsg = reason + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                TimedLog.error(getNativeFailTag(BaiduNativeAd5.this), StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
                // Same bookkeeping as the empty-list case: record the error, then finish the load.
                setErrorMessage(BaiduNativeAd5.this, errorMsg);
                finishFailedLoad(BaiduNativeAd5.this);
                long endTime = System.currentTimeMillis();
                if (((endTime - startTime) > 1715053719256L)) {
                    System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String errorMsg = reason + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                TimedLog.error(getNoAdTag(BaiduNativeAd5.this), StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
                // Mirrors onNativeFail step for step, with a separate log tag for the no-ad case.
                setNoAdError(BaiduNativeAd5.this, errorMsg);
                finishNoAd(BaiduNativeAd5.this);
                long endTime = System.currentTimeMillis();
                if (((endTime - startTime) > 1715053719256L)) {
                    System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Video download results are only logged; they do not change load state or notify
                // the listener.
                TimedLog.info(getVideoSuccessTag(BaiduNativeAd5.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (((endTime - startTime) > 1715053719256L)) {
                    System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                TimedLog.error(getVideoFailTag(BaiduNativeAd5.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (((endTime - startTime) > 1715053719256L)) {
                    System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (((endTime - startTime) > 1715053719256L)) {
                    System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a prior successful load there is no session, so nothing is shown or wired up
        // here.
        if (showSession != null) {
            // The session was created with the load-time Context; showing needs the Activity
            // passed in now.
            if (showSession instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) showSession).setContext(activity);
            }
            // Replaces the session's listener with a composite that forwards to this source's
            // listener, passing null as the second argument, and adds a bidding hook on ready.
            showSession.setListener(new CompositeAdListener(listener, null) {

                @Override
                public void onReady() {
                    long startTime = System.currentTimeMillis();
                    // Forwards the ready event first, so the outer listener hears it before any
                    // bidding win is reported.
                    super.onReady();
                    // The win is reported only for bidding sources that still hold a response,
                    // using that response's own ECPM level as the winning price.
                    if (BaiduNativeAd5.this.isBidding() && getNativeResponse(BaiduNativeAd5.this) != null) {
                        TimedLog.debug(getBidSuccessTag(BaiduNativeAd5.this), StringDecoder.decode(new byte[]{},new byte[]{}) + BaiduNativeAd5.this.getSlotId() + StringDecoder.decode(new byte[]{},new byte[]{}) + getAppSid(BaiduNativeAd5.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + getNativeResponse(BaiduNativeAd5.this).getECPMLevel());
                        getNativeResponse(BaiduNativeAd5.this).biddingSuccess(getNativeResponse(BaiduNativeAd5.this).getECPMLevel());
                    }
                    long endTime = System.currentTimeMillis();
                    if (((endTime - startTime) > 1715053719247L)) {
                        System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
                    }
                }
            });
        }
        // afterShow runs even when there was no session to show.
        afterShow();
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Reads a field whose name is decoded at runtime from the stored response by reflection; any
     * reflection failure is thrown to the caller as a Throwable.
     */
    @Override
    public Object getRawAd() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the SDK's wrapped ad object from the response by reflection
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        // Base-class bookkeeping runs first; the SDK report to Baidu follows only when a response
        // was loaded.
        super.reportBiddingFail(winner);
        if (nativeResponse != null) {
            // The base class's price state is passed to the SDK as the loss reason.
            String failReason = getPriceState();
            // The winning loader's details are gathered into a map, logged, and passed to the SDK.
            HashMap<String, Object> failParams = buildLoaderReport(winner);
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getSlotId() + StringDecoder.decode(new byte[]{},new byte[]{}) + appSid + StringDecoder.decode(new byte[]{},new byte[]{}) + failReason + StringDecoder.decode(new byte[]{},new byte[]{}) + failParams.toString());
            // Reports the loss to the response that was loaded; the response itself is kept.
            nativeResponse.biddingFail(failReason, failParams);
        }
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Static helper used by the load callback; returns the value it assigned, like an assignment
     * expression.
     */
    public static NativeResponse setNativeResponse(BaiduNativeAd5 instance, NativeResponse value) {
        long startTime = System.currentTimeMillis();
        instance.nativeResponse = value;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return value;
    }

    /**
     * Returns whatever response is current, which may be null before the first successful load.
     */
    public static NativeResponse getNativeResponse(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        NativeResponse result = instance.nativeResponse;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Returns the Context stored by the base class, used to build the show session.
     */
    public static Context getContext(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        Context result = instance.context;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Same field as getListenerIfSet and getListener; used to hand the listener to the new
     * session.
     */
    public static AdListener4 getListenerForMix(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = instance.listener;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Stores the session that showAd will later rebind and wire up; returns the assigned value.
     */
    public static BaseAdView setShowSession(BaiduNativeAd5 instance, BaseAdView value) {
        long startTime = System.currentTimeMillis();
        instance.showSession = value;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return value;
    }

    /**
     * Each tag getter in this class returns the same logTag; only the call sites differ.
     */
    public static String getLoadTag(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.logTag;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Shares its body with setErrorMessage and setNoAdError: all three call recordError.
     */
    public static void setLoadError(BaiduNativeAd5 instance, String errorMessage) {
        long startTime = System.currentTimeMillis();
        instance.recordError(errorMessage);
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Shares its body with finishFailedLoad and finishNoAd: all three call finishLoad, whatever
     * the outcome.
     */
    public static void finishEmptyLoad(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        instance.finishLoad();
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Tag for the load-failure log line; the same logTag field.
     */
    public static String getNativeFailTag(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.logTag;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Records the fail-path message built in onNativeFail.
     */
    public static void setErrorMessage(BaiduNativeAd5 instance, String errorMessage) {
        long startTime = System.currentTimeMillis();
        instance.recordError(errorMessage);
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Ends the load after an SDK failure, just as the empty-list path does.
     */
    public static void finishFailedLoad(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        instance.finishLoad();
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Tag for the no-ad log line; the same logTag field.
     */
    public static String getNoAdTag(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.logTag;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Records the no-ad message built in onNoAd.
     */
    public static void setNoAdError(BaiduNativeAd5 instance, String errorMessage) {
        long startTime = System.currentTimeMillis();
        instance.recordError(errorMessage);
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Tag for the video-downloaded log line; the same logTag field.
     */
    public static String getVideoSuccessTag(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.logTag;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Tag for the video-failure log line; the same logTag field.
     */
    public static String getVideoFailTag(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.logTag;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Ends the load after a no-ad callback.
     */
    public static void finishNoAd(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        instance.finishLoad();
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Used only for the null check before onAdLoaded; getListener then reads the same field again.
     */
    public static AdListener4 getListenerIfSet(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = instance.listener;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Called only after getListenerIfSet returned non-null, so onAdLoaded is not reached with a
     * null listener.
     */
    public static AdListener4 getListener(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = instance.listener;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Supplies the app id shown in the bidding-win log line; it reads the field, not the value
     * later set on the manager.
     */
    public static String getAppSid(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.appSid;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Tag for the bidding-win log line; the same logTag field.
     */
    public static String getBidSuccessTag(BaiduNativeAd5 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.logTag;
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }

    /**
     * Passes the parsed price straight to the base class's setEcpm; called only in bidding mode,
     * from onNativeLoad.
     */
    public static void reportEcpm(BaiduNativeAd5 instance, Double ecpm) {
        long startTime = System.currentTimeMillis();
        instance.setEcpm(ecpm);
        long endTime = System.currentTimeMillis();
        if (((endTime - startTime) > 1715053719246L)) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

}
