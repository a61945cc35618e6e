/*
 * Callback that receives either a parsed AdConfig or an error message.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(AdConfig response);

    void onError(String errorMessage);
}
