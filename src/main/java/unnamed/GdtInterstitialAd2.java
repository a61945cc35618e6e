/*
 * Wraps the third-party ads SDK's full-screen interstitial (UnifiedInterstitialAD) as a bidding
 * adapter that reports itself as a reward-video source. reportLoadFinish creates the SDK object
 * against the current activity, applies mute options and starts loading. The SDK listener then
 * records the ad's eCPM as the bid price, marks the adapter loaded and passes load, exposure,
 * click, video-complete and close events on to adListener. After the auction, onCompleted sends a
 * win notification with that price and loadBid sends a loss notification; both do nothing until
 * the SDK object exists. showAd displays the ad, destroy releases it, and getAdInfo reads the ad's
 * raw JSON out of SDK internals through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Shared state is the single SDK instance below plus inherited fields such as placementId,
 * requestId, videoMuteMode, bidPrice, loaded and adListener, which the base class owns and this
 * class reads or sets.
 */
public class GdtInterstitialAd2 extends RewardBidAdapter {

    /**
     * Stays null until reportLoadFinish gets past its activity check; most methods guard against
     * null, but getAdInfoJson does not and throws if called before a load has started.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Only forwards every argument to the base class; no SDK object is created here, so a load
     * must be started through reportLoadFinish.
     */
    public GdtInterstitialAd2(Context context, BaseAdLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigBean, AdListener4 rewardAdListener, ViewState2 windowConfig, String requestId) {
        super(context, baseLoader, positionConfigBean, rewardAdListener, windowConfig, requestId);
    }

    /**
     * Returns true whether or not a load has finished, so callers cannot use this to tell a loaded
     * ad from an empty adapter; the loaded flag set in onADReceive carries that state instead.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delegates to getAdInfoJson and lets any reflection or cast failure propagate to the caller
     * as a Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = getAdInfoJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Reports a lost auction to the SDK by passing level first, a fixed reason code of 1 and the
     * price string last; before an SDK object exists nothing is sent and nothing is logged.
     */
    @Override
    public void loadBid(String price, int level) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            TimedLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigInfo().getListener()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
            interstitialAd.sendLossNotification(level, 1, price);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base-class teardown first, then destroys the SDK ad if one was ever created; the
     * field is not cleared, so later null checks still see the destroyed instance.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the win notification with bidPrice, which onADReceive sets from the SDK's eCPM; if the
     * ad never loaded, the notification is skipped.
     */
    @Override
    public void onCompleted() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load; an activity is required because the SDK constructor takes one, so without it
     * the adapter releases itself, reports an error and ends here.
     */
    @Override
    public void reportLoadFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimedLog.info(tag, msg);
            // Release happens before notifyError, so the adapter is already torn down by the time
            // error listeners run.
            release();
            notifyError(msg);
            // The toast appears only when the host configuration has debug mode on, and shows the
            // source tag with the same message that was logged.
            if (SdkCore.getHostConfig().isDebugOn()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718523L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A single listener is built before the SDK object and handed to its constructor, so every
        // callback below reaches this adapter's inherited state through the enclosing instance.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The bid price is taken from the SDK's eCPM and eCPM level, so onCompleted can
                // later send the win notification with this value.
                setBidPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                // Extra info from the SDK is applied to the adapter configuration before the
                // loaded flag is set and before listeners hear of the load.
                applyConfig(interstitialAd.getExtraInfo());
                // Setting loaded before onAdLoaded means a listener that checks the flag from
                // inside the callback already sees true.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after the ad has arrived, so video events
                // from earlier in the load are not seen here; of these callbacks only
                // onVideoComplete is passed on to adListener, the rest only log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715053718522L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715053718522L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The duration value the SDK passes is appended to the log line and is not
                        // stored.
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1715053718522L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715053718522L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715053718522L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715053718522L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The error message and code are added only when adError is non-null;
                        // otherwise an empty string is appended.
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()) : ""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715053718522L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715053718522L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715053718522L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715053718522L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718522L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Before the error is reported, fetchBidUrl is called with an empty price, zero
                // and the fixed code 3.
                fetchBidUrl("", 0, 3);
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Releasing comes before onError, in the same order as the no-activity path; the
                // error text joins the SDK error code and message.
                release();
                onError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718522L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718522L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An exposure is passed on to adListener only if one is set; a null adListener
                // drops the event without error.
                if (adListener != null) {
                    adListener.onAdExposure();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718522L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718522L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718522L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On close the adapter signals reward finish and then close, in that order, whether or
            // not onVideoComplete fired first, so a reward is reported for every close that
            // reaches this callback.
            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718522L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718522L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718522L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The activity is read again here; the null case already returned, so this value is the
        // one the SDK receives.
        final Activity activity = getActivity();
        // An empty or null requestId picks the three-argument constructor; otherwise the
        // five-argument form passes null for its fourth argument and requestId last.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, listener, null, requestId);
        }
        // Video options must be applied after the SDK object exists and before loadFullScreenAD so
        // they take effect for this load.
        configureVideoOption();
        interstitialAd.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With videoMuteMode 0 nothing is set and the SDK keeps its default video behaviour; for
     * example mode 1 mutes both autoplay and the detail page, while mode 2 builds an option with
     * both set to play with sound.
     */
    private void configureVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            if (videoMuteMode != 0) {
                // mode 1 mutes both autoplay and the detail page; any other non-zero mode plays with sound
                boolean autoPlayMuted = videoMuteMode == 1;
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(autoPlayMuted).setDetailPageMuted(autoPlayMuted).build();
                interstitialAd.setVideoOption(option);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like isReady, this always returns true and does not check whether the ad was loaded, shown
     * or destroyed.
     */
    @Override
    public boolean isAdValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports the reward-video source type even though the wrapped SDK object is an interstitial,
     * so the rest of the program treats this ad as a reward video.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Shows the loaded ad full-screen in the activity passed by the caller, which may differ from
     * the one used at load time; before an SDK object exists this does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's private fields via reflection down to the ad's raw JSON data.
    public JSONObject getAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The first field is looked up on the grandparent class of the SDK object's runtime class,
        // so a change to the SDK's class hierarchy makes the lookup fail.
        Object unifiedInterstitialADImpl = ReflectUtils2.getField(interstitialAd, interstitialAd.getClass()
                .getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each hop reads one field from the object the previous hop returned, looking it up on
        // that object's own runtime class; a null at any hop throws from the getClass call.
        Object fullAdImpl = ReflectUtils2.getField(unifiedInterstitialADImpl, unifiedInterstitialADImpl.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object metaImpl = ReflectUtils2.getField(fullAdImpl, fullAdImpl.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object lItemData = ReflectUtils2.getField(metaImpl, metaImpl.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last hop looks on the superclass of the item object and casts the result to
        // JSONObject; a field of another type makes this throw a ClassCastException to the caller.
        JSONObject object = (JSONObject) ReflectUtils2.getField(lItemData, lItemData.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718523L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
