/*
 * Declares the callbacks a video list item gets as it is bound, recycled, attached, detached,
 * resumed and paused; resume and pause carry a byUser flag.
 */
package unnamed;

import com.syvetor.drama.video.ListVideoAdapter;
import com.syvetor.drama.video.VideoShowBean;

public interface VideoItemLifecycle {

    void onBind(ListVideoAdapter videoAdapter, VideoShowBean videoBean);

    void onRecycled();

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onResume(boolean byUser);

    void onPause(boolean byUser);
}
