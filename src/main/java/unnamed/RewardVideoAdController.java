/*
 * Wraps one rewarded-video ad from the Ks SDK: it loads the ad, keeps the first one returned, and
 * when shown relays the SDK's playback and reward events to the inherited listener while setting
 * flags on the session config. reportLoadFinish hands loadRewardAd to runWhenReady, and only a
 * later successful onRewardVideoAdLoad fills rewardVideoAd, which showAd and getAdInfo need.
 * showAd registers cacheKey with ActivityAdTracker before playback starts, and the play-start and
 * play-error callbacks consume that entry. The static accessors read or write fields of a given
 * controller, and the anonymous SDK listeners use them for every field access. Most methods time
 * their own body and print the elapsed milliseconds only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 激励视频广告控制器，封装加载与展示流程。
 */
public class RewardVideoAdController extends KsBidAd {
    /**
     * Holds the ad picked from the load result. It stays null until onRewardVideoAdLoad stores the
     * first list element. showAd returns early while it is null, but getAdInfo dereferences it
     * directly.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Per-instance key for ActivityAdTracker, built from a decrypted prefix, the position's type
     * and this object's hashCode(). showAd registers it with putActivityRule, and onVideoPlayStart
     * and onVideoPlayError look it up again through consumeMatched, so all three must see the same
     * value; it is set once in the constructor and never reassigned.
     */
    private String cacheKey;
    /**
     * Tags registered alongside cacheKey in showAd; the constructor fills it with exactly one
     * decrypted entry and nothing else adds to it.
     */
    private ArrayList<String> extraTags;

    public RewardVideoAdController(Context context,
                                   BaseAdLoader baseAdLoader2,
                                   PositionConfigBean.PositionConfigItem baseAd2,
                                   AdListener4 listener2,
                                   ViewState2 session2,
                                   String logTag) {
        // The base class receives the context, loader, position item, listener and session first;
        // baseAd2 must be non-null because the next line reads its position type.
        super(context, baseAdLoader2, baseAd2, listener2, session2, logTag);
        cacheKey = StringCipher.decrypt(new byte[]{}, new byte[]{}) + baseAd2.getAdPositionType() + hashCode();
        extraTags = new ArrayList<>();
        extraTags.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor of the kind every SDK callback below uses: it returns controller.adId as the
     * log tag for the load-success message, and a null controller throws NullPointerException at
     * the field read.
     */
    public static String getAdIdForLoad(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The elapsed time is compared against a fixed threshold, and only a longer call prints
        // the duration followed by a decrypted suffix; otherwise the accessor has no side effect
        // beyond returning the field.
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the shared session config that onVideoPlayStart updates with the reload flag;
     * callers call setters on the result without a null check, so the session must exist before
     * playback events arrive.
     */
    public static AdPositionConfig getSessionForPlay(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = controller.session;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns controller.listener, the same object as every other AdListener4 accessor here;
     * onVideoPlayEnd tests this result for null and then calls through getVideoEndListener, which
     * reads the same field.
     */
    public static AdListener4 getPlayEndListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies adId as the tag for the playback error log in onVideoPlayError.
     */
    public static String getAdIdForError(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the listener that onVideoSkipToEnd notifies with onSkippedVideo after checking
     * getAdListener, which yields the same field.
     */
    public static AdListener4 getSkipListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that onExtraRewardVerify tests with instanceof AdEventListener before
     * casting the result of getExtraVerifyListener, which is the same object.
     */
    public static AdListener4 getExtraRewardListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Exposes cacheKey to the interaction listener, which passes it to consumeMatched on both play
     * start and play error.
     */
    public static String getCacheKey(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String key = controller.cacheKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Null-checked at play start before getPlayStartNotifier, which returns the same field, calls
     * onAdShow.
     */
    public static AdListener4 getPlayStartListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Clears state through the inherited reset(); the load-error callback calls it before
     * reporting the failure, so the reset has already run when the error reaches reportError.
     */
    public static void invokeResetState(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        controller.reset();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Target of onAdStart when the SDK signals the video reached its end.
     */
    public static AdListener4 getVideoEndListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called only after getLoadedListener proved the listener non-null; it delivers onAdLoaded
     * once the ad is stored and its extras applied.
     */
    public static AdListener4 getLoadListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the skip log in onVideoSkipToEnd.
     */
    public static String getAdIdForSkip(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tag for the play-end log in onVideoPlayEnd.
     */
    public static String getAdIdForPlayEnd(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tag for the play-start log written before the tracker lookups in onVideoPlayStart.
     */
    public static String getAdIdForPlayStart(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * One half of the double check in onExtraRewardVerify: the listener must be non-null here and
     * an AdEventListener via getExtraRewardListener before onAdLoaded2 fires.
     */
    public static AdListener4 getRewardListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check guarding the skip notification; it reads the same field as getSkipListener.
     */
    public static AdListener4 getAdListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 加载激励视频广告
     */
    private void loadRewardAd() {
        // The request is built from the base class's buildScene() and handed to the SDK's load
        // manager together with a callback; its outcome arrives through onError or
        // onRewardVideoAdLoad below, so this method's timing covers submitting the request.
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Load failure path: log the code and message, reset, then report a string such as
                // "3<sep>timeout" for code 3 and message "timeout", with a decrypted separator
                // between them.
                long startTIme = System.currentTimeMillis();
                TimedLog.error(getAdIdForLoadError(RewardVideoAdController.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + code
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                // Reset happens before notifyLoadFailed so the controller holds no partial state
                // from this attempt when the failure is reported.
                invokeResetState(RewardVideoAdController.this);
                notifyLoadFailed(RewardVideoAdController.this,
                        code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTIme;
                boolean isSlowCall = duration > 1715053718424L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // Success path: the ad list is validated, the first ad is stored, its media extras
                // are applied, and only then is the listener told the ad loaded.
                long startTIme = System.currentTimeMillis();
                TimedLog.error(getAdIdForLoad(RewardVideoAdController.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as a failed load:
                // state is reset and reportError gets a decrypted message. With a list of three
                // ads only index 0 is kept and the rest are dropped.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    invokeReset(RewardVideoAdController.this);
                    notifyLoadError(RewardVideoAdController.this,
                            StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    setRewardVideoAd(RewardVideoAdController.this, list.get(0));
                    // Extras come from the ad just stored through setRewardVideoAd, so the order
                    // matters: reading getRewardVideoAd before the store would return the previous
                    // ad or null.
                    applyExtras(getRewardVideoAd(RewardVideoAdController.this).getMediaExtraInfo());
                    // Without a listener the ad is still stored and its extras applied, so a later
                    // showAd can play it even though nobody was notified.
                    if (getLoadedListener(RewardVideoAdController.this) != null) {
                        getLoadListener(RewardVideoAdController.this).onAdLoaded();
                    }
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTIme;
                boolean isSlowCall = duration > 1715053718424L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // This callback reads nothing from the result list; the stored ad comes solely from
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                boolean isSlowCall = duration > 1715053718424L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718425L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the dismiss log in onPageDismiss.
     */
    public static String getAdIdForDismiss(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Routes a load failure message to the inherited reportError; onError uses it with the
     * "code<sep>msg" string.
     */
    public static void notifyLoadFailed(RewardVideoAdController controller, String error) {
        long startTime = System.currentTimeMillis();
        controller.reportError(error);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check for the dismiss branch, which then sets the session flag and sends onAdRequest
     * and onAdClosed.
     */
    public static AdListener4 getDismissListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Receives onAdClicked once getClickCheckListener confirms the same listener is non-null.
     */
    public static AdListener4 getClickListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gate for the click branch; while the listener is null, a click also skips the session flag
     * update.
     */
    public static AdListener4 getClickCheckListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Receives onAdClosed after onAdRequest in the dismiss branch.
     */
    public static AdListener4 getClosedListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Session whose flag is set to the tracker's stationary-touch state right before the click is
     * forwarded.
     */
    public static AdPositionConfig getSessionForClick(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = controller.session;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Same reset() call as invokeResetState; the empty-result branch of the load callback uses
     * this one.
     */
    public static void invokeReset(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        controller.reset();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Session whose flag is set from the stationary-touch state before the close notifications in
     * onPageDismiss.
     */
    public static AdPositionConfig getSessionForDismiss(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = controller.session;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Casts its result to AdEventListener only after getExtraRewardListener passed the instanceof
     * test on the same field.
     */
    public static AdListener4 getExtraVerifyListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the reward-verify log.
     */
    public static String getAdIdForReward(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards a play error text of the form "code<sep>extra" to the inherited recordPlayError;
     * onVideoPlayError calls it before the controller's own onPlayError.
     */
    public static void notifyPlayError(RewardVideoAdController controller, String msg) {
        long startTime = System.currentTimeMillis();
        controller.recordPlayError(msg);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes the empty-load message to reportError, the same base method notifyLoadFailed uses.
     */
    public static void notifyLoadError(RewardVideoAdController controller, String error) {
        long startTime = System.currentTimeMillis();
        controller.reportError(error);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers onAdShow once the play-start flags are already stored on the session.
     */
    public static AdListener4 getPlayStartNotifier(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read right after setRewardVideoAd to fetch the media extras of the ad just stored.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        KsRewardVideoAd ad = controller.rewardVideoAd;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Session that receives the archived flag computed by markSeen at play start.
     */
    public static AdPositionConfig getSessionForPlayStart(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = controller.session;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Null check before onAdFinish is sent on reward verification.
     */
    public static AdListener4 getRewardVerifyListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Receives onAdRequest first in the dismiss branch, before the close callback.
     */
    public static AdListener4 getDismissTarget(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the click log in onAdClicked.
     */
    public static String getAdIdForClick(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Receives onAdFinish when the SDK verifies the reward.
     */
    public static AdListener4 getRewardVerifyTarget(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Assigns the loaded ad and returns the same value, so a caller can store and use it in one
     * expression.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdController controller, KsRewardVideoAd value) {
        long startTime = System.currentTimeMillis();
        controller.rewardVideoAd = value;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tag for the warning about an unhandled extra reward type.
     */
    public static String getAdIdForExtra(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Session whose placement name is passed to markSeen at play start.
     */
    public static AdPositionConfig getSessionForPlacement(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = controller.session;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Tag for the extra-reward-verify log, which appends the numeric type.
     */
    public static String getAdIdForExtraVerify(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Null check in the load-success branch before getLoadListener delivers onAdLoaded.
     */
    public static AdListener4 getLoadedListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = controller.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the load-error log in onError.
     */
    public static String getAdIdForLoadError(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String value = controller.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718426L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns true unconditionally, whether or not rewardVideoAd has been loaded; showAd applies
     * its own null and isAdEnable checks.
     */
    @Override
    public boolean isAdAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718425L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the SDK's internal ad info from the loaded ad by reflection.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField looks only at the ad object's runtime class, not its superclasses, so a
        // missing field raises NoSuchFieldException. Calling this before a load succeeds throws
        // NullPointerException, and a field value that is not AdInfo throws ClassCastException;
        // all of these reach the caller through the throws Throwable clause.
        Field field = rewardVideoAd.getClass().getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // The field is not public, so setAccessible(true) is required before field.get can read
        // it.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(rewardVideoAd);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718425L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void reportLoadFinish() {
        long startTime = System.currentTimeMillis();
        // The load is not started directly: the lambda goes to the base class's runWhenReady, and
        // loadRewardAd runs whenever that method invokes it.
        runWhenReady(() -> loadRewardAd());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718425L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports bidding as available unconditionally, independent of any load state.
     */
    @Override
    public boolean isBidAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718425L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs a loaded ad that the SDK still reports as enabled and a non-null activity;
        // otherwise the method returns silently, registers no interaction listener or tracker
        // rule, and notifies nobody.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            boolean isSlowCall = duration > 1715053718425L;
            if (isSlowCall) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The interaction listener is attached before showRewardVideoAd below, so events raised by
        // the playback it starts are delivered to this controller.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getAdIdForClick(RewardVideoAdController.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getClickCheckListener(RewardVideoAdController.this) != null) {
                    // The stationary-touch state is written to the session before onAdClicked, so
                    // code reacting to the click can already read the flag.
                    getSessionForClick(RewardVideoAdController.this).setFlag(ActivityAdTracker.getInstance().hasStationaryTouch());
                    getClickListener(RewardVideoAdController.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                boolean isSlowCall = duration > 1715053718425L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onPageDismiss() {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getAdIdForDismiss(RewardVideoAdController.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getDismissListener(RewardVideoAdController.this) != null) {
                    getSessionForDismiss(RewardVideoAdController.this).setFlag(ActivityAdTracker.getInstance().hasStationaryTouch());
                    // On dismissal the listener gets onAdRequest first and then onAdClosed, and
                    // the session flag is refreshed before both.
                    getDismissTarget(RewardVideoAdController.this).onAdRequest();
                    getClosedListener(RewardVideoAdController.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                boolean isSlowCall = duration > 1715053718425L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoSkipToEnd(long duration3) {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getAdIdForSkip(RewardVideoAdController.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The skip duration passed by the SDK is not used; only the fact of the skip is
                // forwarded as onSkippedVideo.
                if (getAdListener(RewardVideoAdController.this) != null) {
                    getSkipListener(RewardVideoAdController.this).onSkippedVideo();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                boolean isSlowCall = duration > 1715053718425L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayStart() {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getAdIdForPlayStart(RewardVideoAdController.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // consumeMatched looks up the rule that showAd registered under cacheKey, and its
                // boolean becomes the session's reload flag. markSeen then records a decrypted
                // category together with this session's placement name, and its result becomes the
                // archived flag.
                boolean cachedFlag = ActivityAdTracker.getInstance().consumeMatched(getCacheKey(RewardVideoAdController.this));
                getSessionForPlay(RewardVideoAdController.this).setReloadFlag(cachedFlag);
                boolean archived = ActivityAdTracker.getInstance()
                        .markSeen(
                                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                getSessionForPlacement(RewardVideoAdController.this).getPlacementName()
                        );
                getSessionForPlayStart(RewardVideoAdController.this).setArchived(archived);
                // Both flags are stored before onAdShow, so the listener sees this play's reload
                // and archived state.
                if (getPlayStartListener(RewardVideoAdController.this) != null) {
                    getPlayStartNotifier(RewardVideoAdController.this).onAdShow();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                boolean isSlowCall = duration > 1715053718425L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                long startTime = System.currentTimeMillis();
                // A playback error consumes the cacheKey entry just as play start does; here the
                // returned boolean is discarded.
                ActivityAdTracker.getInstance().consumeMatched(getCacheKey(RewardVideoAdController.this));
                TimedLog.info(getAdIdForError(RewardVideoAdController.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + code
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + extra);
                // The error is reported two ways: recordPlayError gets "code<sep>extra", for
                // example "3<sep>7" when code is 3 and extra is 7, and onPlayError gets the code
                // and a decrypted prefix followed by extra.
                notifyPlayError(RewardVideoAdController.this,
                        code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + extra);
                RewardVideoAdController.this.onPlayError(code,
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + extra);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                boolean isSlowCall = duration > 1715053718425L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayEnd() {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getAdIdForPlayEnd(RewardVideoAdController.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getPlayEndListener(RewardVideoAdController.this) != null) {
                    // The end of the video is forwarded to the listener as onAdStart.
                    getVideoEndListener(RewardVideoAdController.this).onAdStart();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                boolean isSlowCall = duration > 1715053718425L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify() {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getAdIdForReward(RewardVideoAdController.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getRewardVerifyListener(RewardVideoAdController.this) != null) {
                    // The SDK's reward verification is forwarded as onAdFinish, after the
                    // reward-verify log line.
                    getRewardVerifyTarget(RewardVideoAdController.this).onAdFinish();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                boolean isSlowCall = duration > 1715053718425L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardStepVerify(int step, int total) {
                // Step-by-step reward progress (step of total) is accepted but not forwarded.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                boolean isSlowCall = duration > 1715053718425L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int extraType) {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getAdIdForExtraVerify(RewardVideoAdController.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + extraType);
                // Only extra type 1 is forwarded, and only to an AdEventListener, which receives
                // onAdLoaded2 with a new AdData2. Every other type is logged as a warning with the
                // type value and nothing is notified.
                switch (extraType) {
                    case 1:
                        if (getRewardListener(RewardVideoAdController.this) != null &&
                                getExtraRewardListener(RewardVideoAdController.this) instanceof AdEventListener) {
                            ((AdEventListener) getExtraVerifyListener(RewardVideoAdController.this)).onAdLoaded2(new AdData2());
                        }
                        break;
                    default:
                        TimedLog.warn(getAdIdForExtra(RewardVideoAdController.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}) + extraType
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                boolean isSlowCall = duration > 1715053718425L;
                if (isSlowCall) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Playback is configured for portrait orientation, since showLandscape is false.
        KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
        KsVideoPlayConfig config = builder.showLandscape(false).build();
        // 设置是否关闭声音，1：静音
        if (soundMode != 0) {
            // soundMode 0 leaves the SDK's default sound setting, 1 disables sound, and any other
            // nonzero value enables it; for example, soundMode 2 calls setVideoSoundEnable(true).
            config.setVideoSoundEnable(soundMode == 1 ? false : true);
        }
        // The tracker rule is registered before playback begins, so the consumeMatched lookups in
        // onVideoPlayStart and onVideoPlayError can find the entry under cacheKey.
        ActivityAdTracker.getInstance().putActivityRule(cacheKey, extraTags);
        // Playback starts in the given activity; from here on, results arrive only through the
        // interaction listener attached above.
        rewardVideoAd.showRewardVideoAd(activity, config);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718425L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps a playback error onto the listener: an AdEventListener receives onAdClicked2 with a
     * Result carrying the code and message, any other listener receives onAdTimeout, and a null
     * listener means nothing is sent.
     */
    public void onPlayError(int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdEventListener) {
                ((AdEventListener) listener).onAdClicked2(new Result(errorCode, errorMsg));
            } else {
                // Listeners that are not AdEventListener receive no code or message, only the
                // onAdTimeout signal.
                listener.onAdTimeout();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        boolean isSlowCall = duration > 1715053718425L;
        if (isSlowCall) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
