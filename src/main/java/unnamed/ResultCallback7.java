package unnamed;

/**
 * Success-only callback, with no failure path.
 */
public interface ResultCallback7<T> {
    void onSuccess(T result);
}
