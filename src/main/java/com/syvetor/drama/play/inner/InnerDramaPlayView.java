/*
 * Shows a list of episodes as pages in a ViewPager2 and moves one shared InnerVideoView into
 * whichever page is selected. Selecting a page, either by swipe or through switchEpisode or
 * setVideoList, schedules a delayed playAt that points the player at a proxy URL from
 * VideoCacheProxy. Player state changes are forwarded to a ControlCallBack, and a finished episode
 * auto-scrolls to the next page. Callers use 1-based episode numbers, while currentIndex and pager
 * positions are 0-based. The switching and suppressEvents flags stop pause and play callbacks from
 * firing during these internal transitions.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeItem;
import unnamed.StringDecoder;
import unnamed.VideoCacheProxy;
import unnamed.VideoCacheUtil;
import unnamed.ViewParentUtils;

public class InnerDramaPlayView extends FrameLayout {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();

    private final List<EpisodeItem> videoList = new ArrayList<>();
    private ViewPager2 viewPager;
    private InnerVideoVPAdapter videoAdapter;
    private VideoCacheProxy urlProvider;
    private InnerVideoView videoView;
    private InnerVideoController videoController;
    /**
     * 0-based index of the page the player was last placed in; it changes only inside playAt.
     */
    private int currentIndex;
    private ControlCallBack controlCallBack;
    private RecyclerView recyclerView;
    private EpisodeItem currentVideo;
    /**
     * True only while switchEpisode pauses the player, so a pause state reported during that call
     * is not forwarded as onPause.
     */
    private boolean switching;
    private boolean suppressEvents;

    public interface ControlCallBack {
        void onPlay(int episodeNum);

        void onStart(int episodeNum);

        void onPause(int episodeNum);

        void onComplete(int episodeNum);

        void onError(int episodeNum);

        boolean hasEpisode(int episodeNum);

        void prepareEpisode(int episodeNum, Runnable runnable);

        void onEpisodeChanged(int episodeNum);
    }

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, R.layout.gz_inner_drama_play_view, this);
        urlProvider = VideoCacheProxy.getInstance(context);
        initViewPager();
        initPlayer();
    }

    /**
     * Every deferred step is delayed by 100 ms on the pager's inner RecyclerView, falling back to
     * the pager itself, so that page views exist before they are searched.
     */
    private void runAfterLayout(Runnable job) {
        if (recyclerView != null) {
            recyclerView.postDelayed(job, 100);
        } else {
            viewPager.postDelayed(job, 100);
        }
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeping one neighbouring page bound lets playAt find adjacent pages among the
        // RecyclerView's children.
        viewPager.setOffscreenPageLimit(1);
        videoAdapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(videoAdapter);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int startPosition;
            private boolean scrollingBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Remembers where a drag began so onPageScrolled can tell the direction.
                    startPosition = viewPager.getCurrentItem();
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Reports scroll state to the cache proxy together with the current index and
                    // direction.
                    urlProvider.onScrollIdle(currentIndex, scrollingBackward);
                } else {
                    urlProvider.onScrolling(currentIndex, scrollingBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == startPosition) return;
                scrollingBackward = position < startPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Ignores re-selection of the page already playing; playAt is what updates
                // currentIndex.
                if (position == currentIndex) return;
                runAfterLayout(new Runnable() {
                    public void run() {
                        if (controlCallBack != null) {
                            controlCallBack.onEpisodeChanged(position + 1);
                        }
                        playAt(position);
                    }
                });
            }
        });
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child; playAt scans
        // that view's children.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    private void initPlayer() {
        videoController = new InnerVideoController(getContext());
        videoController.initComponents();
        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(videoController);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                String stateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + playState;
                int currentEpisode = currentIndex + 1;
                switch (playState) {
                    // State 3 reports both onPlay and onStart unless restartVideo has raised
                    // suppressEvents.
                    case 3:
                        if (!suppressEvents) {
                            if (controlCallBack != null) {
                                controlCallBack.onPlay(currentEpisode);
                            }
                            if (controlCallBack != null) {
                                controlCallBack.onStart(currentEpisode);
                            }
                        }
                        break;
                    case 4:
                        if (!switching) {
                            if (controlCallBack != null) {
                                controlCallBack.onPause(currentEpisode);
                            }
                        }
                        break;
                    case 5:
                        // For example, with 10 episodes and currentIndex 9, next is 10 and there
                        // is no scroll, but onComplete is still reported.
                        int size = videoList.size();
                        int next = currentIndex + 1;
                        if (size > next) {
                            runAfterLayout(() -> {
                                scrollToPage(next);
                            });
                        }
                        if (controlCallBack != null) {
                            controlCallBack.onComplete(currentEpisode);
                        }
                        break;
                    case -1:
                        if (currentVideo != null) {
                            VideoCacheUtil.isCached(getContext(), currentVideo.url);
                        }
                        if (controlCallBack != null) {
                            controlCallBack.onError(currentEpisode);
                        }
                        break;
                }
            }

            private void scrollToPage(int page) {
                viewPager.setCurrentItem(page, true);
            }
        });
    }

    private void playAt(int index) {
        String playMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        // Only attached pages are searched, so if the target page is not bound yet nothing plays
        // and currentIndex stays unchanged.
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = recyclerView.getChildAt(i);
            // Each page's root view must carry its ViewHolder as its tag.
            InnerVideoVPAdapter.ViewHolder viewHolder = (InnerVideoVPAdapter.ViewHolder) childAt.getTag();
            String holderMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHolder.position;
            if (viewHolder.position == index) {
                // The single player is released and detached from its old page before it is reused
                // for the new one.
                videoView.release();
                ViewParentUtils.removeFromParent(videoView);
                currentVideo = videoList.get(index);
                String proxyUrl = urlProvider.getProxyUrl(currentVideo.url);
                String videoMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVideo.url;
                String urlMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyUrl;
                videoView.setUrl(proxyUrl);
                // Inserting at index 0 puts the video beneath the page's other children.
                viewHolder.playerContainer.addView(videoView, 0);
                // When the callback owns the episode, playback waits for prepareEpisode to invoke
                // restartVideo; otherwise it starts right away.
                if (controlCallBack != null && controlCallBack.hasEpisode(index + 1)) {
                    controlCallBack.prepareEpisode(index + 1, this::restartVideo);
                } else {
                    suppressEvents = true;
                    suppressEvents = false;
                    videoView.start();
                }
                currentIndex = index;
                break;
            }
        }
    }

    /**
     * Runs as the completion callback passed to prepareEpisode.
     */
    private void restartVideo() {
        suppressEvents = true;
        videoView.resume();
        suppressEvents = false;
        videoView.start();
    }

    public void setControlCallBack(ControlCallBack controlCallBack2) {
        controlCallBack = controlCallBack2;
    }

    public void switchEpisode(int episodeNum) {
        String switchMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeNum;
        if (videoView.isPlaying()) {
            switching = true;
            videoView.pause();
            switching = false;
        }
        // After the pause, selection is deferred through runAfterLayout like other page changes.
        runAfterLayout(() -> {
            selectEpisode(episodeNum);
        });
    }

    private void selectEpisode(int episodeNum) {
        int targetIndex = episodeNum - 1;
        // Choosing the current episode again resumes the player, or replays it if it is no longer
        // in a playback state.
        if (currentIndex == targetIndex) {
            if (videoView.isInPlaybackState()) {
                videoView.resume();
            } else {
                videoView.replay();
            }
            return;
        }
        if (targetIndex < 0) targetIndex = 0;
        // Jumps without animation; the page callback then triggers playAt.
        viewPager.setCurrentItem(targetIndex, false);
    }

    public void setVideoList(List<EpisodeItem> episodeList, int playingEpisode) {
        videoList.clear();
        videoList.addAll(episodeList);
        int size = videoList.size();
        // Only positions 0 to size-1 are refreshed.
        videoAdapter.notifyItemRangeChanged(0, size);
        runAfterLayout(() -> {
            scrollToEpisode(playingEpisode);
        });
    }

    private void scrollToEpisode(int episodeNum) {
        int index = episodeNum - 1;
        if (index < 0) index = 0;
        // The page listener ignores a position equal to currentIndex, which starts at 0, so index
        // 0 is played directly; episode numbers 0 and 1 both land here.
        if (index == 0) {
            playAt(0);
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Stops and releases the player without restarting it; a new playAt is needed to play again.
     */
    public void onResume() {
        videoView.stopPlayback();
        videoView.release();
    }

    public void pausePlayback() {
        videoView.pause();
    }

    public void seekTo(long position) {
        videoView.seekTo(position);
    }

    /**
     * If resume leaves the player outside a playback state, the current URL is replayed.
     */
    public void togglePlay() {
        videoView.resume();
        if (!videoView.isInPlaybackState()) {
            videoView.replay();
        }
    }

    public void setOnVideoTouchClickListener(OnClickListener onClickListener) {
        videoView.setOnClickListener(onClickListener);
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    /**
     * Converts the 0-based index back to the 1-based episode number used by the callback.
     */
    public int getEpisodeNumber() {
        return currentIndex + 1;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the cache proxy when the view leaves the window.
        urlProvider.release();
    }
}
