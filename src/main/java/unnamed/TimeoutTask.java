package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Waits for a result: the first {@link #onResult} goes to the holder; when none comes within the timeout, the
 * default value goes instead and the completion runs.
 */
public class TimeoutTask<T> implements ResultListener2<T> {
    private final ResultHolder<T> holder;
    private final T defaultValue;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable completion;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (holder.deliver(defaultValue) && completion != null) {
                completion.run();
            }
        }
    };

    public TimeoutTask(ResultHolder<T> holder, int timeoutSeconds, T defaultValue) {
        this.holder = holder;
        this.defaultValue = defaultValue;
        handler.postDelayed(timeout, timeoutSeconds * 1000L);
    }

    public void setCompletion(Runnable completion) {
        this.completion = completion;
    }

    @Override
    public void onResult(T result) {
        handler.removeCallbacks(timeout);
        holder.deliver(result);
    }
}
