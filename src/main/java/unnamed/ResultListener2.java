/*
 * Single-method callback contract that receives one result of type T.
 */
package unnamed;

public interface ResultListener2<T> {
    void onResult(T result);
}
