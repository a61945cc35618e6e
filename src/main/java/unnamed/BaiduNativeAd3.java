/*
 * Adapts a Baidu NativeResponse to the BaseAdView accessors, each getter returning the response
 * field shown in its body. It also feeds clicks and impressions back through the inherited notify
 * methods. prepareViews checks by reflection for a method on BaseAdView and, when the lookup
 * fails, falls back to onViewsAttached with the single click view. onViewsAttached registers the
 * views with the Baidu SDK, whose click and exposure callbacks call notifyClicked, or
 * recordImpression followed by notifyShownAsync.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends BaseAdView<NativeResponse> {

    /**
     * Wraps a Baidu native response.
     *
     * @param data     the native response
     * @param listener ad callback listener
     */
    public BaiduNativeAd3(NativeResponse data, AdListener4 listener) {
        super(data, listener);
    }

    @Override
    public @NonNull
    String getSubtitle() {
        return lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBody() {
        return data.getIconUrl();
    }

    @Override
    public List<String> getKeywords() {
        // The tag list is built once and then reused. It holds the single image URL when one is
        // present, otherwise every multi-picture URL. Later calls return the same list, even if it
        // stayed empty.
        if (tags == null) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tags.add(data.getImageUrl());
            } else {
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    tags.addAll(data.getMultiPicUrls());
                }
            }
        }
        return tags;
    }

    @Override
    public @NonNull
    String getAdvertiser() {
        return data.getTitle();
    }

    @Override
    public @NonNull
    String getDescription() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public @NonNull
    String getAppId() {
        return data.getDesc();
    }

    @Override
    public @NonNull
    String getHeadline() {
        return data.getBrandName();
    }

    @Override
    public boolean isReady() {
        // True only when the response's action type equals 2. getCallToAction uses this to choose
        // the download label over the detail label.
        return data.getAdActionType() == 2;
    }

    @Override
    public @NonNull
    String getCallToAction() {
        return SdkCore.getApp().getResources().getString(isReady() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public View createAdView() {
        return null;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View clickView) {

        // hasOverride becomes true only when BaseAdView declares the reflected method with
        // (ViewGroup, List) parameters. A NoSuchMethodException is printed and leaves it false.
        boolean hasOverride = false;
        try {
            BaseAdView.class.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}), ViewGroup.class, List.class);
            hasOverride = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasOverride) {
            TimedLog.warn(null, lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
            // Wraps the lone click view in a list so the fallback can go through the same
            // registration path.
            List<View> list = new ArrayList<>();
            list.add(clickView);
            onViewsAttached(container, list);
        }
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> allViews) {
        // Nothing is registered when the response is null or no views are given, so no click or
        // exposure callbacks will fire.
        if (data == null || allViews == null || allViews.size() <= 0) {
            return;
        }
        ViewGroup viewGroup = container;
        final View clickView;
        // Without a container, the first view is used if it is a ViewGroup, otherwise its parent
        // is cast to ViewGroup. A non-group view with no parent leaves both the group and
        // clickView null, and they are still handed to the SDK.
        if (viewGroup == null) {
            View topView = allViews.get(0);
            if (topView instanceof ViewGroup) {
                viewGroup = (ViewGroup) topView;
                clickView = viewGroup;
            } else if (topView.getParent() != null) {
                viewGroup = (ViewGroup) topView.getParent();
                clickView = viewGroup;
            } else {
                viewGroup = null;
                clickView = null;
            }
        } else {
            // A supplied container serves both as the registered group and as the view passed to
            // recordImpression on exposure.
            clickView = viewGroup;
        }
        // 为View注册交互事件
        data.registerViewForInteraction(viewGroup, allViews, allViews, new com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() { //点击广告的回调
                TimedLog.warn(null, lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{}));
                // Forwards the SDK click to the shared listener. The log call before it does not
                // affect the result.
                notifyClicked();
            }

            @Override
            public void onADExposed() { //原生广告曝光回调
                TimedLog.warn(null, lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{}));
                ((NativeResponse) getResponse(BaiduNativeAd3.this)).recordImpression(clickView);
                // The impression has already been recorded on clickView through getResponse. The
                // shown notification is then delivered asynchronously.
                notifyShownAsync();
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onADExposureFailed(int i) { //原生广告曝光失败的回调
            }

            @Override
            public void onAdUnionClick() {
            }
        });
    }

    @Override
    public void release() {

    }

    /**
     * Static accessor for the wrapped response, which the anonymous interaction listener uses to
     * reach the outer instance's data.
     */
    public static Object getResponse(BaiduNativeAd3 baiduNativeAd3) {
        return baiduNativeAd3.data;
    }
}
