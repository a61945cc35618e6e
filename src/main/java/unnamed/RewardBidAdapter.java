/*
 * Builds and runs server-side bids for reward video ads from the GDT SDK, on top of
 * BiddingAdLoader. The `mode` is read once from AdConfigManager2, and `bidType` 5 decide the path.
 * With both set to 5 and 1, requestBid asks GDTAdSdk for a buyer id and sends a bid request
 * through BidAdapter. The asynchronous callback moves the answer to the main thread. There it
 * either binds the first bid's price and URLs through bindAdInfo, or marks the load failed and
 * reports a coded message. Any other combination clears ecpm and requestId and reports the load
 * finished at once. fetchBidUrl and reportWinResult fill fixed tokens into the stored report URLs
 * and fire them with AdRequestTask. Subclasses supply loadBid and onCompleted, which onBidLose and
 * onBidWin call only when bidding outside mode 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardBidAdapter extends BiddingAdLoader {
    /**
     * Three fixed tokens (this line and the next two). fetchBidUrl replaces all three in
     * reportKey; reportWinResult replaces only this first one in reportTag.
     */
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String paramPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String flagPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held weakly so the adapter never keeps an Activity alive. getActivity refills it when the
     * reference is unset or has been cleared.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Read once per instance at construction. The value 1 selects the server-side path in
     * requestBid, setBidPrice, fetchBidUrl and reportWinResult, and it is what isEnabledMode
     * reports.
     */
    public final int mode = AdConfigManager2.getInstance().getBidType();

    public RewardBidAdapter(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, ViewState2 viewState2, String str) {
        super(context, baseAdLoader, positionConfigItem, adListener4, viewState2, str);
        // Caches the Activity early so activityRef is filled before the first hasActivity call;
        // the returned value is not used here.
        getActivity();
    }

    /**
     * Error listener for the request sent by fetchBidUrl; it only writes a debug line and does not
     * read the error.
     */
    private void reportFailure(VolleyError volleyError) {
        long originalCommand = System.currentTimeMillis();
        TimedLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718515L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that the anonymous callback in requestBid uses to reach bindAdInfo. It passes
     * the response token, the price divided by 100, and the bid's nurl and lurl.
     */
    public static void accessReportWinResult(RewardBidAdapter rewardBidAdapter, String str, Double d, String str2, String str3) {
        long originalCommand = System.currentTimeMillis();
        rewardBidAdapter.bindAdInfo(str, d, str2, str3);
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718515L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the callback to reportLoadFailure; applyResult passes the code and
     * message joined into one string.
     */
    public static void accessQueueToken(RewardBidAdapter rewardBidAdapter, String str) {
        long originalCommand = System.currentTimeMillis();
        rewardBidAdapter.reportLoadFailure(str);
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718515L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for fetchBidUrl's request; the response body is not read, only a debug line
     * is written.
     */
    private void logResponseBody(String str) {
        long originalCommand = System.currentTimeMillis();
        TimedLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718515L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to markLoadFailed. applyResult calls it before the failure message is
     * reported.
     */
    public static void accessFlushQueue(RewardBidAdapter rewardBidAdapter) {
        long originalCommand = System.currentTimeMillis();
        rewardBidAdapter.markLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718515L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the request sent by reportWinResult; it only logs.
     */
    private void reportError(VolleyError volleyError) {
        long originalCommand = System.currentTimeMillis();
        TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718515L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for reportWinResult's request; the body is not read.
     */
    private void logResult(String str) {
        long originalCommand = System.currentTimeMillis();
        TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718515L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the MD5 of the lower loader's resolveType as the bid id, along with lowerPrice and
     * action 1, through fetchBidUrl. Nothing is sent unless fetchBidUrl's reportKey, bidType and
     * mode conditions hold.
     */
    @Override
    public void reportLowerBid() {
        long originalCommand = System.currentTimeMillis();
        fetchBidUrl(Md5Util.stringMd5(this.lowerLoader.getLoader().resolveType()), this.lowerPrice, 1);
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the app id of the loader rather than a generated token. The cast throws
     * ClassCastException if getLoader() is not a GdtSdkAdapter.
     */
    public String getBidToken() {
        long originalCommand = System.currentTimeMillis();
        String appId = ((GdtSdkAdapter) getLoader()).getAppId();
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Only a String stored under the one fixed key becomes the placement name. A null map, a
     * missing key or a value of another type leaves positionConfig unchanged.
     */
    public void applyConfig(Map<String, Object> map) {
        long originalCommand = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof String) {
                this.positionConfig.setPlacementName((String) obj);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call creates a new ForwardingTextHolder around the given view.
     */
    @Override
    public TextItemView wrapRequest(TextItemView requestParam) {
        long originalCommand = System.currentTimeMillis();
        ForwardingTextHolder requestParam1 = new ForwardingTextHolder(requestParam);
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestParam1;
    }

    /**
     * May trigger the Activity lookup in getActivity, so the answer can change from false to true
     * once an Activity is on top.
     */
    @Override
    public boolean hasActivity() {
        long originalCommand = System.currentTimeMillis();
        boolean z = getActivity() != null;
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Base handling runs first. The subclass's onCompleted is called only while bidding outside
     * mode 1; in mode 1 this method does nothing more.
     */
    @Override
    public void onBidWin(AdLoader loader) {
        long originalCommand = System.currentTimeMillis();
        super.onBidWin(loader);
        if (isBidding() && !isEnabledMode()) {
            onCompleted();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates entirely to SourceTypeMapper with this adapter.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long originalCommand = System.currentTimeMillis();
        AdSourceType resolveSourceType = SourceTypeMapper.resolveSourceType(this);
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolveSourceType;
    }

    /**
     * Returns the cached Activity while its reference still holds one. Otherwise it tries the
     * Activity behind `context`, then the top Activity, and caches whichever is found. If both are
     * null, a reference holding null is cached, so the next call runs the lookup again.
     */
    public Activity getActivity() {
        long originalCommand = System.currentTimeMillis();
        if (this.activityRef == null || this.activityRef.get() == null) {
            Activity activityByContext = ActivityUtils.getActivityByContext(this.context);
            if (activityByContext == null) {
                activityByContext = ActivityUtils.getTopActivity();
            }
            WeakReference<Activity> weakReference = new WeakReference<>(activityByContext);
            this.activityRef = weakReference;
            Activity activity = weakReference.get();
            long endTime = System.currentTimeMillis();
            if (endTime - originalCommand > 1715053718514L) {
                System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activity;
        }
        Activity activity2 = this.activityRef.get();
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - originalCommand > 1715053718514L) {
            System.out.println((endTime2 - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity2;
    }

    /**
     * Fires only when reportKey is set, bidType is 5 and mode is 1. The substituted URL is stored
     * back into reportKey, so tokens filled by one call are no longer present for later calls.
     */
    public void fetchBidUrl(final String bidId, final int nBidPrice, final int nAction) {
        long originalCommand = System.currentTimeMillis();
        if (this.reportKey != null && this.bidType == 5 && this.mode == 1) {
            // For example, nBidPrice 0 puts an empty string in place of the first token, while 250
            // puts "250". bidId fills the second token and nAction the third. reportLowerBid
            // passes action 1 and applyResult passes action 4.
            this.reportKey = this.reportKey.replace(indexPlaceholder, nBidPrice == 0 ? "" : String.valueOf(nBidPrice)).replace(paramPlaceholder, bidId).replace(flagPlaceholder, String.valueOf(nAction));
            TimedLog.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.reportKey);
            ((AdRequestTask) AdRequestTask.newBuilder(SdkCore.getApp()).setUrl(this.reportKey).setCallback(str -> logResponseBody(str)).setErrorListener(volleyError -> reportFailure(volleyError)).build3()).send();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718515L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports the ad as valid, whatever its state.
     */
    @Override
    public boolean isValid() {
        long originalCommand = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718515L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * With bidType 5 and mode 1, the ecpm already stored on the loader is applied, and a null ecpm
     * applies nothing. With bidType 5 in another mode, `i` is divided by 100, so 250 gives 2.5,
     * and -1 means no price. For any other bidType, `str` is parsed, so "12.5" gives 12.5. A null
     * or unparsable string throws inside the try and the price stays unset.
     */
    public void setBidPrice(int i, String str) {
        long originalCommand = System.currentTimeMillis();
        if (this.bidType == 5) {
            if (this.mode == 1) {
                Double ecpm = this.ecpm;
                if (ecpm != null) {
                    applyBidPrice(ecpm);
                }
            } else if (i != -1) {
                applyBidPrice(Double.valueOf(i / 100.0d));
            }
        } else {
            try {
                applyBidPrice(Double.valueOf(str));
            } catch (Exception e) {
                // an unparsable price is ignored
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call creates a new NativeAdViewWrapper around the given view.
     */
    @Override
    public NativeAdView wrapResponse(NativeAdView requestId) {
        long originalCommand = System.currentTimeMillis();
        NativeAdViewWrapper nullableRequestId = new NativeAdViewWrapper(requestId);
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nullableRequestId;
    }

    /**
     * True only when the mode read at construction is 1.
     */
    @Override
    public boolean isEnabledMode() {
        long originalCommand = System.currentTimeMillis();
        boolean z = this.mode == 1;
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Only bidType 5 with mode 1 makes a network bid. Every other combination finishes immediately
     * without a price.
     */
    @Override
    public void requestBid() {
        long originalCommand = System.currentTimeMillis();
        if (this.bidType == 5) {
            if (this.mode == 1) {
                // The SDK is asked for a buyer id with an empty parameter map. An empty or null
                // result reports the failure and marks the load failed, and the method returns
                // before any request is made.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    markLoadFailed();
                    long endTime = System.currentTimeMillis();
                    if (endTime - originalCommand > 1715053718514L) {
                        System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The request carries the app id from getBidToken, positionId, the buyer id and
                // bidExtra. The callback below runs later, so this method returns before any price
                // is known.
                BidAdapter.getInstance().requestBid(getBidToken(), this.positionId, buyerId, this.bidExtra, new Callback4() {
                    // Runs on the main thread through postResponse. Only the first bid of the
                    // first seat is considered; every other seat and bid is ignored.
                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        long originalCommand = System.currentTimeMillis();
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        bidCheck: {
                            // An empty seat list or an empty bid list skips pricing and falls
                            // through to the failure path after the labelled block.
                            if (!seatbidList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    // String.valueOf of a price never yields null, so this check
                                    // passes for any bid that reaches it.
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            // The price is divided by 100 before binding, so a bid
                                            // price of 350 is bound as 3.5. An exception while
                                            // binding leaves the block and takes the failure path
                                            // instead of returning.
                                            Double d = bid.getPrice() / 100.0;
                                            RewardBidAdapter.accessReportWinResult(RewardBidAdapter.this, token, d, bid.getNurl(), bid.getLurl());
                                        } catch (Exception e) {
                                            break bidCheck;
                                        }
                                        long endTime = System.currentTimeMillis();
                                        if (endTime - originalCommand > 1715053718513L) {
                                            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        // Code 512 is the default when no usable bid came back. A non-empty nbr
                        // from the response replaces it, and if nbr equals one of the fixed
                        // values, a matching suffix is appended to the base message. An nbr
                        // outside that set keeps the base message unchanged.
                        String code = String.valueOf(512);
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            code = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        // Posting again keeps the failure handling on the main thread, the same as
                        // the network-failure route through onFailure.
                        postFailure(code, message);
                        long endTime = System.currentTimeMillis();
                        if (endTime - originalCommand > 1715053718513L) {
                            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Shared by both failure routes. It defers applyResult to the main thread with
                    // the code and message.
                    private void postFailure(String str, String str2) {
                        long originalCommand = System.currentTimeMillis();
                        ThreadHelper.postToMainThread(() -> applyResult(str, str2));
                        long endTime = System.currentTimeMillis();
                        if (endTime - originalCommand > 1715053718513L) {
                            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Order matters: the load is marked failed first, then the failure text (code,
                    // a fixed separator and the message) is reported. Last, fetchBidUrl is called
                    // with an empty bid id, price 0 (so the price token becomes empty) and action
                    // 4.
                    private void applyResult(String str, String str2) {
                        long originalCommand = System.currentTimeMillis();
                        RewardBidAdapter.accessFlushQueue(RewardBidAdapter.this);
                        RewardBidAdapter.accessQueueToken(RewardBidAdapter.this, str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                        RewardBidAdapter.this.fetchBidUrl("", 0, 4);
                        long endTime = System.currentTimeMillis();
                        if (endTime - originalCommand > 1715053718513L) {
                            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String str) {
                        long originalCommand = System.currentTimeMillis();
                        postFailure(String.valueOf(510), str);
                        long endTime = System.currentTimeMillis();
                        if (endTime - originalCommand > 1715053718513L) {
                            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Hands the response to the main thread; handleResponse does the actual
                    // parsing there.
                    public void postResponse(GDTS2SBiddingBean.Resp resp) {
                        long originalCommand = System.currentTimeMillis();
                        ThreadHelper.postToMainThread(() -> handleResponse(resp));
                        long endTime = System.currentTimeMillis();
                        if (endTime - originalCommand > 1715053718513L) {
                            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        long originalCommand = System.currentTimeMillis();
                        postResponse((GDTS2SBiddingBean.Resp) obj);
                        long endTime = System.currentTimeMillis();
                        if (endTime - originalCommand > 1715053718513L) {
                            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Mode other than 1: stale bid data is cleared and the load is reported finished
                // without a server price.
                this.ecpm = null;
                this.requestId = null;
                reportLoadFinish();
            }
        } else {
            // A bidType other than 5 takes the same path as a non-server mode: the load finishes
            // with no bid data.
            this.ecpm = null;
            this.requestId = null;
            reportLoadFinish();
        }
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - originalCommand > 1715053718514L) {
            System.out.println((endTime2 - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener rewardVideoADListener, String str2) {
        long originalCommand = System.currentTimeMillis();
        int i = this.soundMode;
        // 0 leaves the volume setting to the SDK, 1 mutes the video
        Boolean boolValue = i != 0 ? Boolean.valueOf(!(i == 1)) : null;
        // The constructor depends on whether `str2` is empty and on whether a volume flag was
        // derived. For example, soundMode 2 gives a flag of true, and soundMode 1 gives false.
        // When `str2` is non-empty and soundMode is 0, true is passed explicitly, because that
        // overload requires the flag.
        RewardVideoAD detectedClass = TextUtils.isEmpty(str2) ? (boolValue == null ? new RewardVideoAD(context, str, rewardVideoADListener) : new RewardVideoAD(context, str, rewardVideoADListener, boolValue.booleanValue())) : boolValue != null ? new RewardVideoAD(context, str, rewardVideoADListener, boolValue.booleanValue(), str2) : new RewardVideoAD(context, str, rewardVideoADListener, true, str2);
        // Attaches server-side verification with the user id and custom data from getUserId and
        // getCustomData, so reward callbacks can carry them.
        detectedClass.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return detectedClass;
    }

    /**
     * With a null listener nothing happens. An AdEventListener receives both the code and the
     * message as a Result through onAdClicked2; any other listener gets onAdFailed with the
     * message only.
     */
    public void reportStatus(int i, String str) {
        long originalCommand = System.currentTimeMillis();
        AdListener4 listener = this.listener;
        if (listener != null) {
            if (listener instanceof AdEventListener) {
                ((AdEventListener) listener).onAdClicked2(new Result(i, str));
            } else {
                listener.onAdFailed(str);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718515L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies three string fields from the extra JSON, plus two from a JSON string nested under
     * another key, into `result`. The finally block then applies five fields to positionConfig. If
     * the nested string is missing, a fixed default is parsed instead.
     */
    @Override
    public void applyJsonConfig() {
        long originalCommand = System.currentTimeMillis();
        JSONObject result = null;
        try {
            // If getExtraJson returns something other than a JSONObject, the cast throws and the
            // catch handles it. In that case result stays null and positionConfig is left
            // untouched.
            JSONObject source = (JSONObject) getExtraJson();
            if (source != null) {
                result = new JSONObject();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // If parsing here throws, `result` already holds the first three fields. The
                // finally block still applies them, and the two nested fields come out null.
                JSONObject extra = new JSONObject(source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // The collected JSON, or a fixed text when nothing was collected, is logged only in
            // debug mode.
            if (SdkCore.isDebugMode()) {
                String str2 = this.logTag;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(result != null ? result.toString() : StringDecoder.decode(new byte[]{}, new byte[]{}));
                TimedLog.info(str2, sb2.toString());
            }
        } catch (Throwable th) {
            th.printStackTrace();
            TimedLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs after success or failure alike. Any field missing from `result` becomes null
            // through optString, so the setters can clear earlier values.
            if (result != null) {
                this.positionConfig.setDisplayName(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.positionConfig.setLabel(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.positionConfig.setUrl(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.positionConfig.setFileName(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.positionConfig.setNote(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - originalCommand > 1715053718514L) {
                System.out.println((endTime2 - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onBidLose(AdLoader loader) {
        long originalCommand = System.currentTimeMillis();
        // Base handling runs first. Only while bidding outside mode 1, the subclass's loadBid gets
        // one of two fixed strings, chosen by whether the winner's resolveType equals a fixed
        // value, together with lowerPrice.
        super.onBidLose(loader);
        if (isBidding() && !isEnabledMode()) {
            loadBid(loader.getLoader().resolveType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), this.lowerPrice);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportWinResult() {
        long originalCommand = System.currentTimeMillis();
        String reportTag = this.reportTag;
        // Fires only when reportTag is set, bidType is 5 and mode is 1. bidPrice 0 fills the token
        // with an empty string, and 180 fills it with "180". The filled URL is stored back into
        // reportTag before the request is sent.
        if (reportTag != null && this.bidType == 5 && this.mode == 1) {
            int bidPrice = this.bidPrice;
            this.reportTag = reportTag.replace(indexPlaceholder, bidPrice == 0 ? "" : String.valueOf(bidPrice));
            ((AdRequestTask) AdRequestTask.newBuilder(SdkCore.getApp()).setUrl(this.reportTag).setCallback(str -> logResult(str)).setErrorListener(volleyError -> reportError(volleyError)).build3()).send();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - originalCommand > 1715053718514L) {
            System.out.println((endTime - originalCommand) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implemented by subclasses. onBidLose calls it with a fixed string and the lower price when a
     * non-server bid loses.
     */
    public abstract void loadBid(String str, int i);

    /**
     * Implemented by subclasses. onBidWin calls it when a non-server bid wins.
     */
    public abstract void onCompleted();

    /**
     * Integer codes named by their values: 5, 4, 3, 2, 1 and -1.
     */
    public interface StateCodes {
        public static final int STATE_FIVE = 5;
        public static final int STATE_FOUR = 4;
        public static final int STATE_NEGATIVE_ONE = -1;
        public static final int STATE_ONE = 1;
        public static final int STATE_THREE = 3;
        public static final int STATE_TWO = 2;
    }
}
