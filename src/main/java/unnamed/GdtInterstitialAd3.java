/*
 * Wraps a Tencent GDT unified interstitial ad as a bidding adapter. reportLoadFinish builds the
 * SDK ad against the current Activity and starts loading it. The SDK listener then passes load,
 * exposure, click and close events back to the inherited listener. When an ad arrives, its eCPM
 * becomes the bid price before loaded is set. The interstitialAd field is shared by every later
 * call, and most of those calls do nothing while it is null, so reportLoadFinish has to run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd3 extends RewardBidAdapter {




    public GdtInterstitialAd3(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, ViewState2 viewState2, String ecpmToken) {
        super(context, baseAdLoader,
                positionConfigItem,
                adListener4,
                viewState2, ecpmToken);

    }

    /**
     * Assigned only in reportLoadFinish. Until then showAd, onCompleted, loadBid and destroy skip
     * their SDK calls.
     */
    private UnifiedInterstitialAD interstitialAd;

    @Override
    public Object getExtraData() throws Throwable {

        // Hands off to the reflective walk below, so any lookup failure along that chain reaches
        // the caller as a Throwable.
        return extractAdInfo();
    }

    // Mode 0 keeps the SDK's default video settings; 1 mutes, any other mode unmutes.
    private void applyVideoOption() {                        
        if (interstitialAd != null) {
            // muteMode is inherited state. It is applied both before loading and again before
            // showing, so the value current at show time is the one the SDK gets.
            switch (muteMode) {
                case 0:
                    break;
                case 1:
                    interstitialAd.setVideoOption(new VideoOption.Builder()
                            .setAutoPlayMuted(true)
                            .setDetailPageMuted(true)
                            .build());
                    break;
                default:
                    interstitialAd.setVideoOption(new VideoOption.Builder()
                            .setAutoPlayMuted(false)
                            .setDetailPageMuted(false)
                            .build());
                    break;
            }
        }
    }

    @Override
    public void loadBid(String ecpmToken, int lossReason) {

        if (interstitialAd != null) {
            TimedLog.debug(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + getViewState().getListener() + StringCipher.decode(new byte[]{}, new byte[]{}) + placementId + StringCipher.decode(new byte[]{}, new byte[]{}) + ecpmToken + StringCipher.decode(new byte[]{}, new byte[]{}) + lossReason);
            // Passes the loss reason and ecpmToken on to the SDK. Nothing is sent if no ad was
            // ever created.
            interstitialAd.sendLossNotification(lossReason, 1, ecpmToken);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is released.
        super.destroy();

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onCompleted() {
        if (interstitialAd != null) {
            // Reports a win at bidPrice, the value onADReceive set from getECPM.
            interstitialAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void reportLoadFinish() {
        // The SDK ad cannot be built without an Activity. The adapter therefore releases itself,
        // reports the error and returns. The toast appears only when the host config has debug on.
        if (getActivity() == null) {
            String message = StringCipher.decode(new byte[]{}, new byte[]{});
            TimedLog.info(tag, message);
            release();
            notifyError(message);
            if (SdkCore.getHostConfig().isDebugOn()) {
                Toast.makeText(context, StringCipher.decode(new byte[]{}, new byte[]{}) + sourceTag + " " + message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                TimedLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}));

                // Price and level are stored before loaded is set and listeners are told. A
                // listener reacting to onAdLoaded therefore already sees the bid price.
                setBidPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyConfig(interstitialAd.getExtraInfo());
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                TimedLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                fetchBidUrl("", 0, 3);
                // On no fill the adapter is released before the error is reported. The error text
                // starts with the SDK error code.
                release();
                notifyError(adError.getErrorCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                TimedLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            @Override
            public void onADClicked() {
                TimedLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

                TimedLog.info(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "". Only a non-empty requestId selects the
        // five-argument constructor, which gets null as its fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialADListener, null, requestId);
        }
        // The video option goes on after construction but before loadAD, so it affects the
        // request.
        applyVideoOption();
        interstitialAd.loadAD();
    }


    @Override
    public boolean canShow() {
        // Returns true even before a load finishes. showAd itself only checks that the ad object
        // exists.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Applied again so the mute mode in force at show time is used.
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }

    // Walks the SDK's private fields by reflection down to the ad's raw JSON data.
    public JSONObject extractAdInfo() throws Throwable {
        // Each step reads one named field from the previous object. The first step looks in the
        // ad's grandparent class, and the last two look in their holders' superclasses. A null at
        // any step makes the next getClass() throw NullPointerException. The final cast throws
        // ClassCastException if the value is not a JSONObject.
        Object abstractUnifiedAD = ReflectUtils2.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object sdkSupport = ReflectUtils2.getField(abstractUnifiedAD, abstractUnifiedAD.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object unifiedInterstitialMediaListener = ReflectUtils2.getField(sdkSupport, sdkSupport.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object unifiedInterstitialMediaView = ReflectUtils2.getField(unifiedInterstitialMediaListener, unifiedInterstitialMediaListener.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object thridSign = ReflectUtils2.getField(unifiedInterstitialMediaView, unifiedInterstitialMediaView.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object advertiser = ReflectUtils2.getField(thridSign, thridSign.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object content = ReflectUtils2.getField(advertiser, advertiser.getClass().getSuperclass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object jo = ReflectUtils2.getField(content, content.getClass().getSuperclass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        return ((JSONObject) jo);
    }


}
