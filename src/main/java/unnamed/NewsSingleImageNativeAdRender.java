/*
 * Renders a single-image news ad from layout yg_sdk_native_ad_style_16. It looks views up in
 * rootView: title in news_title, banner container news_single_img, ad tag in ad_tag, and close
 * view iv_btn. getContainerView returns the whole root. The source, action and logo getters always
 * return null. initRender does not call super and only sets an AdImageRenderer, built on the
 * banner container with a corner radius from a dimension resource, as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageNativeAdRender extends AbstractAdView {
    @Override
    public void initRender() {
        long startTimeFadp = System.currentTimeMillis();
        // Needs rootView to be inflated already, since it reads both the banner container and the
        // resources from it.
        setListener(new AdImageRenderer(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719122L){System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    public NewsSingleImageNativeAdRender(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTimeFadp = System.currentTimeMillis();
        int yg_sdk_native_ad_style_16 = R.layout.yg_sdk_native_ad_style_16;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719122L){System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return yg_sdk_native_ad_style_16;
    }

    @Override
    public TextView getSourceView() {
        long startTimeFadp = System.currentTimeMillis();
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719122L){System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    @NonNull
    public View getContainerView() {
        long startTimeFadp = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719122L){System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return viewGroup;
    }

    @Override
    public TextView getActionTextView() {
        long startTimeFadp = System.currentTimeMillis();
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719122L){System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTimeFadp = System.currentTimeMillis();
        TextView newsTitle = (TextView)rootView.findViewById(R.id.news_title);
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719122L){System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return newsTitle;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeFadp = System.currentTimeMillis();
        ViewGroup newsSingleImg = rootView.findViewById(R.id.news_single_img);
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719122L){System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return newsSingleImg;
    }

    @Override
	public ImageView getAdTagView() {
        long startTimeFadp = System.currentTimeMillis();
        ImageView viewById = rootView.findViewById(R.id.ad_tag);
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719122L){System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return viewById;
    }

    @Override
    public View getCloseView() {
        long startTimeFadp = System.currentTimeMillis();
        View iv_btn = rootView.findViewById(R.id.iv_btn);
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719122L){System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return iv_btn;
    }

    @Override
    public ImageView getLogoView() {
        long startTimeFadp = System.currentTimeMillis();
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719122L){System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return null;
    }
}
