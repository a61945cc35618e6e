/*
 * Adapts a GDT unified native ad to the bidding adapter base class. reportLoadFinish requests one
 * ad, and its listener keeps the first result, records its eCPM as the bid price, builds the
 * display item and sets loaded. The other methods act only after that, because they check nativeAd
 * for null. Bid results go back to the ad: loadBid sends a loss notice and onCompleted sends a win
 * notice with bidPrice. showAd sets a listener on the built item before display, and destroy and
 * resumeAd call the base class before the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtUnifiedNativeAd extends RewardBidAdapter {
    /**
     * Null until onADLoaded stores an ad. Every method here checks it for null except readRawJson.
     */
    private NativeUnifiedADData nativeAd;
    private BaseAdView adResult;

    public GdtUnifiedNativeAd(Context context, BaseAdLoader loader, PositionConfigBean.PositionConfigItem slot, AdListener4 adListener, ViewState2 viewState, String exTag) {
        super(context, loader, slot, adListener, viewState, exTag);
    }

    @Override
    public Object getExtraData() throws Throwable {
        return readRawJson();
    }

    @Override
    public void loadBid(String price, int type) {
        // Does nothing if no ad has loaded yet, so no loss notice can go out before a load.
        if (nativeAd != null) {
            TimedLog.debug(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getConfigItem().getListener()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + placementId
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + price
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + type);
            nativeAd.sendLossNotification(type, 1, price);
        }
    }

    @Override
    public void onCompleted() {
        if(nativeAd != null) {
            // bidPrice is set by setBidPrice when the ad loads.
            nativeAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void reportLoadFinish() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list goes to handleFailure, like onNoAD, but skips its error
                // report and fetchBidUrl call.
                if(list == null || list.isEmpty()) {
                    handleFailure();
                    return;
                }
                // Only the first ad is used, which matches the single ad requested by loadData(1).
                nativeAd = list.get(0);
                setBidPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                applyConfig(nativeAd.getExtraInfo());
                adResult = new NativeUnifiedAdItem(nativeAd, codeId, getConfigItem().getListener(), placementId, adListener);
                loaded = true;
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError err) {
                fetchBidUrl("", 0, 3);
                TimedLog.error(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + err.getErrorCode()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + err.getErrorMsg());
                handleFailure();
                reportError(err.getErrorCode() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + err.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // A null or empty requestId uses the constructor without one.
        if (TextUtils.isEmpty(requestId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, placementId, listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, placementId, listener, requestId);
        }
        // Returns before any ad arrives; the result comes later through the listener above.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean isAdValid() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public NativeAdView wrapResponse(NativeAdView adView) {
        // Only style-29 views get app info filled in, and this happens before the base class wraps
        // the view.
        if(adView instanceof NativeAdStyle29) {
            fillStyleMiitInfo((NativeAdStyle29) adView);
        }
        return super.wrapResponse(adView);
    }

    @Override
    public void showAd(Activity activity) {
        if(adResult != null) {
            adResult.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onReady() {
                    super.onReady();
                }
            });
        }
        displayAd();
    }

    public void fillStyleMiitInfo(NativeAdStyle29 adView) {
        // If no ad or no app info is present, the view is left unchanged.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            adView.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            adView.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            adView.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            adView.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    /**
     * @noinspection JavaReflectionMemberAccess
     */
    public JSONObject readRawJson() throws Throwable{
        // Walks three levels of private fields by reflection; the last is declared on the
        // superclass of the second value. Before any load, nativeAd is null and getClass throws
        // here. A null field value throws at the next step.
        Object fieldValue = ReflectUtils2.getField(nativeAd, nativeAd.getClass(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        Object nestedValue = ReflectUtils2.getField(fieldValue, fieldValue.getClass(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getField(nestedValue, nestedValue.getClass().getSuperclass(), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public void destroy() {
        // The base class is cleaned up first, then the ad.
        super.destroy();
        if(nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void resumeAd() {
        super.resumeAd();
        if(nativeAd != null) {
            nativeAd.resume();
        }
    }
}
