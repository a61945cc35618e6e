/*
 * Callback receiving a loaded native ad view and progress updates.
 */
package unnamed;

public interface NativeAdCallback {
    void onNativeAdLoaded(BaseAdView<?> adView);

    void onProgress(float progress);
}
