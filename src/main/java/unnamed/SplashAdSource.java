/*
 * Splash form of GdtUnifiedNativeAd that reports AdSourceType.SPLASH. When a business container
 * exists, wrapResponse returns a new SplashAdView2 built on that container instead of the parent's
 * wrapping. The newest splash view is kept so that its animation can be stopped when it is
 * replaced or on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告的特殊处理
 */
public class SplashAdSource extends GdtUnifiedNativeAd {

    private SplashAdView2 splashView; // 开屏视图

    public SplashAdSource(Context context, BaseAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, ViewState2 state, String positionCode) {
        super(context, adLoader, positionConfigItem, adListener, state, positionCode);
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        super.destroy();
        if (splashView != null) {
            splashView.stopAnimation();
            splashView = null;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public NativeAdView wrapResponse(NativeAdView responseAd) {
        ViewGroup businessContainer = this.adContainer == null ? null : this.adContainer.getContainer();
        // Without a container there is nothing to build the splash view on, so the parent's
        // wrapping is used.
        if (businessContainer == null) {
            //使用默认的，继续执行
            return super.wrapResponse(responseAd);
        }
        SplashAdView2 splashAdView = new SplashAdView2(this.context, businessContainer);
        // The previous splash view's animation is stopped before the field points to the new one,
        // because afterwards it can no longer be reached.
        if (this.splashView != null) {
            splashView.stopAnimation();
        }
        this.splashView = splashAdView;
        return splashAdView;
    }
}
