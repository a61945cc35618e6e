/*
 * Combines AdListener4 and AdBaseListener and adds three callbacks that carry ad data, a failure
 * result and a click result. The request, timeout, start, finish and show hooks, plus onEvent, get
 * empty defaults, while shown and exposed defer to AdListener4's own defaults.
 */
package unnamed;

public interface AdEventListener extends AdListener4, AdBaseListener {

    void onAdLoaded2(AdData2 adData);

    void onAdFailed2(Result errorMsg);

    void onAdClicked2(Result info);

    default void onEvent(Object obj) {
    }

    @Override
    default void onAdRequest() {
    }

    @Override
    default void onAdTimeout() {
    }

    @Override
    default void onAdStart() {
    }

    @Override
    default void onAdFinish() {
    }

    @Override
    default void onAdShow() {
    }

    @Override
    default void onAdShown() {
        AdListener4.super.onAdShown();
    }

    @Override
    default void onAdExposed() {
        AdListener4.super.onAdExposed();
    }
}
