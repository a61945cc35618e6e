/*
 * Defines the callbacks an ad source reports through: request, timeout, start, finish, show,
 * click, close, failure with a message, load and skip. Implementers supply the ten abstract
 * methods. The default methods route each alternate event name to one of five of them (show,
 * close, finish, start or skip), so an implementer does not have to handle every variant.
 */
package unnamed;

public interface AdListener4 {
    void onAdRequest();

    void onAdTimeout();

    void onAdStart();

    void onAdFinish();

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String string);

    void onAdLoaded();

    void onSkippedVideo();

    // the same events under the names that the SDK loaders call them by

    default void onAdShowed() {
        onAdShow();
    }

    default void onAdShown() {
        onAdShow();
    }

    default void onAdExposed() {
        onAdShow();
    }

    default void onAdExposure() {
        onAdShow();
    }

    default void onClose() {
        onAdClosed();
    }

    default void onCloseCallback() {
        onAdClosed();
    }

    default void onDismiss() {
        onAdClosed();
    }

    default void onAdPageDismiss() {
        onAdClosed();
    }

    default void onAdCloseEvent() {
        onAdClosed();
    }

    default void onRewardClose() {
        onAdClosed();
    }

    default void onCountdownEnd() {
        onAdClosed();
    }

    default void onVideoComplete() {
        onAdFinish();
    }

    default void onVideoFinish() {
        onAdFinish();
    }

    default void onVideoEnd() {
        onAdFinish();
    }

    default void onVideoFinished() {
        onAdFinish();
    }

    default void onVideoCompleted() {
        onAdFinish();
    }

    /**
     * Reward events count as the ad finishing, not as a separate reward callback.
     */
    default void onRewardGranted() {
        onAdFinish();
    }

    default void onRewardVerify() {
        onAdFinish();
    }

    default void onRewardFinish() {
        onAdFinish();
    }

    default void onVideoStart() {
        onAdStart();
    }

    default void onRewardStart() {
        onAdStart();
    }

    /**
     * Skip is the only alias that reaches onSkippedVideo; none of the other aliases lead there.
     */
    default void onAdSkip() {
        onSkippedVideo();
    }
}
