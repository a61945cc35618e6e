/*
 * Supplies a banner-style native ad layout: it names the layout resource and finds the icon,
 * banner container and close button in the root view by id. Title, description, main image,
 * call-to-action button and logo come back as null, so callers of these getters must handle null.
 * initRender attaches an image renderer to the banner container with a rounded-corner radius taken
 * from resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView extends AbstractAdView {
    /**
     * All state lives in the base class; this constructor only forwards its arguments.
     */
    public BannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        // No title view exists in this layout, so null is returned.
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // findViewById returns null if the root view holds no view with this id, and the cast
        // throws ClassCastException if the view found there is not an ImageView.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.iv_ad_icon);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initRender() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The renderer is built over getBannerContainer, so the container must already be in
        // rootView when this runs; the corner radius is a pixel size converted from the dimension
        // resource for the current screen density.
        setListener(new AdImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Looks up the container by the single-image id; this is the view the image renderer is
        // given in initRender.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView8() {
        // Description is absent in this layout as well.
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getRootView8() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Returns the root view held by the base class; the method is declared non-null, so that
        // field must be set before this is called.
        ViewGroup viewGroup = this.rootView;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getMainImageView() {
        // No separate main image view is provided; the image goes through the banner container set
        // up in initRender.
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The view ids looked up in this class must exist in this layout.
        int i = R.layout.yg_sdk_native_ad_style_20;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getButtonView() {
        // No call-to-action button in this layout.
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The close button is returned as a plain View, so any view type with this id works.
        View viewFindViewById = this.rootView.findViewById(R.id.close_btn);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewFindViewById;
    }

    @Override
    public ImageView getLogoView() {
        // No logo view; null tells the caller there is no logo to fill.
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
