/*
 * Callback that a video page implements to receive user labels, pause and resume, answer and guide
 * state, visibility, touch events and page selection.
 */
package unnamed;

import android.view.MotionEvent;

public interface VideoPlayerCallback {
    void setUserLabel(String key, String value);

    void onPause();

    void onResume();

    void videoCanAnswer(boolean canAnswer);

    void videoGuideAnswer(boolean guide);

    void myDispatchTouchEvent(MotionEvent event);

    void resetVideoAnswer();

    void setVideoShow(boolean show);

    void pageSelect(boolean pageUrl, boolean hotProgress, int position);
}
