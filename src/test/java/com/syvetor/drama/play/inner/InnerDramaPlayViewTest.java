package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.syvetor.drama.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.EpisodeItem;

/**
 * The own-source drama player plays the episode it is given, then goes on to the next one when it ends; a resume
 * that comes before its episodes leaves them to play when they come.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InnerDramaPlayViewTest {

    private final List<String> events = new ArrayList<>();
    private final List<Runnable> prepared = new ArrayList<>();
    private boolean episodesNeedPreparing;
    private boolean resumedBeforeEpisodes;

    private InnerDramaPlayView playerWithEpisodes(int count) {
        List<EpisodeItem> episodes = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            EpisodeItem item = new EpisodeItem();
            item.url = "http://localhost/episode" + i + ".mp4";
            item.index = i;
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.url), new ShadowMediaPlayer.MediaInfo(1000, 0));
            episodes.add(item);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InnerDramaPlayView view = new InnerDramaPlayView(new ContextThemeWrapper(activity, R.style.AppTheme));
        activity.setContentView(view);
        view.setControlCallBack(new InnerDramaPlayView.ControlCallBack() {
            public void onPlay(int n) { events.add("play " + n); }
            public void onStart(int n) { }
            public void onPause(int n) { events.add("pause " + n); }
            public void onComplete(int n) { events.add("complete " + n); }
            public void onError(int n) { events.add("error " + n); }
            public boolean hasEpisode(int n) { return episodesNeedPreparing; }
            public void prepareEpisode(int n, Runnable r) { prepared.add(r); }
            public void onEpisodeChanged(int n) { events.add("changed " + n); }
        });
        if (resumedBeforeEpisodes) {
            view.togglePlay(); // as InnerDramaPlayFragment.onResume does before the drama's detail has come
        }
        view.setVideoList(episodes, 1);
        return view;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void playsTheEpisodeThenTheNextWhenItEnds() {
        playerWithEpisodes(2);
        idle(5);
        assertEquals(List.of("play 1", "complete 1", "changed 2", "play 2", "complete 2"), events);
    }

    @Test
    public void anEpisodeTheHostPreparesPlaysOnlyWhenTheHostSaysSo() {
        episodesNeedPreparing = true;
        playerWithEpisodes(1);
        idle(1);
        assertEquals(List.of(), events);
        prepared.get(0).run();
        idle(1);
        assertEquals("play 1", events.get(0));
    }

    @Test
    public void aResumeBeforeTheEpisodesComeLeavesThemToPlay() {
        resumedBeforeEpisodes = true;
        playerWithEpisodes(1);
        idle(2);
        assertEquals(List.of("play 1", "complete 1"), events);
    }

    @Test
    public void switchingEpisodeJumpsToItWithoutReportingAPause() {
        InnerDramaPlayView view = playerWithEpisodes(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.switchEpisode(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("play 1", "changed 3", "play 3"), events);
    }
}
