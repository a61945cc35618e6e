/*
 * Loads and shows a full-screen video ad through the openadsdk library, acting as a reward-video
 * source for a bidding loader. buildAdSlot10 builds one slot description that both
 * getRequestPayload (bidding token) and reportLoadFinish (actual load) use, so the token and the
 * load describe the same request. A successful load stores the ad and an interaction listener that
 * forwards SDK events to adListener. showAd reattaches those listeners and displays the ad, so it
 * only has an effect after a load has succeeded.
 */
package unnamed;

import android.app.Activity;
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

public class RewardVideoAd3 extends CsjBiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs; showAd does nothing while it stays null.
     */
    public TTFullScreenVideoAd fullScreenAd;

    /**
     * Kept as a field so showAd can reattach the same listener that was set at load time.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAd3(
            Context context,
            BaseAdLoader callback,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener4 adListener3,
            ViewState2 adCallback,
            String currentActivityName) {
        super(context, callback, positionConfigItem, adListener3, adCallback, currentActivityName);
    }

    /**
     * The slot asks for a 500x500 express size, deep-link support and orientation 1. The bid is
     * added only when non-empty, so a plain load and a bid-based load share this builder.
     * configureSlotBuilder lets the superclass adjust the builder before build.
     */
    public final AdSlot buildAdSlot10() {
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        if (!TextUtils.isEmpty(bid)) {
            adSlotBuilder.withBid(bid);
        }
        configureSlotBuilder(adSlotBuilder);
        return adSlotBuilder.build();
    }

    @Override
    public String getRequestPayload() {
        // The token is built from the same slot that reportLoadFinish later loads, so the bidding
        // payload matches the eventual request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot10(), true, 8);
    }

    @Override
    public void reportLoadFinish() {
        AdSlot slot = buildAdSlot10();
        // The load is asynchronous: success, failure and caching arrive later through this
        // listener, not as a return value.
        createTtAdNative().loadFullScreenVideoAd(
                slot,
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.error(logTag,
                                toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // Local failure handling runs first, then the failure is reported upward
                        // with the code and message joined into one string.
                        onLoadFailed();
                        reportLoadFail(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        Logger.info(logTag,
                                toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        // The ad is stored before its listeners are built, because showAd and
                        // getExtraInfo read this field.
                        fullScreenAd = ad;
                        reportExtraParams(ad.getMediaExtraInfo());
                        fullScreenAd.setDownloadListener(new AdDownloadListener());
                        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Logger.info(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                                // Every interaction callback skips relaying when no adListener is
                                // set, so events are silently dropped in that case.
                                if (adListener != null) {
                                    adListener.onAdShowed();
                                }
                                // Warm-up is keyed by the view state's tag, falling back to an
                                // empty string when viewState is null.
                                ContextHolder.getInstance(application).warmUpFor(viewState != null ? viewState.getTag() : "");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Logger.info(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                            }

                            @Override
                            public void onAdClose() {
                                Logger.info(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    // Each close reports reward completion first and then the
                                    // close itself, including closes that follow a skip.
                                    adListener.onRewardFinish();
                                    adListener.onAdClosed();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                Logger.info(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    // Completion is forwarded as onAdStart and followed by an
                                    // untagged warmUp.
                                    adListener.onAdStart();
                                }
                                ContextHolder.getInstance(application).warmUp();
                            }

                            @Override
                            public void onSkippedVideo() {
                                Logger.info(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onSkippedVideo();
                                }
                            }
                        };
                        fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                        // onAdLoaded fires only after the interaction listener is attached, so a
                        // show started from that callback already has events wired.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        // Caching is only logged, and the overload that receives the ad is left
                        // empty.
                        Logger.info(logTag,
                                toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                    }
                });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        // The null guards make a show attempt a no-op before a successful load or without an
        // activity. A fresh download listener is attached on each show, and the ad uses the game
        // gift-bonus scene.
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new AdDownloadListener());
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public boolean isReady() {
        // Returns ready without checking fullScreenAd; the null guard in showAd is what keeps an
        // early show from acting.
        return true;
    }

    // Reads the ad's extra info by reflection through two nested internal fields.
    @Override
    public Object getExtraInfo() throws Throwable {
        // The final result is cast to JSONObject. Any failure in the three reflective lookups
        // reaches the caller through the throws Throwable signature.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return extraInfo;
    }
}
