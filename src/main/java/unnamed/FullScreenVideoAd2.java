/*
 * Loads and shows a full-screen video ad through the TTAdSdk library for one configured position,
 * as a bidding loader built on CsjBiddingAdLoader. getRequestPayload builds an AdSlot with
 * buildAdSlot9 and asks the SDK for a bidding token. reportLoadFinish builds the same kind of slot
 * and requests the ad, storing the returned TTFullScreenVideoAd and a new interaction listener in
 * fields that showAd later attaches again before showing. The many static getters read inherited
 * fields such as adListener, codeId, logTag, positionId, application and bidInfo so the anonymous
 * SDK callbacks can reach them, and several getters return the same field under different names.
 * Every method except the constructor wraps its work in a timing measurement whose print is
 * reached only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告加载器
 */
public class FullScreenVideoAd2 extends CsjBiddingAdLoader {

    /**
     * Loaded SDK ad object, assigned only in onFullScreenVideoAdLoad; it stays null until a load
     * succeeds, and showAd does nothing while it is null.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Listener created on each successful load; showAd attaches it again before showing, so show,
     * click, skip, complete and close events reach the callbacks built at load time.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to CsjBiddingAdLoader; the inherited fields that the static
     * getters below read are defined there.
     */
    public FullScreenVideoAd2(Context context, BaseAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 listener, ViewState2 bidInfo, String tag) {
        super(context, adLoader, positionConfigItem, listener, bidInfo, tag);
    }

    /**
     * Returns the inherited adListener, which may be null. onAdClose checks getCloseCallback
     * first, and that getter reads the same field, so the check also guards this call.
     */
    public static AdListener4 getCallback(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        // cost is the milliseconds spent reading the field; the print below runs only if cost
        // exceeds the constant, and the returned value is the same either way.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * codeId is the slot id that buildAdSlot9 gives the SDK; it also appears in the load and error
     * log lines.
     */
    public static String getCodeId(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the same adListener field as getCallback; onFullScreenVideoAdLoad null-checks through
     * this getter before calling getLoadCallback.
     */
    public static AdListener4 getListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * logTag is the tag for every AdLog line here; getAdTag, getCloseTag, getCachedTag,
     * getSkipTag, getClickTag, getErrorTag and getVideoCompleteTag all return this same field.
     */
    public static String getLogTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The inherited application is passed to ContextHolder.getInstance when an ad is shown.
     */
    public static Application getApplication(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        Application result = loader.application;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCloseTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Another read of adListener; onVideoComplete calls onVideoComplete on it after checking the
     * same field through getVideoCompleteCallback.
     */
    public static AdListener4 getRewardCallback(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getLoadCallback(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * positionId is logged on load, show and error; getShowPositionTag and getErrorPositionId
     * return the same field.
     */
    public static String getPositionId(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.positionId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * bidInfo may be null; onAdShow checks it through getBidInfoHolder, which reads the same
     * field, before calling getTag on the value returned here.
     */
    public static ViewState2 getBidInfo(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        ViewState2 result = loader.bidInfo;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCachedTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSkipTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getCloseCallback(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getSkipCallback(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getClickTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same read of logTag as getLogTag; its threshold differs from the others by one, which only
     * changes when the print runs.
     */
    public static String getErrorTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718045L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Application getRewardApplication(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        Application result = loader.application;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getSkipListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getClickCallback(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowCodeId(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls the inherited release; onError runs this before reportError, so loader state is
     * cleared before the failure is passed on.
     */
    public static void resetAd(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        loader.release();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowPositionTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.positionId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getCloseListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getErrorPositionId(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.positionId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718045L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getShowListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getRewardListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoCompleteTag(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getErrorCodeId(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718045L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the message to the inherited handleLoadError; onError builds the message from the
     * SDK error code and text.
     */
    public static void reportError(FullScreenVideoAd2 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.handleLoadError(message);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ViewState2 getBidInfoHolder(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        ViewState2 result = loader.bidInfo;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getVideoCompleteCallback(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getClickListener(FullScreenVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 通过反射读取 SDK 广告对象内部的 JSON 数据
    @Override
    public Object getExtraJson() throws Throwable {
        // Walks two levels into fullScreenVideoAd by reflection: it reads a field of the ad, then
        // a field of that object, then invokes a method on the result and casts its return to
        // JSONObject. The field and method names come from StringDecoder. Any reflection failure
        // or a return that is not a JSONObject propagates as a Throwable to the caller. It is
        // meant for after a load, once fullScreenVideoAd has been set.
        long startTime = System.currentTimeMillis();
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the slot for both the bidding token and the ad request, so both describe the same
     * code id, size, deeplink support and vertical orientation.
     */
    public final AdSlot buildAdSlot9() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                //期望模板广告view的size,单位dp set expect express ad acceptd size
                .setExpressViewAcceptedSize(500f, 500f)
                //设置是否支持deeplink set whether support deeplink
                .setSupportDeepLink(true)
                //全屏竖版
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty is true for null or "", so the bid response is attached only when
        // adMarkup holds text, and the load then asks for that bid's ad. Otherwise the slot
        // requests an ad without one.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        // The inherited hook runs after the defaults above and before build, so any setting it
        // makes on the builder is applied last and ends up in the slot.
        configureSlotBuilder(adSlotBuilder);
        AdSlot result = adSlotBuilder.build();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public String getRequestPayload() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot on each call and returns the SDK's bidding token for it; this token
        // is the payload sent out for bidding.
        String payload = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 8);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }


    @Override
    public void reportLoadFinish() {
        long startTime = System.currentTimeMillis();
        // The slot includes adMarkup when one is set, so a load after a won bid fetches that ad.
        AdSlot adSlot = buildAdSlot9();
        TTAdNative ttAdNative = createTtAdNative();
        // The SDK reports through this listener asynchronously; this method returns before any
        // callback runs, and the outcome reaches the loader's listener only through onError or
        // onFullScreenVideoAdLoad.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long _time = System.currentTimeMillis();
                // Inside the anonymous listener, the unqualified toString() is the listener
                // object's own, not the loader's; the line logs the position, code id, error code
                // and message.
                AdLog.error(getErrorTag(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getErrorPositionId(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getErrorCodeId(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Release comes before reportError so that nothing from the failed load remains
                // when the failure is handled.
                resetAd(FullScreenVideoAd2.this);
                // Error code i and text s are joined into one message for handleLoadError.
                reportError(FullScreenVideoAd2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long cost = System.currentTimeMillis() - _time;
                if (cost > 1715053718095L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long _time = System.currentTimeMillis();
                AdLog.info(getLogTag(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getPositionId(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getCodeId(FullScreenVideoAd2.this));
                // The ad is stored first because every step below and later calls to showAd and
                // getExtraJson use this field.
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info to the inherited reportExtraParams as soon as
                // the ad arrives.
                reportExtraParams(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                // A new listener is built for each loaded ad; its callbacks read adListener when
                // they fire, not when they are created.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long _time = System.currentTimeMillis();
                        AdLog.info(getCloseTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // One null check on adListener guards both calls, because getCallback and
                        // getCloseListener read the same field; onClose runs before onAdClosed.
                        if (getCloseCallback(FullScreenVideoAd2.this) != null) {
                            getCallback(FullScreenVideoAd2.this).onClose();
                            getCloseListener(FullScreenVideoAd2.this).onAdClosed();
                        }
                        long cost = System.currentTimeMillis() - _time;
                        if (cost > 1715053717985L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long _time = System.currentTimeMillis();
                        AdLog.info(getAdTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getShowPositionTag(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getShowCodeId(FullScreenVideoAd2.this));
                        // Show is reported only when adListener is set, but the ContextHolder
                        // warm-up below runs either way.
                        if (getShowListener(FullScreenVideoAd2.this) != null) {
                            getShowListener(FullScreenVideoAd2.this).onAdShow();
                        }
                        // Uses the bid's tag when bidInfo is set and "" otherwise; for example,
                        // with bidInfo null, warmUpFor receives "".
                        ContextHolder.getInstance(getApplication(FullScreenVideoAd2.this))
                                .warmUpFor(getBidInfoHolder(FullScreenVideoAd2.this) != null ? getBidInfo(FullScreenVideoAd2.this).getTag() : "");
                        long cost = System.currentTimeMillis() - _time;
                        if (cost > 1715053717985L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long _time = System.currentTimeMillis();
                        AdLog.info(getClickTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The check and the call read the same adListener field through different
                        // getters, so a null listener simply drops the click.
                        if (getClickCallback(FullScreenVideoAd2.this) != null) {
                            getClickListener(FullScreenVideoAd2.this).onAdClicked();
                        }
                        long cost = System.currentTimeMillis() - _time;
                        if (cost > 1715053717985L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long _time = System.currentTimeMillis();
                        AdLog.info(getSkipTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Skip is forwarded only when adListener is non-null; getSkipCallback and
                        // getSkipListener return the same field.
                        if (getSkipCallback(FullScreenVideoAd2.this) != null) {
                            getSkipListener(FullScreenVideoAd2.this).onSkippedVideo();
                        }
                        long cost = System.currentTimeMillis() - _time;
                        if (cost > 1715053717985L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long _time = System.currentTimeMillis();
                        AdLog.info(getVideoCompleteTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Completion is forwarded when adListener is set; ContextHolder.warmUp
                        // below runs whether or not it is.
                        if (getVideoCompleteCallback(FullScreenVideoAd2.this) != null) {
                            getRewardCallback(FullScreenVideoAd2.this).onVideoComplete();
                        }
                        ContextHolder.getInstance(getRewardApplication(FullScreenVideoAd2.this)).warmUp();
                        long cost = System.currentTimeMillis() - _time;
                        if (cost > 1715053717985L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the listener right away; showAd attaches it again before each show.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is called only after the ad, download listener and interaction
                // listener are in place, so a show started from that callback finds them ready.
                if (getListener(FullScreenVideoAd2.this) != null) {
                    getLoadCallback(FullScreenVideoAd2.this).onAdLoaded();
                }
                long cost = System.currentTimeMillis() - _time;
                if (cost > 1715053718095L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onFullScreenVideoCached() {
                long _time = System.currentTimeMillis();
                // The no-argument cache callback only logs, using the listener's own toString.
                AdLog.info(getCachedTag(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - _time;
                if (cost > 1715053718095L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            // The overload that receives the ad does nothing beyond the timing check; the ad
            // stored at load time is the one used for showing.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long _time = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - _time;
                if (cost > 1715053718095L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports FULL_VIDEO as the source type for this loader.
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing when no ad has loaded or when activity is null, so calling it before
        // onAdLoaded shows nothing.
        if (fullScreenVideoAd != null && activity != null) {
            // A new download listener is set and the stored interaction listener is attached again
            // on every show, before showFullScreenVideoAd is called.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene and a null custom scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718046L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true in every case, including before any load and after a failed one; whether an
        // ad is actually present is decided only by showAd's null check on fullScreenVideoAd.
        return true;
    }


}
