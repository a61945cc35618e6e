/*
 * Wraps a ResultListener2 so that only the first onResult call is forwarded to the delegate, and
 * every later call is ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements ResultListener2<T> {

    private final ResultListener2<T> delegate;
    private final AtomicBoolean delivered;

    public OnceCallback(ResultListener2<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long startTime = System.currentTimeMillis();
        // compareAndSet flips the flag exactly once even with concurrent callers. The flag is set
        // even when the delegate is null, so a null delegate still uses up the single delivery.
        if (this.delivered.compareAndSet(false, true) && this.delegate != null) {
            this.delegate.onResult(result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
