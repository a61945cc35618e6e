package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * Extend this class to supply the views of a custom banner ad.
 */
public abstract class BannerViewHolder {
    /**
     * Default banner style.
     */
    public static final int STYLE_DEFAULT = 0;
    /**
     * Compact banner style.
     */
    public static final int STYLE_COMPACT = 1;
    private int state = STYLE_DEFAULT;
    public ViewGroup bannerContainer;

    /**
     * @param container banner root
     */
    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }


    public abstract ImageView getIconImage();

    public abstract ImageView getCloseImage();

    public abstract ImageView getLogoImage();

    public abstract TextView getTitleText();

    public abstract ViewGroup getBannerContainer();

    /**
     * @return the banner style type, {@link #STYLE_DEFAULT} unless overridden
     */
    public int getStyleType() {
        return STYLE_DEFAULT;
    }

    public abstract TextView getDescriptionText();

    public abstract TextView getActionText();

    public abstract View getRootView();

    @LayoutRes
    public abstract int getLayoutRes();

    @NonNull
    public abstract View getContentView();
}
