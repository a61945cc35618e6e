/*
 * Combines PlayerEventListener and RefreshStateListener with two parallel sets of playback
 * callbacks. One set reports progress, readiness, size changes and buffering for a LoadMoreView2;
 * the matching set reports the same four events for an AdHolder.
 */
package unnamed;

public interface PlayerListener extends PlayerEventListener, RefreshStateListener {

    /**
     * The float progress arrives together with the played, buffered and total second counts, so
     * implementers get the ratio and the times in one call.
     */
    void onVideoProgress(LoadMoreView2 loadMoreView2, boolean isPlaying, float progress, int playSec, int bufferedPlaySec, int totalSec);

    void onVideoPrepared(LoadMoreView2 loadMoreView2, boolean returnValue);

    void onMediaSizeChanged(AdHolder nativeVideoAdHolder, int videoWidth, int videoHeight);

    void onMediaReady(AdHolder nativeVideoAdHolder, boolean returnValue);

    void onMediaProgress(AdHolder nativeVideoAdHolder, boolean isPlaying, float progress, int playSec, int bufferedPlaySec, int totalSec);

    void onTrackSizeChanged(LoadMoreView2 loadMoreView2, int width, int height);

    void onMediaBuffering(AdHolder nativeVideoAdHolder, int percent, int with);

    void onTrackBuffering(LoadMoreView2 loadMoreView2, int percent, int extra);
}
