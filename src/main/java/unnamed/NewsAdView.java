/*
 * Binds a news-style native ad layout to the view getters AbstractAdView calls, finding each child
 * under rootView by id whenever it is asked. initRender installs an AdImageRenderer built on the
 * single-image container as the listener. There is no subtitle or ad logo view here, so both of
 * those getters return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends AbstractAdView {

    public NewsAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        // Views are not cached, so each call searches rootView again. If the id is absent,
        // findViewById yields null.
        return (TextView) rootView.findViewById(R.id.news_title);
    }

    @Override
    public void initRender() {
        setListener(new AdImageRenderer(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @NonNull
    @Override
    public View getInfo() {
        // Returns the same view as getInfoView, the one with id news_info.
        return getInfoView();
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        // Every id looked up in this class is searched for in the view inflated from this layout.
        return R.layout.yg_sdk_native_ad_style_3;
    }

    @Override
    public TextView getInfoView() {
        return (TextView) rootView.findViewById(R.id.news_info);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdLogoView() {
        return null;
    }

}
