/*
 * Binds an interaction-style ad to a fixed layout by returning the child views the BaseBannerView
 * base asks for. Each getter looks up its view in rootView with findViewById on every call, so an
 * id missing from the layout yields null rather than an error. The bottom button is different: it
 * is fetched once in the constructor and given an endless pulsing scale animation. That button is
 * returned as the click view and relabelled with the ad's call-to-action when ad data arrives. No
 * poster view is supplied, and the image style is fixed at 1.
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

public class InteractionAdView3 extends BaseBannerView {


    /**
     * The pulsing bottom button, which serves as both the click target and the call-to-action
     * label.
     */
    private final TextView sc;

    public InteractionAdView3(Context context, ViewGroup rootView) {
        // rootView is read right after super, so the base constructor must already have set it; if
        // bottom_btn is absent, sc is null and setAnimation throws NullPointerException.
        super(context, rootView);
        sc = this.rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% on both axes around the view's centre, since each pivot is 0.5
        // of the view's own size.
        ScaleAnimation a = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        a.setRepeatMode(Animation.REVERSE);
        // -1 repeats forever, and with REVERSE each 200 ms grow is followed by a 200 ms shrink, so
        // one full pulse takes 400 ms.
        a.setRepeatCount(-1);

        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setDuration(200);
        // The animation is attached to the button and started at once, and it never ends on its
        // own because its repeat count is unbounded.
        sc.setAnimation(a);
        a.start();
    }

    /**
     * Layout resource whose ids the getters below look up.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }


    @Override
    public TextView getDefaultTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // If the view under advanced_view_container is not a ViewGroup, this cast throws
        // ClassCastException.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Fixed image style value handed to the base class, the same on every call.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Returns the animated bottom button rather than rootView, and despite @NonNull it is null
        // whenever the layout lacks bottom_btn.
        long startTime = System.currentTimeMillis();
        TextView button = sc;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getPosterView() {
        // This layout has no poster, so callers always get null here.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * 设置底部按钮文案
     */
    @Override
    public void setNativeDate(BaseNativeAdWrapper<?> nativeAd) {
        // Base handling runs first with the same argument, even when it is null. Then the button
        // text is replaced by the ad's call-to-action. A null ad skips only that relabel and
        // leaves the earlier text on the button.
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            sc.setText(nativeAd.getCallToAction());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
