/*
 * Supplies a BaseBannerView with the views of one native-ad banner layout. getLayoutId names the
 * layout, and each getter looks up a child of rootView by id, so the getters return real views
 * only once rootView holds that layout. The logo and cover getters return null. setNativeDate lets
 * the base class fill its views, then sets a small app icon, a second title and a second subtitle
 * from the ad. Every method times its own work and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdBannerView extends BaseBannerView {

    @Override
    public int getLayoutId() {
        // This is the timing wrapper that every method in this class repeats: start and cost
        // bracket the work, and the print fires only past the threshold.
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The context and root view go straight to BaseBannerView; this class holds no fields and
     * reads every view through the inherited rootView.
     */
    public NativeAdBannerView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }


    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();

        // findViewById returns null when the layout lacks this id, so the cast then yields null
        // instead of throwing.
        Object result = rootView.findViewById(R.id.title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) result;
    }

    @Override
    public TextView getSubTitleView() {
        long start = System.currentTimeMillis();

        Object result = rootView.findViewById(R.id.sub_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) result;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();

        // The description view is found under the tv_view id.
        Object result = rootView.findViewById(R.id.tv_view);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();

        Object result = rootView.findViewById(R.id.icon);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) result;
    }

    @Override
    public void initView() {
        // No setup happens here; only the timing block runs.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoImage() {
        // With null returned, this subclass supplies no logo view to the base class.
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        Object result = rootView.findViewById(R.id.fl_empty_ad_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) result;
    }

    @Override
    public ImageView getCoverImage() {
        // As with the logo, null means this layout provides no cover image view.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getBottomContainer() {
        long start = System.currentTimeMillis();

        Object result = rootView.findViewById(R.id.bottom_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) result;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();

        Object result = rootView.findViewById(R.id.iv_close);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) result;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();

        // The countdown close text view is found under the sceneAdSdk_count_down_close id.
        Object result = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) result;
    }

    @Override
    public void setNativeDate(BaseAdView<?> adView) {
        long start = System.currentTimeMillis();
        // The base class fills its own views first, even when adView is null; the extra fields
        // below are set only for a non-null adView.
        super.setNativeDate(adView);
        if (adView != null) {
            // The ad's body string is handed to the image loader as the image source for the small
            // app icon, with the shared ImageLoaderUtil configuration.
            ImageLoader.getInstance().displayImage(adView.getBody(), ((ImageView) rootView.findViewById(R.id.iv_app_icon_small)), ImageLoaderUtil.getConfig());
            TextView title2 = rootView.findViewById(R.id.title_2);
            // title_2 shows the advertiser and sub_title_2 shows the app id; both calls need those
            // ids in the layout, since setText on a missing view would throw.
            title2.setText(adView.getAdvertiser());
            TextView subTitle2 = rootView.findViewById(R.id.sub_title_2);
            subTitle2.setText(adView.getAppId());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719117L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
