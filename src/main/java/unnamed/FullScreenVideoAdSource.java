/*
 * Wraps the SDK's FullScreenVideoAd as an ad source whose type is always FULL_VIDEO. loadAd builds
 * the SDK ad with an anonymous callback, sets request parameters and an app id, and starts the
 * request; showAd later plays the ad. Each SDK callback goes through the static accessors to the
 * inherited listener, tag and error and price hooks. The listener hears onAdLoaded only after the
 * video download succeeds, not when the ad data first arrives. The one piece of shared state is
 * fullScreenAd: it stays null until loadAd runs, and showAd and getAdObject rely on it being set,
 * so loadAd must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Adds no fields of its own beyond the SDK ad. It reads the inherited context, slotId, tag and
 * listener fields and calls the inherited updateEcpm, recordLoadError, dispatchLoadFailed,
 * parsePrice and isBiddingMode members instead of keeping its own copies.
 */
public class FullScreenVideoAdSource extends BaseAdSource {

    /**
     * Set by loadAd and replaced by each later call, so a second load drops the previous SDK
     * instance along with its callback. It is null before the first load, which is why onAdShow
     * and reportBiddingFail check it first.
     */
    private FullScreenVideoAd fullScreenAd;

    /**
     * Passes every argument to the base class unchanged and sets nothing itself, so fullScreenAd
     * is still null when construction finishes.
     */
    public FullScreenVideoAdSource(Context context, BaseAdLoader adLoader, PositionConfigBean.PositionConfigItem configItem, AdListener4 viewState, ViewState2 viewState2, String s) {
        super(context, adLoader, configItem, viewState, viewState2, s);
    }

    /**
     * Like every static get...Listener and get...ListenerRef accessor below, this returns the same
     * inherited listener field. Load, show, click, skip, close and completion events therefore all
     * reach one AdListener4 object; the names only mark which callback uses each accessor.
     */
    public static AdListener4 getLoadListener(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getCloseListener(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getClickListener(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Every static get...Tag accessor returns the same inherited tag field, so all log lines from
     * this source carry one tag, whatever event produced them.
     */
    public static String getDownloadSuccessTag(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.tag;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Stores a bid price through the inherited updateEcpm. The callback calls this only in bidding
     * mode, and before it tells the listener the ad is loaded.
     */
    public static void reportEcpm(FullScreenVideoAdSource fullScreenVideoAdSource, Double d) {
        long mtd = System.currentTimeMillis();
        fullScreenVideoAdSource.updateEcpm(d);
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getSkipListener(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static String getLoadedTag(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.tag;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static String getClickTag(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.tag;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static String getShowTag(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.tag;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getShowListener(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Both setDownloadError and setLoadError pass the text to recordLoadError, so the stored error
     * alone does not show whether the ad request or the video download failed.
     */
    public static void setDownloadError(FullScreenVideoAdSource fullScreenVideoAdSource, String s) {
        long mtd = System.currentTimeMillis();
        fullScreenVideoAdSource.recordLoadError(s);
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field exactly as stored; the result is null if loadAd has not run yet.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        FullScreenVideoAd tmp = fullScreenVideoAdSource.fullScreenAd;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static String getShowInfoTag(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.tag;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getLoadCallback(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getSkipListenerRef(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getClickListenerRef(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getCloseListenerRef(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the inherited slotId, the same value loadAd hands to the SDK constructor, so log
     * lines name the slot that was actually requested.
     */
    public static String getSlotId(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.slotId;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static String getFailTag(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.tag;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static void setLoadError(FullScreenVideoAdSource fullScreenVideoAdSource, String s) {
        long mtd = System.currentTimeMillis();
        fullScreenVideoAdSource.recordLoadError(s);
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getCompletionListener(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static String getCloseTag(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.tag;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getShowListenerRef(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Both notifyLoadFailed and notifyDownloadFailed end in dispatchLoadFailed. Their callers
     * always record the error text first and dispatch second.
     */
    public static void notifyLoadFailed(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        fullScreenVideoAdSource.dispatchLoadFailed();
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.tag;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static void notifyDownloadFailed(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        fullScreenVideoAdSource.dispatchLoadFailed();
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDownloadFailTag(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.tag;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getCompletionListenerRef(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        AdListener4 tmp = fullScreenVideoAdSource.listener;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static String getCompletionTag(FullScreenVideoAdSource fullScreenVideoAdSource) {
        long mtd = System.currentTimeMillis();
        String tmp = fullScreenVideoAdSource.tag;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Adds nothing to the base check; readiness does not look at fullScreenAd here.
     */
    @Override
    public boolean isReady() {
        long mtd = System.currentTimeMillis();
        boolean tmp = super.isReady();
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * The result is fixed: every instance reports FULL_VIDEO, whatever its configuration.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long mtd = System.currentTimeMillis();
        AdSourceType tmp = AdSourceType.FULL_VIDEO;
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public void loadAd() {
        long mtd = System.currentTimeMillis();
        this.fullScreenAd = new FullScreenVideoAd(this.context, this.slotId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            @Override
            public void onAdLoaded() {
                long mtd = System.currentTimeMillis();
                TimedLog.info(FullScreenVideoAdSource.getLoadedTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (System.currentTimeMillis() - mtd > 1715053719250L+6L) {
                    System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long mtd = System.currentTimeMillis();
                TimedLog.info(FullScreenVideoAdSource.getDownloadSuccessTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // In bidding mode, the SDK's getECPMLevel string is turned into a number by the
                // inherited parsePrice, boxed as a Double and stored by updateEcpm. This happens
                // before the listener's onAdLoaded below, so code reacting to that call already
                // finds the price stored.
                if (FullScreenVideoAdSource.this.isBiddingMode()) {
                    FullScreenVideoAdSource.reportEcpm(FullScreenVideoAdSource.this, Double.valueOf(FullScreenVideoAdSource.this.parsePrice(FullScreenVideoAdSource.getFullScreenAd(FullScreenVideoAdSource.this).getECPMLevel())));
                }
                // The null check uses getLoadListener and the call uses getLoadCallback, but both
                // read the same listener field, so the check covers the call.
                if (FullScreenVideoAdSource.getLoadListener(FullScreenVideoAdSource.this) != null) {
                    FullScreenVideoAdSource.getLoadCallback(FullScreenVideoAdSource.this).onAdLoaded();
                }
                if (System.currentTimeMillis() - mtd > 1715053719250L+6L) {
                    System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long mtd = System.currentTimeMillis();
                // Unlike onAdFailed, no SDK reason reaches this callback. The stored error is a
                // constant from StringDecoder, recorded before the failure is dispatched, the same
                // record-then-dispatch order onAdFailed uses.
                TimedLog.error(FullScreenVideoAdSource.getDownloadFailTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                FullScreenVideoAdSource.setDownloadError(FullScreenVideoAdSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                FullScreenVideoAdSource.notifyDownloadFailed(FullScreenVideoAdSource.this);
                if (System.currentTimeMillis() - mtd > 1715053719250L+6L) {
                    System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long mtd = System.currentTimeMillis();
                TimedLog.info(FullScreenVideoAdSource.getCompletionTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Maps the SDK's playCompletion to the listener's onVideoFinished, and only when a
                // listener is set.
                if (FullScreenVideoAdSource.getCompletionListenerRef(FullScreenVideoAdSource.this) != null) {
                    FullScreenVideoAdSource.getCompletionListener(FullScreenVideoAdSource.this).onVideoFinished();
                }
                if (System.currentTimeMillis() - mtd > 1715053719250L+6L) {
                    System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long mtd = System.currentTimeMillis();
                // Tells the listener the ad was shown before any bidding report, so the showing
                // event is delivered even if the SDK calls after it run into trouble.
                TimedLog.info(FullScreenVideoAdSource.getShowTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdSource.getShowListenerRef(FullScreenVideoAdSource.this) != null) {
                    FullScreenVideoAdSource.getShowListener(FullScreenVideoAdSource.this).onAdShowed();
                }
                // The null guard keeps this block out if no SDK ad exists. It runs on every show,
                // whether or not isBiddingMode is true, and logs the position id, the slotId and
                // the ad's eCPM level.
                if (FullScreenVideoAdSource.getFullScreenAd(FullScreenVideoAdSource.this) != null) {
                    TimedLog.debug(FullScreenVideoAdSource.getShowInfoTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdSource.this.getPositionInfo().getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdSource.getSlotId(FullScreenVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdSource.getFullScreenAd(FullScreenVideoAdSource.this).getECPMLevel());
                    // Reports a win to the SDK, using the ad's own getECPMLevel as the winning
                    // price; no price stored through updateEcpm is used here.
                    FullScreenVideoAdSource.getFullScreenAd(FullScreenVideoAdSource.this).biddingSuccess(FullScreenVideoAdSource.getFullScreenAd(FullScreenVideoAdSource.this).getECPMLevel());
                }
                if (System.currentTimeMillis() - mtd > 1715053719250L+6L) {
                    System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long mtd = System.currentTimeMillis();
                TimedLog.info(FullScreenVideoAdSource.getClickTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdSource.getClickListenerRef(FullScreenVideoAdSource.this) != null) {
                    FullScreenVideoAdSource.getClickListener(FullScreenVideoAdSource.this).onAdClicked();
                }
                if (System.currentTimeMillis() - mtd > 1715053719250L+6L) {
                    System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float f) {
                long mtd = System.currentTimeMillis();
                TimedLog.info(FullScreenVideoAdSource.getSkipTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdSource.getSkipListenerRef(FullScreenVideoAdSource.this) != null) {
                    FullScreenVideoAdSource.getSkipListener(FullScreenVideoAdSource.this).onSkippedVideo();
                }
                if (System.currentTimeMillis() - mtd > 1715053719250L+6L) {
                    System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float f) {
                long mtd = System.currentTimeMillis();
                TimedLog.info(FullScreenVideoAdSource.getCloseTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoAdSource.getCloseListenerRef(FullScreenVideoAdSource.this) != null) {
                    FullScreenVideoAdSource.getCloseListener(FullScreenVideoAdSource.this).onAdClosed();
                }
                if (System.currentTimeMillis() - mtd > 1715053719250L+6L) {
                    System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long mtd = System.currentTimeMillis();
                TimedLog.error(FullScreenVideoAdSource.getFailTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                FullScreenVideoAdSource.setLoadError(FullScreenVideoAdSource.this, reason);
                FullScreenVideoAdSource.notifyLoadFailed(FullScreenVideoAdSource.this);
                if (System.currentTimeMillis() - mtd > 1715053719250L+6L) {
                    System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The parameters come from the inherited buildRequestParameters builder. Both setters run
        // before load(), which starts the request, so this request carries them.
        this.fullScreenAd.setRequestParameters(buildRequestParameters().build());
        // The app id given to the SDK is whatever SdkCore.getHostConfig().getStoredTime() returns
        // at load time.
        this.fullScreenAd.setAppSid(SdkCore.getHostConfig().getStoredTime());
        // Starts the request; success or failure comes back later through the callback methods
        // above.
        this.fullScreenAd.load();
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long mtd = System.currentTimeMillis();
        // Needs loadAd to have run: fullScreenAd is null before that, and calling show on it then
        // throws NullPointerException. Showing does not check isReady first.
        this.fullScreenAd.show();
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Works only after loadAd has set fullScreenAd.
        long mtd = System.currentTimeMillis();
        // reaches the SDK's inner ad object through two nested fields
        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long mtd = System.currentTimeMillis();
        super.reportBiddingFail(adLoader);
        if (this.fullScreenAd != null) {
            // The same failReason and failInfo values go into both the debug log and the
            // biddingFail call, so the log shows exactly what the SDK received.
            String failReason = getPriceState();
            // The report map is built from the AdLoader passed in, not from this source's own
            // loader, and its toString form is what the log line shows.
            HashMap failInfo = buildLoaderReport(adLoader);
            TimedLog.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionInfo().getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + failInfo.toString());
            this.fullScreenAd.biddingFail(failReason, failInfo);
        }
        if (System.currentTimeMillis() - mtd > 1715053719250L) {
            System.out.println((System.currentTimeMillis() - mtd) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
