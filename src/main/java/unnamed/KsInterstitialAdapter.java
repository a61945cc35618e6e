/*
 * Adapts a KsAdSDK interstitial ad to the bidding ad framework through KsBidAd. reportLoadFinish
 * defers requestAd through runWhenReady, and requestAd asks the SDK load manager for an ad. On
 * success, the load callback stores the first ad and a new interaction listener in this object's
 * fields, sends each SDK event to the shared AdListener4 listener, and then calls onAdLoaded. On
 * errors or an empty result it calls onNoAd and records a message. showAd and getAdInfo read the
 * fields the load callback stored, so they only work after a load has succeeded, and the static
 * accessors are the route the anonymous callbacks use to reach that state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 插屏广告适配器接入
 */
public class KsInterstitialAdapter extends KsBidAd {

    /**
     * The loaded SDK ad. It is null until onInterstitialAdLoad stores the first ad of a non-empty
     * result, and each later successful load replaces it. showAd treats null as "nothing to show".
     */
    private KsInterstitialAd interstitialAd;


    /**
     * Passes every argument to KsBidAd unchanged and starts no request. A load only begins when
     * reportLoadFinish is called.
     */
    public KsInterstitialAdapter(Context context, BaseAdLoader loader, PositionConfigBean.PositionConfigItem config, AdListener4 baseListener, ViewState2 adInteractionHelper, String adKey) {
        super(context, loader, config, baseListener, adInteractionHelper, adKey);
    }

    /**
     * Returns the first AdInfo of the ad's AdTemplate, or null when the template is null or its
     * adInfoList is empty. Calling it before a successful load throws NullPointerException,
     * because interstitialAd.getClass() runs on null. Reflection failures such as
     * NoSuchFieldException, IllegalAccessException or ClassCastException propagate to the caller
     * through the declared Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long beginTime = System.currentTimeMillis();
        // 反射获取私有变量
        Field field = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField only finds fields declared on the ad's exact runtime class. The private
        // field must be made accessible here, or field.get throws IllegalAccessException.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        // Only index 0 is taken. For example, a template with three AdInfo entries yields the
        // first. A null adInfoList, unlike an empty one, is not guarded and throws here.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718438L) {
            System.out.println(endTime - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Does not load synchronously. It hands requestAd to the inherited runWhenReady as a method
     * reference and returns at once, and the result arrives later through the SDK callbacks inside
     * requestAd.
     */
    @Override
    public void reportLoadFinish() {
        long beginTime = System.currentTimeMillis();
        runWhenReady(this::requestAd);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718438L) {
            System.out.println(endTime - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports that a bid is available, whatever the load state. It does not check
     * interstitialAd.
     */
    @Override
    public boolean isBidAvailable() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718438L) {
            System.out.println(endTime - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always classifies this adapter as an INTERACTION ad source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long beginTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718438L) {
            System.out.println(endTime - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Shows the stored ad on the given activity. It does nothing when no ad has loaded yet or the
     * activity is null, and no callback or error is raised in that case.
     */
    @Override
    public void showAd(Activity activity) {
        long beginTime = System.currentTimeMillis();
        if (interstitialAd != null && activity != null) {
            // Each call builds a fresh default play config, so sound settings from an earlier call
            // do not carry over.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            // Re-attaches the listener that the load callback created, so events from this showing
            // reach the AdListener4 forwarding code.
            interstitialAd.setAdInteractionListener(interactionListener);

            // soundSetting is read as a three-way value. 0 leaves the SDK default untouched, 1
            // gives setVideoSoundEnable(false), and any other value, for example 2, gives
            // setVideoSoundEnable(true).
            if (soundSetting != 0) {
                config.setVideoSoundEnable(soundSetting != 1);
            }

            // The config must be fully set before this call, since it is handed to the SDK
            // together with the activity.
            interstitialAd.showInterstitialAd(activity, config);
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1715053718438L) {
                System.out.println(endTime - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The early return keeps the successful path from falling through to the trailing
            // timing block a second time.
            return;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718438L) {
            System.out.println(endTime - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Created anew on every successful load and stored through setInteractionListener. It is read
     * back both when the load callback attaches it to the ad and when showAd re-attaches it.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Starts one asynchronous interstitial load using the scene produced by the inherited
     * buildScene. The method returns right after dispatching, and all state changes happen later
     * in the anonymous callback below.
     */
    private void requestAd() {
        long requestTime = System.currentTimeMillis();
        // The anonymous listener reaches this adapter's private state only through the static
        // accessors that take KsInterstitialAdapter.this.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            // Load failure: logs the SDK code and message, tells the framework there is no ad,
            // then records the code and message joined into one string. interstitialAd keeps
            // whatever an earlier successful load stored.
            @Override
            public void onError(int code, String msg) {
                long beginTime = System.currentTimeMillis();
                TimedLog.error(getTagName(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The no-ad notice goes out before the failure message is recorded, matching the
                // order used in the empty-result branch.
                notifyNoAd(KsInterstitialAdapter.this);
                reportFailure(KsInterstitialAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long endTime01 = System.currentTimeMillis();
                if (endTime01 - beginTime > 1715053718438L) {
                    System.out.println(endTime01 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs the number of ads the SDK reports. No field changes here; the actual ads
            // are handled in onInterstitialAdLoad.
            @Override
            public void onRequestResult(int adNumber) {
                long beginTime = System.currentTimeMillis();
                TimedLog.info(getSourceKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                long endNowTime = System.currentTimeMillis();
                if (endNowTime - beginTime > 1715053718438L) {
                    System.out.println(endNowTime - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path for a non-empty list. It stores the ad, applies its extras, builds and
            // attaches the forwarding listener, and then reports onAdLoaded. A null or empty list
            // goes to the empty branch instead.
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                long beginTime = System.currentTimeMillis();
                TimedLog.info(getSlotId(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adList);
                // Treats null and size 0 the same way. For example, an empty list goes to
                // notifyLoadEmpty rather than storing an ad.
                if (!(adList == null || adList.size() == 0)) {
                    // Only the first ad is kept. Any further ads in the list are dropped.
                    setInterstitialAd(KsInterstitialAdapter.this, adList.get(0));
                    // Reads the media extra info back through the accessor, so it comes from the
                    // ad just stored, and passes it to the inherited applyExtras.
                    applyExtras(getInterstitialAd(KsInterstitialAdapter.this).getMediaExtraInfo());
                    // Each callback below logs with the adapter's logTag. Only click, page
                    // dismiss, show and skip are forwarded to the AdListener4, and each one first
                    // checks that the listener is not null.
                    setInteractionListener(KsInterstitialAdapter.this, new KsInterstitialAd.AdInteractionListener() {

                        // Forwards a click to the listener's onAdClicked. The check and the call
                        // both read the same inherited listener field through different accessors.
                        @Override
                        public void onAdClicked() {
                            long beginTime = System.currentTimeMillis();
                            TimedLog.info(getPlacementKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCurrentAdData(KsInterstitialAdapter.this) != null) {
                                getDataSnapshotOrNull(KsInterstitialAdapter.this).onAdClicked();
                            }
                            long endTime0 = System.currentTimeMillis();
                            if (endTime0 - beginTime > 1715053718437L) {
                                System.out.println(endTime0 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Page dismissal is the only event that drives the listener's onAdClosed.
                        // The SDK's own onAdClosed callback further down only logs.
                        @Override
                        public void onPageDismiss() {
                            long beginTime = System.currentTimeMillis();
                            TimedLog.info(getDismissKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getPendingAdData(KsInterstitialAdapter.this) != null) {
                                getCachedAdData(KsInterstitialAdapter.this).onAdClosed();
                            }
                            long endTime0 = System.currentTimeMillis();
                            if (endTime0 - beginTime > 1715053718437L) {
                                System.out.println(endTime0 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // A playback error is only logged with its code and extra value. The
                        // listener is not told, so the ad is not marked as failed.
                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            long beginTime = System.currentTimeMillis();
                            TimedLog.info(getPositionId(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                            long endNowTime2 = System.currentTimeMillis();
                            if (endNowTime2 - beginTime > 1715053718437L) {
                                System.out.println(endNowTime2 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // End of video playback is logged only and does not reach the listener.
                        @Override
                        public void onVideoPlayEnd() {
                            long beginTime = System.currentTimeMillis();
                            TimedLog.info(getOwnerKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endNowTime3 = System.currentTimeMillis();
                            if (endNowTime3 - beginTime > 1715053718437L) {
                                System.out.println(endNowTime3 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Start of video playback is logged only. Impressions are reported through
                        // onAdShow instead.
                        @Override
                        public void onVideoPlayStart() {
                            long beginTime = System.currentTimeMillis();
                            TimedLog.info(getScenario(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endNowTime4 = System.currentTimeMillis();
                            if (endNowTime4 - beginTime > 1715053718437L) {
                                System.out.println(endNowTime4 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Forwards the impression to the listener's onAdShow when a listener is
                        // set.
                        @Override
                        public void onAdShow() {
                            long beginTime = System.currentTimeMillis();
                            TimedLog.info(getAdTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getAdData(KsInterstitialAdapter.this) != null) {
                                getLatestAdData(KsInterstitialAdapter.this).onAdShow();
                            }
                            long endTime1 = System.currentTimeMillis();
                            if (endTime1 - beginTime > 1715053718437L) {
                                System.out.println(endTime1 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Only logs. Closing reaches the listener through onPageDismiss, so the
                        // listener's onAdClosed is not called from here.
                        @Override
                        public void onAdClosed() {
                            long beginTime = System.currentTimeMillis();
                            TimedLog.info(getRequestId(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime1 = System.currentTimeMillis();
                            if (endTime1 - beginTime > 1715053718437L) {
                                System.out.println(endTime1 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Maps the SDK's skip event to the listener's onSkippedVideo when a
                        // listener is set.
                        @Override
                        public void onSkippedAd() {
                            long beginTime = System.currentTimeMillis();
                            TimedLog.info(getSceneId(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getBackupAdData(KsInterstitialAdapter.this) != null) {
                                getStoredAdData(KsInterstitialAdapter.this).onSkippedVideo();
                            }
                            long endTime1 = System.currentTimeMillis();
                            if (endTime1 - beginTime > 1715053718437L) {
                                System.out.println(endTime1 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Attaches the listener right after load, so interaction events are forwarded
                    // even before showAd attaches it again.
                    getInterstitialAd(KsInterstitialAdapter.this).setAdInteractionListener(getInteractionListener(KsInterstitialAdapter.this));
                    // onAdLoaded is called last, after the ad and the listener are both stored. A
                    // show triggered from inside onAdLoaded therefore finds both fields set.
                    if (getActiveAdData(KsInterstitialAdapter.this) != null) {
                        getRawAdData(KsInterstitialAdapter.this).onAdLoaded();
                    }
                    long endTime0 = System.currentTimeMillis();
                    if (endTime0 - beginTime > 1715053718438L) {
                        System.out.println(endTime0 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Empty result: reports no ad, then records a fixed message through
                    // reportError. The stored ad and listener are left unchanged.
                    notifyLoadEmpty(KsInterstitialAdapter.this);
                    reportError(KsInterstitialAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endNowTime2v = System.currentTimeMillis();
                    if (endNowTime2v - beginTime > 1715053718438L) {
                        System.out.println(endNowTime2v - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long endNowTime3 = System.currentTimeMillis();
        if (endNowTime3 - requestTime > 1715053718438L) {
            System.out.println(endNowTime3 - requestTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag. onVideoPlayError uses it as its log tag.
     */
    public static String getPositionId(KsInterstitialAdapter startTimeTime) {
        long beginTime = System.currentTimeMillis();
        String adKey = startTimeTime.logTag;
        long endRunTime = System.currentTimeMillis();
        if (endRunTime - beginTime > 1715053718439L) {
            System.out.println(endRunTime - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adKey;
    }

    /**
     * Reads the inherited listener field. onAdShow uses it to check for null before forwarding.
     */
    public static AdListener4 getAdData(KsInterstitialAdapter request) {
        long start = System.currentTimeMillis();
        AdListener4 listener = request.listener;
        long endTimeTime2 = System.currentTimeMillis();
        if (endTimeTime2 - start > 1715053718438L) {
            System.out.println(endTimeTime2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the same listener field. onAdClicked uses it for its null check.
     */
    public static AdListener4 getCurrentAdData(KsInterstitialAdapter mAdRequest) {
        long executeTime = System.currentTimeMillis();
        AdListener4 listener = mAdRequest.listener;
        long endTimeTime02 = System.currentTimeMillis();
        if (endTimeTime02 - executeTime > 1715053718438L) {
            System.out.println(endTimeTime02 - executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the listener field for the null check in onPageDismiss.
     */
    public static AdListener4 getPendingAdData(KsInterstitialAdapter ksInterstitialAdapter) {
        long beginRunTime = System.currentTimeMillis();
        AdListener4 adData = ksInterstitialAdapter.listener;
        long endRunTime = System.currentTimeMillis();
        if (endRunTime - beginRunTime > 1715053718438L) {
            System.out.println(endRunTime - beginRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * Calls the inherited onNoAd. The empty-result branch uses this one; onError uses notifyNoAd,
     * which does the same.
     */
    public static void notifyLoadEmpty(KsInterstitialAdapter processAdRequest) {
        long startTimeTime = System.currentTimeMillis();
        processAdRequest.onNoAd();
        long endNowTime3 = System.currentTimeMillis();
        if (endNowTime3 - startTimeTime > 1715053718438L) {
            System.out.println(endNowTime3 - startTimeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag as the log tag for the skip callback.
     */
    public static String getSceneId(KsInterstitialAdapter ksInterstitialAdapter) {
        long startRunTime = System.currentTimeMillis();
        String key = ksInterstitialAdapter.logTag;
        long endNowTime3 = System.currentTimeMillis();
        if (endNowTime3 - startRunTime > 1715053718439L) {
            System.out.println(endNowTime3 - startRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Stores the given interaction listener in the private field and returns that same object. It
     * replaces any listener from an earlier load.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdapter processAdRequest, KsInterstitialAd.AdInteractionListener startTime) {
        long beginTime = System.currentTimeMillis();
        processAdRequest.interactionListener = startTime;
        long endTime4 = System.currentTimeMillis();
        if (endTime4 - beginTime > 1715053718438L) {
            System.out.println(endTime4 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    /**
     * Reads the listener field that onAdShow calls after its null check.
     */
    public static AdListener4 getLatestAdData(KsInterstitialAdapter ksInterstitialAdapter) {
        long n = System.currentTimeMillis();
        AdListener4 adData = ksInterstitialAdapter.listener;
        long endNowTime01 = System.currentTimeMillis();
        if (endNowTime01 - n > 1715053718438L) {
            System.out.println(endNowTime01 - n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * Returns logTag for the onAdClosed log entry.
     */
    public static String getRequestId(KsInterstitialAdapter bitmap) {
        long start = System.currentTimeMillis();
        String bitmapInfo = bitmap.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - start > 1715053718438L) {
            System.out.println(endTime - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapInfo;
    }

    /**
     * Returns logTag for the onAdShow log entry.
     */
    public static String getAdTag(KsInterstitialAdapter bitmapAdRequest) {
        long beginRunTime = System.currentTimeMillis();
        String key = bitmapAdRequest.logTag;
        long endNowTime2 = System.currentTimeMillis();
        if (endNowTime2 - beginRunTime > 1715053718438L) {
            System.out.println(endNowTime2 - beginRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Reads the listener field that onPageDismiss uses to call onAdClosed.
     */
    public static AdListener4 getCachedAdData(KsInterstitialAdapter ksInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener4 adData = ksInterstitialAdapter.listener;
        long endTime4 = System.currentTimeMillis();
        if (endTime4 - start > 1715053718439L) {
            System.out.println(endTime4 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * Returns logTag. onInterstitialAdLoad uses it when logging the received list.
     */
    public static String getSlotId(KsInterstitialAdapter key) {
        long beginTime00200 = System.currentTimeMillis();
        String key1 = key.logTag;
        long endTime000203 = System.currentTimeMillis();
        if (endTime000203 - beginTime00200 > 1715053718438L) {
            System.out.println(endTime000203 - beginTime00200 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key1;
    }

    /**
     * Returns logTag for the onPageDismiss log entry.
     */
    public static String getDismissKey(KsInterstitialAdapter processAdRequest) {
        long beginTime100 = System.currentTimeMillis();
        String key = processAdRequest.logTag;
        long endRunTime = System.currentTimeMillis();
        if (endRunTime - beginTime100 > 1715053718438L) {
            System.out.println(endRunTime - beginTime100 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns logTag for the onAdClicked log entry.
     */
    public static String getPlacementKey(KsInterstitialAdapter mAdRequest) {
        long startRunTime03 = System.currentTimeMillis();
        String key = mAdRequest.logTag;
        long endNowTime2 = System.currentTimeMillis();
        if (endNowTime2 - startRunTime03 > 1715053718438L) {
            System.out.println(endNowTime2 - startRunTime03 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Passes the message to the inherited recordMessage. It is used for the empty-result case,
     * after notifyLoadEmpty.
     */
    public static void reportError(KsInterstitialAdapter ksInterstitialAdapter, String message) {
        long beginTime = System.currentTimeMillis();
        ksInterstitialAdapter.recordMessage(message);
        long endNowTime01 = System.currentTimeMillis();
        if (endNowTime01 - beginTime > 1715053718438L) {
            System.out.println(endNowTime01 - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the private ad field and returns the same ad. A null argument would make showAd a
     * no-op and make getAdInfo throw.
     */
    public static KsInterstitialAd setInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd interstitialAd) {
        long endRunTime01 = System.currentTimeMillis();
        ksInterstitialAdapter.interstitialAd = interstitialAd;
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - endRunTime01 > 1715053718438L) {
            System.out.println(endTime3 - endRunTime01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    /**
     * Returns logTag for the onRequestResult log entry.
     */
    public static String getSourceKey(KsInterstitialAdapter ksInterstitialAdapter) {
        long startTimeTime1 = System.currentTimeMillis();
        String key = ksInterstitialAdapter.logTag;
        long endNowTime2 = System.currentTimeMillis();
        if (endNowTime2 - startTimeTime1 > 1715053718438L) {
            System.out.println(endNowTime2 - startTimeTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Passes the combined SDK code and message to recordMessage. It is used only from onError,
     * after notifyNoAd.
     */
    public static void reportFailure(KsInterstitialAdapter processAdRequest, String failureMessage) {
        long startTime = System.currentTimeMillis();
        processAdRequest.recordMessage(failureMessage);
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime > 1715053718438L) {
            System.out.println(endTime001 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the private ad field. The load callback uses it right after setInterstitialAd, so it
     * returns the ad just stored.
     */
    public static KsInterstitialAd getInterstitialAd(KsInterstitialAdapter bitmap) {
        long beginTime1 = System.currentTimeMillis();
        KsInterstitialAd bitmapDrawAdapter = bitmap.interstitialAd;
        long endRunTime13 = System.currentTimeMillis();
        if (endRunTime13 - beginTime1 > 1715053718438L) {
            System.out.println(endRunTime13 - beginTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapDrawAdapter;
    }

    /**
     * Reads the listener field that onSkippedAd calls onSkippedVideo on.
     */
    public static AdListener4 getStoredAdData(KsInterstitialAdapter ksInterstitialAdapter) {
        long startRunTime = System.currentTimeMillis();
        AdListener4 res = ksInterstitialAdapter.listener;
        long endNowTime3 = System.currentTimeMillis();
        if (endNowTime3 - startRunTime > 1715053718439L) {
            System.out.println(endNowTime3 - startRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Reads the listener field that onAdClicked calls after its null check.
     */
    public static AdListener4 getDataSnapshotOrNull(KsInterstitialAdapter bitmap) {
        long n = System.currentTimeMillis();
        AdListener4 bitmapAdLoader = bitmap.listener;
        long endTime1 = System.currentTimeMillis();
        if (endTime1 - n > 1715053718438L) {
            System.out.println(endTime1 - n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapAdLoader;
    }

    /**
     * Reads the listener field for the null check in onSkippedAd.
     */
    public static AdListener4 getBackupAdData(KsInterstitialAdapter bitmapAdRequest) {
        long beginTime1 = System.currentTimeMillis();
        AdListener4 listener1 = bitmapAdRequest.listener;
        long endRunTime1 = System.currentTimeMillis();
        if (endRunTime1 - beginTime1 > 1715053718439L) {
            System.out.println(endRunTime1 - beginTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener1;
    }

    /**
     * Returns logTag for the onVideoPlayStart log entry.
     */
    public static String getScenario(KsInterstitialAdapter processAdRequest) {
        long startRunTime02 = System.currentTimeMillis();
        String key = processAdRequest.logTag;
        long endNowTime0 = System.currentTimeMillis();
        if (endNowTime0 - startRunTime02 > 1715053718439L) {
            System.out.println(endNowTime0 - startRunTime02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Reads the listener field for the null check made before onAdLoaded.
     */
    public static AdListener4 getActiveAdData(KsInterstitialAdapter processAdRequest) {
        long beginRunTime03 = System.currentTimeMillis();
        AdListener4 extraListener = processAdRequest.listener;
        long endNowTime03 = System.currentTimeMillis();
        if (endNowTime03 - beginRunTime03 > 1715053718439L) {
            System.out.println(endNowTime03 - beginRunTime03 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraListener;
    }

    /**
     * Returns logTag for the onVideoPlayEnd log entry.
     */
    public static String getOwnerKey(KsInterstitialAdapter bitmapData) {
        long endTimeTime04 = System.currentTimeMillis();
        String bitmapOwner = bitmapData.logTag;
        long endRunTime4 = System.currentTimeMillis();
        if (endRunTime4 - endTimeTime04 > 1715053718439L) {
            System.out.println(endRunTime4 - endTimeTime04 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapOwner;
    }

    /**
     * Returns logTag for the error log in onError.
     */
    public static String getTagName(KsInterstitialAdapter bitmapInfo) {
        long beginRunTime02 = System.currentTimeMillis();
        String tag = bitmapInfo.logTag;
        long endTimeTime02 = System.currentTimeMillis();
        if (endTimeTime02 - beginRunTime02 > 1715053718438L) {
            System.out.println(endTimeTime02 - beginRunTime02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the listener field that receives onAdLoaded once the ad and the interaction listener
     * are stored.
     */
    public static AdListener4 getRawAdData(KsInterstitialAdapter processAdRequest) {
        long startRunTime03 = System.currentTimeMillis();
        AdListener4 listener03 = processAdRequest.listener;
        long endNowTime15 = System.currentTimeMillis();
        if (endNowTime15 - startRunTime03 > 1715053718439L) {
            System.out.println(endNowTime15 - startRunTime03 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener03;
    }

    /**
     * Reads the interaction listener just built in the load callback so it can be attached to the
     * stored ad.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdapter processAdRequest) {
        long currentTime03456 = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener mListener = processAdRequest.interactionListener;
        long nowTime = System.currentTimeMillis();
        if (nowTime - currentTime03456 > 1715053718439L) {
            System.out.println(nowTime - currentTime03456 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mListener;
    }

    /**
     * Calls the inherited onNoAd. It is used by the onError path before the failure message is
     * recorded.
     */
    public static void notifyNoAd(KsInterstitialAdapter processAdRequest) {
        long beginTime6002 = System.currentTimeMillis();
        processAdRequest.onNoAd();
        long endRunTime11113 = System.currentTimeMillis();
        if (endRunTime11113 - beginTime6002 > 1715053718438L) {
            System.out.println(endRunTime11113 - beginTime6002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
