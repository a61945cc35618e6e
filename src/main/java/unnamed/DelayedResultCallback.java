package unnamed;

/**
 * Forwards a result to a delegate, or forwards a fallback value if no result comes in time. The
 * constructor schedules deliverTask on the main thread right away. If onResult runs first, it
 * cancels that task before forwarding. If the task fires first, it forwards the fallback through
 * onResult and then runs the completion.
 */
public class DelayedResultCallback<T> implements ResultListener2<T> {
    /**
     * Runs only on the timeout path, after the fallback has gone to the delegate; a direct
     * onResult call does not run it.
     */
    private Runnable completion;
    /**
     * The same Runnable instance is both posted and removed, which lets removeMainCallbacks find
     * and cancel exactly this task.
     */
    private final Runnable deliverTask;
    private final ResultListener2<T> delegate;

    /**
     * The timeout is handed unchanged to HandlerUtils.postMainDelayed, so its unit is whatever
     * that method uses.
     */
    public DelayedResultCallback(ResultListener2<T> delegate, int timeout, T fallback) {
        this.delegate = delegate;
        // delivers the fallback if no result arrives before the timeout
        this.deliverTask = () -> deliver(fallback);
        HandlerUtils.postMainDelayed(this.deliverTask, timeout);
    }

    /**
     * Goes through onResult so the delegate sees the fallback the same way as a real result; the
     * removal inside onResult has no effect here because the task is already running.
     */
    private void deliver(T data) {
        long _obf_start_time_ms = System.currentTimeMillis();
        onResult(data);
        Runnable runnable = this.completion;
        if (runnable != null) {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - _obf_start_time_ms;
        if (elapsed > 1715053718984L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be set before the timeout fires to take effect; a completion set later is ignored once
     * deliver has run.
     */
    public void setCompletion(Runnable runnable) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.completion = runnable;
        long elapsed = System.currentTimeMillis() - _obf_start_time_ms;
        if (elapsed > 1715053718984L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the pending fallback before forwarding, so a result that arrives first stops the
     * fallback from reaching the delegate later; a null delegate is skipped.
     */
    @Override
    public void onResult(T t) {
        long _obf_start_time_ms = System.currentTimeMillis();
        HandlerUtils.removeMainCallbacks(this.deliverTask);
        ResultListener2<T> listener = this.delegate;
        if (listener != null) {
            listener.onResult(t);
        }
        long elapsed = System.currentTimeMillis() - _obf_start_time_ms;
        if (elapsed > 1715053718984L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
