/*
 * Loads one feed ad through the Baidu BaiduNativeManager for a single position, keeps the first
 * returned NativeResponse, and shows it through a BaiduNativeAd2 view. loadAd starts the request,
 * and the anonymous FeedAdListener carries the outcome. A non-empty list stores the response,
 * reports its ECPM when bidding, builds currentAd and calls onAdLoaded; an empty list, a no-ad or
 * a failure calls onFail and then proceedToNext. showAd only has a view to wire after a successful
 * load: it points the view at the activity, wraps the listener so that onReady sends
 * biddingSuccess, and then calls displayAd. reportBiddingFail sends biddingFail through the same
 * stored response, and the public static helpers let the inner listener classes read and write
 * this object's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Ad source for one position, driven through the BaseAdSource hooks: loadAd, showAd, isAdValid and
 * reportBiddingFail. Results pass back through the inherited listener, onFail and proceedToNext.
 */
public class BaiduFeedAd3 extends BaseAdSource {

    /**
     * Built once in the constructor and reused for every loadAd call on this source.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only from the first item of a successful load and read by the bidding, display and
     * reflection paths. It stays null until a load succeeds, and an empty or failed load leaves
     * the previous value in place.
     */
    private NativeResponse nativeResponse;
    /**
     * View built from nativeResponse after a successful load. showAd skips all listener and
     * context wiring while it is null.
     */
    private BaseAdView currentAd;

    /**
     * The posId argument is passed to the superclass, which is expected to store it in the posId
     * field that the next line reads.
     */
    public BaiduFeedAd3(Context ctx, BaseAdLoader loader, PositionConfigBean.PositionConfigItem config,
                        AdListener4 listener, ViewState2 stater, String posId) {
        super(ctx, loader, config, listener, stater, posId);
        // Reads this.posId rather than the parameter, so this line has to stay after super();
        // moved above it, the field would not yet be assigned.
        nativeManager = new BaiduNativeManager(ctx, this.posId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always returns FEED; the clock reads around the assignment do not change the result.
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        // Takes two clock readings and compares their difference with a fixed constant. Something
        // is printed only when the difference is larger than that constant, and the value returned
        // is never affected. The same start/end pattern wraps every method in this class.
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The parameters come from the inherited buildRequestParameters builder, so any request
        // settings are made there and not here.
        RequestParameters params = buildRequestParameters().build();
        // Sets the app SID from the host config's getStoredTime value before loadFeedAd, so the
        // request is made with that SID. It is set again on each load.
        nativeManager.setAppSid(SdkCore.getHostConfig().getStoredTime());
        // The listener is an anonymous inner class. It reaches this object's fields through the
        // static helpers below, and each callback arrives once the SDK answers, after loadAd has
        // returned.
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(final List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                TimedLog.info(BaiduFeedAd3.getTagOnLoad(BaiduFeedAd3.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                // Null and size 0 are handled the same way. For example, an empty list logs, calls
                // onFail, calls proceedToNext and returns before nativeResponse or currentAd are
                // touched.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd3.failWithEmptyLoad(BaiduFeedAd3.this, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    // Runs after the failure is recorded, so the loader moves on only once this
                    // source has reported its failure.
                    BaiduFeedAd3.continueAfterEmptyLoad(BaiduFeedAd3.this);
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1715053719248L) {
                        System.out.println(
                                endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                        );
                    }
                    return;
                }
                // Only index 0 is kept. With three responses returned, the second and third are
                // dropped.
                BaiduFeedAd3.setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // ECPM is reported only in bidding mode. It is parsed from the response's ECPM
                // level string by the inherited parsePrice, and the double is boxed into the
                // Double that reportEcpm takes.
                if (BaiduFeedAd3.this.isBidding()) {
                    double ecpm = BaiduFeedAd3.this.parsePrice(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    BaiduFeedAd3.reportEcpm(BaiduFeedAd3.this, ecpm);
                }
                // The view is built with the construction-time context. showAd later swaps in the
                // activity, and the view is given the same listener that this source reports to.
                BaiduFeedAd3.setCurrentAd(BaiduFeedAd3.this, new BaiduNativeAd2(BaiduFeedAd3.getContext(BaiduFeedAd3.this),
                        BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this), BaiduFeedAd3.getCallbackForMix(BaiduFeedAd3.this)));
                // This checks one helper and calls through another, but both return the same
                // listener field. The null check guards the onAdLoaded call.
                if (BaiduFeedAd3.getListenerForLoad(BaiduFeedAd3.this) != null) {
                    BaiduFeedAd3.getListenerOnLoaded(BaiduFeedAd3.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053719248L) {
                    System.out.println(
                            endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                    );
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The error text is the numeric code, then the string returned by
                // lil11lll.li1llI1ll, then the SDK message. The same text is logged and passed to
                // onFail.
                String errorMessage = code + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                TimedLog.error(BaiduFeedAd3.getTagOnNoAd(BaiduFeedAd3.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + errorMessage);
                // A no-fill follows the same two steps as an empty list: onFail with the message,
                // then proceedToNext.
                BaiduFeedAd3.failWithNoAd(BaiduFeedAd3.this, errorMessage);
                BaiduFeedAd3.continueAfterNoAd(BaiduFeedAd3.this);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053719248L) {
                    System.out.println(
                            endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                    );
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Built the same way as in onNoAd, so both failure paths give text of the same
                // shape to onFail.
                String errorMessage = code + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                TimedLog.error(BaiduFeedAd3.getTagOnFail(BaiduFeedAd3.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + errorMessage);
                // A request failure is handled exactly like a no-fill: record it, then let the
                // loader try the next source.
                BaiduFeedAd3.failWithMessage(BaiduFeedAd3.this, errorMessage);
                BaiduFeedAd3.continueAfterFail(BaiduFeedAd3.this);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053719248L) {
                    System.out.println(
                            endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                    );
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Video download results are only logged. They do not change the load state or
                // call the listener.
                TimedLog.info(BaiduFeedAd3.getTagOnVideoSuccess(BaiduFeedAd3.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053719248L) {
                    System.out.println(
                            endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                    );
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                TimedLog.error(BaiduFeedAd3.getTagOnVideoFail(BaiduFeedAd3.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053719248L) {
                    System.out.println(
                            endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                    );
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // The landing page closing is passed on as onAdClosed, guarded against a null
                // listener.
                TimedLog.info(BaiduFeedAd3.getTagOnClose(BaiduFeedAd3.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                if (BaiduFeedAd3.getListenerForClose(BaiduFeedAd3.this) != null) {
                    BaiduFeedAd3.getListenerOnClose(BaiduFeedAd3.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053719248L) {
                    System.out.println(
                            endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                    );
                }
            }
        });
        // This runs right after loadFeedAd returns, before any callback, so it times only the
        // request dispatch and not the load itself.
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    @Override
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        // Validity is left entirely to the superclass; nothing here checks nativeResponse or
        // currentAd.
        boolean result = super.isAdValid();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    @Override
    public void showAd(Activity currentActivity) {
        long startTime = System.currentTimeMillis();
        if (currentAd != null) {
            // Only a BaiduNativeAd2 gets the activity as its context, so it renders against the
            // activity passed to showAd instead of the context it was built with.
            if (currentAd instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) currentAd).setContext(currentActivity);
            }
            // The view's listener is replaced by a CompositeAdListener over this source's
            // listener, with null as the second argument. Events still reach the original
            // listener, and onReady gains the bidding step.
            currentAd.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onReady() {
                    long startTime = System.currentTimeMillis();
                    // Calling super first lets the wrapped listener see onReady before the bidding
                    // report is sent.
                    super.onReady();
                    // biddingSuccess is sent only in bidding mode and only when a response exists.
                    // The response passes back its own ECPM level as the winning price.
                    if (BaiduFeedAd3.this.isBidding() && BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this) != null) {
                        TimedLog.debug(BaiduFeedAd3.getTagOnBidSuccess(BaiduFeedAd3.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                                + BaiduFeedAd3.this.getViewState().getListener() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                                + BaiduFeedAd3.getPosId(BaiduFeedAd3.this) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                                + BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).biddingSuccess(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1715053719253L) {
                        System.out.println(
                                endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                        );
                    }
                }
            });
        }
        // The status is set to 2 before displayAd, even when currentAd is null and no listener was
        // wired.
        status = 2;
        displayAd();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    @Override
    public Object getNativeField() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads one field by name from the stored response using ReflectUtils. Because the method
        // is declared with throws Throwable, any failure of the lookup reaches the caller.
        Object result = ReflectUtils.reflect(nativeResponse).field(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    @Override
    public void reportBiddingFail(AdLoader winLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass is told about the loss first. The SDK is only told when a response
        // exists, since there is nothing to report for a source that never loaded.
        super.reportBiddingFail(winLoader);
        if (nativeResponse != null) {
            // The loss reason comes from the inherited getPriceState. The bid params are built
            // from the winning loader, logged, and passed to biddingFail unchanged.
            String reason = getPriceState();
            HashMap params = buildBidParams(winLoader);
            TimedLog.debug(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getViewState().getListener()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + posId
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + reason
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + params.toString());
            nativeResponse.biddingFail(reason, params);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Static accessor used by the inner listener to build the view with this source's context.
     */
    public static Context getContext(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        Context result = baiduFeedAd3.context;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Writes the response field for the inner listener and returns the same value it was given.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 baiduFeedAd3, NativeResponse nativeResponse2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.nativeResponse = nativeResponse2;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return nativeResponse2;
    }

    /**
     * Stores the built view so that showAd can find it, and returns the value it was given.
     */
    public static BaseAdView setCurrentAd(BaiduFeedAd3 baiduFeedAd3, BaseAdView baseAdView) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.currentAd = baseAdView;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return baseAdView;
    }

    /**
     * Returns the source's listener, which is handed to the BaiduNativeAd2 view as its callback.
     */
    public static AdListener4 getCallbackForMix(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = baiduFeedAd3.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Returns the same listener field as the other listener accessors. This one is used for the
     * onAdClosed call.
     */
    public static AdListener4 getListenerOnClose(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = baiduFeedAd3.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Returns the stored response, which may be null before a successful load. The callers in
     * onReady check for null; the one in onNativeLoad runs only after a set.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        NativeResponse result = baiduFeedAd3.nativeResponse;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Returns the listener for the null check before onAdClosed.
     */
    public static AdListener4 getListenerForClose(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = baiduFeedAd3.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Passes the parsed ECPM on to the inherited updateEcpm.
     */
    public static void reportEcpm(BaiduFeedAd3 baiduFeedAd3, Double d) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.updateEcpm(d);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Returns the listener for the null check before onAdLoaded.
     */
    public static AdListener4 getListenerForLoad(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = baiduFeedAd3.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Returns the stored position id, which is included in the bidding success log.
     */
    public static String getPosId(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd3.posId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Each of the tag accessors returns the same logTag field; they differ only in the callback
     * that uses them.
     */
    public static String getTagOnClose(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd3.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    public static String getTagOnVideoSuccess(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd3.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    public static String getTagOnVideoFail(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd3.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    public static String getTagOnLoad(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd3.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Returns the listener whose onAdLoaded is called after a successful load.
     */
    public static AdListener4 getListenerOnLoaded(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = baiduFeedAd3.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    public static String getTagOnNoAd(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd3.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    public static String getTagOnFail(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd3.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    public static String getTagOnBidSuccess(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd3.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Each of the three continue helpers makes the same proceedToNext call, so the loader moves on
     * in the same way after a no-fill, a failure or an empty list.
     */
    public static void continueAfterNoAd(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.proceedToNext();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    public static void continueAfterFail(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.proceedToNext();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    public static void continueAfterEmptyLoad(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.proceedToNext();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Each of the three fail helpers makes the same onFail call with the built message. Which one
     * is used only shows the path taken.
     */
    public static void failWithNoAd(BaiduFeedAd3 baiduFeedAd3, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.onFail(str);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    public static void failWithMessage(BaiduFeedAd3 baiduFeedAd3, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.onFail(str);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Used only on the empty-list path; it is called before continueAfterEmptyLoad there.
     */
    public static void failWithEmptyLoad(BaiduFeedAd3 baiduFeedAd3, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.onFail(str);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053719247L) {
            System.out.println(
                    endTime - startTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
            );
        }
    }
}
