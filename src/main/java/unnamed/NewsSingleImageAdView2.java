/*
 * Supplies a single-image news ad layout to AbstractAdView, finding title, description, button and
 * image container by id inside rootView. The button doubles as the click target, and the tag,
 * extra and logo views are absent and returned as null. initRender wraps the image container in an
 * AdImageRenderer given a corner radius from resources and registers it as the listener. Each
 * method times itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends AbstractAdView{

    public NewsSingleImageAdView2(Context context,
                                  ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getDescView() {
        long yx = System.currentTimeMillis();
        // The description comes from news_info; like every lookup here it is null if rootView
        // lacks the id.
        TextView dx = ((TextView)(rootView.findViewById(R.id.news_info)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719121L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public void initRender() {
        long yx = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels; no image style is
        // set on this renderer, unlike GradientBannerAdView.initRender, and the container is
        // looked up at this moment, so rootView must already hold news_single_img.
        setListener(new AdImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719121L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long yx = System.currentTimeMillis();
        ViewGroup dx = ((ViewGroup)(rootView.findViewById(R.id.news_single_img)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719121L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public TextView getButtonView() {
        long yx = System.currentTimeMillis();
        TextView dx = ((TextView)(rootView.findViewById(R.id.tv_btn)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719121L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @NonNull
    @Override
    public View getClickView() {
        long yx = System.currentTimeMillis();
        // Reusing the button makes it the only view that responds to clicks; the @NonNull promise
        // holds only while rootView contains tv_btn, since findViewById returns null otherwise.
        TextView dx = (getButtonView());
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719121L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public ImageView getTagView() {
        long yx = System.currentTimeMillis();
        // This style has no ad tag, so callers get null.
        ImageView dx = null;
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719121L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public int getLayoutId() {
        long yx = System.currentTimeMillis();
        // Layout resource for this style; the ids news_title, news_info, tv_btn and
        // news_single_img looked up here are expected inside rootView.
        int dx = R.layout.yg_sdk_native_ad_style_15;
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719121L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public TextView getTitleView() {
        long yx = System.currentTimeMillis();
        TextView dx = ((TextView)(rootView.findViewById(R.id.news_title)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719121L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public View getExtraView() {
        long yx = System.currentTimeMillis();
        View dx = null;
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719121L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public ImageView getLogoView() {
        long yx = System.currentTimeMillis();
        ImageView dx = null;
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719121L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }
}
