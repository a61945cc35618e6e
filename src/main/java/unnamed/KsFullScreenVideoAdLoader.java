/*
 * Loads and shows a full-screen video ad through the KsAdSDK load manager for the KsBidAd base
 * class. reportLoadFinish hands loadFullScreenAd to the inherited runWhenReady. The load callback
 * then either keeps the first returned ad in fullScreenVideoAd, applies its media extras and
 * reports onAdLoaded, or releases the loader and reports onLoadFailed. showAd later plays that
 * stored ad and attaches an interaction listener that logs each playback event under logTag and
 * forwards it to the shared adListener. The anonymous callbacks reach the loader's fields and
 * inherited methods through the static accessors at the bottom, each of which takes the loader as
 * its argument. Every method except the constructor also times itself and prints the elapsed
 * milliseconds only when they exceed a large fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Relies on the inherited fields adListener and logTag and on the inherited methods runWhenReady,
 * buildScene, applyExtras, release and onLoadFailed; the subclass adds only the SDK-specific
 * request, storage and playback of one ad.
 */
public class KsFullScreenVideoAdLoader extends KsBidAd {

    /**
     * Holds the ad from the most recent successful load. It is null until onFullScreenVideoAdLoad
     * stores one, and both showAd and getAdInfo need it to be non-null.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to KsBidAd; no request is made until reportLoadFinish runs.
     */
    public KsFullScreenVideoAdLoader(Context context, BaseAdLoader baseLoader,
                                     PositionConfigBean.PositionConfigItem positionConfig, AdListener4 listener, ViewState2 callback, String logTag) {
        super(context, baseLoader, positionConfig, listener, callback, logTag);
    }

    /**
     * Reports readiness unconditionally, returning true even before any ad has loaded. A caller
     * that trusts it and calls showAd is still stopped by showAd's own null and isAdEnable checks.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Elapsed-time check; prints only past an unreachable threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the SDK's AdInfo for the loaded ad. A load must have stored fullScreenVideoAd first,
     * otherwise getClass() throws NullPointerException. A field name the class lacks raises
     * NoSuchFieldException, and a field holding another type raises ClassCastException; all of
     * these reach the caller through the declared Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The SDK keeps the ad info in a private field, read it via reflection
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // getDeclaredField looks only at the ad's runtime class, not its superclasses, and can
        // return non-public fields. field.get would still throw IllegalAccessException on such a
        // field without this call.
        field.setAccessible(true);
        // The cast assumes the field holds an AdInfo; the result goes back as Object to match the
        // overridden signature.
        AdInfo info = (AdInfo) field.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Starts the actual ad request by passing loadFullScreenAd as a method reference to the
     * inherited runWhenReady, so when and on which thread the request runs is decided there.
     */
    @Override
    public void reportLoadFinish() {
        long startTime = System.currentTimeMillis();
        runWhenReady(this::loadFullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, so this loader never declines a bid on its own; it does not look at
     * fullScreenVideoAd or its enabled state.
     */
    @Override
    public boolean isBidAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Plays the stored ad only when three conditions hold: an ad was loaded, the SDK still reports
     * it enabled through isAdEnable, and an activity was passed in. If any of them fails, the call
     * returns silently and adListener receives no callback, so callers get no failure signal from
     * this method.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // showLandscape(false) asks the SDK for portrait playback; a new config is built on
            // each call.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The listener is set before showFullScreenVideoAd so that callbacks fired as soon as
            // playback begins already reach it. Each showAd call installs a new listener instance
            // on the ad.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // Logs the click under logTag and forwards it to adListener.onAdClicked. The null
                // check and the call read the same adListener field through two differently named
                // accessors, so a null listener just skips the forward.
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getClickTag(KsFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (getClickCheckListener(KsFullScreenVideoAdLoader.this) != null) {
                        getAdClickedListener(KsFullScreenVideoAdLoader.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718429L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Dismissal forwards two events in a fixed order, onAdPageDismiss first and then
                // onAdClosed, both to the same adListener and only when it is non-null.
                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getDismissTag(KsFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (getDismissListener(KsFullScreenVideoAdLoader.this) != null) {
                        getPageDismissListener(KsFullScreenVideoAdLoader.this).onAdPageDismiss();
                        getAdClosedListener(KsFullScreenVideoAdLoader.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718429L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A skip is logged and forwarded as adListener.onSkippedVideo when a listener
                // exists.
                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getSkipTag(KsFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (getSkipCheckListener(KsFullScreenVideoAdLoader.this) != null) {
                        getSkipListener(KsFullScreenVideoAdLoader.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718429L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The end of playback is forwarded as adListener.onVideoFinish, guarded by the
                // same null check as the other callbacks.
                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getPlayEndTag(KsFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (getVideoPlayEndCheckListener(KsFullScreenVideoAdLoader.this) != null) {
                        getVideoPlayEndListener(KsFullScreenVideoAdLoader.this).onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718429L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback errors are only logged, with the SDK's what and extra codes placed
                // between decoded text; nothing is forwarded to adListener.
                @Override
                public void onVideoPlayError(int what, int extra) {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getPlayErrorTag(KsFullScreenVideoAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718429L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The start of playback is logged and forwarded to adListener.onVideoStart.
                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getPlayStartTag(KsFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (getPlayStartCheckListener(KsFullScreenVideoAdLoader.this) != null) {
                        getPlayStartListener(KsFullScreenVideoAdLoader.this).onVideoStart();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718429L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Shows the ad on the given activity with the portrait config; the interaction events
            // then arrive through the listener just installed.
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues one full-screen video request through KsAdSDK.getLoadManager, using the scene built
     * by the inherited buildScene. Its only results come through the callbacks below: either a
     * stored ad followed by onAdLoaded, or a release followed by onLoadFailed.
     */
    private void loadFullScreenAd() {
        long startTime = System.currentTimeMillis();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadFullScreenVideoAd(
                buildScene().build()
                , new KsLoadManager.FullScreenVideoAdListener() {
                    // On a request error, the code and message are logged at error level and the
                    // loader is released. onLoadFailed then receives the code, a decoded separator
                    // and the message joined into one string; for example, code 40003 with message
                    // "no fill" gives "40003", the separator and "no fill".
                    @Override
                    public void onError(int code, String message) {
                        long startTime = System.currentTimeMillis();
                        TimedLog.error(getErrorTag(KsFullScreenVideoAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // Release happens before the failure report, so a listener reacting to
                        // onLoadFailed finds the loader already released.
                        releaseAfterError(KsFullScreenVideoAdLoader.this);
                        notifyLoadFailure(KsFullScreenVideoAdLoader.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053718429L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // This success path also logs at error level. Only the first element is used,
                    // and only when the list is non-null, non-empty and that element is non-null.
                    // For example, a list of three ads keeps the ad at index 0 and ignores the
                    // other two, while null, an empty list or a leading null all take the failure
                    // branch.
                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        long startTime = System.currentTimeMillis();
                        TimedLog.error(getLoadTag(KsFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            // The ad is stored before applyExtras and onAdLoaded, so
                            // getFullScreenVideoAd on the next line, and any showAd triggered by
                            // onAdLoaded, already see it.
                            setFullScreenVideoAd(KsFullScreenVideoAdLoader.this, list.get(0));
                            // The chosen ad's media extra info goes to the inherited applyExtras
                            // before the loaded event fires.
                            applyExtras(getFullScreenVideoAd(KsFullScreenVideoAdLoader.this).getMediaExtraInfo());

                            if (getAdLoadedCheckListener(KsFullScreenVideoAdLoader.this) != null) {
                                getAdLoadedListener(KsFullScreenVideoAdLoader.this).onAdLoaded();
                            }
                        } else {
                            // An empty result is handled like an error: release first, then
                            // onLoadFailed with a fixed decoded message and no code.
                            releaseAfterEmpty(KsFullScreenVideoAdLoader.this);
                            notifyLoadError(KsFullScreenVideoAdLoader.this,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053718429L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // This result callback takes no action; loaded ads are handled only in
                    // onFullScreenVideoAdLoad.
                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053718429L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that onError uses to call the inherited onLoadFailed on the given loader;
     * notifyLoadError makes the same call for the empty-result path.
     */
    public static void notifyLoadFailure(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader, String msg) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdLoader.onLoadFailed(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's adListener. Every AdListener4 getter in this class reads this same
     * field, so the null check and the forward in each interaction callback see one listener.
     */
    public static AdListener4 getPlayStartListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getVideoPlayEndListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag. Every String getter in this class returns this same field, so all load and
     * playback logs share one tag.
     */
    public static String getErrorTag(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the listener that onPageDismiss calls for onAdPageDismiss, after getDismissListener
     * has checked it is non-null.
     */
    public static AdListener4 getPageDismissListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only place fullScreenVideoAd is written, since the field is private. It returns the ad it
     * stored, a value onFullScreenVideoAdLoad ignores.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdLoader.fullScreenVideoAd = ksFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    public static String getSkipTag(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null check used by onSkippedVideo before getSkipListener forwards the skip.
     */
    public static AdListener4 getSkipCheckListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getSkipListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getPlayStartCheckListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls the inherited release on the error path; releaseAfterEmpty makes the same call for the
     * empty-list path.
     */
    public static void releaseAfterError(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdLoader.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check that guards both dismissal forwards in onPageDismiss.
     */
    public static AdListener4 getDismissListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the listener for onAdClosed, which onPageDismiss calls right after onAdPageDismiss.
     */
    public static AdListener4 getAdClosedListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check used by onAdClicked before getAdClickedListener forwards the click.
     */
    public static AdListener4 getClickCheckListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getAdClickedListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlayErrorTag(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the listener that receives onAdLoaded once an ad has been stored and its extras
     * applied.
     */
    public static AdListener4 getAdLoadedListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlayStartTag(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null check for the loaded event; if it returns null, the ad stays stored but no onAdLoaded
     * is sent.
     */
    public static AdListener4 getAdLoadedCheckListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads fullScreenVideoAd. On the load path it runs right after setFullScreenVideoAd with an
     * element already checked to be non-null, so there it returns a non-null ad.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = ksFullScreenVideoAdLoader.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Release for the empty-result path; it has the same effect as releaseAfterError.
     */
    public static void releaseAfterEmpty(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdLoader.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickTag(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Failure report for the empty-result path, passing the fixed message to onLoadFailed.
     */
    public static void notifyLoadError(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader, String msg) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdLoader.onLoadFailed(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the log line written when the video reaches its end.
     */
    public static String getPlayEndTag(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the log line written by onFullScreenVideoAdLoad, on both its success and empty
     * branches.
     */
    public static String getLoadTag(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the dismissal log line written before the two dismissal events are forwarded.
     */
    public static String getDismissTag(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null check used by onVideoPlayEnd before getVideoPlayEndListener forwards onVideoFinish.
     */
    public static AdListener4 getVideoPlayEndCheckListener(KsFullScreenVideoAdLoader ksFullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ksFullScreenVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
