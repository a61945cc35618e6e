package com.syvetor.syhsdk.router.render;

import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseAdView;
import unnamed.RatioLayout2;

/**
 * Banner render that, once the native ad is loaded, shows the banner container at the ad's width-to-height
 * ratio (16:9 when the ad gave none).
 */
public class AdvancedBannerRender extends RatioLayout2 {

    private final ViewGroup container;

    public AdvancedBannerRender(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(BaseAdView<?> adView) {
        if (container == null) {
            return;
        }
        // ratio is width over height. At 16:9 a width of 1080 gives a height of round(1080 /
        // 1.777…) = 608.
        final float r = ratio > 0 ? ratio : RATIO_16_9;
        // Posted so the container has been laid out and has a width. With a width of 0 or no
        // layout params the height is left as it is, but the container is still shown.
        container.post(() -> {
            int width = container.getWidth();
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if (width > 0 && params != null) {
                params.height = Math.round(width / r);
                container.setLayoutParams(params);
            }
            container.setVisibility(View.VISIBLE);
        });
    }
}
