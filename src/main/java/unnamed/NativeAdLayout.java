/*
 * Maps a fixed native-ad layout resource onto the views AbstractAdView asks for, each found by id
 * under the inherited rootView. Every getter does a new findViewById lookup with no caching, so it
 * returns null when the layout lacks that id or rootView has no such child. initRender wires an
 * AdImageRenderer to the banner container found the same way, so that container must exist when it
 * is called.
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

public class NativeAdLayout extends AbstractAdView {
    public NativeAdLayout(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public TextView getSubtitleView() {
        long start, elapsed;
        start = System.currentTimeMillis();
        TextView subtitle = rootView.findViewById(R.id.ad_subtitle);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    @Override
    public ImageView getImageView() {
        long start, elapsed;
        start = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initRender() {
        long start, elapsed;
        start = System.currentTimeMillis();
        setListener(new AdImageRenderer(getBannerContainer()));
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start, elapsed;
        start = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.advanced_view_container);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDefaultButton() {
        long start, elapsed;
        start = System.currentTimeMillis();
        TextView btn = rootView.findViewById(R.id.default_btn);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * May be null, as annotated, for layouts without the shake group id.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start, elapsed;
        start = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @NonNull
    @Override
    public View getDefaultButtonView() {
        long start, elapsed;
        start = System.currentTimeMillis();
        TextView view = getDefaultButton();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start, elapsed;
        start = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public int getLayoutId() {
        long start, elapsed;
        start = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_native_ad_style_1;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getTitleView() {
        long start, elapsed;
        start = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public View getCloseButton() {
        long start, elapsed;
        start = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public TextView getDescriptionView() {
        long start, elapsed;
        start = System.currentTimeMillis();
        TextView discountTag = rootView.findViewById(R.id.discount_tag);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return discountTag;
    }

    @Override
    public ImageView getEmptyIcon() {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719119L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
