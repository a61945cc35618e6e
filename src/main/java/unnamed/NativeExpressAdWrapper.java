/*
 * Adapts a native express ad from the com.qq.e SDK to the RewardBidAdapter contract.
 * reportLoadFinish requests one ad sized to the container width. The listener it builds stores the
 * first returned view, applies its price and extra info, marks the wrapper loaded, and forwards
 * load, exposure, click and close events to adListener. onResume later renders that stored view
 * and places it, centered, in a new FrameLayout inside the container, handing destroyAd to
 * RemoveListenerHelper. expressView is the shared state: destroyAd, loadBid, onCompleted and
 * onResume check it for null, while extractAdJson and getAdInfo do not; onCompleted reports a win
 * at bidPrice and loadBid a loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Declares only expressView itself; tag, adListener, loaded, posId, requestId, adContainer,
 * application and bidPrice come from the superclass chain, and the static helpers below only read
 * or write these fields on behalf of the anonymous listener.
 */
public class NativeExpressAdWrapper extends RewardBidAdapter {

    /**
     * Null until onADLoaded receives a non-empty list; each later successful load replaces it with
     * the new first view, and only setExpressView writes it.
     */
    private NativeExpressADView expressView;

    /**
     * Adds no setup of its own: every argument goes to the superclass, and no ad is requested
     * until reportLoadFinish runs.
     */
    public NativeExpressAdWrapper(Context context, BaseAdLoader ad, PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener4 adListener, ViewState2 adContainer, String advPositionId) {
        super(context, ad, positionConfigItem, adListener, adContainer, advPositionId);
    }

    /**
     * Returns the same adListener as getCloseListener; onADClosed null-checks through this one and
     * calls through the other, which holds together only because both read the same field.
     */
    public static AdListener4 getCloseCallback(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;AdListener4 adListener4 = adWrapper.adListener
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener4;
    }

    /**
     * Same field as getExposureListener; onADExposure checks with that one and calls through this
     * one.
     */
    public static AdListener4 getExposureCallback(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;AdListener4 adListener4 = adWrapper.adListener
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener4;
    }

    /**
     * Same field as getClickListener; onADClicked checks with that one and calls through this one.
     */
    public static AdListener4 getClickCallback(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;AdListener4 adListener4 = adWrapper.adListener
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener4;
    }

    /**
     * Every tag getter here returns the same inherited tag; the separate names only mark which
     * listener event logs with it.
     */
    public static String getRenderSuccessTag(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;String tag = adWrapper.tag
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Same effect as handleEmptyLoad, since both call notifyNoAd; onNoAD uses this one, while an
     * empty or null list in onADLoaded uses the other.
     */
    public static void handleNoAd(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;adWrapper.notifyNoAd()
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns its argument rather than the previous value; the listener uses it to store the first
     * loaded view.
     */
    public static NativeExpressADView setExpressView(NativeExpressAdWrapper adWrapper, NativeExpressADView expressView){
        long time = System.currentTimeMillis()
                ;adWrapper.expressView = expressView
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return expressView;
    }

    public static String getClickTag(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;String tag = adWrapper.tag
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Returns null before any successful load, so callers outside onADLoaded must check it.
     */
    public static NativeExpressADView getExpressView(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;NativeExpressADView expressView = adWrapper.expressView
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return expressView;
    }

    public static String getCloseTag(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;String tag = adWrapper.tag
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static String getRenderFailTag(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;String tag = adWrapper.tag
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdListener4 getClickListener(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;AdListener4 adListener4 = adWrapper.adListener;
        if((System.currentTimeMillis()
        ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener4;
    }

    public static String getExposureTag(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;String tag = adWrapper.tag
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdListener4 getCloseListener(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;AdListener4 adListener4 = adWrapper.adListener;
        if((System.currentTimeMillis()
        ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener4;
    }

    public static AdListener4 getExposureListener(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;AdListener4 adListener4 = adWrapper.adListener;
        if((System.currentTimeMillis()
        ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener4;
    }

    /**
     * Returns the value written, not the prior one.
     */
    public static boolean setLoaded(NativeExpressAdWrapper adWrapper, boolean loaded){
        long time = System.currentTimeMillis()
                ;adWrapper.loaded = loaded
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaded;
    }

    public static String getLoadTag(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;String tag = adWrapper.tag
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Forwards the message to the inherited onError; onNoAD builds it from the SDK error code and
     * message.
     */
    public static void reportError(NativeExpressAdWrapper adWrapper, String error){
        long time = System.currentTimeMillis()
                ;adWrapper.onError(error)
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getNoAdTag(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;String tag = adWrapper.tag
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdListener4 getLoadListener(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;AdListener4 adListener4 = adWrapper.adListener;
        if((System.currentTimeMillis()
        ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener4;
    }

    public static AdListener4 getLoadCallback(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;AdListener4 adListener4 = adWrapper.adListener
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener4;
    }

    public static String getLeaveTag(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;String tag = adWrapper.tag
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static void handleEmptyLoad(NativeExpressAdWrapper adWrapper){
        long time = System.currentTimeMillis()
                ;adWrapper.notifyNoAd()
                ;if((System.currentTimeMillis()
                ) -time > 1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null-safe, so it is harmless before any ad has loaded; onResume hands it to
     * RemoveListenerHelper together with the wrapper and the view.
     */
    public void destroyAd(){
        long time = System.currentTimeMillis()
        ;if (expressView != null) {
            expressView.destroy();
        }
        if((System.currentTimeMillis()
        ) -time >1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to extractAdJson, so it needs a loaded expressView and passes any reflection or
     * cast failure on as a Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long time = System.currentTimeMillis()
        ;JSONObject adJson = this.extractAdJson()
        ;if((System.currentTimeMillis()
        ) -time >1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adJson;
    }

    /**
     * Reports a lost auction to the SDK, passing the competing price and the bid source to
     * sendLossNotification, after logging them with the request count and posId; without a loaded
     * view nothing is logged or sent.
     */
    @Override
    public void loadBid(String bidSource, int bidPrice) {
        long time = System.currentTimeMillis()
        ;if (expressView != null) {
            TimedLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getRequestConfig().getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            expressView.sendLossNotification(bidPrice, 1, bidSource);
        }
        if((System.currentTimeMillis()
        ) -time >1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a win at the inherited bidPrice; if no ad has loaded, nothing is sent.
     */
    @Override
    public void onCompleted() {
        // The local holds the stored view only through IBidding, the SDK interface that carries
        // sendWinNotification.
        long time = System.currentTimeMillis()
        ;IBidding expressView = this.expressView;
        if (expressView != null) {
            expressView.sendWinNotification(bidPrice);
        }
        if((System.currentTimeMillis()
        ) -time >1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the SDK listener, picks the context and ad width, configures video and requests one
     * ad; load results reach this wrapper only through that listener, so nothing is stored when
     * this method returns.
     */
    @Override
    public void reportLoadFinish() {
        long time = System.currentTimeMillis()
        ;com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long time = System.currentTimeMillis()
                ;TimedLog.info(getLoadTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && !list.isEmpty()) {
                    // Stored first, so the getExpressView calls below read this new view.
                    setExpressView(NativeExpressAdWrapper.this, list.get(0));
                    AdData raw = getExpressView(NativeExpressAdWrapper.this).getBoundData();
                    // The price is applied only when the view carries bound data; otherwise the
                    // bid price is left as it was.
                    if (raw != null) {
                        setBidPrice(raw.getECPM(), raw.getECPMLevel());
                    }
                    // Extra info from the view goes to the inherited applyConfig before the
                    // wrapper is marked loaded.
                    applyConfig(getExpressView(NativeExpressAdWrapper.this).getExtraInfo());
                    // Marked loaded only after price and extra info are applied, and before the
                    // listener hears onAdLoaded.
                    setLoaded(NativeExpressAdWrapper.this, true);
                    // adListener is optional: when it is null the event is dropped, as with
                    // exposure, click and close below.
                    if (getLoadListener(NativeExpressAdWrapper.this) != null) {
                        getLoadCallback(NativeExpressAdWrapper.this).onAdLoaded();
                    }
                } else {
                    handleEmptyLoad(NativeExpressAdWrapper.this);
                }
                if((System.currentTimeMillis()
                ) -time >1715053718524L) System.out.println(System.currentTimeMillis()
                        -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Render failure and success are only logged; they change no state and reach no
            // listener.
            @Override
            public void onRenderFail(NativeExpressADView view) {
                long time = System.currentTimeMillis()
                ;TimedLog.info(getRenderFailTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if((System.currentTimeMillis()
                ) -time >1715053718524L) System.out.println(System.currentTimeMillis()
                        -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                long time = System.currentTimeMillis()
                ;TimedLog.info(getRenderSuccessTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if((System.currentTimeMillis()
                ) -time >1715053718524L) System.out.println(System.currentTimeMillis()
                        -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Order matters to callers of the listener: fetchBidUrl runs first, then the no-ad
            // notice, then onError with the error code and message joined by a StringDecoder
            // string.
            @Override
            public void onNoAD(AdError error) {
                long time = System.currentTimeMillis()
                ;TimedLog.info(getNoAdTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                fetchBidUrl("", 0, 3);
                handleNoAd(NativeExpressAdWrapper.this);
                reportError(NativeExpressAdWrapper.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                if((System.currentTimeMillis()
                ) -time >1715053718524L) System.out.println(System.currentTimeMillis()
                        -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                long time = System.currentTimeMillis()
                ;TimedLog.info(getExposureTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureListener(NativeExpressAdWrapper.this) != null) {
                    getExposureCallback(NativeExpressAdWrapper.this).onAdExposure();
                }
                if((System.currentTimeMillis()
                ) -time >1715053718524L) System.out.println(System.currentTimeMillis()
                        -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                long time = System.currentTimeMillis()
                ;TimedLog.info(getClickTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(NativeExpressAdWrapper.this)!= null) {
                    getClickCallback(NativeExpressAdWrapper.this).onAdClicked();
                }
                if((System.currentTimeMillis()
                ) -time >1715053718524L) System.out.println(System.currentTimeMillis()
                        -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Leaving the app is only logged; no listener is told.
            @Override
            public void onADLeftApplication(NativeExpressADView view) {
                long time = System.currentTimeMillis()
                ;TimedLog.info(getLeaveTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if((System.currentTimeMillis()
                ) -time >1715053718524L) System.out.println(System.currentTimeMillis()
                        -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Close is forwarded only when adListener is set, mirroring exposure and click.
            @Override
            public void onADClosed(NativeExpressADView view) {
                long time = System.currentTimeMillis()
                ;TimedLog.info(getCloseTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCallback(NativeExpressAdWrapper.this) != null) {
                    getCloseListener(NativeExpressAdWrapper.this).onAdClosed();
                }
                if((System.currentTimeMillis()
                ) -time >1715053718524L) System.out.println(System.currentTimeMillis()
                        -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }};
        // Prefer the current activity, fall back to the stored context
        ContextWrapper adContext = getActivity();
        // When getActivity returns null, the stored application context backs the ad instead.
        if (adContext == null) {
            adContext = application;
        } 

        // 320 dp is the fallback width when there is no container or it has no positive inner
        // width yet.
        int adWidthDp = 320;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            // Inner width excludes horizontal padding: a 1080 px container with 24 px padding on
            // each side leaves 1032 px, which SizeUtils.px2dp turns into about 344 dp at a density
            // of 3.0.
            int containerWidthPx = container.getWidth()
                    - container.getPaddingLeft()
                    - container.getPaddingRight();
            // Zero or less happens before layout or when padding fills the width; the 320 dp
            // fallback stays in that case.
            if (containerWidthPx > 0) {
                adWidthDp = SizeUtils.px2dp(containerWidthPx);
            }
        }

        NativeExpressAD nativeExpressAD;
        // TextUtils.isEmpty treats null and empty alike, so either one selects the constructor
        // without requestId.
        if (TextUtils.isEmpty(requestId)) {
            nativeExpressAD = new NativeExpressAD(adContext,
                    new ADSize(adWidthDp, -2), this.posId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(adContext,
                    new ADSize(adWidthDp, -2), this.posId, listener, requestId);
        }

        // Video in this ad autoplays muted; the policy value 0 goes to the SDK unchanged.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Requests a single ad, matching onADLoaded's use of list.get(0).
        nativeExpressAD.loadAD(1);
        if((System.currentTimeMillis()
        ) -time >1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean supportsBidding() {
        long time = System.currentTimeMillis()
        ;boolean result = true
        ;if((System.currentTimeMillis()
        ) -time >1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void onResume(Activity activity) {
        long time = System.currentTimeMillis();
        // The view is attached at most once: a view that already has a parent is skipped, which
        // also avoids the IllegalStateException Android throws when a view with a parent is added
        // again.
        if (expressView != null && expressView.getParent() == null && adContainer != null) {
            
            ViewGroup container = adContainer.getContainer();
            if (container != null) {
                // render is called before attaching, and the view is placed even if rendering
                // fails later, since onRenderFail only logs.
                expressView.render();
                // The outer wrapper spans the container width with wrap-content height; the ad
                // view inside wraps its content and is centered in it.
                FrameLayout.LayoutParams ps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The wrapper is created from the activity passed in, not from the context used to
                // request the ad.
                FrameLayout wrapper = new FrameLayout(activity);
                ps.gravity = Gravity.CENTER;
                container.addView(wrapper, ps);
                FrameLayout.LayoutParams wrapperPs = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                wrapperPs.gravity = Gravity.CENTER;
                wrapper.addView(expressView, wrapperPs);
                // Passes destroyAd to RemoveListenerHelper along with the wrapper and the view, so
                // that helper decides when the SDK view is destroyed.
                RemoveListenerHelper.attachRemoveListener(wrapper, expressView, this::destroyAd);
            }
        }
        if((System.currentTimeMillis()
        ) -time >1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Walks private SDK fields down to the ad's raw JSON data
    public JSONObject extractAdJson() throws Throwable {
        // expressView must be loaded first; when it is null, the first getClass call throws
        // NullPointerException.
        long time = System.currentTimeMillis()
        ;Object target = this.expressView;
        // The first two hops look the field up on the runtime class of the object currently held.
        target = ReflectUtils.getField(target, target.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        target = ReflectUtils.getField(target, target.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last two hops search the superclass of the current object's class instead, so each
        // of those fields is looked for one level up.
        target = ReflectUtils.getField(target, target.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        target = ReflectUtils.getField(target, target.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Throws ClassCastException if the final value is not a JSONObject; a null final value
        // passes the cast and is returned as null.
        JSONObject adJson = (JSONObject) target
        ;if((System.currentTimeMillis()
        ) -time >1715053718525L) System.out.println(System.currentTimeMillis()
                -time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adJson;
    }
}
