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
        return 0;
    }

    default <T extends ViewGroup> T getRootView() {
        return null;
    }

    default <T extends ViewGroup> T getAdContainer() {
        return getRootView();
    }

    default ViewGroup getBannerContainer() {
        return null;
    }

    default View getCoverView() {
        return getBannerContainer();
    }

    default TextView getTitleView() {
        return null;
    }

    default TextView getDescriptionView() {
        return null;
    }

    default TextView getSourceView() {
        return null;
    }

    default TextView getSubtitleView() {
        return getSourceView();
    }

    default TextView getActionTextView() {
        return null;
    }

    default ImageView getImageView() {
        return null;
    }

    default ImageView getIconView() {
        return getImageView();
    }

    default ImageView getLogoView() {
        return null;
    }

    default View getAdTagView() {
        return null;
    }

    default View getContainerView() {
        return null;
    }

    default View getClickableView() {
        return getContainerView();
    }

    default View getCloseView() {
        return null;
    }

    default int getAdType() {
        return 0;
    }

    default void setLoaded(boolean loaded) {
    }

    default void setEnabledState(boolean enabled) {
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
        if (nativeAdData instanceof BaseAdView) {
            setNativeDate((BaseAdView<?>) nativeAdData);
        }
    }
}
