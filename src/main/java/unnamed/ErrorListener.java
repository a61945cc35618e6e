/*
 * Callback that reports an error message and asks the host to close its activity.
 */
package unnamed;

public interface ErrorListener {

    void onError(String msg);

    void onFinishActivity();
}
