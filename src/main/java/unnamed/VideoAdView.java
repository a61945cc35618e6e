/*
 * Binds the abstract banner slots to children of a fixed layout and animates two of them. The
 * constructor spins light_bg continuously, pulses the ad button, and caches that button.
 * getActionButton, getActionView and setNativeDate all act on the cached button. setNativeDate
 * lets the superclass bind first and then rewrites the button text from the ad's call-to-action.
 * initTextView installs a CountdownListener that writes each countdown value into countdown_tv and
 * hides it once the value drops below zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class VideoAdView extends BaseBannerView {
    /**
     * Set once in the constructor, so the getters and setNativeDate work on the same view that
     * carries the scale animation. They never do a fresh lookup.
     */
    private TextView actionButton;

    public VideoAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // rootView is dereferenced right after super(...), so the superclass constructor must
        // leave it non-null for these lookups.
        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // A pivot of 0.5 RELATIVE_TO_SELF on both axes spins the view about its own centre.
            // LinearInterpolator keeps the speed even, giving one full turn per 3000 ms, repeated
            // forever.
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0, 360, Animation.RELATIVE_TO_SELF, (float) 0.5,
                    Animation.RELATIVE_TO_SELF, (float) 0.5);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }
        actionButton = (TextView) rootView.findViewById(R.id.ad_btn);
        if (actionButton != null) {
            // Scales from 70% to 105% about the centre. With REVERSE mode each 200 ms leg runs up
            // and then back down, so one full pulse takes 400 ms and repeats forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    (float) 0.7, (float) 1.05,
                    (float) 0.7, (float) 1.05,
                    Animation.RELATIVE_TO_SELF, (float) 0.5,
                    Animation.RELATIVE_TO_SELF, (float) 0.5);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view, so start() follows to set it
            // going.
            actionButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTextView() {
        long startTime_11 = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.countdown_tv);
        long elapsedTime_11 = System.currentTimeMillis() - startTime_11;
        if (elapsedTime_11 > 1715053719114L) {
            System.out.println(elapsedTime_11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime_12 = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long elapsedTime_12 = System.currentTimeMillis() - startTime_12;
        if (elapsedTime_12 > 1715053719114L) {
            System.out.println(elapsedTime_12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    /**
     * Always returns null, so this style exposes no ad image view.
     */
    @Override
    public ImageView getAdImageView() {
        long startTime_13 = System.currentTimeMillis();
        long elapsedTime_13 = System.currentTimeMillis() - startTime_13;
        if (elapsedTime_13 > 1715053719114L) {
            System.out.println(elapsedTime_13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always returns null, so no title is bound here. The ad_des text fills the subtitle slot
     * instead.
     */
    @Override
    public TextView getTitleView() {
        long startTime_14 = System.currentTimeMillis();
        long elapsedTime_14 = System.currentTimeMillis() - startTime_14;
        if (elapsedTime_14 > 1715053719114L) {
            System.out.println(elapsedTime_14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime_15 = System.currentTimeMillis();
        TextView descView3 = (TextView) rootView.findViewById(R.id.ad_des);
        long elapsedTime_15 = System.currentTimeMillis() - startTime_15;
        if (elapsedTime_15 > 1715053719114L) {
            System.out.println(elapsedTime_15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView3;
    }

    @Override
    public TextView getActionButton() {
        long startTime_16 = System.currentTimeMillis();
        TextView button = actionButton;
        long elapsedTime_16 = System.currentTimeMillis() - startTime_16;
        if (elapsedTime_16 > 1715053719114L) {
            System.out.println(elapsedTime_16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime_17 = System.currentTimeMillis();
        ImageView tagView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsedTime_17 = System.currentTimeMillis() - startTime_17;
        if (elapsedTime_17 > 1715053719114L) {
            System.out.println(elapsedTime_17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime_110 = System.currentTimeMillis();
        ViewGroup containerView = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsedTime_110 = System.currentTimeMillis() - startTime_110;
        if (elapsedTime_110 > 1715053719114L) {
            System.out.println(elapsedTime_110 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return containerView;
    }

    /**
     * The superclass binding runs first, so this text overrides whatever it put on the button.
     */
    @Override
    public void setNativeDate(BaseAdView<?> ad) {
        long startTime_19 = System.currentTimeMillis();
        super.setNativeDate(ad);
        String callToAction = ad.getCallToAction();
        // The text is rewritten only when the button exists and the call-to-action has more than
        // two characters. A null or shorter value leaves the existing button text as it is.
        if (actionButton != null && callToAction != null && callToAction.length() > 2) {
            callToAction = ad.getCallToAction().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only one final newline is cut. For example, "Install\n" becomes "Install", while a
            // newline in the middle stays.
            if (callToAction.lastIndexOf("\n") == callToAction.length() - 1) {
                callToAction = callToAction.substring(0, callToAction.length() - 1);
            }
            actionButton.setText(callToAction);
        }
        long elapsedTime_19 = System.currentTimeMillis() - startTime_19;
        if (elapsedTime_19 > 1715053719115L) {
            System.out.println(elapsedTime_19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener captures getTextView's result now, so later countdown values all go to that one
     * view.
     */
    @Override
    public void initTextView() {
        long startTime_111 = System.currentTimeMillis();
        setTextCallback(new CountdownListener(getTextView()));
        long elapsedTime_111 = System.currentTimeMillis() - startTime_111;
        if (elapsedTime_111 > 1715053719114L) {
            System.out.println(elapsedTime_111 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime_112 = System.currentTimeMillis();
		int layoutId = R.layout.yg_sdk_interction_style_5;
        long elapsedTime_112 = System.currentTimeMillis() - startTime_112;
        if (elapsedTime_112 > 1715053719114L) {
            System.out.println(elapsedTime_112 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public int getImageStyle() {
        long startTime_113 = System.currentTimeMillis();
		int imageStyle = 1;
        long elapsedTime_113 = System.currentTimeMillis() - startTime_113;
        if (elapsedTime_113 > 1715053719114L) {
            System.out.println(elapsedTime_113 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    /**
     * Returns the same cached button as getActionButton. NonNull holds only if ad_btn was found at
     * construction.
     */
    @NonNull
    @Override
    public View getActionView() {
        long startTime_114 = System.currentTimeMillis();
		TextView actionView = actionButton;
        long elapsedTime_114 = System.currentTimeMillis() - startTime_114;
        if (elapsedTime_114 > 1715053719114L) {
            System.out.println(elapsedTime_114 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    /**
     * Holds the countdown TextView through ViewHolderBase and renders each value passed to
     * onResult into it.
     */
    public static class CountdownListener extends ViewHolderBase {
        public CountdownListener(TextView view) {
            super(view);
        }

        @Override
        public void onResult(int value) {
            long startTime_2 = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // The formatted string goes through Html.fromHtml, so the format may carry markup
                // around the number.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value)));
            }
            // The negative value is written first and the view is then hidden. For example, the
            // values 3, 2, 1 and 0 stay visible, and -1 hides the view.
            if (value < 0) {
                ViewUtils2.hide(textView);
            }
            long elapsedTime_2 = System.currentTimeMillis() - startTime_2;
            if (elapsedTime_2 > 1715053719114L) {
                System.out.println(elapsedTime_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
