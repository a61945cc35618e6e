/*
 * Fills a banner-style ad layout from views found by id under rootView, and starts two endless
 * animations in the constructor: a slow spin on a light view and a fast pulse on the bottom
 * button. The bottom button is kept in a field and serves as both the action button and the click
 * view. setNativeDate writes the cleaned call-to-action text into that button, and initTextView
 * registers CountdownHolder to drive the countdown text. Most methods wrap their work in an
 * elapsed-time check that prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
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

public class DrawAdView extends BaseBannerView

{
    /**
     * The body needs rootView to be set by super(...) and the mBottomButton initializer to have
     * run; Java runs field initializers after super(...) returns and before this body.
     */
    public DrawAdView(@NonNull Context context, @NonNull ViewGroup adViewContainer   ) {
        super(context, adViewContainer  );
        View view = rootView.findViewById(R.id.fo_light);
        // The pivots at 0.5 of the view's own size spin it about its centre, one full turn every
        // 6000 ms; a repeat count of -1 repeats without end.
        RotateAnimation rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(6000);
        rotate.setRepeatCount(-1);
        rotate.setInterpolator(new LinearInterpolator());  //匀速
        view.startAnimation(rotate);


        // Both axes scale from 0.9 to 1.05 about the button centre in 200 ms, then REVERSE plays
        // the change backwards, so the button pulses between 90% and 105% size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f,1.05f,0.9f,1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        //无限重复
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the button, so start() is called right after
        // it.
        mBottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();

    }

    @Override
    public TextView getTitleView() {
        // 耗时检查，阈值极大，实际不会打印
        long currentTimeMillis = System.currentTimeMillis();
        TextView subTitle = rootView.findViewById(R.id.sub_title);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitle;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView icon = rootView.findViewById(R.id.icon);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up again on each call and never cached, unlike the bottom button.
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }


    /**
     * Resolved once, right after the superclass constructor, and shared by getActionButton,
     * getClickView, the constructor's pulse and setNativeDate.
     */
    private final TextView mBottomButton = rootView.findViewById(R.id.bottom_btn);
    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // getClickView returns this same view, so the action button is also the click target.
        TextView button = mBottomButton;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }
    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView button = mBottomButton;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }


    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout resource handed to the base class for this ad style.
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public void initTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Wraps the countdown TextView in a CountdownHolder and passes it to setTextCallback; the
        // holder rewrites that view whenever its onResult is called.
        setTextCallback(new CountdownHolder(getCountdownText()));
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public TextView getIconNameView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon-name view is looked up, so this always returns null.
        return null;
    }

    /**
     * Hands out the countdown view, so text set through getTextView lands on the same view
     * CountdownHolder updates.
     */
    @Override
    public TextView getTextView() { return getCountdownText(); }

    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView countdownText = rootView.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }


    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view here; this always returns null.
        return null;
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeUnifiedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the ad first, and the button text below is set only after it
        // returns.
        super.setNativeDate(nativeUnifiedAd);
        String callToAction = nativeUnifiedAd.getCallToAction();
        // Text is applied only when the button exists and the call-to-action has more than two
        // characters; null or shorter values leave the button as it is.
        if(mBottomButton!=null  && callToAction!=null && callToAction.length()>2){
            String s1 = nativeUnifiedAd.getCallToAction().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This drops a single trailing newline. For "Open\n", lastIndexOf returns 4, which
            // equals length 5 minus 1, so s1 becomes "Open"; a newline earlier in the text is
            // kept.
            int i = s1.lastIndexOf("\n");
            if(i == s1.length() - 1){
                s1 = s1.substring(0, s1.length() - 1);

            }
            mBottomButton.setText(s1);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719117L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Keeps the TextView given to ViewHolderBase and rewrites it for each countdown value.
     */
    public static class CountdownHolder extends ViewHolderBase {

        public CountdownHolder(TextView textView) {
            super(textView);
        }

        /**
         * A positive count goes through String.format with the decoded pattern. Zero or a negative
         * count shows a fixed decoded text, and when getView returns null nothing is set.
         */
        @Override
        public void onResult(int countdown) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                if (countdown > 0) {
                    String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown);
                    textView.setText(format);
                } else {
                    String jump = StringDecoder.decode(new byte[]{}, new byte[]{});
                    textView.setText(jump);
                }
            }

            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1715053719116L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
