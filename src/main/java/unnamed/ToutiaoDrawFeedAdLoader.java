/*
 * Loads one draw-feed ad through the TTAdSdk for a bidding loader. reportLoadFinish sends an
 * asynchronous request. Its callback either marks the loader failed and reports an error, or keeps
 * the first ad, reports its media extras, wraps it with the listener and notifies that listener.
 * wrapResponse can replace the parent's view with a GradientBannerAdView styled from viewState
 * when a container is present. onActivityReady and getExtraInfo use drawFeedAd without a null
 * check, so they need a successful load first; destroy checks for null. getRequestPayload gets a
 * bidding token built from the same ad slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ToutiaoDrawFeedAdLoader extends CsjBiddingAdLoader {
    public ToutiaoDrawFeedAdLoader(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adConfig, ViewState2 viewState2, String str) {
        super(context, baseAdLoader, positionConfigItem, adConfig, viewState2, str);
    }

    /**
     * Assigned only in the successful load callback and null until then.
     */
    public TTDrawFeedAd drawFeedAd;
    /**
     * Wrapper made on load that ties the ad, the current adListener and this loader together.
     */
    private BaseAdView adRecord;

    @Override
    public void reportLoadFinish() {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        // The call returns before either callback runs, so the timing below covers only sending
        // the request.
        createTtAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String str) {
                final long jCurrentTimeMillis = System.currentTimeMillis();
                // Both failure paths call markFailed before reportError. In this path the message
                // joins the SDK error code and text.
                ToutiaoDrawFeedAdLoader.this.markFailed();
                ToutiaoDrawFeedAdLoader.this.reportError(i + StringCipher.decode(new byte[]{}, new byte[]{}) + str);
                TimedLog.info(ToutiaoDrawFeedAdLoader.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                final long time = System.currentTimeMillis() - jCurrentTimeMillis;
                if (time > 1715053718064L) {
                    System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                final long jCurrentTimeMillis = System.currentTimeMillis();
                // A null or empty result is handled as a failure, the same way as onError.
                if (list == null || list.isEmpty()) {
                    ToutiaoDrawFeedAdLoader.this.markFailed();
                    ToutiaoDrawFeedAdLoader.this.reportError(StringCipher.decode(new byte[]{}, new byte[]{}));
                    final long time = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (time > 1715053718064L) {
                        System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, and any further entries are dropped.
                ToutiaoDrawFeedAdLoader.this.drawFeedAd = list.get(0);
                ToutiaoDrawFeedAdLoader.this.reportExtraParams(ToutiaoDrawFeedAdLoader.this.drawFeedAd.getMediaExtraInfo());
                ToutiaoDrawFeedAdLoader.this.drawFeedAd.setCanInterruptVideoPlay(true);
                ToutiaoDrawFeedAdLoader.this.adRecord = new AdCallbackWrapper(ToutiaoDrawFeedAdLoader.this.drawFeedAd, ToutiaoDrawFeedAdLoader.this.adListener, ToutiaoDrawFeedAdLoader.this);
                // The ad and wrapper are stored even when no listener is set; only the
                // notification is skipped.
                if (ToutiaoDrawFeedAdLoader.this.adListener != null) {
                    ToutiaoDrawFeedAdLoader.this.adListener.onAdLoaded();
                }
                final long time2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (time2 > 1715053718064L) {
                    System.out.println(time2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718012L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdView wrapResponse(NativeAdView nativeAdView) {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        NativeAdView nativeAdViewCreateAdView = super.wrapResponse(nativeAdView);
        // A view that is already a gradient banner goes back unchanged instead of being wrapped a
        // second time.
        if (nativeAdViewCreateAdView instanceof GradientBannerAdView) {
            final long j = System.currentTimeMillis() - jCurrentTimeMillis;
            if (j > 1715053718012L) {
                System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return nativeAdViewCreateAdView;
        }
        ViewState2 viewState = this.viewState;
        ViewGroup container = viewState == null ? null : viewState.getContainer();
        // With no viewState or container, the parent's view is returned as it is.
        if (container == null) {
            final long j2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (j2 > 1715053718013L) {
                System.out.println(j2 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return nativeAdViewCreateAdView;
        }
        // The new banner replaces the parent's result, which is dropped.
        GradientBannerAdView gradientBannerAdView = new GradientBannerAdView(this.context, container);
        if (this.viewState.getSizes() != null) {
            gradientBannerAdView.setGradientColors(this.viewState.getSizes());
        }
        // A count of 0 means "not set", so the banner keeps its default button text colour.
        if (this.viewState.getCount() != 0) {
            gradientBannerAdView.setButtonTextColor(this.viewState.getCount());
        }
        final long j3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j3 > 1715053718013L) {
            System.out.println(j3 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return gradientBannerAdView;
    }

    @Override
    public void onActivityReady(Activity activity) {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        // A null activity skips only the download-activity setup; finishBinding still runs.
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        finishBinding();
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718013L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // The chain reads a field of the ad, then a field of that object, then calls a method on
        // the result and casts it. A result that is not a JSONObject ends in a ClassCastException.
        final long jCurrentTimeMillis = System.currentTimeMillis();
        // Reads the ad's JSON data through the SDK's internal fields via reflection
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718013L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public String getRequestPayload() {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        // The token is built from the same buildAdSlot() used for loading, with the arguments
        // false and 9 passed as they stand.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718012L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void destroy() {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        // The SDK ad is destroyed before the parent's cleanup runs.
        TTNativeAd tTNativeAd = this.drawFeedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718013L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
