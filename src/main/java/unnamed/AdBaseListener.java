package unnamed;

/** The ad events that an {@link AdEventListener} may take beyond {@link AdListener4}; each is optional. */
public interface AdBaseListener {

    /**
     * Every default does nothing, so a listener overrides only the events it needs.
     */
    default void onAdReady() {
    }

    default void onAdShown() {
    }

    default void onAdExposed() {
    }

    default void onAdDisplayed() {
    }

    default void onAdImpression() {
    }

    default void onAdReward() {
    }

    default void onAdRewarded() {
    }

    default void onAdCompleted() {
    }

    default void onAdStarted() {
    }

    default void onAdStopped() {
    }

    default void onAdError() {
    }

    default void onVideoEnded() {
    }

    default void onAdDisabled(int type) {
    }
}
