/*
 * Declares six no-argument notifications: start, error, success, finish, cancel and timeout.
 */
package unnamed;

public interface LoginCallback2 {

    void onStart();

    void onError();

    void onSuccess();

    void onFinish();

    void onCancel();

    void onTimeout();
}
