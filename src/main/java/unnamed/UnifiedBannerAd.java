package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Wraps the imported banner SDK view in the bidding adapter base class: reportLoadFinish builds
 * and loads the view, the SDK callbacks forward events to the listener, showAd places the loaded
 * view in the container, and the win and loss notices report bidding results back through that
 * same view.
 */
public class UnifiedBannerAd extends RewardBidAdapter {
    private UnifiedBannerView bannerView;
    /**
     * Set by the first onNoAD callback so that repeated no-ad callbacks for this adapter report
     * the failure only once.
     */
    private boolean failed;

    public UnifiedBannerAd(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, ViewState2 viewState2, String str) {
        super(context, baseAdLoader, positionConfigItem, adListener4, viewState2, str);
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Delegates to the reflective lookup below, so any failure along that chain reaches the
        // caller as a Throwable.
        return extractExtraInfo();
    }

    @Override
    public void loadBid(String str, int i) {
        // Loss notices need a view built by reportLoadFinish; before that this call does nothing.
        if (this.bannerView != null) {
            TimedLog.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getViewState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // Passes the price i and the string str to the SDK's loss notification, with the
            // constant 1 as the middle argument.
            this.bannerView.sendLossNotification(i, 1, str);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the banner view is destroyed afterwards only if one was
        // created.
        super.destroy();
        TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }
    }

    @Override
    public void onCompleted() {
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            // Reports a win using the bid price stored through setBidPrice in onADReceive, so it
            // carries no price if no ad was received.
            unifiedBannerView.sendWinNotification(this.bidPrice);
        }
    }

    @Override
    public void reportLoadFinish() {
        // The banner view is built with an activity, so without one the load fails at once: the
        // adapter is marked failed, the error is reported, and a toast appears only when toasts
        // are enabled in the SDK settings.
        if (getActivity() == null) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimedLog.info(this.logTag, decode);
            markFailed();
            reportError(decode);
            if (SdkSettings.getInstance().isToastEnabled()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() + " " + decode, 0).show();
            }
            return;
        }
        // Each forwarding callback checks listener for null and otherwise drops the event;
        // onADLeftApplication forwards nothing.
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                if (UnifiedBannerAd.this.listener != null) {
                    UnifiedBannerAd.this.listener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                if (UnifiedBannerAd.this.listener != null) {
                    UnifiedBannerAd.this.listener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                if (UnifiedBannerAd.this.listener != null) {
                    UnifiedBannerAd.this.listener.onAdExposure();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADReceive() {
                UnifiedBannerAd unifiedBannerAd = UnifiedBannerAd.this;
                // Price, price level and extra config are taken from the view before onAdLoaded
                // fires, so a listener reacting to the load already sees the bid price.
                unifiedBannerAd.setBidPrice(unifiedBannerAd.bannerView.getECPM(), UnifiedBannerAd.this.bannerView.getECPMLevel());
                UnifiedBannerAd unifiedBannerAd2 = UnifiedBannerAd.this;
                unifiedBannerAd2.applyConfig(unifiedBannerAd2.bannerView.getExtraInfo());
                if (UnifiedBannerAd.this.listener != null) {
                    UnifiedBannerAd.this.listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                TimedLog.info(UnifiedBannerAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // The failed guard makes the bid URL fetch, markFailed and reportError run at most
                // once, even if the SDK reports no ad several times; the reported text joins the
                // error code and the error message.
                if (!UnifiedBannerAd.this.failed) {
                    UnifiedBannerAd.this.fetchBidUrl("", 0, 3);
                    UnifiedBannerAd.this.markFailed();
                    UnifiedBannerAd.this.reportError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    UnifiedBannerAd.this.failed = true;
                }
            }
        };
        Activity activity2 = getActivity();
        // With no request id the three-argument constructor is used; otherwise the id goes to the
        // five-argument constructor with null as its fourth argument.
        if (TextUtils.isEmpty(this.requestId)) {
            this.bannerView = new UnifiedBannerView(activity2, this.posId, unifiedBannerADListener);
        } else {
            this.bannerView = new UnifiedBannerView(activity2, this.posId, unifiedBannerADListener, null, this.requestId);
        }
        // Zero is passed to setRefresh before loadAD, which in this SDK turns off the view's own
        // automatic rotation.
        this.bannerView.setRefresh(0);
        this.bannerView.loadAD();
    }

    @Override
    public boolean isRefreshSupported() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Returns early when nothing is loaded, there is no container, or the view already has a
        // parent, so calling showAd twice never adds the same view twice.
        if (this.bannerView == null || this.viewState == null || this.viewState.getContainer() == null || this.bannerView.getParent() != null) {
            return;
        }
        this.viewState.getContainer().addView(this.bannerView);
        // Runs destroy once the view is removed from the container, tying the adapter's cleanup to
        // the view's removal.
        RemoveListenerHelper.attachRemoveListener(this.viewState.getContainer(), this.bannerView, this::destroy);
    }

    public JSONObject extractExtraInfo() throws Throwable {
        UnifiedBannerView unifiedBannerView = this.bannerView;
        // Follows a chain of ten fields by reflection, starting at the banner view; some steps
        // look up the field on the object's superclass or grandparent class instead of its own
        // class, and the last value is cast to JSONObject. A null view or a null value at any step
        // throws out to getExtraInfo's caller.
        Object field = ReflectUtils2.getField(unifiedBannerView, unifiedBannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field2 = ReflectUtils2.getField(field, field.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field3 = ReflectUtils2.getField(field2, field2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field4 = ReflectUtils2.getField(field3, field3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field5 = ReflectUtils2.getField(field4, field4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field6 = ReflectUtils2.getField(field5, field5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field7 = ReflectUtils2.getField(field6, field6.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field8 = ReflectUtils2.getField(field7, field7.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field9 = ReflectUtils2.getField(field8, field8.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getField(field9, field9.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
