/*
 * Binds an interaction ad layout. The constructor looks up the button, the countdown title and the
 * scene image in rootView and starts a pulsing scale on the button. The overrides report which
 * child view fills each role and return null where no view is looked up. setNativeDate puts the
 * ad's call-to-action on the button. initTextView attaches a countdown listener that updates the
 * countdown text and, once the count reaches zero, swaps the title layout for the scene image.
 * Each method times its own body and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView5 extends BaseBannerView {

    /**
     * This one button is animated, is returned by getView, and also matches what getActionButton
     * finds by the same id.
     */
    private TextView bottomButton;
    /**
     * Read by the inner CountdownListener, which hides it when the countdown ends.
     */
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;


    public InteractionAdView5(Context context, ViewGroup container) {
        super(context, container);
        // These lookups use rootView from the superclass, so they can only run after super(...)
        // has returned.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);

        // Scales from 90% to full size around the view's centre. With REVERSE and INFINITE repeat,
        // each 200 ms pass grows and the next shrinks, so the button pulses without end.
        ScaleAnimation animation =
                new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time between two clock reads is compared with a fixed threshold; printing
        // happens only above it and never changes the returned layout id.
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed value 1 whatever the view's state.
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks this id, and that null is passed
        // straight to the caller.
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is looked up, so callers always get null here, as they do for the icon and
        // the title.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public TextView getSubTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the root-view style, this layout hands back its bottom button as the main view.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same id as bottomButton, so it returns that button again on each call.
        TextView view = rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Delegates so the countdown text lookup lives in one method.
     */
    @Override
    public TextView getTextView() { return getCountdownText(); }

    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up from rootView on every call rather than cached in a field.
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener keeps the countdown TextView and reads it back through getView when results
        // arrive.
        setTextCallback(new CountdownListener(getCountdownText()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseAdView<?> baseAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass binding runs first. The button text is only set for a non-null ad, so a
        // null ad leaves the previous text in place.
        super.setNativeDate(baseAdView);
        if (baseAdView != null) {
            bottomButton.setText(baseAdView.getCallToAction());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //倒计时
    public class CountdownListener extends ViewHolderBase {

        /**
         * The TextView passed here is the one onResult reads back and updates.
         */
        public CountdownListener(TextView textView) {
            super(textView);
        }

        /**
         * A positive value is formatted into the countdown text with a decoded pattern, for
         * example 5 becomes that pattern filled with 5. Zero or a negative value swaps the title
         * layout for the scene image instead. A null text view skips both branches.
         */
        @Override
        public void onResult(int millisInFuture) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView countdownTextView = getView();

            if (countdownTextView != null) {
                if (millisInFuture > 0) {
                    countdownTextView.setText(
                            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), millisInFuture));
                } else {
                    // As an inner class, it reaches the outer instance's countdownTitleLayout and
                    // sceneTitleImage directly.
                    countdownTitleLayout.setVisibility(View.GONE);
                    sceneTitleImage.setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053719111L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
