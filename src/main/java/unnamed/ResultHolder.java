package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Hands one result to its callback, once. */
public class ResultHolder<T> {
    private final ResultListener2<T> callback;
    private final AtomicBoolean delivered = new AtomicBoolean(false);

    public ResultHolder(ResultListener2<T> callback) {
        this.callback = callback;
    }

    /** False when a result was already delivered. */
    public boolean deliver(T result) {
        if (!delivered.compareAndSet(false, true)) {
            return false;
        }
        if (callback != null) {
            callback.onResult(result);
        }
        return true;
    }
}
