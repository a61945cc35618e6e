/*
 * Requests one express draw-feed ad through the ad SDK, renders it and adds its view to the
 * container held by the view state, passing click, show and render events to the listener.
 * buildAdSlot6 builds the request from the container size (or the app screen size before layout),
 * the code id and any bid markup. getRequestPayload uses that slot to get a bidding token, and
 * reportLoadFinish uses a fresh one to start the load. The load callback keeps the first returned
 * ad in expressAd, which showAd attaches and destroy releases. The static helpers give the
 * anonymous listeners the inherited tag, listener and failure reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressDrawFeedAd extends CsjBiddingAdLoader {
    /**
     * Null until a load callback stores the first returned ad, and null again after destroy.
     * showAd does nothing while it is null, and the interaction callbacks only exist once it is
     * set.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Called by both getRequestPayload and reportLoadFinish, so the bidding token and the actual
     * load describe the same sizes, code id and markup. Starts from the app screen size and
     * switches to the container's size when usable. For example, a laid-out 1080x2200 container
     * gives a 1080x2200 slot, while a container not yet measured (0x0) leaves the full screen
     * size.
     */
    public final AdSlot buildAdSlot6() {
        long start = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // Prefer the container's measured size once it has been laid out
        if (this.viewState != null) {
            ViewGroup container = this.viewState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // Both sides must be positive before either replaces the screen value. A container
                // measured 1080 wide but 0 high keeps the screen width and height, so a slot never
                // mixes container and screen dimensions.
                if (width > 0 && height > 0) {
                    screenWidth = width;
                    screenHeight = height;
                }
            }
        }
        // One ad is requested with deep links allowed. The same width and height serve as both the
        // express view size and the image size, so the rendered view matches the container it is
        // later added to.
        AdSlot.Builder builder = ((((new AdSlot.Builder().setCodeId(this.codeId)).setSupportDeepLink(true)).setAdCount(1)).setExpressViewAcceptedSize(FloatConverter.roundToInt(screenWidth), FloatConverter.roundToInt(screenHeight)).setImageAcceptedSize(screenWidth, screenHeight)).setOrientation(1);
        // Bid markup is attached only when present. Null or empty markup leaves an ordinary,
        // non-bidding request.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // The inherited hook runs after this class's own settings and just before build, so
        // anything it sets is the last word on the slot.
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    // Static accessors used by the anonymous listeners below
    public static AdListener4 getListenerForRender(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForLoadError(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Hands the combined "code, separator, message" text to the inherited reportFail.
     * reportRenderFail below does the same for render failures and differs only in which callback
     * calls it.
     */
    public static void reportLoadError(ExpressDrawFeedAd ad, String str) {
        long start = System.currentTimeMillis();
        ad.reportFail(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportRenderFail(ExpressDrawFeedAd ad, String str) {
        long start = System.currentTimeMillis();
        ad.reportFail(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of the loaded ad by reflection, then a field of that object, then calls a
     * method on the inner object and casts its result to JSONObject. This relies on the ad SDK's
     * internal layout. A missing field or a result of another type ends in an exception through
     * the declared Throwable rather than a null result.
     */
    @Override
    public Object getExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * One of three wrappers around reportLoadFail, along with notifyLoadFailFromEmptyList and
     * notifyLoadFailFromRender. Each is used by a different load or render failure path.
     */
    public static void notifyLoadFailFromError(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.reportLoadFail();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The superclass is torn down first, then the SDK ad is destroyed. Nulling the field stops
     * showAd from attaching a released view and keeps a second destroy from destroying it again.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyLoadFailFromEmptyList(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.reportLoadFail();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All arguments go to the superclass. The loader holds no ad of its own until
     * reportLoadFinish's callback delivers one.
     */
    public ExpressDrawFeedAd(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, ViewState2 viewState2, String str) {
        super(context, baseAdLoader, positionConfigItem, adListener4, viewState2, str);
    }

    public static String getTagForRenderFail(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getListenerForClick(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getListenerForShow(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The interaction callbacks test the listener through one accessor and then fetch it again
     * through another to invoke it. Both read the same inherited listener field.
     */
    public static AdListener4 getListenerForShowCheck(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void notifyLoadFailFromRender(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.reportLoadFail();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getListenerForRenderCheck(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public String getRequestPayload() {
        long start = System.currentTimeMillis();
        // The token comes from a newly built slot, so it reflects the container size at the moment
        // of this call, not at load time.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 9);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Adds the view only when an ad exists, its view has no parent yet and a container is
        // present. A repeated call therefore does nothing instead of hitting ViewGroup.addView's
        // rejection of a child that already has a parent. Nothing here checks that rendering
        // succeeded.
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null && this.viewState != null && this.viewState.getContainer() != null) {
            this.viewState.getContainer().addView(this.expressAd.getExpressAdView());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getListenerForClickCheck(ExpressDrawFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void reportLoadFinish() {
        long start = System.currentTimeMillis();
        // Starts the load with a fresh slot. Every outcome arrives asynchronously through the
        // listener below, not by the time this method returns.
        createTtAdNative().loadExpressDrawFeedAd(buildAdSlot6(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                long start = System.currentTimeMillis();
                // An SDK error is logged with its code and message, reported through reportFail as
                // code plus message, and only then signalled as a load failure.
                TimedLog.error(ExpressDrawFeedAd.getTagForLoadError(ExpressDrawFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ExpressDrawFeedAd.reportLoadError(ExpressDrawFeedAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ExpressDrawFeedAd.notifyLoadFailFromError(ExpressDrawFeedAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053717984L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long start = System.currentTimeMillis();
                // A null or empty result counts as a load failure but, unlike onError, skips
                // reportFail. For example, an empty list only triggers reportLoadFail, and the
                // listener never gets onAdLoaded.
                if (list == null || list.size() == 0) {
                    ExpressDrawFeedAd.notifyLoadFailFromEmptyList(ExpressDrawFeedAd.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715053717984L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept, even if more are returned. It is stored before any
                // setup so the callbacks and showAd all see the same instance.
                ExpressDrawFeedAd.this.expressAd = list.get(0);
                ExpressDrawFeedAd expressDrawFeedAd = ExpressDrawFeedAd.this;
                // The ad's media extra info goes to reportExtraParams before the listeners are
                // wired and before rendering starts.
                expressDrawFeedAd.reportExtraParams(expressDrawFeedAd.expressAd.getMediaExtraInfo());
                ExpressDrawFeedAd.this.expressAd.setCanInterruptVideoPlay(true);
                // A new download listener is attached for each loaded ad.
                ExpressDrawFeedAd.this.expressAd.setDownloadListener(new AdDownloadListener());
                // The interaction listener must be set before render() so that the render success
                // or failure callback for this ad is received.
                ExpressDrawFeedAd.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long start = System.currentTimeMillis();
                        // The listener may be null, in which case clicks are silently dropped; the
                        // same guard applies to show and render success.
                        if (ExpressDrawFeedAd.getListenerForClickCheck(ExpressDrawFeedAd.this) != null) {
                            ExpressDrawFeedAd.getListenerForClick(ExpressDrawFeedAd.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715053717990L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long start = System.currentTimeMillis();
                        if (ExpressDrawFeedAd.getListenerForShowCheck(ExpressDrawFeedAd.this) != null) {
                            ExpressDrawFeedAd.getListenerForShow(ExpressDrawFeedAd.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715053717990L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long start = System.currentTimeMillis();
                        // Render failure logs the message, signals the load failure first and then
                        // calls reportFail with code plus message. This is the reverse of
                        // onError's order, so anything relying on that order sees the two paths
                        // differ.
                        TimedLog.error(ExpressDrawFeedAd.getTagForRenderFail(ExpressDrawFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        ExpressDrawFeedAd.notifyLoadFailFromRender(ExpressDrawFeedAd.this);
                        ExpressDrawFeedAd.reportRenderFail(ExpressDrawFeedAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715053717990L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long start = System.currentTimeMillis();
                        // onAdLoaded is sent only here, after a successful render, not when the ad
                        // list arrives. A "loaded" signal therefore means a view is ready for
                        // showAd to attach.
                        if (ExpressDrawFeedAd.getListenerForRenderCheck(ExpressDrawFeedAd.this) != null) {
                            ExpressDrawFeedAd.getListenerForRender(ExpressDrawFeedAd.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715053717990L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering starts only after the ad is stored and all listeners are attached,
                // since its result comes back through the interaction listener.
                ExpressDrawFeedAd.this.expressAd.render();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053717984L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
