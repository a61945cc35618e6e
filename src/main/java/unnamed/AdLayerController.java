/*
 * Contract for a view-based layer: init and load it, check readiness, build and attach its view to
 * a FrameLayout, show it, and pass on back, pause, resume and destroy events.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public interface AdLayerController {

    void init(Context context);

    void load();

    boolean isLoading();

    boolean isReady();

    View createView(Context context, FrameLayout rootView);

    void attachToContainer(FrameLayout rootView);

    void show();

    /**
     * @return True to intercept the back key, False otherwise
     */
    boolean onBackPressed();

    void onPause();

    void onResume();

    void onDestroy();

    void setCallback(ViewListener callback);
}
