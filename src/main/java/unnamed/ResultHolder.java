package unnamed;

/** Hands one result to its callback, once: the same as {@link OnceCallback}. */
public class ResultHolder<T> extends OnceCallback<T> {
    /**
     * Adds nothing to OnceCallback; the callback is passed up unchanged.
     */
    public ResultHolder(ResultListener2<T> callback) {
        super(callback);
    }
}
