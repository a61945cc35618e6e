package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog shown over the page after an ad: the message with a close button; a positive duration closes it
 * by itself after that many milliseconds (-1: it stays until closed).
 */
public class Dialog2 extends Dialog {

    /** What to show and for how long. */
    public static class Config {
        public String message;
        public long duration = -1L;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public Dialog2(Activity activity) {
        super(activity);
    }

    public void show(Config config) {
        if (config == null || TextUtils.isEmpty(config.message)) {
            return;
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);

        TextView message = new TextView(getContext());
        message.setText(config.message);
        message.setTextColor(Color.BLACK);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        TextView close = new TextView(getContext());
        close.setText(android.R.string.ok);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setColor(0xFFE53935);
        buttonBg.setCornerRadius(pad);
        close.setBackground(buttonBg);
        close.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(close, lp);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        show();
        if (config.duration > 0) {
            handler.postDelayed(this::dismiss, config.duration);
        }
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (isShowing()) {
            super.dismiss();
        }
    }
}
