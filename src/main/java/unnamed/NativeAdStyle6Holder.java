/*
 * Binds the style-6 native ad layout to the views that the ad rendering code asks for, looking
 * each one up by id in the inflated root view. Images render into the banner container through an
 * AdImageRenderer set as the listener in initRender. The layout provides no media view and no
 * countdown text, so those getters return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle6Holder extends AbstractAdView implements TextItemView {

    public NativeAdStyle6Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_6;
    }
    
    @Override
    public void initRender() {
        setListener(new AdImageRenderer(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.ad_title);
    }

    @Override
    public TextView getDescriptionView4() {
        return rootView.findViewById(R.id.des_tv);
    }

    @NonNull
    @Override
    public View getActionView() {
        // Returns the same widget as getButton, so the action view and the button are one view.
        return getButton();
    }

    @Override
    public TextView getButton() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.icon_img);
    }

    @Override
    public ImageView getMediaView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    /** The layout has no countdown text, so {@link AdViewFactory}'s countdown position has nothing to show. */
    @Override
    public TextView getTextView() {
        return null;
    }

    /**
     * Intentionally empty: this layout does not use its position.
     */
    @Override
    public void setPosition(int position) {
    }
}
