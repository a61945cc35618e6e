/*
 * Binds the slots of AbstractAdView to views in the locker-style native layout. Each getter looks
 * its view up by id in the inherited rootView, so rootView must already be inflated from
 * getLayoutId's layout. initRender attaches an AdImageRenderer to the banner container. The button
 * doubles as the click target, and there is no second image slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerNativeHolder extends AbstractAdView {



    public LockerNativeHolder(Context context, ViewGroup container) {
        super(context, container);
    }



    /**
     * Description text comes from the view with id des.
     */
    @Override
    public TextView getDescView() {
        long v = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    /**
     * The icon view serves as this layout's main image slot.
     */
    @Override
    public ImageView getImageView() {
        long v = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.icon);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    /**
     * Calls getBannerContainer, so it only works after rootView exists; the renderer draws ad
     * images into that container.
     */
    @Override
    public void initRender() {
        long v = System.currentTimeMillis();
        setListener(new AdImageRenderer(getBannerContainer()));
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the banner_container group that receives rendered ad images.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long v = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    /**
     * The call-to-action button, id btn.
     */
    @Override
    public TextView getButtonView() {
        long v = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    /**
     * Clicks are registered on the same view as getButtonView, so the ad responds to button taps
     * only, not to the whole card.
     */
    @NonNull
    @Override
    public View getClickView() {
        long v = System.currentTimeMillis();
        TextView buttonView = getButtonView();
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return buttonView;
    }

    /**
     * The ad badge image, id ad_tag.
     */
    @Override
    public ImageView getAdTagView() {
        long v = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    /**
     * Names the layout whose ids every getter here expects; findViewById returns null for any id
     * that layout lacks.
     */
    @Override
    public int getLayoutId() {
        long v = System.currentTimeMillis();
        int yg_sdk_native_ad_style_locker2 = R.layout.yg_sdk_native_ad_style_locker2;
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return yg_sdk_native_ad_style_locker2;
    }

    /**
     * Headline text, id title.
     */
    @Override
    public TextView getTitleView() {
        long v = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    /**
     * This layout has a close control, id close_btn, so a dismiss handler can be attached.
     */
    @Override
    public View getCloseView() {
        long v = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeBtn;
    }

    /**
     * This layout has no second image, so callers must handle null.
     */
    @Override
    public ImageView getImageView2() {
        long v = System.currentTimeMillis();
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719132L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }
}
