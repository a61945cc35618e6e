// Stand-in for dkplayer's ijkplayer module (xyz.doikki.videoplayer.ijk), whose native player does not load on the JVM.
package xyz.doikki.videoplayer.ijk;

public class IjkPlayerFactory {
}
