/*
 * Wraps a rewarded-video ad from the Baidu mobads SDK so it can act as a BaseAdSource: loadAd
 * creates and configures a RewardVideoAd and starts the request, and showAd plays it. The SDK
 * reports back through one anonymous RewardVideoAdListener whose callbacks log each event and
 * forward it either to the adapter's single listener or to the base class's failure and bid-price
 * state. Bidding touches three places: onAdLoaded stores a parsed eCPM when the source is bidding,
 * onAdShow reports a win at the ad's own eCPM level, and reportBiddingFail reports a loss with the
 * winner's price state and a loader report. The public static accessors at the end let the
 * callbacks read the tag, slot id and listener and call the base failure and price setters, and
 * every AdListener4 accessor returns the same listener field. loadAd must run before showAd or
 * getRawAd, because the SDK object does not exist until then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Holds at most one SDK ad object at a time and relies on the inherited context, slotId, tag and
 * listener fields and on the base bidding and failure helpers.
 */
public class RewardVideoAdapter extends BaseAdSource {

    /**
     * Null until the first loadAd call, then replaced by a new instance on each call; showAd and
     * getRawAd dereference it without a null test, while onAdShow and reportBiddingFail test it
     * first.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument straight to the base constructor and creates no SDK object, so no
     * request starts until loadAd is called.
     */
    public RewardVideoAdapter(Context context, BaseAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, ViewState2 viewState, String extra) {
        super(context, loader, positionConfigItem, adListener, viewState, extra);
    }

    @Override
    public boolean isAdAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds no condition of its own, so the answer is exactly what the base class returns.
        boolean available = super.isAdAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The type is the fixed REWARD_VIDEO constant and does not depend on configuration or load
        // state.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // All SDK events arrive through this one listener. Each callback reads adapter state
        // through the static accessors at the moment the event fires rather than capturing values
        // here, so it sees whichever rewardVideoAd and listener the adapter holds at that time.
        RewardVideoAd.RewardVideoAdListener rewardVideoAdListener = new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(RewardVideoAdapter.getShowTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // getShowHolder and getShowListener return the same listener field, so this null
                // test guards the onAdShowed call; with no listener the show is only logged.
                if (RewardVideoAdapter.getShowHolder(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getShowListener(RewardVideoAdapter.this).onAdShowed();
                }
                // The null test keeps a show event that finds no SDK object in the field from
                // reaching the bidding report below.
                if (RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this) != null) {
                    TimedLog.debug(RewardVideoAdapter.getTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.getSourceInfo().getSourceName()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getSlotId(RewardVideoAdapter.this)
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                    // Reports a bidding win to the SDK with the ad's own eCPM level as the price;
                    // unlike onAdLoaded, this step does not test isBidding and runs on every show
                    // where the ad object exists.
                    RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).biddingSuccess(RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719259L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(RewardVideoAdapter.getClickTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Both accessors read the same field, so a click is forwarded as onAdClicked only
                // when a listener was supplied.
                if (RewardVideoAdapter.getClickHolder(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getClickListener(RewardVideoAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719259L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(RewardVideoAdapter.getCloseTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A close gives two calls on the same listener in fixed order, onRewardClose first
                // and then onAdClosed; the float the SDK passes is not used.
                if (RewardVideoAdapter.getCloseHolder(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getCloseHolderTarget(RewardVideoAdapter.this).onRewardClose();
                    RewardVideoAdapter.getCloseListener(RewardVideoAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719259L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.error(RewardVideoAdapter.getFailTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + s);
                // The SDK's reason is stored as the load-fail message before onLoadFailed runs, so
                // the message is already set when the base failure handling is entered.
                RewardVideoAdapter.failWithReason(RewardVideoAdapter.this, s);
                RewardVideoAdapter.failWithoutMessage(RewardVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719259L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // A finished video download is only logged; no listener is notified and no adapter
                // state changes.
                TimedLog.info(RewardVideoAdapter.getVideoSuccessTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719259L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.error(RewardVideoAdapter.getDownloadFailTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A failed download is handled as a load failure with a fixed message instead of
                // any SDK text; destroyAd runs onLoadFailed just as failWithoutMessage does in
                // onAdFailed, so both failure paths end in the same base call.
                RewardVideoAdapter.setFailureMessage(RewardVideoAdapter.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                RewardVideoAdapter.destroyAd(RewardVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719259L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(RewardVideoAdapter.getPlayTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // End of playback is forwarded as onVideoFinish; getPlayListener and
                // getVideoListener read the same field, so the test guards the call.
                if (RewardVideoAdapter.getPlayListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getVideoListener(RewardVideoAdapter.this).onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719259L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(RewardVideoAdapter.getSkipTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A skip is forwarded as onSkippedVideo when a listener exists; the float the SDK
                // passes is ignored.
                if (RewardVideoAdapter.getSkipListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getSkipListenerHolder(RewardVideoAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719259L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(RewardVideoAdapter.getRewardVerifyTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + b);
                // With no listener the verdict is only logged.
                if (RewardVideoAdapter.getRewardListener(RewardVideoAdapter.this) != null) {
                    // A verified reward produces onRewardFinish; an unverified one is reported as
                    // a failure Result with code -500 through onAdFailed2. That branch casts the
                    // listener to ExtendedAdListener, so a listener that does not implement it
                    // makes the cast throw ClassCastException.
                    if (b) {
                        TimedLog.info(RewardVideoAdapter.getRewardTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        RewardVideoAdapter.getRewardHolder(RewardVideoAdapter.this).onRewardFinish();
                    } else {
                        ((ExtendedAdListener) RewardVideoAdapter.getRewardHolderTarget(RewardVideoAdapter.this))
                                .onAdFailed2(new Result(-500, StringCipher.decrypt(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719259L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                TimedLog.info(RewardVideoAdapter.getLoadedTag(RewardVideoAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Only a bidding source records a price: the SDK's eCPM level goes through
                // parsePrice, and the resulting double is autoboxed into the Double that setEcpm
                // hands to setBidEcpm. The ad object is read here without a null test.
                if (RewardVideoAdapter.this.isBidding()) {
                    double eCpm = RewardVideoAdapter.this.parsePrice(RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                    RewardVideoAdapter.setEcpm(RewardVideoAdapter.this, eCpm);
                }
                // The price is stored before onAdLoaded is forwarded, so a listener that reads the
                // bid eCPM during that call already finds it set.
                if (RewardVideoAdapter.getLoadedHolder(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getLoadedListener(RewardVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719259L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };
        (rewardVideoAd = new RewardVideoAd(context, slotId, rewardVideoAdListener, false)).setAppSid(SdkCore.getHostConfig().getStoredTime());
        // The download-confirm policy is set to the fixed value 3.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id, extra info built with the flag true, and the built request parameters are all
        // applied before load(), so the request starts with every setting in place.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // load() yields no result; the outcome is reported later through onAdLoaded or onAdFailed
        // on the listener above.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is not used. A call before loadAd finds the field null and throws
        // NullPointerException.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getRawAd() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two private fields.
        Object rawAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        // Both field names are produced by decrypt calls when the method runs, and any reflection
        // error is not caught here, so it reaches the caller.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base report runs first and in every case; the SDK hears of the loss only when an ad
        // object exists, so a source that never loaded skips that step.
        super.reportBiddingFail(adLoader);
        if (rewardVideoAd != null) {
            // The winner's price state and the report map built from adLoader are logged and then
            // passed unchanged to biddingFail.
            String winAdString = getPriceState();
            HashMap bidMap = buildLoaderReport(adLoader);
            TimedLog.debug(tag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSourceInfo().getSourceName()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + slotId
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winAdString
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bidMap.toString());
            rewardVideoAd.biddingFail(winAdString, bidMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, without checking rewardVideoAd or whether onAdLoaded has
        // fired.
        return true;
    }

    /**
     * None of the static accessors below checks its argument, so a null adapter throws
     * NullPointerException. This one returns the current SDK object, which is null before loadAd.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoAdapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Every AdListener4 accessor in this class returns this same listener field, so any of them
     * may be paired with any other in a null test.
     */
    public static AdListener4 getShowListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Every tag accessor returns the one inherited tag field, so all events log under the same
     * tag.
     */
    public static String getShowTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the slot id that loadAd also passes to the SDK constructor; in this class it is read
     * through here only by the show log.
     */
    public static String getSlotId(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same listener field as getShowListener, used on the click path.
     */
    public static AdListener4 getClickHolder(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Stores the text through setLoadFailMessage without signalling failure; onAdFailed follows it
     * with failWithoutMessage.
     */
    public static void failWithReason(RewardVideoAdapter rewardVideoAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.setLoadFailMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onLoadFailed without touching the message, so a caller wanting a reason must set it
     * first, as onAdFailed does.
     */
    public static void failWithoutMessage(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same listener field, used to forward onAdLoaded.
     */
    public static AdListener4 getLoadedListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Takes a boxed Double, so the primitive from parsePrice is autoboxed on the way in before
     * reaching setBidEcpm.
     */
    public static void setEcpm(RewardVideoAdapter rewardVideoAdapter, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.setBidEcpm(d);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same listener field, used as the null test before forwarding a load.
     */
    public static AdListener4 getLoadedHolder(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same tag field, used for the loaded log.
     */
    public static String getLoadedTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field, used for the click log.
     */
    public static String getClickTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field, used for the close log.
     */
    public static String getCloseTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field, used for the skip log.
     */
    public static String getSkipTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field, used when logging the reward verdict.
     */
    public static String getRewardVerifyTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same listener field, receiving onRewardFinish for a verified reward.
     */
    public static AdListener4 getRewardHolder(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same listener field; onRewardVerify casts this result to ExtendedAdListener on the
     * unverified branch.
     */
    public static AdListener4 getRewardHolderTarget(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same tag field, used for the verified-reward log.
     */
    public static String getRewardTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field, used for the download-success log.
     */
    public static String getVideoSuccessTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field, used for the download-failure log.
     */
    public static String getDownloadFailTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same effect as failWithReason; used on the download-failure path.
     */
    public static void setFailureMessage(RewardVideoAdapter rewardVideoAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.setLoadFailMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onLoadFailed only; it releases nothing and leaves rewardVideoAd in place.
     */
    public static void destroyAd(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag field, used for the playback-completion log.
     */
    public static String getPlayTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same listener field, receiving onVideoFinish.
     */
    public static AdListener4 getVideoListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same listener field, receiving onAdClicked.
     */
    public static AdListener4 getClickListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same listener field, receiving onRewardClose before onAdClosed.
     */
    public static AdListener4 getCloseHolderTarget(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same listener field, receiving onAdClosed after onRewardClose.
     */
    public static AdListener4 getCloseListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same listener field, used as the null test on the close path.
     */
    public static AdListener4 getCloseHolder(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same listener field, used as the null test before the reward verdict is forwarded.
     */
    public static AdListener4 getRewardListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same listener field, used as the null test before onVideoFinish.
     */
    public static AdListener4 getPlayListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same listener field, used as the null test on the skip path.
     */
    public static AdListener4 getSkipListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same listener field, receiving onSkippedVideo.
     */
    public static AdListener4 getSkipListenerHolder(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same listener field, used as the null test before onAdShowed.
     */
    public static AdListener4 getShowHolder(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Same tag field, used for the bidding-success log in onAdShow.
     */
    public static String getTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field, used for the load-failure log.
     */
    public static String getFailTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719248L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
