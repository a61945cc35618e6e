package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle6Holder extends AbstractAdView {

    public NativeAdStyle6Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_6;
    }
    
    @Override
    public void initRender() {
        setImageRenderer(new AdImageRenderer(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return itemView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return itemView.findViewById(R.id.ad_title);
    }

    @Override
    public TextView getDescriptionView4() {
        return itemView.findViewById(R.id.des_tv);
    }

    @NonNull
    @Override
    public View getActionView() {
        return getButton();
    }

    @Override
    public TextView getButton() {
        return itemView.findViewById(R.id.btn);
    }

    @Override
    public ImageView getImageView() {
        return itemView.findViewById(R.id.icon_img);
    }

    @Override
    public ImageView getMediaView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return itemView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return itemView.findViewById(R.id.ad_tag);
    }
}
