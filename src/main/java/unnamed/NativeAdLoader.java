/*
 * Loads one native ad through the TTAdSdk API for a bidding ad position. getRequestPayload builds
 * an AdSlot and asks the SDK for a bidding token. reportLoadFinish builds the same kind of slot,
 * adding the bid markup when there is one, and calls loadNativeAd. The load callback then either
 * stores the first ad, wraps it as the bid adapter and notifies the listener, or marks the loader
 * failed and reports an error. The static helpers let the anonymous callback reach inherited
 * state, and destroy releases the SDK ad before the parent's cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 自渲染广告
 */
public class NativeAdLoader extends CsjBiddingAdLoader {
    /**
     * Holds the first ad from onNativeAdLoad. It stays null until a load succeeds, which is why
     * destroy checks it first.
     */
    public TTNativeAd nativeAd;
    /**
     * Written only through setBidAdapter, which the load callback calls with a new
     * AdCallbackWrapper.
     */
    private BaseAdView bidAdapter;

    public NativeAdLoader(Context context, BaseAdLoader parentLoader, PositionConfigBean.PositionConfigItem positionItem, AdListener4 adListener, ViewState2 viewState, String sessionId) {
        super(context, parentLoader, positionItem, adListener, viewState, sessionId);
    }

    /**
     * 获取广告的监听器
     */
    public static AdListener4 getCallback(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Reads the inherited listener, which may be null. onNativeAdLoad passes the result into
        // the wrapper without checking it.
        AdListener4 callback = loader.listener;
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static void clearState(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Does the same as resetState, since both only call markFailed. The empty-list path uses
        // this one and the SDK error path uses resetState.
        loader.markFailed();
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BaseAdView setBidAdapter(NativeAdLoader loader, BaseAdView adapter) {
        long startTime = System.currentTimeMillis();
        // Overwrites any previous adapter and returns the new one unchanged.
        loader.bidAdapter = adapter;
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }

    public static void resetState(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markFailed();
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadError(NativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        // Does the same as reportErrorMessage. The no-ad path reports through this one.
        loader.reportError(message);
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportErrorMessage(NativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportError(message);
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPosId(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The inherited posId becomes the first argument of TimedLog.info when a load succeeds.
        String posId = loader.posId;
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static AdListener4 getListener(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Reads the same field as getAdListener. onNativeAdLoad uses getAdListener for the null
        // check and this one for the call.
        AdListener4 listener = loader.listener;
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getAdListener(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.listener;
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 构造广告请求参数
     */
    public final AdSlot buildAdSlot8() {
        long startTime = System.currentTimeMillis();
        // Asks for one native ad of type 1 with an accepted image size of 600x257. codeId comes
        // from the parent class.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                // 设置支持DeepLink
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // A null or empty adMarkup skips withBid, which leaves a plain slot with no bid response
        // attached.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings above, so the builder it receives already carries them.
        configureSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object getMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of nativeAd by reflection, then a field of that object, then invokes a
        // method on the result and casts it to JSONObject. Any reflection or cast failure
        // propagates, as the throws clause allows. onNativeAdLoad calls the SDK ad's own
        // getMediaExtraInfo, not this override.
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }


    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // nativeAd is still null when no load has succeeded, so the SDK ad is released only if one
        // exists. The parent's cleanup follows in either case.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 数据请求参数
     */
    @Override
    public String getRequestPayload() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot on every call and returns the SDK's bidding token for it as the
        // request payload.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), false, 1);
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 加载广告
     */
    @Override
    public void reportLoadFinish() {
        long startTime = System.currentTimeMillis();
        // Results arrive later through the listener below, not as a return value of this method.
        AdSlot adSlot = buildAdSlot8();
        // createTtAdNative comes from the parent class and supplies the SDK loader.
        TTAdNative adNative = createTtAdNative();
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Marks the loader failed first, then reports the SDK code, a fixed separator and
                // the SDK message joined into one string.
                resetState(NativeAdLoader.this);
                reportErrorMessage(NativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long threshold = 1715053717991L;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // Only the first ad is used, since the slot asks for one. A null or empty list
                // falls through to the failure path below.
                if (ads != null && !ads.isEmpty()) {
                    nativeAd = ads.get(0);
                    // Hands the SDK ad's media extra info to the parent before the listener is
                    // notified.
                    reportExtraParams(nativeAd.getMediaExtraInfo());
                    // Wraps the ad with the listener and this loader, and stores the wrapper as
                    // the bid adapter.
                    setBidAdapter(NativeAdLoader.this, new AdCallbackWrapper(nativeAd, getCallback(NativeAdLoader.this), NativeAdLoader.this));
                    TimedLog.info(getPosId(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The listener is optional. Without one, a successful load shows only in the
                    // log.
                    if (getAdListener(NativeAdLoader.this) != null) {
                        getListener(NativeAdLoader.this).onAdLoaded();
                    }
                    long threshold = 1715053717991L;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning here skips the failure reporting below.
                    return;
                }
                // Reached only for a null or empty list. The loader is marked failed and a fixed
                // message is reported.
                clearState(NativeAdLoader.this);
                reportLoadError(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long threshold = 1715053717991L;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing is delegated entirely to the inherited showAd.
        showAd(activity);
        long threshold = 1715053718065L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
