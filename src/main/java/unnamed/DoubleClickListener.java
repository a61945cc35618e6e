/*
 * Detects a double tap by counting ACTION_DOWN events on a view and calling the supplied callback
 * when two presses land less than intervalMs apart; the press count and times are kept per
 * instance between events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * 双击监听
 */
public class DoubleClickListener implements View.OnTouchListener {
    private int clickCount = 0;
    private long firstClickTime = 0;
    private long lastClickTime = 0;
    private final int intervalMs = 1000;
    private OnDoubleClickListener listener;

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    public DoubleClickListener(OnDoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;

            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                lastClickTime = System.currentTimeMillis();

                // Example: presses at 0 ms and 800 ms give 800 < 1000 and fire the callback, while
                // presses at 0 and 1200 ms make the 1200 ms press the new first press with the
                // count back at 1.
                if (lastClickTime - firstClickTime < intervalMs) {
                    if (listener != null) {
                        listener.onDoubleClick();
                    }

                    clickCount = 0;
                    firstClickTime = 0;
                } else {
                    firstClickTime = lastClickTime;
                    clickCount = 1;
                }
                lastClickTime = 0;
            }
        }
        // Returns true for every event, so the view consumes all touches it receives.
        return true;
    }
}
