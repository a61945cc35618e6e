/*
 * Binds AbstractAdView slots to views in the single-image news layout. Views are looked up by id
 * in the inherited rootView, so it must already be inflated from getLayoutId's layout. initRender
 * uses the two-argument AdImageRenderer constructor with true, unlike the locker holder. This
 * style has no ad tag, no close control and no second image, and getImageView is left to the base
 * class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageHolder extends AbstractAdView {

    public NewsSingleImageHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Description text comes from news_info.
     */
    @Override
    public TextView getDescView() {
        long v = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.news_info);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719120L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    /**
     * Passing true selects the renderer's alternate behavior for the news_single_img container;
     * the container is fetched from rootView first, so rootView must exist.
     */
    @Override
    public void initRender() {
        long v = System.currentTimeMillis();
        setListener(new AdImageRenderer(getBannerContainer(), true));
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719120L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The image container that the renderer fills.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long v = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719120L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return container;
    }

    /**
     * The call-to-action button, id tv_btn.
     */
    @Override
    public TextView getButtonView() {
        long v = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_btn);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719120L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    /**
     * As in the locker style, only the button receives ad clicks.
     */
    @NonNull
    @Override
    public View getClickView() {
        long v = System.currentTimeMillis();
        TextView buttonView = getButtonView();
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719120L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return buttonView;
    }

    /**
     * This style shows no ad badge, so callers must handle null.
     */
    @Override
    public ImageView getAdTagView() {
        long v = System.currentTimeMillis();
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719120L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Layout whose ids the getters in this class expect.
     */
    @Override
    public int getLayoutId() {
        long v = System.currentTimeMillis();
        int yg_sdk_native_ad_style_12 = R.layout.yg_sdk_native_ad_style_12;
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719120L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return yg_sdk_native_ad_style_12;
    }

    /**
     * Headline text, id news_title.
     */
    @Override
    public TextView getTitleView() {
        long v = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719120L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    /**
     * There is no close control here, so the ad cannot be dismissed from this view.
     */
    @Override
    public View getCloseView() {
        long v = System.currentTimeMillis();
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719120L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * No second image slot; always returns null.
     */
    @Override
    public ImageView getImageView2() {
        long v = System.currentTimeMillis();
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719120L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }
}
