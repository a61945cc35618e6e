/*
 * Maps AbstractAdView's view accessors onto views in the yg_sdk_native_ad_style_8 layout, each
 * looked up by id in the inherited rootView at call time. The subtitle, logo and main image
 * accessors return null. Instead, initRender binds an AdImageRenderer to the fl_ad_img container.
 * A marquee view is hidden when the object is built and is then shown or hidden each time
 * setVisible runs. Every accessor times its own body and prints only past the fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdBannerView2 extends AbstractAdView {
    /**
     * Looked up once in the constructor. It can be null if the layout has no adMarqueeView.
     */
    private final View marqueeView;

    public NativeAdBannerView2(Context context, ViewGroup adRoot) {
        // rootView, which every lookup here reads, is inherited. It is used only after super()
        // returns.
        super(context, adRoot);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            // The marquee starts hidden and appears only after setVisible(true).
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when no child has this id, so every id used here must exist in
        // the layout returned by getLayoutId.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ImageView is exposed. The ad image is rendered into the container that
        // getBannerContainer returns.
        return null;
    }

    @Override
    public void initRender() {
        long startTime = System.currentTimeMillis();
        // The renderer gets the container looked up at this moment, so initRender should run after
        // the layout is in rootView.
        setListener(new AdImageRenderer(getBannerContainer()));
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();
        // The same tv_ad_btn view is returned here as a TextView and by getButtonView as a plain
        // View.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // May be null, as the annotation allows, when the layout has no fl_shake_group.
        ViewGroup container = rootView.findViewById(R.id.fl_shake_group);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public void setVisible(boolean show) {
        long startTime = System.currentTimeMillis();
        // The base class applies visibility first, then the marquee follows the same flag.
        super.setVisible(show);
        if (show) {
            ViewUtils2.show(marqueeView);
        } else {
            ViewUtils2.hide(marqueeView);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagImage() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout in which all the ids looked up by this class must be found.
        int yg_sdk_native_ad_style_8 = R.layout.yg_sdk_native_ad_style_8;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_8;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no subtitle, so callers must handle null.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description text is placed in the discount_tag view.
        TextView view = rootView.findViewById(R.id.discount_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719131L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view.
        return null;
    }
}
