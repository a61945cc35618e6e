/*
 * Callback contract for ad lifecycle events; implementers must supply every abstract method, while
 * onDismiss, onAdStart and onAdClick default to doing nothing.
 */
package unnamed;

public interface AdStateListener {

    void onAdReady(AdConfig11 positionConfig);

    void onAdLoaded(AdConfig11 positionConfig);

    void onAdShow();

    void onAdClose();

    void onError2(Throwable t);
    void getContext();

    default void onDismiss() {
    }

    default void onAdStart() {
    }

    default void onAdClick() {
    }

    void onError(Throwable t);


}
