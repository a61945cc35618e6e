/*
 * A close bar that lays itself over the top edge of the current activity's content view once a
 * close listener is set. It stays off screens that extend BaseActivity. Tapping the close view
 * finishes the top activity and then runs the caller's callback. In style 1 the close view starts
 * disabled while a handler-driven countdown ticks once per second. removeFromParent and hide
 * cancel every pending tick before detaching.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CloseableActivity;
import unnamed.StringDecoder;

public class DramaCloseDialogView extends FrameLayout {

    private View closeView;
    private TextView titleView;
    private View arrowView;

    private Handler handler = new Handler();
    private int style; // 1表示先倒计时，倒计时结束后才可点击关闭

    /**
     * Styles 1 and 2 each get their own layout and any other value gets the default one. The three
     * lookups below assume every layout holds iv_close, tv_title and iv_arrow.
     */
    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        this.style = style;
        switch (style) {
            case 1:
                inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            default:
                inflate(context, R.layout.drama_close_dialog_view, this);
                break;
        }

        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }

    /**
     * The attach step is posted, so it runs after this listener is set. setOnClickListener makes
     * the close view clickable, and the later setClickable(false) in the style 1 countdown is what
     * disables it again. The listener is set even when no activity qualifies for attaching.
     */
    public void setCloseListener(final Runnable runnable) {
        showInTopActivity();
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The activity is finished before the callback runs, so the callback sees it
                // already finishing.
                finishTopActivity();
                runnable.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void hide() {
        setVisibility(GONE);
        removeFromParent();
    }

    /**
     * Posting to the content view delays the attach until that view's queue runs, not during the
     * current call.
     */
    private void showInTopActivity() {
        final Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (topActivity instanceof BaseActivity) {
            return;
        }
        final View contentView = topActivity.findViewById(android.R.id.content);
        final String TAG = this.getClass().getName();
        if (contentView instanceof ViewGroup) {
            contentView.post(() -> attachToActivity(contentView, TAG));
        }
    }

    private void attachToActivity(View contentView, String TAG) {
        ViewGroup viewGroup = (ViewGroup) contentView;
        setTag(TAG);
        // Detaching first prevents addView from failing on a view that already has a parent. It
        // also clears old ticks, so a re-attach restarts the countdown from scratch.
        removeFromParent();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;

        viewGroup.addView(DramaCloseDialogView.this, layoutParams);
        bringToFront();
        if (style == 1) {
            startAutoCountdown();
        }
    }

    private void startAutoCountdown() {
        closeView.setClickable(false);
        // Trace from 3: the tick with 3 shows 2, the tick with 2 shows 1, and the tick with 1
        // enables closing. That is about three seconds in all.
        showCountdown(3);
    }

    /**
     * A BaseActivity is finished only if it is also a CloseableActivity, while any other activity
     * is always finished. Exceptions from finish are swallowed.
     */
    private void finishTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            try {
                if (topActivity instanceof BaseActivity) {
                    if (topActivity instanceof CloseableActivity) {
                        topActivity.finish();
                    }
                } else {
                    topActivity.finish();
                }
            } catch (Exception ignore) {
            }
        }
    }

    private void removeFromParent() {
        // Passing null drops every runnable on this handler, which here means the countdown ticks.
        handler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    private void countdownTick(int second) {
        if (second == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            arrowView.setVisibility(View.VISIBLE);
            closeView.setClickable(true);
        } else {
            showCountdown(second - 1);
        }
    }

    @SuppressLint("")
    private void showCountdown(int second) {
        titleView.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}) + second + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        arrowView.setVisibility(INVISIBLE);
        // The tick receives the value just shown and decrements it itself.
        handler.postDelayed(() -> countdownTick(second), 1000);
    }
}
