package unnamed;

/** The events of a rewarded or video ad. */
public interface AdListener5 {
    void onAdExposed();

    void onAdRewarded();

    void onVideoStart();

    void onVideoComplete();

    void onVideoPause();

    /**
     * The ad arrives as a plain Object; nothing here fixes its type.
     */
    void onAdResult(Object ad);

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String error);

    void onAdLoaded();

    void onSkippedVideo();
}
