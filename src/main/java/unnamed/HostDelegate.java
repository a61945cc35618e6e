/*
 * Lets code reach its hosting Activity's UI thread, resources, GL surface and feed ad container,
 * and toggle back-press handling, touch input and status bar visibility.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface HostDelegate {
    void runOnUiThread(Runnable r);
    void removeCallbacks(Runnable r);
    void enableOnBackPressed(boolean enabled);
    void setTouchEnabled(boolean enabled);
    void setStatusBarVisible(boolean visible);
    Activity getActivity();
    Resources getResources();
    GLSurfaceView getGlSurfaceView();
    FeedAdContainerView getFeedAdContainer();
}
