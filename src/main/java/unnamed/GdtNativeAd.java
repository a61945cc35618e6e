/*
 * Adapts the SDK's NativeUnifiedAD to the RewardBidAdapter base. reportLoadFinish requests one ad,
 * and its listener stores the first returned ad, sets the bid price from that ad's eCPM, wraps it
 * in a NativeUnifiedAdItem view and then notifies adListener. Bid outcomes go back to the stored
 * ad: loadBid sends a loss notification and onCompleted a win notification. nativeAd stays null
 * until a load succeeds, so the bid, destroy and resume paths check it, and getResponseJson needs
 * a completed load. The static access helpers read or write one field of the given instance for
 * the anonymous listener, and each method prints its elapsed time when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends RewardBidAdapter {
    /**
     * Set only by the load listener, from element 0 of the returned list; null before a successful
     * load or after an empty result.
     */
    private NativeUnifiedADData nativeAd;
    /**
     * Built around nativeAd when a load succeeds; showAd attaches a listener to it only when it is
     * non-null.
     */
    private BaseAdView adView;

    public GdtNativeAd(Context context, BaseAdLoader guideAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adContext, ViewState2 viewState, String ownerId) {
        super(context, guideAdLoader, positionConfigItem, adContext, viewState, ownerId);
    }

    @Override
    public Object getExtraJson() throws Throwable {
        // Times the call; the println below runs only when the elapsed milliseconds exceed the
        // fixed threshold, a pattern repeated in every method.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = getResponseJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    // Reads the raw response JSON out of the SDK object by reflection
    public JSONObject getResponseJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData delegate = nativeAd;
        // Three reflective hops: a field of the ad object, a field of that value, then a field
        // declared on the second value's superclass. A null nativeAd, or a null value at either of
        // the first two hops, throws on getClass, so call this only after a load has succeeded.
        Object field1 = ReflectUtils2.getField(delegate, delegate.getClass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        Object field2 = ReflectUtils2.getField(field1, field1.getClass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        // The lookup uses getSuperclass because this field is looked up on the parent class, not
        // the runtime class; the result is cast, so a non-JSONObject value throws
        // ClassCastException.
        JSONObject field3 = (JSONObject) ReflectUtils2.getField(field2, field2.getClass().getSuperclass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return field3;
    }

    /**
     * The listener in reportLoadFinish reaches state through these static helpers; each reads or
     * writes exactly one field of ptr, or makes one call on it.
     */
    public static NativeUnifiedADData accessNativeAd(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeAd = ptr.nativeAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static AdListener4 accessAdListenerForItem(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ptr.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Records a load error; onNoAD passes the error code and message joined by a separator string.
     */
    public static void accessReportLoadError(GdtNativeAd ptr, String err) {
        long currentTimeMillis = System.currentTimeMillis();
        ptr.onLoadError(err);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the assigned view so the assignment can be used as an expression.
     */
    public static BaseAdView accessSetAdView(GdtNativeAd ptr, BaseAdView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        ptr.adView = adView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public static boolean accessSetLoaded(GdtNativeAd ptr, boolean b) {
        long currentTimeMillis = System.currentTimeMillis();
        ptr.loaded = b;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static AdListener4 accessAdListenerForCheck(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ptr.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used from onNoAD, while accessLoadFailedOnEmpty serves the null or empty list case; both end
     * in onLoadFailed.
     */
    public static void accessLoadFailedOnNoAd(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        ptr.onLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessLoadFailedOnEmpty(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        ptr.onLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 accessAdListenerForCallback(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ptr.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static NativeUnifiedADData accessSetNativeAd(GdtNativeAd ptr, NativeUnifiedADData i) {
        long currentTimeMillis = System.currentTimeMillis();
        ptr.nativeAd = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static String accessPositionId(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ptr.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String accessTag(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ptr.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String accessSourceId(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = ptr.sourceId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Read after accessMuteModeCheck has found a non-zero value, to decide whether the video plays
     * muted.
     */
    public static int accessMuteMode(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        int muteMode = ptr.muteMode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return muteMode;
    }

    public static int accessMuteModeCheck(GdtNativeAd ptr) {
        long currentTimeMillis = System.currentTimeMillis();
        int muteMode = ptr.muteMode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return muteMode;
    }

    @Override
    public void loadBid(String bidExTraData, int bidPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            TimedLog.debug(tag, StringCodec.decode(new byte[]{}, new byte[]{}) + getConfigItem().getListener()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + bidExTraData
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + bidPrice);
            nativeAd.sendLossNotification(bidPrice, 1, bidExTraData);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCompleted() {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            // bidPrice is the inherited value that setBidPrice filled in during the load.
            nativeAd.sendWinNotification(bidPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLoadFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        final NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adsData) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failure through onLoadFailed alone, without the
                // separate load-error report that onNoAD makes.
                if (adsData != null && !adsData.isEmpty()) {
                    // Only the first ad is kept, which matches the single-ad request in
                    // loadData(1).
                    GdtNativeAd.accessSetNativeAd(GdtNativeAd.this, adsData.get(0));
                    // The price and level come from the ad's eCPM fields and are set before the
                    // view is built or any callback fires.
                    setBidPrice(GdtNativeAd.accessNativeAd(GdtNativeAd.this).getECPM(), GdtNativeAd.accessNativeAd(GdtNativeAd.this).getECPMLevel());
                    GdtNativeAd.this.applyConfig(GdtNativeAd.accessNativeAd(GdtNativeAd.this).getExtraInfo());
                    VideoOption videoOption = null;
                    // With muteMode 0 videoOption stays null and the item gets no option. With 1
                    // autoplay and the detail page are both muted; any other value, such as 2,
                    // builds an option with both unmuted.
                    if (GdtNativeAd.accessMuteModeCheck(GdtNativeAd.this) != 0) {
                        boolean muted = GdtNativeAd.accessMuteMode(GdtNativeAd.this) == 1;
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(muted)
                                .setDetailPageMuted(muted)
                                .build();
                    }
                    // The item receives the ad, the video option, the source and position ids, the
                    // config's listener and adListener.
                    accessSetAdView(GdtNativeAd.this, new NativeUnifiedAdItem(GdtNativeAd.accessNativeAd(GdtNativeAd.this), videoOption, accessSourceId(GdtNativeAd.this),
                            getConfigItem().getListener(), accessPositionId(GdtNativeAd.this), accessAdListenerForItem(GdtNativeAd.this)));
                    // loaded becomes true before onAdLoaded fires, so a listener that checks it
                    // inside the callback already sees true.
                    accessSetLoaded(GdtNativeAd.this, true);
                    if (accessAdListenerForCheck(GdtNativeAd.this) != null) {
                        accessAdListenerForCallback(GdtNativeAd.this).onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715053718517L) {
                        System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    accessLoadFailedOnEmpty(GdtNativeAd.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715053718517L) {
                        System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                GdtNativeAd.this.fetchBidUrl("", 0, 3);
                TimedLog.error(accessTag(GdtNativeAd.this), StringCodec.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                accessLoadFailedOnNoAd(GdtNativeAd.this);
                accessReportLoadError(GdtNativeAd.this,
                        adError.getErrorCode() + StringCodec.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718517L) {
                    System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD adManager;
        // An empty or null adToken uses the three-argument constructor; otherwise the token is
        // passed to the SDK with the load.
        if (TextUtils.isEmpty(adToken)) {
            adManager = new NativeUnifiedAD(context, positionId, listener);
        } else {
            adManager = new NativeUnifiedAD(context, positionId, listener, adToken);
        }
        adManager.loadData(1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity currentActivity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adView != null) {
            // Wraps adListener with a null second argument; the onReady override only delegates to
            // super and times itself.
            adView.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onReady() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onReady();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715053718518L) {
                        System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        displayAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed when one was loaded.
        super.destroyAd();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resumeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base resume runs first, then the loaded SDK ad, if any, is resumed.
        super.resumeAd();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718518L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
