package com.syvetor.drama.play.inner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's video view over DKPlayer's: opens the playback-state check to the player classes
 * of this package, replays from the start without arguments (a view with no player yet starts
 * its URL, if it has one) and stops on request.
 */
public class BaseVideoView extends VideoView {

    public BaseVideoView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isInPlaybackState() {
        // Overridden only to make the check public to this package's player classes.
        return super.isInPlaybackState();
    }

    /** Stops playing; the caller releases the player after. */
    public void stopPlayback() {
        // Only pauses; the player is not released here.
        pause();
    }

    public void replay() {
        if (mMediaPlayer != null) {
            // true restarts from position 0.
            replay(true);
        } else if (!TextUtils.isEmpty(mUrl)) {
            // No player yet: starts from the URL. With an empty URL nothing happens.
            start();
        }
    }
}
