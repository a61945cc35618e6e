package com.syvetor.drama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when scrolling starts and when it has stopped
 * (no scroll change for {@link #STOP_DELAY_MS}).
 */
public class ScrollStateScrollView extends ScrollView {
    /**
     * A scroll change less than this long after the last one keeps the same run going.
     */
    private static final long STOP_DELAY_MS = 100L;

    public interface OnScrollStateListener {
        void onScrollStop();

        void onScrollStart();
    }

    private OnScrollStateListener listener;
    private boolean scrolling;
    private final Runnable stopCheck = () -> {
        scrolling = false;
        if (listener != null) listener.onScrollStop();
    };

    public ScrollStateScrollView(Context context) {
        super(context);
    }

    public ScrollStateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollStateScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollStateListener(OnScrollStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // onScrollStart fires once per run of changes; only stopCheck clears the flag.
        if (!scrolling) {
            scrolling = true;
            if (listener != null) listener.onScrollStart();
        }
        // Each change pushes the pending stop check back, so onScrollStop fires only after
        // STOP_DELAY_MS with no change, and at most one check is ever pending.
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY_MS);
    }
}
