package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with a hint line under it, in the given text colour (views built in code).
 */
public class LoadingV2Dialog extends Dialog {

    private final int textColor;
    private TextView hintView;
    /**
     * Never null: setHint stores null as "".
     */
    private CharSequence hint = "";

    public LoadingV2Dialog(Context context) {
        this(context, Color.WHITE);
    }

    public LoadingV2Dialog(Context context, int textColor) {
        super(context);
        this.textColor = textColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 16 dp in pixels, truncated. At density 3.0 this is 48 px.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(getContext()));
        hintView = new TextView(getContext());
        hintView.setTextColor(textColor);
        hintView.setGravity(Gravity.CENTER);
        root.addView(hintView);
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background, so only the spinner and the hint show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Applies a hint that was set before the dialog was created.
        applyHint();
    }

    /** Sets the line under the spinner; an empty hint hides it. */
    public void setHint(CharSequence hint) {
        this.hint = hint == null ? "" : hint;
        applyHint();
    }

    private void applyHint() {
        // Null until onCreate; the hint is kept and applied there.
        if (hintView != null) {
            hintView.setText(hint);
            // An empty hint is GONE, so it takes no space.
            hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        }
    }
}
