package unnamed;

/** Waits for a result, or hands on the fallback after the timeout: the same as {@link DelayedResultCallback}. */
public class TimeoutTask<T> extends DelayedResultCallback<T> {
    /**
     * Adds nothing: the timeout and fallback go straight to the superclass.
     */
    public TimeoutTask(ResultListener2<T> delegate, int timeoutSeconds, T fallback) {
        super(delegate, timeoutSeconds, fallback);
    }
}
