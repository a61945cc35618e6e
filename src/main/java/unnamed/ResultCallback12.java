/*
 * Callback that receives a FragmentPresenterContract result and also extends ErrorListener2.
 */
package unnamed;

public interface ResultCallback12 extends ErrorListener2 {
    void onResult(FragmentPresenterContract fragmentPresenterContract);
}
