/*
 * Requests, renders and shows one bidding-capable native express (template) ad through the TTAdSdk
 * open ad SDK, then places it in the host container. createAdSlot builds the request from the
 * container's current width and, when present, the inherited adMarkup bid response;
 * getRequestPayload and reportLoadFinish each build a fresh slot from it. reportLoadFinish loads
 * asynchronously, keeps the first returned ad, attaches download and interaction listeners and
 * calls render. Only a successful render fills adView, adWidth and adHeight and signals
 * onAdLoaded, so showAd can place a view only after that. destroy releases the SDK ad and clears
 * expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 【穿山甲】竞价模板广告加载器
 */
public class NativeExpressAdLoader extends CsjBiddingAdLoader {

    /**
     * Pixel size converted from the dp size passed to onRenderSuccess; both stay 0 until a render
     * succeeds, and showAd then falls back to default layout params.
     */
    public int adWidth;
    public int adHeight;

    // 广告对象
    public TTNativeExpressAd expressAd;
    /**
     * Set only in onRenderSuccess; showAd adds it only while it has no parent, so repeated showAd
     * calls do not add it twice.
     */
    public View adView;
    /**
     * Kept in a field so showAd can attach the same listener again before displaying.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * All arguments are handed unchanged to the superclass, which holds the container, codeId and
     * listeners used below.
     */
    public NativeExpressAdLoader(Context context, BaseAdLoader adDataPool, PositionConfigBean.PositionConfigItem positionConfig,
                                 AdListener4 adConfig, ViewState2 container, String codeId) {
        super(context, adDataPool, positionConfig, adConfig, container, codeId);
    }

    /**
     * 创建广告请求实体
     *
     * @return AdSlot
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        // Width in dp used when there is no container or it has not been laid out yet, since
        // getWidth returns 0 before layout.
        int screenWidth = 320;
        if (container != null && container.getContainer() != null) {
            ViewGroup parentView = container.getContainer();
            // Inner width excludes padding, e.g. a 1080 px container with 24 px padding on each
            // side gives 1032 px, which is then converted to dp for the SDK.
            int parentWidth = parentView.getWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight();
            if (parentWidth > 0) {
                screenWidth = DensityUtils.pxToDp(parentWidth);
            }
        }
        // One ad is requested and only the width of the express view is constrained; the height
        // argument is passed as 0.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(screenWidth, 0)
                .setImageAcceptedSize(640, 320);
        // With a non-empty bid response the slot loads that specific bid; otherwise it is a plain
        // request for codeId.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Lets the inherited hook adjust the builder; it must run before build() because the built
        // AdSlot is not changed afterwards.
        configureSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718090L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    // ====================================== SDK反射方法 ========================================

    @Override
    public Object getMediaExtraInfo() throws Throwable {
        // Walks two fields inward from the loaded ad by reflection and invokes a method on the
        // inner object, casting the result to JSONObject. Returns null when no ad is loaded;
        // reflection failures propagate through the declared Throwable.
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd ad = this.expressAd;
        JSONObject info = ad == null ? null
                : (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(ad)
                .field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get())
                .method(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718091L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The superclass is released first; then the SDK ad is destroyed and nulled so a second
        // destroy does nothing and getMediaExtraInfo returns null. adView and the size fields are
        // left as they are.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718091L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRequestPayload() {
        long startTime = System.currentTimeMillis();
        // The token comes from a freshly built slot, so it reflects the container width and
        // adMarkup at the moment of this call.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718090L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void reportLoadFinish() {
        long startTime = System.currentTimeMillis();
        // Despite its name this method starts the network load; results arrive later through the
        // listener below.
        AdSlot adSlot = createAdSlot();
        TTAdNative mTTAdNative = createTtAdNative();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // SDK load errors are reported with code and message, logged, and then routed to
                // the shared failure handling.
                reportError(errorCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                Logger.error(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorCode
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                handleFailure();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718016L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty result is treated the same as a load error, without any report
                // or log.
                if (ads == null || ads.isEmpty()) {
                    handleFailure();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718017L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Only the first ad is used, matching the count of 1 set in createAdSlot.
                expressAd = ads.get(0);
                // Extra media info is reported right after loading, before the ad is rendered.
                reportExtraParams(expressAd.getMediaExtraInfo());

                // 广告下载监听
                expressAd.setDownloadListener(new DownloadListener());
                // 广告交互监听
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053718104L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053718104L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // The SDK reports the size in dp; it is converted to pixels here so showAd
                        // can use it directly in layout params.
                        adView = view;
                        adWidth = DensityUtils.dpToPx(width);
                        adHeight = DensityUtils.dpToPx(height);

                        Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // onAdLoaded fires only after rendering, so to callers loaded means
                            // ready to display rather than merely fetched.
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053718104L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        Logger.error(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                        reportError(code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                        // A render failure counts as a load failure, the same way as onError.
                        handleFailure();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053718104L) {
                            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering completes through onRenderSuccess or onRenderFail on the listener set
                // just above.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718017L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718090L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without an activity there is nothing to bind the dislike dialog or the wrapper view to,
        // so it logs and returns without touching the ad.
        if (activity == null) {
            Logger.error(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718091L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Dislike监听
        if (expressAd != null) {
            // Both listeners are attached again before display; the interaction listener is the
            // same instance created at load time.
            expressAd.setDownloadListener(new DownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            // Choosing a dislike reason removes the SDK's express view from its parent and reports
            // a close. expressAd is read when the callback fires, so after destroy the removal is
            // skipped but onAdClosed still fires.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    TTNativeExpressAd ad = expressAd;
                    if (ad != null) {
                        ViewUtils.removeFromParent(ad.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718076L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718076L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718076L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // 如果渲染成功，就将信息流广告添加到指定容器中
        if (adView != null && adView.getParent() == null) {
            if (container != null && container.getContainer() != null) {
                ViewGroup parent = container.getContainer();
                // A new wrapper takes the full container width and its content height each time
                // the view is placed; the CENTER gravity has an effect only when the container is
                // itself a FrameLayout.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout contentView = new FrameLayout(activity);
                layoutParams.gravity = Gravity.CENTER;
                parent.addView(contentView, layoutParams);
                // With a known rendered size the ad gets exactly that pixel size, centred in the
                // wrapper; otherwise addView uses the wrapper's default layout params.
                if (adWidth > 0 && adHeight > 0) {
                    FrameLayout.LayoutParams adLp = new FrameLayout.LayoutParams(adWidth, adHeight);
                    adLp.gravity = Gravity.CENTER;
                    contentView.addView(adView, adLp);
                } else {
                    contentView.addView(adView);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718091L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
