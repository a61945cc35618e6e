// Stand-in for dkplayer's ijkplayer module (xyz.doikki.videoplayer.ijk), whose native player does not load on the JVM:
// it hands out dkplayer's pure-Java AndroidMediaPlayer (Android's MediaPlayer) instead.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
