package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad's view: its layout and the views that show the ad's data. The views a layout lacks are null.
 * Some views go by two names ({@link NativeAdViewWrapper} uses the first, {@link NativeAdRender} the second).
 */
public interface NativeAdView {

    Context getContext();

    default int getLayoutId() {
        int id = getLayoutRes();
        // Takes getLayoutRes when it is non-zero, else getLayoutResId. With neither overridden it
        // is 0.
        return id != 0 ? id : getLayoutResId();
    }

    /**
     * T isn't checked here; a wrong type fails with ClassCastException where the caller assigns
     * the result.
     */
    default <T extends ViewGroup> T getRootView() {
        return null;
    }

    default <T extends ViewGroup> T getAdContainer() {
        // The ad container is the root view unless overridden.
        return getRootView();
    }

    default ViewGroup getBannerContainer() {
        return null;
    }

    default View getCoverView() {
        // The cover is the banner container unless overridden.
        return getBannerContainer();
    }

    default TextView getTitleView() {
        // The first non-null candidate wins, in this order. If it isn't a TextView the result is
        // null, and later candidates aren't tried.
        return firstText(getTitle(), getTitleText(), getDefaultTitleView());
    }

    default TextView getDescriptionView() {
        return firstText(getDescView(), getDesc(), getDescriptionText(), getDescriptionView2(), getDescriptionView4(),
                getDescriptionView8(), getInfoView());
    }

    default TextView getSourceView() {
        return firstText(getSubTitleView(), getSubTitle(), getIconNameView());
    }

    default TextView getSubtitleView() {
        // The subtitle and source views are the same view.
        return getSourceView();
    }

    default TextView getActionTextView() {
        // The order matters: an earlier non-null View that isn't a TextView hides any later
        // TextView.
        return firstText(getActionButton(), getButtonView(), getDefaultButton(), getBottomButton(), getButton(),
                getCtaButton(), getActionView(), getActionText(), getButtonText(), getCallToActionView(), getCtaView(),
                getBtnView(), getDefaultButtonView(), getBottomButtonView());
    }

    default ImageView getImageView() {
        // The first non-null view must be an ImageView. A media view that isn't one gives null.
        return firstImage(getMainImageView(), getAdImageView(), getImageView2(), getPosterView(), getCoverImage(),
                getMediaView(), getEmptyIcon());
    }

    default ImageView getIconView() {
        // The icon and the main image are the same view.
        return getImageView();
    }

    default ImageView getLogoView() {
        return firstImage(getLogo(), getLogoImage(), getAdLogoView(), getPrivacyIcon(), getPrivacyView());
    }

    default View getAdTagView() {
        // Any View type is accepted; no cast is made.
        return first(getTagView(), getAdTag(), getAdTagIcon(), getTagImage());
    }

    default View getContainerView() {
        // The container and clickable views both come from getClickView.
        return getClickView();
    }

    default View getClickableView() {
        return getContainerView();
    }

    default View getCloseView() {
        return first(getCloseButton(), getCloseBtn(), getCloseImage());
    }

    default int getAdType() {
        // 0 unless a style overrides it.
        return 0;
    }

    default void setLoaded(boolean loaded) {
    }

    default void setEnabledState(boolean enabled) {
        // The enabled state is passed to setLoaded.
        setLoaded(enabled);
    }

    default void setCloseable(boolean closeable) {
    }

    default void setVideoMuted(boolean muted) {
    }

    default void setVisible(boolean visible) {
    }

    default void setNativeDate(BaseAdView<?> nativeAdData) {
    }

    default void setNativeDate(BaseNativeAdWrapper<?> nativeAdData) {
        // Only wrappers that are also a BaseAdView reach the other overload; others are ignored.
        if (nativeAdData instanceof BaseAdView) {
            setNativeDate((BaseAdView<?>) nativeAdData);
        }
    }

    // The same views under the other names that the styles override; each feeds the view above that it stands for.

    default int getLayoutRes() {
        return 0;
    }

    default int getLayoutResId() {
        return 0;
    }

    default TextView getTitle() {
        return null;
    }

    default TextView getTitleText() {
        return null;
    }

    default TextView getDefaultTitleView() {
        return null;
    }

    default TextView getDescView() {
        return null;
    }

    default TextView getDesc() {
        return null;
    }

    default TextView getDescriptionText() {
        return null;
    }

    default TextView getDescriptionView2() {
        return null;
    }

    default TextView getDescriptionView4() {
        return null;
    }

    default TextView getDescriptionView8() {
        return null;
    }

    default TextView getSubTitleView() {
        return null;
    }

    default TextView getSubTitle() {
        return null;
    }

    default TextView getIconNameView() {
        return null;
    }

    default TextView getActionButton() {
        return null;
    }

    default TextView getDefaultButton() {
        return null;
    }

    default TextView getBottomButton() {
        return null;
    }

    default TextView getButton() {
        return null;
    }

    default TextView getCtaButton() {
        return null;
    }

    default TextView getActionText() {
        return null;
    }

    default TextView getButtonText() {
        return null;
    }

    default TextView getCallToActionView() {
        return null;
    }

    default TextView getCtaView() {
        return null;
    }

    default TextView getCountdownText() {
        return null;
    }

    default ImageView getMainImageView() {
        return null;
    }

    default ImageView getAdImageView() {
        return null;
    }

    default ImageView getImageView2() {
        return null;
    }

    default ImageView getPosterView() {
        return null;
    }

    default ImageView getCoverImage() {
        return null;
    }

    default ImageView getEmptyIcon() {
        return null;
    }

    default ImageView getLogo() {
        return null;
    }

    default ImageView getLogoImage() {
        return null;
    }

    default ImageView getAdLogoView() {
        return null;
    }

    default ImageView getPrivacyIcon() {
        return null;
    }

    default ImageView getAdTag() {
        return null;
    }

    default ImageView getAdTagIcon() {
        return null;
    }

    default ImageView getTagImage() {
        return null;
    }

    default ImageView getTagView() {
        return null;
    }

    default ImageView getCloseImage() {
        return null;
    }

    default View getInfoView() {
        return null;
    }

    default View getButtonView() {
        return null;
    }

    default View getActionView() {
        return null;
    }

    default View getBtnView() {
        return null;
    }

    default View getDefaultButtonView() {
        return null;
    }

    default View getBottomButtonView() {
        return null;
    }

    default View getMediaView() {
        return null;
    }

    default View getPrivacyView() {
        return null;
    }

    default View getClickView() {
        return null;
    }

    default View getCloseButton() {
        return null;
    }

    default View getCloseBtn() {
        return null;
    }

    default View getBottomContainer() {
        return null;
    }

    default View getContentView() {
        return null;
    }

    default View getView() {
        return null;
    }

    default View getInfo() {
        return null;
    }

    default View getExtraView() {
        return null;
    }

    default View getTitleImage() {
        return null;
    }

    default View getRootView2() {
        return null;
    }

    default View getRootView3() {
        return null;
    }

    default View getRootView4() {
        return null;
    }

    default View getRootView8() {
        return null;
    }

    default View getRootView9() {
        return null;
    }

    /** The styles that set up their renderer under another name than {@code initRender}. */
    default void initView() {
    }

    default void bindBanner() {
    }

    default void inflateBanner() {
    }

    default void onShow(boolean visible) {
        // Showing forwards to setVisible.
        setVisible(visible);
    }

    static View first(View... views) {
        // Returns the first non-null view. With all null or no arguments the result is null.
        for (View view : views) {
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    static TextView firstText(View... views) {
        View view = first(views);
        // The type is checked after the choice, so a first view that isn't a TextView yields null.
        return view instanceof TextView ? (TextView) view : null;
    }

    static ImageView firstImage(View... views) {
        View view = first(views);
        // The type is checked after the choice, so a first view that isn't an ImageView yields
        // null.
        return view instanceof ImageView ? (ImageView) view : null;
    }
}
