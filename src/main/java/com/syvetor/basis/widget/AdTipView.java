package com.syvetor.basis.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Short tip shown over the top activity after an ad (a rounded dark bar with white text that hides itself).
 */
public class AdTipView extends FrameLayout {

    private static final long SHOW_TIME = 3000L;
    private final TextView textView;

    public AdTipView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // 12dp side padding and 6dp top and bottom padding. At density 3 that is 36 px and 18 px.
        // The corner radius reuses pad.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        // Black with alpha 0xCC (204 of 255), about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad);
        textView.setBackground(bg);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Sets the tip text; the icon, if any, is drawn left of it. */
    public void setTip(Context context, String tip, android.graphics.drawable.Drawable icon) {
        textView.setText(tip);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    /** Shows the tip over the activity of the context for a few seconds. */
    public void show(Context context) {
        // The tip needs an Activity to find the content view. With empty text, nothing is shown.
        if (!(context instanceof Activity) || TextUtils.isEmpty(textView.getText())) {
            return;
        }
        View content = ((Activity) context).findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return;
        }
        // A view can have only one parent, so it is detached first. A repeated show moves the tip
        // instead of throwing.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) content).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removes itself after SHOW_TIME (3 s) if it is still attached. If it is already gone,
        // nothing happens.
        postDelayed(() -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }, SHOW_TIME);
    }
}
