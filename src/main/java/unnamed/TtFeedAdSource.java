/*
 * Loads a single feed ad from the ByteDance open ad SDK for one ad position and hands it to the
 * shared bidding loader. buildAdSlot2 builds the AdSlot used both for the bidding token in
 * getRequestPayload and for the real loadFeedAd request in reportLoadFinish, so both share the
 * code id, builder settings and render-control flag. The SDK callback stores the first returned ad
 * in feedAd, wraps it as the ad result and notifies the listener, while errors and empty results
 * mark the source failed instead. destroyAd releases feedAd, and the static accessors let the
 * anonymous callback read and write the source's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 字节跳动 Feed 广告数据源。
 */
public class TtFeedAdSource extends CsjBiddingAdLoader {

    /**
     * Holds the first ad of the last successful load; set in onFeedAdLoad, cleared by destroyAd,
     * and read by getExtraData, which walks its fields by reflection.
     */
    public TTFeedAd feedAd;
    /**
     * Wrapper around feedAd built in onFeedAdLoad through setAdResult; the shown code only writes
     * it.
     */
    private BaseAdView adResult;

    public TtFeedAdSource(Context context,
                          BaseAdLoader adLoader,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener4 listener,
                          ViewState2 sourceConfigItem,
                          String reqId) {
        super(context, adLoader, positionConfigItem, listener, sourceConfigItem, reqId);
        // With this on, buildAdSlot2 calls supportRenderControl on every slot it builds for this
        // source.
        this.renderControlEnabled = true;
    }

    /**
     * Resumes the ad once an activity is available; the activity argument itself is not used here.
     */
    @Override
    public void onActivityReady(Activity activity) {
        long startTime = System.currentTimeMillis();
        resumeAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the feed ad request; the result arrives asynchronously through the FeedAdListener, so
     * this method returns before any ad is stored.
     */
    @Override
    public void reportLoadFinish() {
        long startTime = System.currentTimeMillis();
        createTtAdNative().loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getSourceLabel(TtFeedAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceTag(TtFeedAdSource.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdLabel(TtFeedAdSource.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The source is marked failed first, and then recordLoadError stores the error
                // code and message joined by a fixed separator.
                resetAfterError(TtFeedAdSource.this);
                recordLoadError(TtFeedAdSource.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053717999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getSourceName(TtFeedAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceTagLabel(TtFeedAdSource.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(TtFeedAdSource.this));
                // A null or empty list counts as a failed load; only index 0 is used, and
                // buildAdSlot2 asks for a count of one anyway.
                if (list != null && !list.isEmpty()) {
                    feedAd = list.get(0);
                    // The wrapper is built from the ad, the current listener and this source, and
                    // it is stored before the listener is told the ad loaded.
                    setAdResult(TtFeedAdSource.this, new AdCallbackWrapper(feedAd, getDelegate(TtFeedAdSource.this), TtFeedAdSource.this));
                    // Media extra info of the loaded ad is passed on to the inherited reporting
                    // hook.
                    reportExtraParams(list.get(0).getMediaExtraInfo());
                    // getListener and getAdListener read the same field, so this null check guards
                    // the onAdLoaded call.
                    if (getListener(TtFeedAdSource.this) != null) {
                        getAdListener(TtFeedAdSource.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053717999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // An empty result only marks the source failed: no error text is recorded and
                    // the listener is not called here.
                    resetAfterEmpty(TtFeedAdSource.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053717999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the slot shared by the bidding-token request and the load request, so both describe
     * the same placement.
     */
    public final AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        // Requests one ad with an accepted image size of 640 by 320 and deep links allowed; user
        // id and media extra come from the inherited getters.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // The inherited hook sees the builder after the fixed settings, so it may override them,
        // but before render control and the bid id are applied.
        configureSlotBuilder(builder);
        if (renderControlEnabled) builder.supportRenderControl();
        // A bid id is attached only when non-empty; without it the slot is built as an ordinary,
        // non-bid request.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Returns the SDK bidding token computed from a freshly built slot; because buildAdSlot2 runs
     * again at load time, a bid id set in between reaches only the load request.
     */
    @Override
    public String getRequestPayload() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Runs the parent cleanup first, then destroys and clears feedAd, so a second call does
     * nothing more to the SDK ad.
     */
    @Override
    public void destroyAd() {
        long startTime = System.currentTimeMillis();
        super.destroyAd();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSON object from inside feedAd by following three nested fields by reflection and
     * calling a method on the last one; it depends on feedAd having been loaded and on the SDK's
     * internal layout, and any reflection failure propagates as a Throwable.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 反射
        JSONObject extra = (JSONObject) ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect((Object)
                                ReflectUtils.reflect(feedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                        ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * Called from the onError callback; it only calls markFailed, and the error text is recorded
     * separately by recordLoadError.
     */
    public static void resetAfterError(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        source.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The static accessors from here on let the anonymous SDK callback reach this source's
     * inherited fields; several return the same field, e.g. getSourceTag and getSourceTagLabel
     * both return sourceTag.
     */
    public static String getSourceTag(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String sourceTag = source.sourceTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceTag;
    }

    /**
     * Returns sourceName, the same value as getSourceName; onError uses it as the log tag.
     */
    public static String getSourceLabel(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String sourceName = source.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceName;
    }

    /**
     * Returns codeId, the same value as getCodeId, for the error log line.
     */
    public static String getCodeIdLabel(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String codeId = source.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeId;
    }

    public static String getSourceName(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String sourceName = source.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceName;
    }

    /**
     * Same effect as resetAfterError, but used when the SDK returns no ads.
     */
    public static void resetAfterEmpty(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        source.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the wrapper on the source and returns it unchanged, so the call can be used inside an
     * expression.
     */
    public static BaseAdView setAdResult(TtFeedAdSource source, BaseAdView adResult) {
        long startTime = System.currentTimeMillis();
        source.adResult = adResult;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adResult;
    }

    /**
     * getListener, getDelegate and getAdListener all return the inherited listener field, which
     * may be null.
     */
    public static AdListener4 getListener(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener4 getDelegate(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener4 getAdListener(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = source.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Passes the joined error text to markError, after resetAfterError has already marked the
     * source failed.
     */
    public static void recordLoadError(TtFeedAdSource source, String error) {
        long startTime = System.currentTimeMillis();
        source.markError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getSourceTagLabel(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String sourceTag = source.sourceTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceTag;
    }

    /**
     * Returns codeId for the success log line in onFeedAdLoad.
     */
    public static String getCodeId(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String codeId = source.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeId;
    }
}
