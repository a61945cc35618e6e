/*
 * Supplies the views of a single-image news banner ad. It names the layout resource and looks up
 * the title, info, button, close, ad-tag and image views in rootView for BaseBannerView.
 * initRender sets up an image renderer over the banner container.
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

/**
 * @Description 一图
 */
public class NewsSingleImageAdView4 extends BaseBannerView {

    public NewsSingleImageAdView4(Context context, ViewGroup container) {
        super(context, container);
    }



    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_14;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Each getter searches rootView on every call rather than caching the view it finds.
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getDefaultButton() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getInfoView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public TextView getTextView() {
        // This layout has no text, description or logo view, so these three getters return null.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);//广告标识
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void initRender() {
        Resources resources = rootView.getResources();
        // The same corner dimension, in pixels, is passed as the first two sizes and zero as the
        // last two.
        int dimens = resources.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        AdImageRenderer adImageRenderer = new AdImageRenderer(getBannerContainer(),
                dimens,
                dimens,
                0,
                0);
        adImageRenderer.setImageStyle(1);

        // Registers the renderer built over the banner container through setListener.
        setListener(adImageRenderer);
    }

    @NonNull
    @Override
    public View getActionView() {
        // The action view is the default button itself, so both getters return one and the same
        // view.
        return getDefaultButton();
    }
}
