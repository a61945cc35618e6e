/*
 * A toast-like view that shows HTML text centered in the top activity's content view and removes
 * itself after a delay. At most one instance stays in a content view, found through a tag equal to
 * the class name. Showing replaces another instance, or just reschedules dismissal if this one is
 * already there. After show_duration, which defaults to 2000 ms, the view either fades out over
 * dismiss_animator_duration or is removed at once.
 */
package com.syvetor.drama.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.drama.R;

import unnamed.ThreadHelper;

public class DramaToastDialogView extends FrameLayout {
    private TextView titleView;

    public DramaToastDialogView(@NonNull Context context) {
        this(context, null);
    }

    public DramaToastDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DramaToastDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.drama_toast_dialog_view, this);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.toast_text);
    }

    /**
     * 移除view
     */
    public void removeFromParent() {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /**
     * 展示Toast
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void show(String textStr , long show_duration , long dismiss_animator_duration) {
        // Null or empty text leaves the previously set text in place.
        if (!TextUtils.isEmpty(textStr)) {
            if (titleView != null) {
                titleView.setText(Html.fromHtml(textStr));
            }
        }

        showInTopActivity(show_duration, dismiss_animator_duration);

    }

    public void hide() {
        setVisibility(GONE);
        removeFromParent();
    }

    /**
     * Unlike the close bar, this attaches to any top activity type.
     */
    public void showInTopActivity(long show_duration, long dismiss_animator_duration) {
        final Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        final View contentView = topActivity.findViewById(android.R.id.content);
        final String TAG = this.getClass().getName();
        if (contentView instanceof ViewGroup) {
            contentView.post(() -> attachToView(contentView, TAG, show_duration, dismiss_animator_duration));
        }
    }

    private void attachToView(View contentView, String TAG, long show_duration, long dismiss_animator_duration) {
        ViewGroup viewGroup = (ViewGroup) contentView;
        // When this same instance is found, only a new dismissal is scheduled and the view is not
        // re-added. Another instance holding the tag is removed and replaced.
        DramaToastDialogView tagDialogView = (DramaToastDialogView) contentView.findViewWithTag(TAG);
        if (tagDialogView != null) {
            if (tagDialogView == this) {
                scheduleDismiss(show_duration, dismiss_animator_duration);
                return;
            }
            viewGroup.removeView(tagDialogView);
        }
        setTag(TAG);
        removeFromParent();
        // Alpha and visibility are reset because a reused instance may still be faded to 0 or GONE
        // from its previous dismissal.
        setAlpha(1.0f);
        setVisibility(VISIBLE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        viewGroup.addView(DramaToastDialogView.this, layoutParams);
        bringToFront();
        scheduleDismiss(show_duration, dismiss_animator_duration);
    }

    private void scheduleDismiss(long show_duration, long dismiss_animator_duration) {
        // Example: show(text, 0, 300) stays for 2000 ms, then fades out over 300 ms.
        if (show_duration <= 0) {
            show_duration = 2000;
        }
        // The dismissal is queued on the main thread and is not cancelled by later calls here.
        ThreadHelper.postToMainDelayed(() -> dismissDelayed(dismiss_animator_duration), show_duration);
    }

    private void dismissDelayed(long dismiss_animator_duration) {
        dismissWithAnimation(dismiss_animator_duration);
    }

    private void dismissWithAnimation(long dismiss_animator_duration) {
        // A zero or negative fade duration skips the animation and detaches right away.
        if (dismiss_animator_duration > 0) {
            ValueAnimator mAlphaAnim = ValueAnimator.ofFloat(1.0f, 0.0f);
            mAlphaAnim.setDuration(dismiss_animator_duration);
            mAlphaAnim.addUpdateListener(this::applyAnimatedAlpha);
            mAlphaAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Alpha is left at 0 after the fade; the next attach restores it.
                    hide();
                }
            });
            mAlphaAnim.setInterpolator(new LinearInterpolator());
            mAlphaAnim.start();
        } else {
            hide();
        }
    }

    private void applyAnimatedAlpha(ValueAnimator valueAnimator) {
        float alpha = (float) valueAnimator.getAnimatedValue();
        setAlpha(alpha);
    }
}
