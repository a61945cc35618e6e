/*
 * Loads and shows full-screen video ads through the TTAdSdk ad SDK as one kind of
 * CsjBiddingAdLoader. reportLoadFinish requests the ad; on success the SDK object is stored in ad,
 * an interaction listener is built and attached, and only then is the shared adListener told the
 * ad loaded. showAd later plays the stored ad, and each playback event is logged and forwarded to
 * adListener. The static accessors let the anonymous callbacks read inherited fields.
 * getRequestPayload and getExtraJson feed bidding data from the same ad slot and loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * A loader for a single impression, identified by impId, whose ad fields stay null until a load
 * succeeds.
 */
public class FullScreenVideoAdLoader extends CsjBiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs; showAd and getExtraJson both depend on it.
     */
    public TTFullScreenVideoAd ad;
    /**
     * Built once per successful load and kept so showAd can attach it again just before playback.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdLoader(Context context, BaseAdLoader parent, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 listener, ViewState2 config, String impId) {
        super(context, parent, positionConfigItem, listener, config, impId);
    }

    // Static accessors used by the listener callbacks below.
    public static AdListener4 getCloseListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    /**
     * Every String accessor here returns logTag, adTag or adSubTag, and several names share one
     * field. Changing one of those fields changes the log text of every callback that reads it.
     */
    public static String getLoadTag(FullScreenVideoAdLoader loader) {
        return loader.logTag;
    }

    public static AdListener4 getLoadCheckListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static String getShowLabel(FullScreenVideoAdLoader loader) {
        return loader.adTag;
    }

    public static String getClickTag(FullScreenVideoAdLoader loader) {
        return loader.logTag;
    }

    public static String getShowedLabel(FullScreenVideoAdLoader loader) {
        return loader.adTag;
    }

    public static AdListener4 getCloseCheckListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener4 getLoadListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static Application getApplication(FullScreenVideoAdLoader loader) {
        return loader.application;
    }

    public static String getCachedTag(FullScreenVideoAdLoader loader) {
        return loader.logTag;
    }

    public static String getShowSubtitle(FullScreenVideoAdLoader loader) {
        return loader.adSubTag;
    }

    public static Application getShowApplication(FullScreenVideoAdLoader loader) {
        return loader.application;
    }

    public static String getShowTag(FullScreenVideoAdLoader loader) {
        return loader.logTag;
    }

    /**
     * Lets a callback trigger the inherited failure path without going through the listener
     * accessors.
     */
    public static void callDispatchLoadFailure(FullScreenVideoAdLoader loader) {
        loader.dispatchLoadFailure();
    }

    public static AdListener4 getCloseCallbackListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener4 getSkipListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener4 getClickListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static void callReportError(FullScreenVideoAdLoader loader, String message) {
        loader.reportError(message);
    }

    public static String getSkipTag(FullScreenVideoAdLoader loader) {
        return loader.logTag;
    }

    public static String getErrorTag(FullScreenVideoAdLoader loader) {
        return loader.adSubTag;
    }

    public static AdListener4 getShowCheckListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener4 getSkipCheckListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static String getShowedSubtitle(FullScreenVideoAdLoader loader) {
        return loader.adSubTag;
    }

    public static String getCompleteTag(FullScreenVideoAdLoader loader) {
        return loader.logTag;
    }

    public static String getShowPrefix(FullScreenVideoAdLoader loader) {
        return loader.logTag;
    }

    public static AdListener4 getShowListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    /**
     * getConfig and getConfigItem both return viewState. onAdShow null-checks through one and
     * reads through the other.
     */
    public static ViewState2 getConfig(FullScreenVideoAdLoader loader) {
        return loader.viewState;
    }

    public static AdListener4 getCompleteCheckListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener4 getClickCallbackListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static String getAdTag(FullScreenVideoAdLoader loader) {
        return loader.adTag;
    }

    public static ViewState2 getConfigItem(FullScreenVideoAdLoader loader) {
        return loader.viewState;
    }

    public static AdListener4 getCompleteListener(FullScreenVideoAdLoader loader) {
        return loader.adListener;
    }

    public static String getCloseTag(FullScreenVideoAdLoader loader) {
        return loader.logTag;
    }

    @Override
    public Object getExtraJson() throws Throwable {
        // Uses ReflectUtils to read a field of the loaded ad, then a field of that value, then
        // calls a method on the result and casts it to JSONObject. It throws if ad is still null
        // or if any step is missing.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(ad).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public String getRequestPayload() {
        // Gets a bidding token for the same slot that a later load will request, so the bid and
        // the load describe one placement.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public void reportLoadFinish() {
        // Starts the load here. Every outcome arrives asynchronously in the listener below, not as
        // a return value.
        createTtAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                // Logs the SDK code and message together with this loader's tags before any
                // failure handling runs.
                TimedLog.error(FullScreenVideoAdLoader.getLoadTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getAdTag(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getErrorTag(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Signals failure first, then reports the code and message joined by a decoded
                // separator. For example, code 20001 with message "no fill" becomes 20001, the
                // separator, then "no fill".
                dispatchLoadFailure();
                reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                TimedLog.info(FullScreenVideoAdLoader.getShowTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getShowLabel(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getShowSubtitle(FullScreenVideoAdLoader.this));
                // The ad must be stored before the listener is built and before onAdLoaded fires.
                // A caller that shows the ad from onAdLoaded would otherwise find ad null.
                ad = ttFullScreenVideoAd;
                // Forwards the SDK's media extra info to the base class as soon as the ad is
                // available.
                reportExtraParams(ad.getMediaExtraInfo());
                ad.setDownloadListener(new AdDownloadListener());

                // 设置广告互动监听回调
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        TimedLog.info(FullScreenVideoAdLoader.getShowPrefix(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getShowedLabel(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.getShowedSubtitle(FullScreenVideoAdLoader.this));
                        // The check and the call use different accessors, but both return
                        // adListener, so they test and call the same object.
                        if (FullScreenVideoAdLoader.getShowCheckListener(FullScreenVideoAdLoader.this) != null) {
                            getShowListener(FullScreenVideoAdLoader.this).onAdShow();
                        }
                        // Warms up the context for the viewState tag. When viewState is null, a
                        // literal fallback is passed so getTag is never called on null.
                        ContextHolder.getInstance(getShowApplication(FullScreenVideoAdLoader.this)).warmUpFor(getConfig(FullScreenVideoAdLoader.this) != null ? getConfigItem(FullScreenVideoAdLoader.this).getTag() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        TimedLog.info(FullScreenVideoAdLoader.getClickTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader.getClickListener(FullScreenVideoAdLoader.this) != null) {
                            getClickCallbackListener(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        TimedLog.info(FullScreenVideoAdLoader.getCloseTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A close fires onCloseCallback and then onAdClosed on the same listener,
                        // always in that order.
                        if (FullScreenVideoAdLoader.getCloseCheckListener(FullScreenVideoAdLoader.this) != null) {
                            getCloseCallbackListener(FullScreenVideoAdLoader.this).onCloseCallback();
                            getCloseListener(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        TimedLog.info(FullScreenVideoAdLoader.getCompleteTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader.getCompleteCheckListener(FullScreenVideoAdLoader.this) != null) {
                            getCompleteListener(FullScreenVideoAdLoader.this).onVideoComplete();
                        }
                        // Unlike onAdShow, this warm-up takes no tag, and it runs even when no
                        // listener is set.
                        ContextHolder.getInstance(getApplication(FullScreenVideoAdLoader.this)).warmUp();
                    }

                    @Override
                    public void onSkippedVideo() {
                        TimedLog.info(FullScreenVideoAdLoader.getSkipTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdLoader.getSkipCheckListener(FullScreenVideoAdLoader.this) != null) {
                            getSkipListener(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                    }
                };
                ad.setFullScreenVideoAdInteractionListener(interactionListener);

                // The success notice comes last, after the ad and its interaction listener are
                // fully wired.
                if (FullScreenVideoAdLoader.getLoadCheckListener(FullScreenVideoAdLoader.this) != null) {
                    getLoadListener(FullScreenVideoAdLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Only this overload logs the cache event. The overload that receives the ad
                // object below ignores it.
                TimedLog.info(FullScreenVideoAdLoader.getCachedTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // ignore
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // A missing ad or activity makes this a silent no-op; nothing is reported to adListener.
        if (ad != null && activity != null) {
            // Reattaches the stored listener so playback events reach this loader even if the
            // listener on ad was replaced after loading.
            ad.setFullScreenVideoAdInteractionListener(interactionListener);
            ad.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public boolean isAdReady() {
        // Returns true regardless of load state. Callers should not assume ad is non-null from
        // this alone, though showAd still guards against it.
        return true;
    }
}
