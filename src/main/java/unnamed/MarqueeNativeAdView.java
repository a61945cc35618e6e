/*
 * Binds a native ad layout to AbstractAdView by looking up each part by ID under rootView. The
 * description, logo and image getters return null, so those parts do not exist in this style. The
 * constructor styles the marquee view from filterStyle and hides it. onShow later runs the
 * superclass show logic and then reveals the marquee. initRender passes the banner container to a
 * new AdImageRenderer through setListener. The action button and the click view resolve to the
 * same view ID, so the button is the clickable area.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdView extends AbstractAdView {

    /**
     * Kept as a plain View and cast to AdMarqueeView where it is styled. It is null when the
     * layout has no view with this ID, and in that case the constructor skips all marquee setup.
     */
    private final View adMarqueeView;

    public MarqueeNativeAdView(Context context, ViewGroup adContainer, int filterStyle) {
        super(context, adContainer);

        // Reads rootView right after super(), so the superclass constructor must already have made
        // rootView available. The view found under this ID must be an AdMarqueeView, or the casts
        // below throw ClassCastException.
        this.adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(filterStyle);
            // Style 2 sets one colour pair whose two entries are equal, and style 3 sets two
            // three-colour arrays. Any other value applies only the style number set above; for
            // example, filterStyle 1 changes no colours here.
            if (filterStyle == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (filterStyle == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD}
                        , new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            // Hidden at construction so the marquee does not appear before the ad is shown; onShow
            // makes it visible again.
            ViewUtils2.hide(adMarqueeView);
        }
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this style. The getters below find their views under rootView by ID,
        // and any ID missing there makes findViewById return null.
        int layoutResId = R.layout.yg_sdk_native_ad_style_11;
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public TextView getDescriptionView() {
        // Returns null, so this style has no description view, as getLogoView and getImageView
        // have no logo or image.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView;
        // Looked up on each call rather than cached, so every call repeats the search under
        // rootView.
        textView = rootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView;
        imageView = rootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Uses the same ID as getClickView, so the action button and the click view are one view.
        TextView textView = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // initRender passes this same container to AdImageRenderer, so both depend on fl_ad_img
        // being present.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initRender() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer again at this point, so the renderer receives whatever
        // fl_ad_img resolves to under rootView when initRender runs.
        setListener(new AdImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Annotated @Nullable: returns null when the layout has no fl_shake_group.
        ViewGroup shakeContainer = rootView.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return shakeContainer;
    }

    @Override
    public void onShow(boolean visible) {
        long startTime = System.currentTimeMillis();
        // The superclass show logic runs first, then the marquee hidden in the constructor is made
        // visible, whatever the visible argument is.
        super.onShow(visible);
        ViewUtils2.show(adMarqueeView);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719120L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
