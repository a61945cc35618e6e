package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.Nullable;

/**
 * Dialog that shows the layout of {@link #getLayoutResource()}, calls {@link #init()} once it is set, plays
 * {@link #getInAnimation()} on show and {@link #getOutAnimation()} before it is dismissed ({@link #callDismiss()}).
 */
public abstract class AnimationDialog extends Dialog {

    /**
     * True while the out animation plays. Further dismiss() calls do nothing until callDismiss()
     * runs.
     */
    private boolean dismissing;

    public AnimationDialog(Context context) {
        super(context);
    }

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutResource();

    public abstract void init();

    @Nullable
    public AnimationSet getInAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // A 200 ms fade. An override may return null to show the dialog with no animation.
        set.setDuration(200);
        return set;
    }

    @Nullable
    public AnimationSet getOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(200);
        return set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    @Override
    public void show() {
        super.show();
        // Cleared, so a dialog shown again after a dismiss can be dismissed once more.
        dismissing = false;
        View content = getContentView();
        AnimationSet in = getInAnimation();
        if (content != null && in != null) {
            content.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        // When the dialog is not showing, it is closed at once with no animation. While it is
        // already dismissing, the call is ignored.
        if (dismissing || !isShowing()) {
            if (!dismissing) {
                callDismiss();
            }
            return;
        }
        View content = getContentView();
        AnimationSet out = getOutAnimation();
        // With no content view or no out animation, the dialog closes at once.
        if (content == null || out == null) {
            callDismiss();
            return;
        }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted, so the dialog closes on a later message of the view's thread, after the
                // animation callback returns.
                content.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }

    /** Dismisses the dialog at once (after the out animation). */
    public void callDismiss() {
        // Cleared first, so the flag is reset even if super.dismiss() throws.
        dismissing = false;
        try {
            // An IllegalArgumentException from a detached window is swallowed; other exceptions
            // propagate.
            super.dismiss();
        } catch (IllegalArgumentException ignored) {
            // the window was already detached
        }
    }

    private View getContentView() {
        // Null when the dialog has no window.
        return getWindow() == null ? null : getWindow().findViewById(android.R.id.content);
    }
}
