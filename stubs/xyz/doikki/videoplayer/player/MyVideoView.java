// Stand-in for a modified dkplayer VideoView (xyz.doikki.videoplayer.player.MyVideoView), not in the served dkplayer-java.
package xyz.doikki.videoplayer.player;

public interface MyVideoView {
}
