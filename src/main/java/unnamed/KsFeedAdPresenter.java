/*
 * Loads one KsAdSDK feed ad for a placement and attaches its view to a container on request.
 * reportLoadFinish builds a scene asking for a single ad, sized to the container's width when that
 * width is known, and defers requestFeedAd through runWhenReady. The SDK then answers on onError
 * or onFeedAdLoad. On success the first ad is kept in feedAd, together with an interaction
 * listener that relays show, click and dislike events to the shared adListener, and showAd later
 * adds the ad's view to viewState's container. The public static accessors read or write the
 * instance's fields on behalf of the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdPresenter extends KsBidAd {
    /**
     * Listener built in onFeedAdLoad for the current ad. It is null until a load succeeds, and
     * showAd sets it on the ad again before the view is attached.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;
    /**
     * The first non-null ad from the last successful load. It is null before then, and a later
     * failed load leaves it unchanged. showAd does nothing while it is null.
     */
    private KsFeedAd feedAd;

    /**
     * Passes every argument unchanged to KsBidAd; no state of this class is set until a load
     * completes.
     */
    public KsFeedAdPresenter(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, ViewState2 viewState, String str) {
        super(context, baseAdLoader, positionConfigItem, adListener4, viewState, str);
    }

    /**
     * The scene is built from the builder only when this runs, so the ad count and width set on it
     * beforehand are what the SDK receives. The anonymous listener handles the error and loaded
     * outcomes separately.
     */
    private void requestFeedAd(KsScene.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK error code and message, tagged with the placement id, before the
                // failure is reported.
                TimedLog.error(KsFeedAdPresenter.getAdSlotId(KsFeedAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Failure is reported twice. onAdFailed signals it first, then onLoadFailed
                // receives code and message joined into one string. For example, code 40003
                // becomes 40003, then the decoded separator, then the message text.
                KsFeedAdPresenter.dispatchAdFailedCallback(KsFeedAdPresenter.this);
                KsFeedAdPresenter.reportErrorMessage(KsFeedAdPresenter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718432L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long callbackStart = System.currentTimeMillis();
                TimedLog.error(KsFeedAdPresenter.getSceneId(KsFeedAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element is used. A null list, an empty list or a null first entry
                // all take the failure branch below, so a list such as [null, ad] still counts as
                // no fill.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsFeedAdPresenter.setFeedAd(KsFeedAdPresenter.this, list.get(0));
                    // The ad is stored first, and its media extra info is handed to the inherited
                    // applyExtras before any listener sees the ad.
                    KsFeedAdPresenter.this.applyExtras(KsFeedAdPresenter.getFeedAd(KsFeedAdPresenter.this).getMediaExtraInfo());
                    // Video sound is turned off on the loaded ad before it can be shown.
                    KsFeedAdPresenter.getFeedAd(KsFeedAdPresenter.this).setVideoSoundEnable(false);
                    // The listener is kept in a field as well as set on the ad, so showAd can set
                    // it again right before attaching the view.
                    KsFeedAdPresenter.setAdInteractionListener3(KsFeedAdPresenter.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            TimedLog.info(KsFeedAdPresenter.getTrackingId(KsFeedAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getAdSlot and getAdShowCallback both return adListener, so this null
                            // check guards the same object that receives onAdShow.
                            if (KsFeedAdPresenter.getAdSlot(KsFeedAdPresenter.this) != null) {
                                KsFeedAdPresenter.getAdShowCallback(KsFeedAdPresenter.this).onAdShow();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1715053718432L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            TimedLog.info(KsFeedAdPresenter.getRequestId(KsFeedAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The check and the call go through different accessors, but both read
                            // adListener. A click therefore reaches onAdClicked only when a
                            // listener is set.
                            if (KsFeedAdPresenter.getAdClickCallback(KsFeedAdPresenter.this) != null) {
                                KsFeedAdPresenter.getAdCloseCallback(KsFeedAdPresenter.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1715053718432L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            TimedLog.info(KsFeedAdPresenter.getPositionId(KsFeedAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A dislike is reported to the listener as onAdClosed. As above, the
                            // guard and the call read the same adListener field.
                            if (KsFeedAdPresenter.getAdDataSource(KsFeedAdPresenter.this) != null) {
                                KsFeedAdPresenter.getAdCallback(KsFeedAdPresenter.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1715053718432L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The two download tips dialog callbacks forward nothing to adListener.
                        @Override
                        public void onDownloadTipsDialogShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1715053718432L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long currentTimeMillis = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1715053718432L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Runs only after setAdInteractionListener3 has stored the listener, because
                    // getAdInteractionListener reads that field back.
                    KsFeedAdPresenter.getFeedAd(KsFeedAdPresenter.this).setAdInteractionListener(KsFeedAdPresenter.getAdInteractionListener(KsFeedAdPresenter.this));
                    // onAdLoaded fires last, after the ad, its extras, the sound setting and the
                    // listener are in place. A caller reacting to it can call showAd at once and
                    // find feedAd set.
                    if (KsFeedAdPresenter.getAdLoadCallback(KsFeedAdPresenter.this) != null) {
                        KsFeedAdPresenter.getAdListener(KsFeedAdPresenter.this).onAdLoaded();
                    }
                } else {
                    // No usable ad: onAdFailed is signalled, and onLoadFailed gets a fixed message
                    // instead of an SDK code.
                    KsFeedAdPresenter.dispatchAdFailed(KsFeedAdPresenter.this);
                    KsFeedAdPresenter.reportNoAdError(KsFeedAdPresenter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715053718432L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Reads the SDK's internal ad info from the loaded feed ad via reflection. */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField looks only at the ad's runtime class, not its superclasses. It throws
        // NoSuchFieldException if that class lacks the named field. A null feedAd, before any
        // successful load, throws NullPointerException, and a value of another type throws
        // ClassCastException at the cast.
        Field declaredField = this.feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets a non-public field be read. The value is read again on each call
        // rather than cached.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.feedAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void reportLoadFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        // buildScene comes from the base class. The request asks for exactly one ad, which matches
        // onFeedAdLoad's use of only the first list element.
        KsScene.Builder buildScene = buildScene();
        buildScene.adNum(1);
        // Width is set only when a container exists and reports a non-zero width. A zero width,
        // for example before layout, leaves the builder's width untouched.
        if (this.viewState != null && this.viewState.getContainer() != null && this.viewState.getContainer().getWidth() != 0) {
            buildScene.width(this.viewState.getContainer().getWidth());
        }
        // The request waits for runWhenReady. The lambda captures this builder, so the width was
        // fixed above, when this method ran, not when the request starts.
        runWhenReady(() -> {
            requestFeedAd(buildScene);
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires a loaded ad, a non-null activity and a feed view without a parent. Android
        // throws IllegalStateException when a view that already has a parent is added again, so
        // this check makes a repeat call attach nothing.
        if (this.feedAd != null && activity != null && this.feedAd.getFeedView(activity).getParent() == null) {
            if (this.viewState != null && this.viewState.getContainer() != null) {
                // The stored listener is set on the ad again just before its view joins the
                // container.
                this.feedAd.setAdInteractionListener(this.adInteractionListener);
                this.viewState.getContainer().addView(this.feedAd.getFeedView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the text to onLoadFailed; onError calls it with the code and message joined.
     */
    public static void reportErrorMessage(KsFeedAdPresenter ksFeedAdPresenter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdPresenter.onLoadFailed(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener. getAdSlot, getAdCallback, getAdLoadCallback, getAdListener,
     * getAdShowCallback, getAdClickCallback and getAdCloseCallback read the same field, so any of
     * them gives the same object.
     */
    public static AdListener4 getAdDataSource(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksFeedAdPresenter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener4 getAdSlot(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksFeedAdPresenter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls onAdFailed. dispatchAdFailedCallback does the same; onError uses that one, while this
     * one serves the no-ad branch.
     */
    public static void dispatchAdFailed(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdPresenter.onAdFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the field stored by setAdInteractionListener3; null before the first successful load.
     */
    public static KsFeedAd.AdInteractionListener getAdInteractionListener(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener adInteractionListener = ksFeedAdPresenter.adInteractionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static AdListener4 getAdCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksFeedAdPresenter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener4 getAdLoadCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksFeedAdPresenter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId, as do getSceneId, getRequestId, getAdSlotId and getTrackingId. Each
     * callback uses one of them as its log tag.
     */
    public static String getPositionId(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ksFeedAdPresenter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same effect as reportErrorMessage; used when the SDK returns no usable ad.
     */
    public static void reportNoAdError(KsFeedAdPresenter ksFeedAdPresenter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdPresenter.onLoadFailed(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getAdListener(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksFeedAdPresenter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls onAdFailed; used by onError before the message is passed to onLoadFailed.
     */
    public static void dispatchAdFailedCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdPresenter.onAdFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSceneId(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ksFeedAdPresenter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getRequestId(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ksFeedAdPresenter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener4 getAdShowCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksFeedAdPresenter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the listener and returns it so the assignment can serve as an expression.
     * onFeedAdLoad ignores the returned value.
     */
    public static KsFeedAd.AdInteractionListener setAdInteractionListener3(KsFeedAdPresenter ksFeedAdPresenter, KsFeedAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdPresenter.adInteractionListener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Stores the ad and returns it. onFeedAdLoad calls this before any getFeedAd call, so those
     * calls see the new ad.
     */
    public static KsFeedAd setFeedAd(KsFeedAdPresenter ksFeedAdPresenter, KsFeedAd ksFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdPresenter.feedAd = ksFeedAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    public static AdListener4 getAdClickCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksFeedAdPresenter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdSlotId(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ksFeedAdPresenter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener4 getAdCloseCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksFeedAdPresenter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the current ad, or null before any successful load.
     */
    public static KsFeedAd getFeedAd(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd feedAd = ksFeedAdPresenter.feedAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedAd;
    }

    public static String getTrackingId(KsFeedAdPresenter ksFeedAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ksFeedAdPresenter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }
}
