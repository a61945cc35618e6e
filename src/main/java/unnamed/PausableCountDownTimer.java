package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-down timer on the main looper that can pause, resume and reset: ticks every interval, then finishes.
 */
public abstract class PausableCountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    /**
     * Callbacks always run on the main thread, whatever thread calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private long stopAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (PausableCountDownTimer.this) {
                if (!running) {
                    return;
                }
                long left = stopAt - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    running = false;
                    remaining = 0;
                    onFinish(0);
                } else {
                    onTick(left);
                    // Waits at most the time left, so the last tick lands on stopAt: 2500 ms with
                    // a 1000 ms interval ticks at 2500, 1500 and 500, then finishes.
                    handler.postDelayed(this, Math.min(left, countDownInterval));
                }
            }
        }
    };

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.remaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long millisUntilFinished);

    public synchronized PausableCountDownTimer start() {
        if (running) {
            return this;
        }
        // With nothing left, finishes at once on the caller's thread, without ticking.
        if (remaining <= 0) {
            onFinish(0);
            return this;
        }
        running = true;
        stopAt = SystemClock.elapsedRealtime() + remaining;
        // The first tick comes right away, not after one interval.
        handler.post(tick);
        return this;
    }

    public synchronized void pause() {
        if (running) {
            // Clamped at 0, so resuming after the deadline finishes at once.
            remaining = Math.max(0, stopAt - SystemClock.elapsedRealtime());
            running = false;
            handler.removeCallbacks(tick);
        }
    }

    public synchronized PausableCountDownTimer resume() {
        return start();
    }

    /**
     * Puts the full time back without calling onFinish; call start to run again.
     */
    public synchronized void reset() {
        handler.removeCallbacks(tick);
        running = false;
        remaining = millisInFuture;
    }
}
