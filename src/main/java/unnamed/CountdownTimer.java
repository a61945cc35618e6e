/*
 * Runs a countdown that restarts each time it finishes, until a repeat budget runs out;
 * INFINITE_COUNT means it restarts forever. onFinish lowers remainingCount, calls reset and then
 * start for the next cycle, and reports the new count through updateRemaining, which does nothing
 * here and is left for subclasses, as onTick is. The started flag makes start ignore repeated
 * calls while running. pause, resume, reset and markStopped clear the flag so that a later start
 * goes through.
 */
package unnamed;

/**
 * 计时器类
 */
public class CountdownTimer extends PausableCountDownTimer {

    /**
     * A count equal to this value is never decremented, so the timer restarts on every finish.
     */
    public static final int INFINITE_COUNT = Integer.MAX_VALUE;
    private boolean started = false;
    /**
     * Cycles still to run, counting the current one. With totalCount 3, the first and second
     * finishes restart the timer and the third reports 0 and stops.
     */
    private int remainingCount;

    /**
     * @param millisInFuture 总时长
     * @param countDownInterval 回调计时间隔
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, INFINITE_COUNT);
    }

    /**
     * @param millisInFuture 总时长
     * @param countDownInterval 回调计时间隔
     * @param totalCount 倒计时总次数
     */
    public CountdownTimer(long millisInFuture, long countDownInterval, int totalCount) {
        super(millisInFuture, countDownInterval);
        this.remainingCount = totalCount;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish(long millisUntilFinished) {
        if (remainingCount == INFINITE_COUNT) {
            resetAndStart();
            updateRemaining(INFINITE_COUNT);
        } else {
            // With totalCount 1 this drops to 0, so the first finish does not restart.
            --remainingCount;
            if (remainingCount > 0) {
                resetAndStart();
                updateRemaining(remainingCount);
            } else {
                updateRemaining(0);
                markStopped();
            }
        }
    }

    private void resetAndStart() {
        // reset clears started first. Without it, start would see started still true and return
        // without running.
        reset();
        start();
    }

    /**
     * 计数总次数
     * @param restCount 更新总次数
     */
    public void updateRemaining(int restCount) {
    }

    /**
     * 取消计时器
     */
    public void cancelTimer() {
        resume();
    }

    @Override
    public final synchronized PausableCountDownTimer start() {
        // A second start while running returns this and does not start the timer twice.
        if (started) {
            return this;
        }
        started = true;
        return super.start();
    }

    @Override
    public final synchronized void pause() {
        super.pause();
        started = false;
    }

    @Override
    public final synchronized PausableCountDownTimer resume() {
        started = false;
        return super.resume();
    }

    @Override
    public final synchronized void reset() {
        super.reset();
        started = false;
    }

    /** 标记计时器停止 */
    public void markStopped() {
        started = false;
    }

    /** 重新开始 */
    public void startAgain() {
        start();
    }
}
