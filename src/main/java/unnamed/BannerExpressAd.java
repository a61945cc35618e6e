/*
 * Loads, renders and shows one banner template ad through the openadsdk SDK. buildAdSlot7 sizes
 * the request from the container width and expressHeight and adds the bid markup when there is
 * one. getRequestPayload turns that slot into a bidding token, and reportLoadFinish sends the load
 * request with it. On success, the first ad is stored in expressAd, an interaction listener is
 * stored and attached, and render() is called; the outer adListener hears onAdLoaded only once
 * rendering succeeds. showAd depends on both stored fields, so it does nothing until a load has
 * succeeded, and destroy clears the ad again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
 * Banner模板广告类
 */
public class BannerExpressAd extends CsjBiddingAdLoader {
    public TTNativeExpressAd expressAd; // 已加载的模板广告
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener; // 广告交互监听器

    /**
     * Passed as the requested height to setExpressViewAcceptedSize and stays 0 unless a caller
     * sets it before the slot is built.
     */
    public int expressHeight = 0; // Banner广告期望高度
    /** Whether the shown banner failed to show or timed out (cleared when it shows). */
    public boolean showFailed;
    public boolean showTimedOut;

    public BannerExpressAd(
            Context context,
            BaseAdLoader adLoader,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener4 adListener,
            ViewState2 adContainer,
            String codeId
    ) {
        super(context, adLoader, positionConfigItem, adListener, adContainer, codeId);
    }

    // 构建广告位请求对象
    public final AdSlot buildAdSlot7() {
        // 计算广告宽度
        int adWidth = 320;
        // Without a container there is nothing to measure, so the request falls back to 320.
        if (adContainer == null || adContainer.getContainer() == null) {
            // 如果容器为空，使用默认宽度
            adWidth = 320;
        } else {
            ViewGroup container = adContainer.getContainer();
            // 容器内容宽度，转换为dp
            adWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            // getWidth is 0 before the container has been laid out, so a zero or negative result
            // falls back to 320.
            if (adWidth > 0) {
                adWidth = FloatConverter.roundToInt(adWidth); // 使用自定义转换方法
            } else {
                adWidth = 320;
            }
        }

        // 构建广告位请求对象
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId) // 广告位ID
                .setSupportDeepLink(true) // 支持深度链接
                .setAdCount(1) // 请求广告数量为1条
                // 宽度依据容器宽度，高度为expressHeight
                .setExpressViewAcceptedSize(adWidth, this.expressHeight) // 期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320);

        // 开始添加竞价参数
        if (!TextUtils.isEmpty(adMarkup)) {
            // Only a non-empty adMarkup turns this into a bid request; otherwise a plain slot is
            // built.
            builder.withBid(adMarkup); // 设置竞价参数
        }
        // Runs after withBid, so the inherited hook sees the builder with any bid already set.
        configureSlotBuilder(builder); // 补充广告位参数
        // 结束添加竞价参数

        AdSlot adSlot = builder.build();
        return adSlot;
    }

    /**
     * Reads two fields in a chain starting at expressAd, calls a method on the result and casts it
     * to JSONObject; a missing member or wrong type comes out as the declared Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // 通过反射获取扩展数据
        JSONObject ext = (JSONObject) ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return ext;
    }

    @Override
    public String getRequestPayload() {
        // Uses the same slot the load uses, so the token is built for the same size and code id.
        AdSlot adSlot = buildAdSlot7();
        // 获取媒体的竞价token
        String token = TTAdSdk.getAdManager().getBiddingToken(
                adSlot,
                true,
                1
        );
        return token;
    }

    // 加载Banner广告
    @Override
    public void reportLoadFinish() {
        // Starts the actual banner request; the result arrives only through the asynchronous
        // callbacks below.
        AdSlot adSlot = buildAdSlot7();

        // 创建TTAdNative对象
        TTAdNative adNative = createTtAdNative();
        // 发起广告请求
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // 错误回调
                setLoadError("" + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                // 加载成功
                if (adList == null || adList.size() == 0) {
                    // A null or empty list returns quietly: no ad is stored and no listener is
                    // called.
                    return;
                }
                // 保存对象
                expressAd = adList.get(0);

                reportExtraParams(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener()); // 设置下载监听器

                // 创建交互监听器
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) { //广告点击事件
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) { //广告展示事件
                        showFailed = false;
                        showTimedOut = false;
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) { // 广告渲染失败事件
                        // A render failure is reported through the same path as a load failure.
                        notifyLoadFailed();
                        TimedLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) { //广告渲染成功事件
                        if (adListener != null) {
                            // The loaded event is sent here, after rendering succeeds, not in the
                            // load callback.
                            adListener.onAdLoaded();
                        }
                        TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // Without render() neither onRenderSuccess nor onRenderFail fires, so the ad never
                // counts as loaded.
                expressAd.setExpressInteractionListener(interactionListener);
                // 广告渲染必须调用该方法
                expressAd.render();
            }
        });
    }

    /**
     * Attaches the rendered view once. A view that already has a parent is treated as already
     * shown, and the call returns.
     */
    @Override
    public void showAd(Activity showActivity) {
        // 检查广告对象是否为空以及是否已经展示
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null) {
            return;
        }
        // 检查广告容器是否为空
        if (adContainer == null || adContainer.getContainer() == null) {
            return;
        }

        // The listeners are set again before the view is added, so every show uses the listener
        // stored at load time.
        expressAd.setDownloadListener(new AdDownloadListener()); // 设置下载监听器
        expressAd.setExpressInteractionListener(interactionListener); // 设置交互监听器

        //dislike设置
        expressAd.setDislikeCallback(showActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // 点击dislike时回调
                if (expressAd != null) {
                    // 使用自定义的ViewUtils类，从父布局移除广告视图
                    ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                }
                // Dislike takes the view out of its parent but keeps expressAd, so a later showAd
                // can add it again.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onCancel() {
                // 取消时回调
            }

            @Override
            public void onShow() {
                // 显示时回调
            }
        });

        // 将广告视图添加到容器中
        adContainer.getContainer().addView(expressAd.getExpressAdView());
    }


    @Override
    public void destroy() {
        // Parent cleanup runs first, and then the ad is destroyed and nulled so that showAd
        // returns early afterwards.
        super.destroy();
        if (expressAd != null) { // 广告销毁
            expressAd.destroy();
            expressAd = null;
        }
    }
}
