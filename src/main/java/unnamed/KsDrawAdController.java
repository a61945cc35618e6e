/*
 * Wraps a single draw-style video ad from the KsAdSDK load manager and connects it to the host's
 * listener and container view. A load begins in reportLoadFinish, which hands requestDrawAd to the
 * base class's runWhenReady. requestDrawAd asks the SDK for draw ads and keeps only the first one
 * returned. On success it stores that ad, applies its media extras, builds and attaches an
 * interaction listener, and tells the adListener the ad loaded. An empty result or an SDK error
 * instead ends the load and reports a failure message. showAd may only add the view once drawAd is
 * set, and getAdInfo reads ad details out of the stored ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Specialises KsBidAd for draw ads. The inherited adId, adListener and viewState fields are read
 * here through static helpers that take the controller explicitly, so the anonymous SDK callbacks
 * reach instance state through those helpers.
 */
public class KsDrawAdController extends KsBidAd {
    /**
     * Null until the first non-empty load result arrives in onDrawAdLoad. showAd and getAdInfo
     * depend on it being set.
     */
    private KsDrawAd drawAd;
    /**
     * Created once per successful load. It is attached to drawAd right after loading and attached
     * again in showAd just before the view is added.
     */
    private KsDrawAd.AdInteractionListener adInteractionListener;

    /**
     * Adds no state of its own. Every argument is passed unchanged to KsBidAd.
     */
    public KsDrawAdController(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, ViewState2 viewState2, String slotId) {
        super(context, baseAdLoader, positionConfigItem, adListener4, viewState2, slotId);
    }

    /**
     * Its only return statement yields true, so this controller reports a bid as available whether
     * or not an ad has loaded. The timing branch below only prints and does not change that
     * result.
     */
    @Override
    public boolean isBidAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does not request directly. requestDrawAd is queued through runWhenReady, so whatever
     * readiness condition the base class applies decides when the SDK call happens.
     */
    @Override
    public void reportLoadFinish() {
        long startTime = System.currentTimeMillis();
        runWhenReady(KsDrawAdController.this::requestDrawAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The scene built by the base class's buildScene() describes the request. The SDK reports back
     * through exactly one of the two listener methods below, onDrawAdLoad or onError.
     */
    private void requestDrawAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long startTime = System.currentTimeMillis();
                TimedLog.error(getAdIdOnLoad(KsDrawAdController.this),
                        StringCipher.decrypt(new byte[]{},
                        new byte[]{}));
                // Example: a list of three ads keeps list.get(0). A null list, an empty list or a
                // list whose first entry is null goes to the else branch as a failed load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // The ad must be stored first, because every following step reads it back
                    // through getDrawAd.
                    setDrawAd(KsDrawAdController.this, list.get(0));
                    KsDrawAdController controller = KsDrawAdController.this;
                    // Passes the ad's media extra info to the base class's applyExtras before
                    // listeners are notified. The loaded event therefore fires only after the
                    // extras are applied.
                    controller.applyExtras(getDrawAd(controller).getMediaExtraInfo());
                    // The listener is kept in a field rather than only attached here, because
                    // showAd reattaches the same instance when the view is shown.
                    setInteractionListener(KsDrawAdController.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            TimedLog.info(getAdIdOnClick(KsDrawAdController.this),
                                    StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                            if (getClickTarget(KsDrawAdController.this) != null) {
                                getClickListener(KsDrawAdController.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715053718433L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            TimedLog.info(getAdIdOnShow(KsDrawAdController.this),
                                    StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                            if (getShowListener(KsDrawAdController.this) != null) {
                                getAdListener(KsDrawAdController.this).onAdShow();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715053718433L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            TimedLog.info(getAdIdOnPlayEnd(KsDrawAdController.this),
                                    StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715053718433L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long startTime = System.currentTimeMillis();
                            TimedLog.info(getAdIdOnPlayError(KsDrawAdController.this),
                                    StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715053718433L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long startTime = System.currentTimeMillis();
                            TimedLog.info(getAdIdOnPlayPause(KsDrawAdController.this),
                                    StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715053718433L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long startTime = System.currentTimeMillis();
                            TimedLog.info(getAdIdOnPlayResume(KsDrawAdController.this),
                                    StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715053718433L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            TimedLog.info(getAdIdOnPlayStart(KsDrawAdController.this),
                                    StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715053718433L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });
                    // Attaches the stored listener to the SDK ad now, so events raised before
                    // showAd are still handled.
                    getDrawAd(KsDrawAdController.this).setAdInteractionListener(getInteractionListener(KsDrawAdController.this));
                    // The host is told the ad loaded only if a listener is registered. With no
                    // listener the ad stays stored and can still be shown.
                    if (getLoadCheckListener(KsDrawAdController.this) != null) {
                        getLoadedListener(KsDrawAdController.this).onAdLoaded();
                    }
                } else {
                    // The empty case first ends the load state through markLoadEnded. It then
                    // reports a failure through notifyLoadFailed, in the same order as the error
                    // path.
                    finishLoad(KsDrawAdController.this);
                    reportEmptyResult(KsDrawAdController.this,
                            StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718434L) {
                    System.out.println(elapsed
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                TimedLog.error(getAdIdOnError(KsDrawAdController.this),
                        StringCipher.decrypt(new byte[]{},
                        new byte[]{}) + i + StringCipher.decrypt(new byte[]{}, new byte[]{}) + s);
                // Ends the load state before reporting, which matches the empty-result branch.
                finishAd(KsDrawAdController.this);
                // Example: code 40003 and message "no fill" become "40003", then the separator
                // string, then "no fill", passed to notifyLoadFailed.
                reportLoadError(KsDrawAdController.this, i + StringCipher.decrypt(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718434L) {
                    System.out.println(elapsed
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precondition: drawAd must already be set. Before a successful load, drawAd.getClass() throws
     * NullPointerException, which the throws Throwable clause lets through to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The ad template is only reachable through a private field of the draw ad
        Field field = drawAd.getClass()
                .getDeclaredField(StringCipher.decrypt(new byte[]{},
                new byte[]{}));
        // Needed because the field is not public. Without it, field.get would throw
        // IllegalAccessException.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        // Returns the first AdInfo, or null when the template is missing or its adInfoList is
        // empty. Example: a template holding two AdInfo entries yields the one at index 0.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        KsDrawAd currentAd = this.drawAd;
        // The parent check keeps a second showAd call from adding a view that is already attached,
        // which ViewGroup.addView rejects with IllegalStateException.
        if (currentAd != null && activity != null && currentAd.getDrawView(activity).getParent() == null) {
            ViewState2 state = viewState;
            // When viewState or its container is missing, the call does nothing and the ad stays
            // unshown.
            if (state != null && state.getContainer() != null) {
                // Reattaches the listener created at load time before the view goes on screen, so
                // show and click callbacks still reach this controller.
                this.drawAd.setAdInteractionListener(adInteractionListener);
                viewState.getContainer().addView(this.drawAd.getDrawView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the empty-result path. It only ends the load state and reports nothing; the failure
     * message is sent separately through reportEmptyResult.
     */
    public static void finishLoad(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        controller.markLoadEnded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener, which may be null. The click callback calls this only
     * after getClickTarget has confirmed the listener is non-null.
     */
    public static AdListener4 getClickListener(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the controller's adId for tagging the play-error log line. Each getAdIdOn helper
     * reads this same field.
     */
    public static String getAdIdOnPlayError(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        String s = controller.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Reads the same adListener field and is used only as the null check before onAdLoaded is
     * called through getLoadedListener.
     */
    public static AdListener4 getLoadCheckListener(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdIdOnPlayEnd(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        String s = controller.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the stored ad, which is null until onDrawAdLoad has accepted a result.
     */
    public static KsDrawAd getDrawAd(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        KsDrawAd ad = controller.drawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getAdIdOnShow(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        String s = controller.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Null check used in onAdShow. getAdListener, which reads the same field, performs the actual
     * call.
     */
    public static AdListener4 getShowListener(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getClickTarget(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the onAdLoaded call, which is reached only after getLoadCheckListener
     * has returned non-null.
     */
    public static AdListener4 getLoadedListener(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdIdOnPlayResume(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        String s = controller.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static AdListener4 getAdListener(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by the SDK error path. It has the same effect as finishLoad, ending the load state
     * through markLoadEnded.
     */
    public static void finishAd(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        controller.markLoadEnded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the combined code-and-message text to the base class's notifyLoadFailed. It is
     * called only after finishAd has ended the load.
     */
    public static void reportLoadError(KsDrawAdController controller, String s) {
        long startTime = System.currentTimeMillis();
        controller.notifyLoadFailed(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener built in onDrawAdLoad, or null if no load has succeeded yet.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener listener = controller.adInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdIdOnClick(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        String s = controller.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Writes the field and returns the same ad it was given. The return value is not used at its
     * call site.
     */
    public static KsDrawAd setDrawAd(KsDrawAdController controller, KsDrawAd drawAd) {
        long startTime = System.currentTimeMillis();
        controller.drawAd = drawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return drawAd;
    }

    public static String getAdIdOnLoad(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        String s = controller.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Writes the field and returns the given listener. The caller ignores the return value and
     * reads the field back through getInteractionListener.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdController controller, KsDrawAd.AdInteractionListener adInteractionListener) {
        long startTime = System.currentTimeMillis();
        controller.adInteractionListener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static String getAdIdOnError(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        String s = controller.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718434L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getAdIdOnPlayStart(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        String s = controller.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Same effect as reportLoadError, but used for a load that succeeded with no usable ad rather
     * than an SDK error.
     */
    public static void reportEmptyResult(KsDrawAdController controller, String s) {
        long startTime = System.currentTimeMillis();
        controller.notifyLoadFailed(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdIdOnPlayPause(KsDrawAdController controller) {
        long startTime = System.currentTimeMillis();
        String s = controller.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718435L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
