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
}
