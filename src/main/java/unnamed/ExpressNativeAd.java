/*
 * Requests, renders and shows a single interaction express ad through the TTAdSdk native API as a
 * bidding loader subclass. reportLoadFinish builds an AdSlot, loads with it, keeps the first
 * returned ad, attaches download and interaction listeners and then renders it. A successful load
 * is reported to the listener only from the render-success callback. The expressAd and
 * interactionListener fields are filled by that load callback and read by showAd, so showing has
 * an effect only after a load has delivered an ad. Static helpers route the callbacks to the
 * inherited tag, listener and failure handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressNativeAd extends CsjBiddingAdLoader {

    /**
     * Style code read once from the position config in the constructor; buildAdSlot5 turns it into
     * the express view height.
     */
    public int adStyle;
    public TTNativeExpressAd expressAd;
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public ExpressNativeAd(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem item, AdListener4 adListener, ViewState2 viewState2, String tag) {
        super(context, baseAdLoader, item, adListener, viewState2, tag);
        adStyle = item.getAdStyle();
    }

    @Override
    public Object getMediaExtraInfo() throws Throwable {
        // Reads the inner ad object by reflection and calls its no-argument method returning a JSONObject
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField only finds fields declared on the ad's runtime class itself, and access
        // must be forced before the value can be read.
        field.setAccessible(true);
        Object mNativeAdImpl = field.get(expressAd);
        Method getMethod = mNativeAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Throws if expressAd is still null, if a lookup fails, or if the invoked method returns
        // something other than a JSONObject; the caller receives that Throwable.
        return (JSONObject) getMethod.invoke(mNativeAdImpl);
    }

    @Override
    public void destroy() {
        // Setting the field to null afterwards turns a later showAd into a no-op and keeps a
        // second destroy call from reaching the SDK ad again.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getRequestPayload() {
        // The bidding token comes from the same slot settings used for loading, so the bid covers
        // the same code id and sizes.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 2);
    }

    @Override
    public void reportLoadFinish() {

        AdSlot slot = buildAdSlot5();
        TTAdNative mAdNative = createTtAdNative();
        // Callbacks arrive asynchronously, and every failure path ends in handleFailure.
        mAdNative.loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                TimedLog.error(getAdTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The error code and message, joined by a separator, are recorded as the load
                // error before failure handling runs.
                reportLoadFailure(ExpressNativeAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed(ExpressNativeAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result counts as a failure but records no load error message.
                if (ads == null || ads.size() == 0) {
                    onNoAdLoaded(ExpressNativeAd.this);
                    return;
                }

                // Only the first ad is kept; the slot also asks for exactly one.
                expressAd = ads.get(0);
                reportExtraParams(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener());
                // Kept in a field so showAd can attach the same listener again before displaying.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        TimedLog.info(getClickTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Each callback forwards only when the inherited listener is present.
                        if (getClickCheckListener(ExpressNativeAd.this) != null) {
                            getClickListener(ExpressNativeAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        TimedLog.info(getShowTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowCheckListener(ExpressNativeAd.this) != null) {
                            getShowListener(ExpressNativeAd.this).onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        TimedLog.error(getRenderFailTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        onRenderFailed(ExpressNativeAd.this);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        if (getLoadCheckListener(ExpressNativeAd.this) != null) {
                            getLoadListener(ExpressNativeAd.this).onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        TimedLog.info(getDismissTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getDismissCheckListener(ExpressNativeAd.this) != null) {
                            getCloseListener(ExpressNativeAd.this).onAdClosed();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering leads to either onRenderSuccess or onRenderFail on the listener set
                // just above.
                expressAd.render();
            }
        });
    }

    /**
     * A no-ad result, a load error and a render failure all end in handleFailure; only the
     * load-error path records a message first.
     */
    public static void onNoAdLoaded(ExpressNativeAd ad) {
        ad.handleFailure();
    }

    public static String getAdTag(ExpressNativeAd ad) {
        return ad.tag;
    }

    public static String getClickTag(ExpressNativeAd ad) {
        return ad.tag;
    }

    public static String getShowTag(ExpressNativeAd ad) {
        return ad.tag;
    }

    public static AdListener4 getShowListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getShowCheckListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getClickCheckListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static void reportLoadFailure(ExpressNativeAd ad, String msg) {
        ad.setLoadError(msg);
    }

    public static void onLoadFailed(ExpressNativeAd ad) {
        ad.handleFailure();
    }

    public static String getRenderFailTag(ExpressNativeAd ad) {
        return ad.tag;
    }

    public static void onRenderFailed(ExpressNativeAd ad) {
        ad.handleFailure();
    }

    public static AdListener4 getLoadListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getLoadCheckListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getClickListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getCloseListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static String getDismissTag(ExpressNativeAd ad) {
        return ad.tag;
    }

    public static AdListener4 getDismissCheckListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    @Override
    public void showAd(Activity activity) {
        // Silently does nothing when no ad has loaded, after destroy, or when the activity is
        // null.
        if (expressAd != null && activity != null) {
            //设置广告互动监听回调
            expressAd.setDownloadListener(new AdDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);

            expressAd.showInteractionExpressAd(activity);
        }
    }

    public final AdSlot buildAdSlot5() {
        // The express view is always 350 wide, and its height follows adStyle: 52 gives 350 by
        // 350, 53 gives 350 by 525, 54 gives 350 by 232, and any other style gives a height of 0.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(350, adStyle == 52 ? 350 : adStyle == 53 ? 525 : adStyle == 54 ? 232 : 0)
                .setAdCount(1);
        // When bid markup is present, it is attached so that this load is tied to that bid
        // response.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // configureSlotBuilder runs last, so it can add to or override any of the settings above
        // before the slot is built.
        configureSlotBuilder(builder);
        return builder.build();
    }
}
