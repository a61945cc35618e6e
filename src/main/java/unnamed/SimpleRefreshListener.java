/*
 * Implements every PlayerListener callback with an empty body. The callbacks cover refresh state
 * changes, refresh and load-more, video playback, and media events. A subclass can override just
 * the callbacks it needs and inherit silent defaults for the rest. Because the class is concrete,
 * an instance can also be passed where a listener is required but no reaction is wanted.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SimpleRefreshListener implements PlayerListener {
    @Override
    public void onStateChanged(@NonNull RefreshLayoutApi refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        
    }

    @Override
    public void onRefresh(@NonNull AdConfig7 refreshLayout) {
        
    }

    @Override
    public void onLoadMore(@NonNull AdConfig7 refreshLayout) {

    }

	@Override
	public void onVideoProgress(LoadMoreView2 view, boolean visible, float inVisibleDuration, int playState, int duration, int percent) {

	}

	@Override
	public void onVideoPrepared(LoadMoreView2 view, boolean success) {

	}

	@Override
	public void onTrackSizeChanged(LoadMoreView2 view, int width, int height) {

	}

	@Override
	public void onTrackBuffering(LoadMoreView2 view, int width, int percentage) {

	}


	/**
	 * These AdHolder media callbacks take the same arguments as the LoadMoreView2 video callbacks
	 * above, and both sets are ignored here.
	 */
	@Override
	public void onMediaSizeChanged(AdHolder adHolder, int width, int height) {

	}

	@Override
	public void onMediaProgress(AdHolder adHolder, boolean visible, float inVisibleDuration, int playState, int duration, int percent) {

	}

	@Override
	public void onMediaBuffering(AdHolder adHolder, int width, int percentage) {

	}

	@Override
	public void onMediaReady(AdHolder adHolder, boolean success) {

	}
}
