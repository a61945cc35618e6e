/*
 * Wraps the SDK's splash-screen ad behind KsBidAd. It turns the SDK's load and interaction
 * callbacks into calls on one AdListener4 and on the inherited failure and error hooks.
 * reportLoadFinish queues requestSplashAd, whose success callback stores the ad in splashAd before
 * telling the listener it loaded; showAd later puts that ad's view into the viewState container.
 * The splashAd field is the state shared by loading, showing and getAdInfo, so showing or reading
 * ad info relies on a successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * 快手开屏广告代理类
 */
public class KsSplashAdWrapper extends KsBidAd {

    /**
     * The loaded SDK ad; null until onSplashScreenAdLoad delivers a non-null ad, and overwritten
     * by each later successful load.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdWrapper(Context activity, BaseAdLoader adLoader,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener4 adListener, ViewState2 adContainer, String originAppId) {
        super(activity, adLoader, positionConfigItem, adListener, adContainer, originAppId);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads the stored ad through the static accessor, so it expects a completed load; any
        // reflection failure reaches the caller as a Throwable.
        KsSplashScreenAd splashAd = getSplashAd(this);
        // The ad template is held in a private field of the SDK's splash ad object
        Field adTemplateField = splashAd.getClass()
                .getDeclaredField(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(splashAd);
        // Only the first AdInfo is returned: a template with three entries yields entry 0, while a
        // null template or an empty adInfoList yields null.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        return adInfo;
    }

    @Override
    public void reportLoadFinish() {
        // Hands requestSplashAd to the inherited runWhenReady rather than calling it directly, so
        // the SDK request starts whenever that helper runs the task.
        runWhenReady(this::requestSplashAd);
    }

    @Override
    public boolean isBidAvailable() {
        // Reports availability unconditionally, whether or not an ad has loaded yet.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // All three must be present; if the ad has not loaded or there is no container, the call
        // returns silently and no view is added.
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {
            showSplashAd(activity, viewState.getContainer());
        }

    }

    /**
     * In this file, the load callback registered here is the only caller of setSplashAd.
     */
    private void requestSplashAd() {
        // The scene built by the inherited buildScene configures the request; results arrive
        // asynchronously on the listener below.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String msg) {

                // A load error is logged, reported as a failure to the base class, and recorded as
                // the error code, a separator, then the SDK message.
                TimedLog.error(getErrorTag(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyLoadError(KsSplashAdWrapper.this);
                reportError(KsSplashAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            // The ad count is not used; success is handled in onSplashScreenAdLoad.
            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                TimedLog.info(getLogTag(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + splashScreenAd);

                // A null ad counts as no fill: the same failure path as an error runs, and
                // splashAd keeps its previous value.
                if (splashScreenAd == null) {
                    notifyNoAd(KsSplashAdWrapper.this);
                    reportNullAd(KsSplashAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return;
                }
                // Stored before onAdLoaded fires, so a listener that calls showAd straight away
                // finds splashAd set and passes its null check.
                setSplashAd(KsSplashAdWrapper.this, splashScreenAd);

                // Passes the ad's media extra info to the inherited applyExtras before the loaded
                // notification goes out.
                applyExtras(getSplashAd(KsSplashAdWrapper.this).getMediaExtraInfo());
                // The check and the call read the same adListener field, so this only guards
                // against a missing listener; every callback below follows the same pattern.
                if (getLoadCallbackCheck(KsSplashAdWrapper.this) != null) {
                    getLoadListener(KsSplashAdWrapper.this).onAdLoaded();
                }
            }
        });
    }

    private void showSplashAd(Activity activity, ViewGroup viewGroup) {
        // Maps SDK events to the listener: a click goes to onAdClicked, show start to onAdShow,
        // and both show end and skip to onAdClosed.
        KsSplashScreenAd.SplashScreenAdInteractionListener listener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {

                TimedLog.info(getClickTag(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(KsSplashAdWrapper.this) != null) {
                    getClickListener(KsSplashAdWrapper.this).onAdClicked();
                }
            }

            @Override
            public void onAdShowEnd() {

                TimedLog.info(getShowEndTag(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowEndCheck(KsSplashAdWrapper.this) != null) {
                    getShowEndListener(KsSplashAdWrapper.this).onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int i, String s) {

                // Show errors are only logged; the listener receives no callback for them.
                TimedLog.info(getShowErrorTag(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onAdShowStart() {

                TimedLog.info(getShowStartTag(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowStartCheck(KsSplashAdWrapper.this) != null) {
                    getShowStartListener(KsSplashAdWrapper.this).onAdShow();
                }
            }

            // Download tip dialog events are ignored.
            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onSkippedAd() {

                // A skip closes the ad the same way as a normal show end, so the listener cannot
                // tell the two apart.
                TimedLog.info(getSkipTag(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCallbackCheck(KsSplashAdWrapper.this) != null) {
                    getSkipCallback(KsSplashAdWrapper.this).onAdClosed();
                }
            }
        };
        // The interaction listener is registered through getView; if the SDK returns no view,
        // nothing is added, and a returned view is appended after the container's existing
        // children.
        View splashAdView = this.splashAd.getView(activity, listener);
        if (splashAdView != null) {
            viewGroup.addView(splashAdView);
        }
    }

    /**
     * These static accessors let the anonymous callbacks reach the wrapper's fields and base
     * methods; every tag getter returns logTag and every listener getter returns adListener.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.splashAd;}

    public static AdListener4 getClickListenerCheck(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.adListener;}

    public static AdListener4 getSkipCallbackCheck(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.adListener;}

    public static String getErrorTag(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.logTag;}

    public static String getSkipTag(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.logTag;}

    /**
     * notifyNoAd and notifyLoadError both call notifyFailure, so no-fill and load errors look the
     * same to the base class.
     */
    public static void notifyNoAd(KsSplashAdWrapper ksSplashAdWrapper) {
        ksSplashAdWrapper.notifyFailure();
    }

    public static AdListener4 getShowStartListener(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.adListener;}

    public static AdListener4 getLoadListener(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.adListener;}

    public static void notifyLoadError(KsSplashAdWrapper ksSplashAdWrapper) {
        ksSplashAdWrapper.notifyFailure();
    }

    /**
     * reportError and reportNullAd both forward their message unchanged to recordError.
     */
    public static void reportError(KsSplashAdWrapper ksSplashAdWrapper, String message) {
        ksSplashAdWrapper.recordError(message);
    }

    public static AdListener4 getSkipCallback(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.adListener;}

    public static void reportNullAd(KsSplashAdWrapper ksSplashAdWrapper, String message) {
        ksSplashAdWrapper.recordError(message);
    }

    public static AdListener4 getShowStartCheck(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.adListener;}

    public static String getLogTag(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.logTag;}

    public static AdListener4 getShowEndListener(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.adListener;}

    public static AdListener4 getLoadCallbackCheck(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.adListener;}

    /**
     * Assigns the field and returns the new value; in this file only the load callback calls it.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdWrapper ksSplashAdWrapper, KsSplashScreenAd ksSplashScreenAd) {
                return ksSplashAdWrapper.splashAd = ksSplashScreenAd;}

    public static AdListener4 getShowEndCheck(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.adListener;}

    public static AdListener4 getClickListener(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.adListener;}

    public static String getClickTag(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.logTag;}

    public static String getShowEndTag(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.logTag;}

    public static String getShowStartTag(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.logTag;}

    public static String getShowErrorTag(KsSplashAdWrapper ksSplashAdWrapper) {
                return ksSplashAdWrapper.logTag;}
}
