/*
 * Adapts a GDT rewarded video ad to the RewardBidAdapter contract used by the surrounding loader.
 * reportLoadFinish builds the SDK ad with a listener and starts loading. The listener's first
 * onADLoad stores the eCPM as the bid price, marks the adapter valid and notifies the AdListener4,
 * after which show can display the ad once. Bid outcomes go back to the SDK through onCompleted
 * for a win and loadBid for a loss. The per-instance cacheKey ties show, onADShow and onError
 * together through the shared ActivityAdTracker singleton, and most methods print their own
 * duration when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通 激励视频
 */
public class GdtRewardAd extends RewardBidAdapter {

    /**
     * SDK ad object, null until reportLoadFinish assigns it, which is why show, isShown,
     * onCompleted and loadBid each test it for null before use.
     */
    private RewardVideoAD rewardAd;
    /**
     * Key under which show registers reportKeys with ActivityAdTracker and under which onADShow
     * and onError later consume that entry; the appended hashCode keeps two adapters of the same
     * position type from sharing a key.
     */
    private String cacheKey;
    /**
     * Set by the first onADLoad so that repeated load callbacks neither re-price nor re-notify,
     * and read by onError to tell a failure after loading from a failure while loading.
     */
    private boolean loaded = false;
    /**
     * Set just before showAD and never cleared, so a second show call is refused and isShown
     * reports true even before the SDK itself marks the ad as shown.
     */
    private boolean showRequested = false;

    /**
     * Four entries handed to ActivityAdTracker together with cacheKey when the ad is shown.
     */
    private ArrayList<String> reportKeys;

    public GdtRewardAd(
            Context context,

            BaseAdLoader baseAdLoader,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener4 adListener,
            ViewState2 viewHolder,
            String placementId
    ){
        super(context, baseAdLoader, positionConfig, adListener, viewHolder, placementId);

        // The key is the decoded prefix, then the position type, then the identity hash; with
        // position type 3 and hashCode 12345 it ends in "312345".
        cacheKey = StringDecoder.decode(new byte[0], new byte[0]) + positionConfig.getAdPositionType() + this.hashCode();

        reportKeys = new ArrayList<>();
        reportKeys.add(StringDecoder.decode(new byte[0], new byte[0]));
        reportKeys.add(StringDecoder.decode(new byte[0], new byte[0]));
        reportKeys.add(StringDecoder.decode(new byte[0], new byte[0]));
        reportKeys.add(StringDecoder.decode(new byte[0], new byte[0]));
    }


    @Override
    public void show(Activity activity) {
        long timeStart = System.currentTimeMillis();
        // Only one show request is honoured per instance; any later call logs a warning and
        // returns without touching the SDK.
        if (this.showRequested) {
            TimedLog.warn((String)null,StringDecoder.decode(new byte[0], new byte[0]));
            long timeUsed = System.currentTimeMillis() - timeStart;
            // Elapsed time is printed only when it exceeds this fixed threshold; the same timing
            // check closes every method and callback below.
            if (timeUsed > 1715053718527L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }

        // A null ad means reportLoadFinish has not run yet, and the call then does nothing; an ad
        // the SDK already reports as shown only produces a warning.
        if (this.rewardAd != null) {
            if (!this.rewardAd.hasShown()) {
                // The flag and the tracker rule are set before showAD so the rule already exists
                // under cacheKey when onADShow consumes it.
                this.showRequested = true;
                ActivityAdTracker.getInstance().putActivityRule(this.cacheKey, this.reportKeys);
                this.rewardAd.showAD();
            } else {
                TimedLog.warn((String)null,StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1715053718527L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return;
    }


    @Override
    public void reportLoadFinish() {
        long timeStart = System.currentTimeMillis();
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                long callbackStart = System.currentTimeMillis();
                TimedLog.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
                if (listener != null) {
                    // The tracker's touch state is copied into statistics before the click is
                    // forwarded, so the listener sees the flag already updated.
                    boolean b = ActivityAdTracker.getInstance().hasStationaryTouch();
                    statistics.setFlag(b);
                    listener.onAdClicked();
                }
                long callbackUsed = System.currentTimeMillis() - callbackStart;
                if (callbackUsed > 1715053718526L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }//onADClick

            @Override
            public void onADClose() {
                long callbackStart = System.currentTimeMillis();
                TimedLog.debug(logTag, GdtRewardAd.this.toString() + StringDecoder.decode(new byte[0], new byte[0]));
                if (listener != null) {
                    // A close fires two listener calls, onClose and then onAdClosed, with the
                    // touch flag refreshed between them.
                    listener.onClose();
                    boolean b = ActivityAdTracker.getInstance().hasStationaryTouch();
                    statistics.setFlag(b);
                    listener.onAdClosed();
                }//if
                long callbackUsed = System.currentTimeMillis() - callbackStart;
                if (callbackUsed > 1715053718526L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }//onADClose

            @Override
            public void onADExpose() {
                long callbackStart = System.currentTimeMillis();
                TimedLog.debug(logTag, GdtRewardAd.this.toString() + StringDecoder.decode(new byte[0], new byte[0]) + placementId + StringDecoder.decode(new byte[0], new byte[0]) + codeId);
                long callbackUsed = System.currentTimeMillis() - callbackStart;
                if (callbackUsed > 1715053718526L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }//onADExpose

            @Override
            public void onADLoad() {
                long callbackStart = System.currentTimeMillis();
                TimedLog.debug(logTag, GdtRewardAd.this.toString() + StringDecoder.decode(new byte[0], new byte[0]) + placementId + StringDecoder.decode(new byte[0], new byte[0]) + codeId);

                //为了防止加载成功回调多次调用，
                if (loaded) {
                    long callbackUsed = System.currentTimeMillis() - callbackStart;
                    if (callbackUsed > 1715053718526L) {
                        System.out.println(callbackUsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                }
                // Marked before pricing so any re-entrant load callback is ignored from this point
                // on.
                loaded = true;

                // 加载成功，并取出ecpm
                setBidPrice(rewardAd.getECPM(), rewardAd.getECPMLevel());
                // The SDK extra info is applied and valid set only after the price is stored, so a
                // listener reacting to onAdLoaded sees a fully priced, configured ad.
                applyConfig(rewardAd.getExtraInfo());
                valid = true;

                if (listener != null) {
                    listener.onAdLoaded();
                }
                long callbackUsed = System.currentTimeMillis() - callbackStart;
                if (callbackUsed > 1715053718526L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }//onADLoad

            @Override
            public void onADShow() {
                long callbackStart = System.currentTimeMillis();
                TimedLog.debug(logTag, GdtRewardAd.this.toString() + StringDecoder.decode(new byte[0], new byte[0]) + placementId + StringDecoder.decode(new byte[0], new byte[0]) + codeId);

                // consumeMatched takes the rule that show stored under cacheKey, and its result
                // becomes the reload flag; markSeen's result for this placement name becomes the
                // archived flag.
                boolean hasEntered = ActivityAdTracker.getInstance().consumeMatched(cacheKey);
                statistics.setReloadFlag(hasEntered);
                hasEntered = ActivityAdTracker.getInstance().markSeen(StringDecoder.decode(new byte[0], new byte[0]), statistics.getPlacementName());
                statistics.setArchived(hasEntered);

                if (listener != null) {
                    listener.onAdShow();
                }
                long callbackUsed = System.currentTimeMillis() - callbackStart;
                if (callbackUsed > 1715053718526L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }//onADShow

            @Override
            public void onError(AdError adError) {
                long callbackStart = System.currentTimeMillis();
                int code;
                String msg;
                // With a null error only the log line runs, since both branches below require a
                // non-null error.
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                } else {
                    code = 500;
                    msg = "";
                }

                TimedLog.debug(logTag,
                        GdtRewardAd.this.toString() + StringDecoder.decode(new byte[0], new byte[0]) + placementId + StringDecoder.decode(new byte[0], new byte[0]) + codeId + StringDecoder.decode(new byte[0], new byte[0]) + (adError != null ? adError.getErrorMsg() : ""));

                if (adError != null) {
                    // After a successful load the show rule is released from the tracker and the
                    // error is reported with the SDK code and message; before a load the failure
                    // goes through fetchBidUrl, setError and handleFailure instead.
                    if (loaded) {
                        ActivityAdTracker.getInstance().consumeMatched(cacheKey);
                        setError(("" + adError.getErrorCode())+(StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg()));

                        reportStatus(code, msg);
                    } else {
                        fetchBidUrl("", 0, 3);
                        setError(adError.getErrorCode() + StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg());
                        handleFailure();
                    }
                }//if
                long callbackUsed = System.currentTimeMillis() - callbackStart;
                if (callbackUsed > 1715053718526L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }//onError

            @Override
            public void onReward(Map<String, Object> map) {
                long callbackStart = System.currentTimeMillis();
                TimedLog.debug(logTag, GdtRewardAd.this.toString() + StringDecoder.decode(new byte[0], new byte[0]));
                // One entry of the reward map is read and logged before the reward is forwarded as
                // onRewardVerify.
                Object obj = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                TimedLog.debug(logTag, GdtRewardAd.this.toString() + obj);

                if (listener != null) {
                    listener.onRewardVerify();
                }
                long callbackUsed = System.currentTimeMillis() - callbackStart;
                if (callbackUsed > 1715053718526L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }//onReward

            @Override
            public void onVideoCached() {
                // Caching is only logged; nothing is forwarded to the listener.
                long callbackStart = System.currentTimeMillis();
                TimedLog.debug(logTag, GdtRewardAd.this.toString() + StringDecoder.decode(new byte[0], new byte[0]));
                long callbackUsed = System.currentTimeMillis() - callbackStart;
                if (callbackUsed > 1715053718526L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }//onVideoCached

            @Override
            public void onVideoComplete() {
                long callbackStart = System.currentTimeMillis();
                TimedLog.debug(logTag, GdtRewardAd.this.toString() + StringDecoder.decode(new byte[0], new byte[0]));
                if (listener != null) {
                    // Completion of playback is forwarded unchanged to the listener.
                    listener.onVideoComplete();
                }
                long callbackUsed = System.currentTimeMillis() - callbackStart;
                if (callbackUsed > 1715053718526L) {
                    System.out.println(callbackUsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }//onVideoComplete
        };
        (rewardAd = createRewardVideoAd(context, codeId, rewardVideoADListener, adToken)).loadAD();
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1715053718527L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return;
    }


    /**
     * Walks a chain of private fields inside the SDK ad by reflection and returns the JSONObject
     * found at the end; any reflective failure propagates as Throwable to the caller.
     */
    public JSONObject extractExtras() throws Throwable {

        long timeStart = System.currentTimeMillis();

        // The field is copied to a local so the whole chain reads one consistent ad object.
        RewardVideoAD rewardAd = this.rewardAd;
        // 逐层反射取出广告内部的 JSONObject
        Object first = ReflectUtils.getFieldValue(
                rewardAd,
                rewardAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[0], new byte[0]));
        // Each step reads a named field from the object found by the previous step; the first
        // lookup uses the ad's grandparent class and the last uses the third object's superclass,
        // because reflective field access must name the class that declares the field.
        Object second = ReflectUtils.getFieldValue(first, first.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object third = ReflectUtils.getFieldValue(second, second.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject extraInfoJson = (JSONObject) ReflectUtils.getFieldValue(third, third.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));

        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1715053718527L){
            System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return extraInfoJson;
    }


    @Override
    public void onCompleted() {

        long timeStart = System.currentTimeMillis();
        if (rewardAd != null) {
            // Reports the win to the SDK with the bidPrice stored when the ad loaded; nothing is
            // sent if loading never started.
            rewardAd.sendWinNotification(bidPrice);
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1715053718527L){
            System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return;
    }


    @Override
    public void loadBid(String adnId, int price) {

        long timeStart = System.currentTimeMillis();
        if (rewardAd != null) {
            TimedLog.debug(logTag,
                    StringDecoder.decode(new byte[0], new byte[0]) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[0], new byte[0]) + codeId
                    + StringDecoder.decode(new byte[0], new byte[0]) + adnId
                    + StringDecoder.decode(new byte[0], new byte[0]) + price);
            // Reports a lost bid to the SDK with the competing price and adnId, after logging the
            // source name, code id, adnId and price.
            rewardAd.sendLossNotification(price, 1, adnId);
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1715053718527L){
            System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    @Override
    public boolean hasActivity() {

        long timeStart = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1715053718527L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Always reports true for this adapter.
        return true;
    }


    @Override
    public boolean supportsBidding() {

        long timeStart = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1715053718527L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Always reports true, so this adapter always takes part in bidding.
        return true;
    }


    @Override
    public boolean isShown() {

        long timeStart = System.currentTimeMillis();

        boolean isShown = false;
        // Shown means either a show request was accepted here or the SDK itself reports the ad as
        // shown; with no ad and no request the answer is false.
        if (showRequested) {
            isShown = true;
        } else if (rewardAd != null) {
            isShown = rewardAd.hasShown();
        }
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1715053718527L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return isShown;
    }


    @Override
    public Object getExtraInfo() throws Throwable{

        long timeStart = System.currentTimeMillis();
        // Delegates to extractExtras, so the reflected JSONObject or its Throwable passes straight
        // through.
        Object object = extractExtras();
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1715053718527L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return object;
    }


    @Override
    public boolean isAdValid() {

        long timeStart = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1715053718527L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Returns true whatever the valid field or load state holds.
        return true;
    }
}
