/*
 * Supplies the views of an interaction-style banner to BaseBannerView. Each getter either looks up
 * a child of rootView by id or returns a fixed value such as the layout id or image style.
 * rootView is used right after the superclass constructor returns, to fetch the bottom button.
 * That button is fetched once, kept in a field and given an endless pulsing scale animation. It
 * also serves as the click view, so only that button is offered as the tap area. No logo is
 * supplied, and every getter prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BaseBannerView {

    /**
     * Cached at construction, unlike the other views, which are looked up again on every call.
     */
    private final TextView bottomButton;

    public InteractionAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // super(context, adContainer) has already run here, so rootView can be searched. If the
        // layout lacked bottom_btn, the animation calls below would throw a NullPointerException.
        this.bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales between 90% and 105% on both axes, around the view's own centre (pivot 0.5, 0.5
        // relative to itself).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // REVERSE combined with INFINITE makes the button grow and shrink without end: from 0.9 to
        // 1.05 in 200 ms, then back to 0.9 in the next 200 ms, so one full pulse takes 400 ms.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button, and start begins it right away.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        // Looked up again on each call rather than cached.
        TextView result = rootView.findViewById(R.id.sub_title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.icon);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBottomButton() {
        long startTime = System.currentTimeMillis();
        /**
         * bottomButton为点击按钮
         */
        TextView result = bottomButton;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogo() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this style has no logo view, so callers must accept a null logo.
        return null;
    }

    @Override
    public @NonNull View getClickView() {
        long startTime = System.currentTimeMillis();
        /**
         * 点击区域为底部按钮
         */
        View result = getBottomButton();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The id lookups in this class expect their views to be in this layout.
        int result = R.layout.yg_sdk_interction_style_8;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitle() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Returns the countdown text view of the interaction layout.
        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // A fixed image style value handed to the base class, which decides what it means.
        int result = 1;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
