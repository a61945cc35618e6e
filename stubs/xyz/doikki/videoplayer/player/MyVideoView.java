// Stand-in for a modified dkplayer VideoView (xyz.doikki.videoplayer.player.MyVideoView), not in the served dkplayer-java:
// dkplayer's BaseVideoView plus the original URL and a listener told when the first frame renders.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {
    protected String mOriginUrl;
    private OnInfoListener onInfoListener;

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The URL before any proxy or cache rewrote it. */
    public void setOriginUrl(String originUrl) {
        mOriginUrl = originUrl;
    }

    public String getOriginUrl() {
        return mOriginUrl;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && onInfoListener != null) {
            onInfoListener.onInfoRenderingStart();
        }
    }
}
