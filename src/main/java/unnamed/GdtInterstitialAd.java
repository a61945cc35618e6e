/*
 * Adapts a full-screen interstitial ad from the com.qq.e SDK to the bidding adapter base class.
 * reportLoadFinish builds the SDK ad with a listener and starts loading it. The listener's
 * callbacks record the bid price, mark the ad loaded, and forward load, exposure, click,
 * video-complete and close events to the inherited listener. showAd, onCompleted, loadBid and
 * destroyAd all act on the same interstitialAd field. That field stays null until reportLoadFinish
 * passes its Activity check, so before then those methods do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

// 腾讯广点通
public class GdtInterstitialAd extends RewardBidAdapter {

    /**
     * Assigned only in reportLoadFinish. Every method null-checks it except readExtraInfo, which
     * assumes a load has already been started.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, BaseAdLoader loader, PositionConfigBean.PositionConfigItem configItem, AdListener4 adListener, ViewState2 slotCode, String traceId) {
        super(context, loader, configItem, adListener, slotCode, traceId);
    }


    @Override
    public void loadBid(String winnerRequestId, int winnerPrice) {
        // A loss can only be reported for an ad that was actually created. It passes the winner's
        // price, the literal reason value 1, and the winner's request id.
        if (interstitialAd != null) {
            // 上报竞价结果，告诉广点通输了
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerRequestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerRequestId);
        }
    }

    @Override
    public boolean isAdValid() {
        // Returns true whether or not loading finished; the loaded flag set in onADReceive is not
        // consulted here.
        return true;
    }

    @Override
    public boolean canShow() {
        return true;
    }

    @Override
    public void destroyAd() {
        // Base-class cleanup runs first, then the SDK object is destroyed if one was created.
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onCompleted() {
        if (interstitialAd != null) {
            // Reports a win at bidPrice, which onADReceive set from the ad's own eCPM through
            // setBidPrice.
            interstitialAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void reportLoadFinish() {
        // The SDK constructor needs an Activity. Without one, the load fails at once: resources
        // are released, the error is passed on, and in debug mode a toast with sourceTag is also
        // shown.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimedLog.info(logTag, msg);
            release();
            notifyError(msg);
            if (SdkCore.getHostConfig().isDebugOn()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored before applyConfig and before onAdLoaded, so a listener
                // reacting to the load already sees the bid price.
                setBidPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyConfig(interstitialAd.getExtraInfo());
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // The media listener is attached only once the ad has arrived. Of its callbacks,
                // only onVideoComplete reaches the outer listener; the rest just log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoComplete() {
                        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // Video completion is forwarded separately from closing, so
                            // onVideoFinish can fire before onADClosed or not at all.
                            listener.onVideoFinish();
                        }
                    }
                });
            }

            @Override
            public void onNoAD(AdError adError) {
                // Before failing, reports an empty request id, price 0 and the value 3 through
                // fetchBidUrl. Then it releases and notifies with the code and message joined.
                fetchBidUrl("", 0, 3);
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                release();
                notifyError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Exposure, not onADOpened, is what counts as shown for the outer listener.
                    listener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Closing reports onRewardFinish first and then onAdClosed, always in that
                    // order.
                    listener.onRewardFinish();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onVideoCached() {
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        Activity activity = getActivity();
        // A null or empty requestId uses the three-argument constructor. Otherwise the
        // five-argument form passes null and the requestId.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, adListener, null, requestId);
        }
        // Loading starts only after the field is assigned, so callbacks that read interstitialAd
        // find it set.
        interstitialAd.loadFullScreenAD();
    }


    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Shows on the Activity the caller passes, which may differ from the one used to load.
            // If nothing was created, the call does nothing.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        return readExtraInfo();
    }

    // 通过反射逐层读取广告内部的原始数据
    public JSONObject readExtraInfo() throws Throwable {
        // Walks a chain of private fields: the first is read from the ad's grandparent class, the
        // next three from each object's own class, and the last from the superclass of the fourth
        // object, then cast to JSONObject. A null anywhere in the first four steps throws
        // NullPointerException at the next getClass call, and the caller of getExtraJson receives
        // it as a Throwable.
        Object adapter = ReflectUtils2.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adItem = ReflectUtils2.getField(adapter, adapter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtils2.getField(adItem, adItem.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object extra = ReflectUtils2.getField(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getField(extra, extra.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
