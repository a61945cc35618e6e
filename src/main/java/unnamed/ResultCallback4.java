/*
 * Abstract single-method callback that receives one result of type T.
 */
package unnamed;

public abstract class ResultCallback4<T> {

    public abstract void
    onResult(T value);
}
