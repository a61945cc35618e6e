/*
 * Callback for a load ending in error, ConfigBundle success, or cancellation.
 */
package unnamed;

public interface LoadCallback {
    static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onError(String error);
    void onSuccess(ConfigBundle config);
    void onCancel();
}
