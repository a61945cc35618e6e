// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeData;

/** The episode player page of one series: a plain fragment; nothing plays. */
public class KsContentPage {
    private final KSTubeChannelData tube;
    private final Fragment fragment = new Fragment();
    private PageListener pageListener;
    private VideoListener videoListener;

    public KsContentPage(KSTubeChannelData tube) {
        this.tube = tube;
    }

    /** One episode on the page. */
    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public KSTubeData tubeData;

        public ContentItem(String id, int position, long videoDuration, KSTubeData tubeData) {
            this.id = id;
            this.position = position;
            this.videoDuration = videoDuration;
            this.tubeData = tubeData;
        }
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public KSTubeChannelData getTube() {
        return tube;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }
}
