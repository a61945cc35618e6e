/*
 * Loads one native ad through the KsAdSDK load manager and keeps it for display and bidding.
 * reportLoadFinish defers loadAd through runWhenReady, and the SDK listener then either ends the
 * load and reports a failure, or stores the first ad, applies its media extras, wraps it with the
 * listener in an AdResultHolder and signals onAdLoaded. The static accessors give the anonymous
 * listener access to the loader's fields and inherited calls. getAdInfo reads the stored ad by
 * reflection, so it needs a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader2 extends KsBidAd {
    private KsNativeAd nativeAd;
    private BaseAdView adData;

    public NativeAdLoader2(Context mContext, BaseAdLoader mAdLoader, PositionConfigBean.PositionConfigItem positionConfig,
            AdListener4 mAdListener, ViewState2 mViewState, String adUnitId) {
        super(mContext, mAdLoader, positionConfig, mAdListener, mViewState, adUnitId);
    }

    public void loadAd() {
        // buildScene supplies the request parameters, and results arrive later in this listener
        // rather than on return.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                TimedLog.info(NativeAdLoader2.getAdUnitId(NativeAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The load is ended before the failure is reported, the same order the
                // empty-result branch uses.
                NativeAdLoader2.release(NativeAdLoader2.this);
                NativeAdLoader2.reportError(NativeAdLoader2.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> availableAds) {
                // A null list, an empty list or a null first element all count as no fill, and
                // only the first ad is ever used.
                if (availableAds == null || availableAds.isEmpty() || availableAds.get(0) == null) {
                    NativeAdLoader2.releaseOnEmpty(NativeAdLoader2.this);
                    NativeAdLoader2.reportLoadFailure(NativeAdLoader2.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                NativeAdLoader2.setNativeAd(NativeAdLoader2.this, availableAds.get(0));
                // The extras are read from the stored ad, so setNativeAd has to run before this
                // line.
                applyExtras(NativeAdLoader2.getNativeAd(NativeAdLoader2.this).getMediaExtraInfo());
                NativeAdLoader2.setAdData(NativeAdLoader2.this,
                        new AdResultHolder(NativeAdLoader2.getNativeAd(NativeAdLoader2.this),
                                NativeAdLoader2.getLoaderListener(NativeAdLoader2.this)));
                // onAdLoaded fires only when the listener is non-null, but the ad stays stored
                // either way.
                if (NativeAdLoader2.getAdConfig(NativeAdLoader2.this) != null) {
                    NativeAdLoader2.getAdListener(NativeAdLoader2.this).onAdLoaded();
                }
            }
        });
    }

    public static KsNativeAd getNativeAd(NativeAdLoader2 loader) {
        return loader.nativeAd;
    }

    public static KsNativeAd setNativeAd(NativeAdLoader2 loader, KsNativeAd ksNativeAd) {
        loader.nativeAd = ksNativeAd;
        return ksNativeAd;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps the ad info in a private field of the native ad
        Field adInfoField = nativeAd.getClass().getDeclaredField(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private, so without this call get throws IllegalAccessException.
        adInfoField.setAccessible(true);
        // Before a successful load, nativeAd is null and getClass throws NullPointerException, and
        // the cast fails if the field holds another type.
        return (AdInfo) adInfoField.get(nativeAd);
    }

    @Override
    public void reportLoadFinish() {
        // Loading waits until runWhenReady invokes the lambda instead of starting here.
        runWhenReady(() -> loadAd());
    }

    @Override
    public boolean isBidAvailable() {
        // Reports a bid as available whatever the load state.
        return true;
    }

    @Override
    public void onResume(Activity activity) {
        // Resuming triggers displayAd, and the activity argument is not used.
        displayAd();
    }

    public static void reportError(NativeAdLoader2 loader, String message) {
        loader.onLoadFailed(message);
    }

    public static AdListener4 getAdConfig(NativeAdLoader2 loader) {
        return loader.adListener;
    }

    public static void release(NativeAdLoader2 loader) {
        loader.onLoadEnd();
    }

    public static String getAdUnitId(NativeAdLoader2 loader) {
        return loader.adUnitId;
    }

    public static BaseAdView setAdData(NativeAdLoader2 loader, BaseAdView baseAdView) {
        loader.adData = baseAdView;
        return baseAdView;
    }

    public static void reportLoadFailure(NativeAdLoader2 loader, String message) {
        loader.onLoadFailed(message);
    }

    public static AdListener4 getAdListener(NativeAdLoader2 loader) {
        return loader.adListener;
    }

    public static AdListener4 getLoaderListener(NativeAdLoader2 loader) {
        return loader.adListener;
    }

    public static void releaseOnEmpty(NativeAdLoader2 loader) {
        loader.onLoadEnd();
    }
}
