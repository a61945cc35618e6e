/*
 * Supplies the view lookups for one native ad layout. It names the layout resource, finds the
 * image container, title and tag icon inside rootView, and returns null for the slots this layout
 * lacks. initRender builds an AdImageRenderer on the image container with a corner radius read
 * from resources and registers it as the listener. Because of that lookup, rootView must already
 * hold this layout when initRender runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle19View extends AbstractAdView implements TextItemView {

    public NativeAdStyle19View(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void initRender() {
        Resources resources = getContext().getResources();
        AdImageRenderer imageRenderer = new AdImageRenderer(getBannerContainer(),
                resources.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(imageRenderer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_19;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    /**
     * A null return means the layout has no such view, so callers of this and the other
     * null-returning getters must accept null.
     */
    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public View getPrivacyView() {
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getContainerView() {
        return rootView;
    }

    @Override
    public ImageView getMainImageView() {
        return null;
    }

    /** The layout has no countdown text, so {@link AdViewFactory}'s countdown position has nothing to show. */
    @Override
    public TextView getTextView() {
        return null;
    }

    /**
     * Position is ignored, so the view looks the same wherever it is placed.
     */
    @Override
    public void setPosition(int position) {
    }
}
