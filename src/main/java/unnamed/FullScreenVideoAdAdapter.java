/*
 * Adapts a KsAdSDK full-screen video ad to the bidding base class KsBidAd: it requests one ad,
 * keeps it, and plays it when asked. Loading starts in reportLoadFinish, which hands requestAd to
 * runWhenReady. The SDK load callback then stores the first returned ad, passes its media extras
 * and eCPM to the base class and tells the shared listener the ad loaded; on failure it releases
 * the adapter and reports the failure. showAd plays nothing until a load has succeeded, and it
 * attaches an interaction listener that forwards clicks, play start, play end, skips and dismissal
 * to that same listener. The static helpers at the end are how the anonymous callbacks read the
 * listener, tag and ad, and how they call base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 激励视频
 */
public class FullScreenVideoAdAdapter extends KsBidAd {

    /**
     * Set by the load callback through setFullScreenVideoAd and read by getAdInfo and showAd; it
     * stays null until a load returns a non-null first ad.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to KsBidAd. The ad field starts null, so nothing can be shown
     * until reportLoadFinish has led to a successful load.
     */
    public FullScreenVideoAdAdapter(Context context, BaseAdLoader adLoader, PositionConfigBean.PositionConfigItem adPositionItem,
                                    AdListener4 listener, ViewState2 viewState2, String adFrom) {
        super(context, adLoader, adPositionItem, listener, viewState2, adFrom);
    }

    /**
     * Reads an AdInfo by reflection from a field of the loaded ad. getDeclaredField looks only at
     * fields declared on the ad's runtime class, not on its superclasses, so a missing field
     * throws NoSuchFieldException. Before any load, fullScreenVideoAd is null and the getClass
     * call throws a NullPointerException. A value of another type fails the cast with
     * ClassCastException, and every such failure leaves through the throws Throwable clause.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringCipher.decode(new byte[]{}, new byte[]{}));
        // Needed for a field that is not public: without it, field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        AdInfo info = (AdInfo) (field.get(fullScreenVideoAd));
        // Every method in this class repeats this timing step: the elapsed milliseconds are
        // printed only when they exceed the constant in the comparison.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Does not request the ad itself. It passes requestAd to the base class's runWhenReady, which
     * decides when the request runs.
     */
    @Override
    public void reportLoadFinish() {
        long startTime = System.currentTimeMillis();
        runWhenReady(this::requestAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a scene from the base class's buildScene builder and starts an asynchronous
     * full-screen video load. The result arrives later through the anonymous listener, not as a
     * return value.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        KsScene ksScene = buildScene()
                .build();
        // The anonymous listener mostly reaches the adapter's fields and base-class methods
        // through the static helpers, passing FullScreenVideoAdAdapter.this.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(ksScene, new KsLoadManager.FullScreenVideoAdListener() {
            // Load-error path. It logs the SDK code and message, releases the adapter, then
            // reports a failure text built as code, a separator and the message, so the base class
            // receives both values.
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                TimedLog.error(getErrorTag(FullScreenVideoAdAdapter.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                // Release runs before the failure notice, so anything the failure handler does
                // sees an adapter that is already released.
                invalidateOnError(FullScreenVideoAdAdapter.this);
                notifyErrorFailure(FullScreenVideoAdAdapter.this,
                        i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718426L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. Only the first element of the list is used, and any further ads in the
            // list are ignored.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                // 激励视频广告请求成功回调
                long startTime = System.currentTimeMillis();
                TimedLog.error(getLoadTag(FullScreenVideoAdAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a list whose first element is null are all
                // treated as an empty result. The adapter is released, a failure is reported, and
                // fullScreenVideoAd keeps whatever value it had before.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    invalidateOnEmpty(FullScreenVideoAdAdapter.this);
                    notifyEmptyFailure(FullScreenVideoAdAdapter.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad is stored first because every later step here, and later showAd,
                    // reads it back from the field.
                    setFullScreenVideoAd(FullScreenVideoAdAdapter.this, list.get(0));
                    applyExtras(getFullScreenVideoAd(FullScreenVideoAdAdapter.this).getMediaExtraInfo());
                    // Only a positive eCPM is passed on; zero or a negative value leaves the
                    // base-class price unchanged. The value is divided by 100.0, so an eCPM of
                    // 1250 is applied as 12.5.
                    if (getFullScreenVideoAd(FullScreenVideoAdAdapter.this).getECPM() > 0) {
                        applyAdEcpm(FullScreenVideoAdAdapter.this,
                                getFullScreenVideoAd(FullScreenVideoAdAdapter.this).getECPM() / 100.0);
                    }
                    // getLoadListener and getLoadCallback return the same listener field, so this
                    // null check guards the onAdLoaded call on the next line.
                    if (getLoadListener(FullScreenVideoAdAdapter.this) != null) {
                        getLoadCallback(FullScreenVideoAdAdapter.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718427L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> ksFullScreenVideoAds) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718426L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports the ad as available for bidding. It does not check whether an ad has loaded
     * or what its price is.
     */
    @Override
    public boolean isBidAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports the source type as REWARD_VIDEO for this adapter.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Plays only when an ad is stored, the SDK reports it as still enabled, and an activity is
     * given. Otherwise it returns without any callback, so the caller gets no signal that nothing
     * was shown.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // A fresh interaction listener is attached on each show, just before playing. Each
            // handler logs under the adapter tag and then forwards the event to the listener if
            // one is set.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getClickTag(FullScreenVideoAdAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (getClickCheck(FullScreenVideoAdAdapter.this) != null) {
                        getClickCallback(FullScreenVideoAdAdapter.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718427L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // On dismiss the listener gets two calls in this order: onDismiss, then
                // onAdClosed, both on the same listener object.
                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getDismissTag(FullScreenVideoAdAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (getDismissCheck(FullScreenVideoAdAdapter.this) != null) {
                        getDismissListener(FullScreenVideoAdAdapter.this).onDismiss();
                        getCloseCallback(FullScreenVideoAdAdapter.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718427L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A playback error is only logged with its error code and extra value. Nothing is
                // forwarded to the listener, and the stored ad is not cleared.
                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getVideoErrorTag(FullScreenVideoAdAdapter.this),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + errorCode + StringCipher.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718427L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getPlayEndTag(FullScreenVideoAdAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (getPlayEndCheck(FullScreenVideoAdAdapter.this) != null) {
                        getPlayEndListener(FullScreenVideoAdAdapter.this).onVideoEnd();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718427L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getPlayStartTag(FullScreenVideoAdAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (getPlayStartCheck(FullScreenVideoAdAdapter.this) != null) {
                        getPlayStartListener(FullScreenVideoAdAdapter.this).onVideoStart();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718427L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    TimedLog.info(getSkipTag(FullScreenVideoAdAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (getSkipCheck(FullScreenVideoAdAdapter.this) != null) {
                        getSkipListener(FullScreenVideoAdAdapter.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718427L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // showLandscape(false) keeps playback in portrait.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 0 leaves the SDK default, 1 plays muted
            if (videoSoundMode != 0) {
                // With mode 1 the test videoSoundMode != 1 is false, so the video plays muted. Any
                // mode other than 0 and 1, for example 2, turns sound on.
                config.setVideoSoundEnable(videoSoundMode != 1);
            }
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the load-error path. It passes the combined code-and-message text to the base
     * class's notifyFailure.
     */
    public static void notifyErrorFailure(FullScreenVideoAdAdapter param0, String param1) {
        long startTime = System.currentTimeMillis();
        param0.notifyFailure(param1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718428L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This helper returns the listener field, as do all the other ...Listener, ...Check and
     * ...Callback helpers below. The names only mark which callback uses it, so a null check
     * through one helper also covers the call made through another.
     */
    public static AdListener4 getPlayStartListener(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getPlayEndListener(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Every ...Tag helper returns the same tag field, so all log lines from this adapter share one
     * tag.
     */
    public static String getErrorTag(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        String tag = param0.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getDismissCheck(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the ad into the private field and returns that same ad.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdAdapter param0, KsFullScreenVideoAd param1) {
        long startTime = System.currentTimeMillis();
        param0.fullScreenVideoAd = param1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718428L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return param1;
    }

    public static AdListener4 getPlayEndCheck(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSkipTag(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        String tag = param0.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getSkipCheck(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getPlayStartCheck(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * invalidateOnError and invalidateOnEmpty both call the base-class release, so an error and an
     * empty result clean up the same way.
     */
    public static void invalidateOnError(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        param0.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the dismiss log line; it is the same field as the other tag helpers.
     */
    public static String getDismissTag(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        String tag = param0.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getSkipListener(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getDismissListener(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getClickCheck(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getClickCallback(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getCloseCallback(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getLoadListener(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718428L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlayStartTag(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        String tag = param0.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the eCPM, already divided by 100.0 in the load callback, to the base class's
     * applyEcpm. The double computed there is boxed into this Double parameter.
     */
    public static void applyAdEcpm(FullScreenVideoAdAdapter param0, Double param1) {
        long startTime = System.currentTimeMillis();
        param0.applyEcpm(param1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718428L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ad field as it is, which is null until a load has succeeded.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd fullScreenVideoAd = param0.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718428L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    public static AdListener4 getLoadCallback(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = param0.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718428L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickTag(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        String tag = param0.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by the empty-result path. Its release call is the same one made by invalidateOnError.
     */
    public static void invalidateOnEmpty(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        param0.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718428L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the playback-error log line; it is the same field as every other tag helper.
     */
    public static String getVideoErrorTag(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        String tag = param0.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for both the load-success and load-empty log lines.
     */
    public static String getLoadTag(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        String tag = param0.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718428L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Does the same as notifyErrorFailure but serves the empty-result path. Its message is a fixed
     * string, not values from the SDK.
     */
    public static void notifyEmptyFailure(FullScreenVideoAdAdapter param0, String param1) {
        long startTime = System.currentTimeMillis();
        param0.notifyFailure(param1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718428L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the play-end log line, read before the play-end listener is called.
     */
    public static String getPlayEndTag(FullScreenVideoAdAdapter param0) {
        long startTime = System.currentTimeMillis();
        String tag = param0.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718427L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
