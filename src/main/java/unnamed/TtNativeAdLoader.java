/*
 * Loads one native ad through the ad SDK and exposes it to the surrounding loader framework.
 * reportLoadFinish builds a slot with buildAdSlot4 and requests the ad. Its callback either marks
 * the loader failed and reports a message, or stores the first returned ad, wraps it with the
 * listener and calls onAdLoaded. getRequestPayload reuses the same slot to obtain a bidding token,
 * and getAdInfo reads data from the stored ad by reflection, so it needs a successful load first.
 * Most methods time themselves and print only past a fixed threshold.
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
 * Subclass of the bidding loader. Its static helpers are what the load callback calls to read and
 * change the inherited listener, bid id and failure state.
 */
@Deprecated
public class TtNativeAdLoader extends CsjBiddingAdLoader {

    /**
     * Holds the first ad from a successful load. It stays null before a load or after no-fill or
     * an error, and destroy releases it only when it is set.
     */
    public TTNativeAd nativeAd;
    /**
     * Holds the wrapper built around nativeAd in the load callback. It is written through
     * setAdWrapper and never read in this class.
     */
    private BaseAdView adWrapper;

    public TtNativeAdLoader(Context context, BaseAdLoader parentLoader, PositionConfigBean.PositionConfigItem positionItem, AdListener4 listener, ViewState2 viewState, String extraParam) {
        super(context, parentLoader, positionItem, listener, viewState, extraParam);

    }

    /**
     * Builds the request slot with the code id, deep link support, a 600x257 image size, native
     * type 2 and a count of one ad. When adMarkup is non-empty, the slot also carries it as a bid.
     * The inherited configureSlotBuilder then adds its own settings before build, so it can
     * override any of these values.
     */
    public final AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        if(!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }

        this.configureSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // The slot is returned whether or not the timing line prints. The threshold only decides
        // whether anything is printed.
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlot;
    }

    /**
     * Stores the wrapper on the given loader and returns that same wrapper.
     */
    public static BaseAdView setAdWrapper(TtNativeAdLoader loader, BaseAdView adWrapper) {
        long startTime = System.currentTimeMillis();
        loader.adWrapper = adWrapper;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adWrapper;
    }

    /**
     * getListener, getAdListener and getAdCallback all return the same inherited adListener field.
     */
    public static AdListener4 getListener(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Uses ReflectUtils to walk from nativeAd through two fields and then one method, and casts
     * the result to JSONObject. It needs nativeAd from a successful load. Any reflection failure
     * or failed cast propagates through throws Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reaches the SDK's internal JSON through two nested fields and a method call
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Forwards the message to the inherited reportError. setNoFillMessage does exactly the same.
     */
    public static void setErrorMessage(TtNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportError(message);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getAdListener(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Returns the inherited bidId, which the load callback passes as the first argument to
     * TimedLog.info.
     */
    public static String getBidId(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String bidId = loader.bidId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bidId;
    }

    /**
     * Starts the load: the request uses the slot from buildAdSlot4, and the outcome comes back
     * through the listener passed here. Until one of its callbacks runs, nativeAd keeps its
     * previous value.
     */
    @Override
    public void reportLoadFinish() {
        long startTime = System.currentTimeMillis();
        this.createTtAdNative().loadNativeAd(this.buildAdSlot4(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                TtNativeAdLoader.setLoadingFailed(TtNativeAdLoader.this);
                StringBuilder errorText = new StringBuilder();
                errorText.append(code);
                errorText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                errorText.append(message);
                TtNativeAdLoader.setErrorMessage(TtNativeAdLoader.this, errorText.toString());
                long callbackEnd = System.currentTimeMillis();
                long elapsed = callbackEnd - callbackStart;
                if(elapsed > 1715053718062L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long callbackStart = System.currentTimeMillis();
                // A null or empty list counts as no fill: the loader is marked failed, a fixed
                // message is reported, and the method returns without storing an ad.
                if(ads == null || ads.isEmpty()) {
                    TtNativeAdLoader.setNoFill(TtNativeAdLoader.this);
                    TtNativeAdLoader.setNoFillMessage(TtNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackEnd = System.currentTimeMillis();
                    long elapsed = callbackEnd - callbackStart;
                    if(elapsed <= 1715053718062L) {
                        return;
                    }

                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Only the first ad is kept. Its media extras are reported, then the wrapper is
                // built from the ad, the listener and this loader, and then the load is logged
                // under the bid id.
                TtNativeAdLoader.this.nativeAd = ads.get(0);
                TtNativeAdLoader.this.reportExtraParams(TtNativeAdLoader.this.nativeAd.getMediaExtraInfo());
                TtNativeAdLoader outer = TtNativeAdLoader.this;
                TtNativeAdLoader.setAdWrapper(outer, new AdCallbackWrapper(TtNativeAdLoader.this.nativeAd, TtNativeAdLoader.getListener(outer), TtNativeAdLoader.this));
                TimedLog.info(TtNativeAdLoader.getBidId(TtNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getAdListener and getAdCallback read the same field, so this null check guards
                // the onAdLoaded call.
                if(TtNativeAdLoader.getAdListener(TtNativeAdLoader.this) != null) {
                    TtNativeAdLoader.getAdCallback(TtNativeAdLoader.this).onAdLoaded();
                }

                long loadedEnd = System.currentTimeMillis();
                long loadedElapsed = loadedEnd - callbackStart;
                if(loadedElapsed > 1715053718062L) {
                    System.out.println(loadedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Showing is delegated entirely to the inherited displayAd.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.displayAd();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setNoFillMessage(TtNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportError(message);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the loaded ad when there is one, then runs the parent's cleanup. With no loaded ad,
     * it only calls super.destroy.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        TTNativeAd nativeAd = this.nativeAd;
        if(nativeAd != null) {
            nativeAd.destroy();
        }

        super.destroy();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getAdCallback(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Requests a bidding token from the SDK's ad manager using the same slot as the load, so any
     * change to buildAdSlot4 affects both the token and the request. If adMarkup is already set,
     * the slot passed here carries it as well.
     */
    @Override
    public String getRequestPayload() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot4(), false, 2);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return biddingToken;
    }

    /**
     * setNoFill and setLoadingFailed both call markFailed, so no-fill and SDK errors leave the
     * same failed state. Only the message reported afterwards differs.
     */
    public static void setNoFill(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markFailed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLoadingFailed(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markFailed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1715053718084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
