/*
 * Callback that delivers a FragmentContainer result, with error reporting inherited from
 * ErrorListener2.
 */
package unnamed;

/**
 * 结果监听。
 */
public interface AdResultListener extends ErrorListener2 {


    void onAdResult(FragmentContainer result);

}
